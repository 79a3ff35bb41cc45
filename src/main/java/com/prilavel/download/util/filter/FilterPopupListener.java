/*
 * Receives popup close events and the position of a tapped filter item.
 */
package com.prilavel.download.util.filter;

public interface FilterPopupListener {
    void onCloseFilterPopup();

    void onItemFilterPopupClick(int position);
}
