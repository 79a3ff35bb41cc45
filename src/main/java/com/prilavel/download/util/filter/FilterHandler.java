/*
 * Marker type with no methods that FilterAdapter casts to FilterPopup.
 */
package com.prilavel.download.util.filter;

public interface FilterHandler {}
