/*
 * Marker interface with no methods; PopupConfig keeps an instance of it as dialogListener.
 */
package com.prilavel.manage_dialog.custom_popup_dialog;

public interface PopupDialogListener {
}
