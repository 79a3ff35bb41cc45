package app.callback;

import java.util.ArrayList;

import app.dialog.LoadingDialog;
import app.directory.DirectorySelectionLauncher;
import app.folder.UpdateNotifier;

/**
 * Main-thread end of the data-folder search (kind 2): closes the loading dialog and opens the folder
 * picker with the folders found.
 */
public final class ResultCallback {
    public final int kind;
    public final UpdateNotifier notifier;

    public ResultCallback(int kind, UpdateNotifier notifier) {
        this.kind = kind;
        this.notifier = notifier;
    }

    public void onResult(ArrayList<String> paths) {
        LoadingDialog loadingDialog = (LoadingDialog) notifier.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            notifier.loadingDialog = null;
        }
        ((DirectorySelectionLauncher) notifier.listener).startWithPaths(paths);
    }
}
