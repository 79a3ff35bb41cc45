/*
 * Receives permission and search events for a PermissionDialog and drives its next step, choosing
 * the behaviour by a callback type fixed at construction. Type 0 handles the runtime-permission
 * result, type 1 handles the result from the settings screen, and any other type ends the search
 * subscription. Each branch works only through the dialog's shared fields and methods.
 */
package permission;

import com.google.android.material.snackbar.Snackbar;

import result.PermissionResult;

import app.model.ShareItem;

import io.reactivex.functions.Consumer;

public final class PermissionResultHandler implements Consumer {
    public final int callbackType;
    public final PermissionDialog host;

    public PermissionResultHandler(PermissionDialog host, int callbackType) {
        this.callbackType = callbackType;
        this.host = host;
    }

    @Override
    public final void accept(Object payload) {
        PermissionDialog dialog = this.host;
        switch(this.callbackType) {
            // Type 0 expects a PermissionResult and acts only on request code 200. On a grant it
            // drops the pending listener, hides the snackbar if one is shown and starts the
            // search.
            case 0:
                PermissionResult result = (PermissionResult) payload;

                if (result.requestCode == 200) {
                    if (result.granted) {
                        dialog.cancelPermissionRequest();
                        Snackbar snackbar = dialog.snackbar;
                        if (snackbar != null) {
                            snackbar.dismiss();
                        }

                        dialog.startSearch();
                    } else if (result.dialogType == 2) {
                        String action = result.side;
                        if ("backPress".equalsIgnoreCase(action) || "right".equalsIgnoreCase(action)) {
                            dialog.cancelPermissionRequest();
                            return;
                        }
                    }
                }
                break;
            case 1:
                // the settings screen reports ShareItem(current status, previous status)
                ShareItem settingResult = (ShareItem) payload;
                // Acts only when value is "denied". Key "granted" then starts the search, as in
                // type 0; any other key just drops the listener. Other values leave the
                // subscription pending.
                if ("denied".equals(settingResult.value)) {
                    if ("granted".equals(settingResult.key)) {
                        dialog.cancelPermissionRequest();
                        Snackbar snackbar = dialog.snackbar;
                        if (snackbar != null) {
                            snackbar.dismiss();
                        }

                        dialog.startSearch();
                    } else {
                        dialog.cancelPermissionRequest();
                    }
                }
                break;
            // Covers type 2 and any other code. The search subscription is disposed but not
            // cleared, and the next startSearch overwrites it.
            default:
                if (dialog.searchRequest != null) {
                    dialog.searchRequest.dispose();
                }
                break;
        }
    }
}
