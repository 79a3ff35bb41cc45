/*
 * Declares an empty type that inject casts the generated component to.
 */
package com.prilavel.search.ui.activity;

public interface SearchActivityComponent {
}
