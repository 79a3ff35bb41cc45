package com.prilavel.support.ui.fragment;

/**
 * Fragment-component entry for the support main fragment.
 */
public interface SupportFragmentCallback {
}
