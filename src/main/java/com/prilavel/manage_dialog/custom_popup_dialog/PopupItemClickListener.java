/*
 * Callback taking one PopupItemData; PopupConfig stores it as itemClickListener.
 */
package com.prilavel.manage_dialog.custom_popup_dialog;

public interface PopupItemClickListener {
    void onItemClicked(PopupItemData popupItemData);
}
