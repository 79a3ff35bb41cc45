/*
 * Declares an empty final class with no fields or methods.
 */
package com.prilavel.search.ui.activity;

public final class SearchActivityMarker {
}
