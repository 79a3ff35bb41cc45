/*
 * Declares an empty final class with no fields or methods.
 */
package com.prilavel.support.ui.fragment;

public final class SupportUtils {}
