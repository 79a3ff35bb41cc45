/*
 * Declares an empty interface with no methods to implement.
 */
package com.prilavel.support.ui.fragment;

public interface SupportListener {}
