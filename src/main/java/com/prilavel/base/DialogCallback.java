/*
 * Callbacks from InternetDialog: closed with back, or retry succeeded with a connection.
 */
package com.prilavel.base;

public interface DialogCallback {

    void onCloseDialog();

    void onRetryClickInDialogSelectInternet();
}
