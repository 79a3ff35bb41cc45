/*
 * Loads a list of directory paths, picks out those lying under the app's storage folder, and
 * chooses between two outcomes. With at least two such paths it sets duplicatesFound, shows a
 * progress dialog on the notifier and hands those paths to background work whose result goes to a
 * ResultCallback. Otherwise it dismisses any loading dialog and passes the full list to the
 * notifier's listener. Mode 1 skips loading and re-sends whatever list an earlier call left in
 * files.
 */
package app.storage;

import android.content.Context;

import androidx.room.BackgroundWorkRunnable;

import app.callback.ResultCallback;
import app.core.StorageHelper;
import app.dialog.LoadingDialog;
import app.directory.DirectoryManager;
import app.directory.DirectorySelectionLauncher;
import app.download.AppTaskHelper;
import app.folder.UpdateNotifier;
import app.runner.PathRunnable;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Executor;

import com.prilavel.babonnaeim.R;
public final class DuplicateFileChecker {
    public final DirectoryManager fileStore;
    public UpdateNotifier callback;
    public final int mode;
    public boolean duplicatesFound = false;
    /**
     * Last list from loadDirectories; mode 1 sends it as is, so on a fresh instance it is null.
     */
    public ArrayList files;

    public DuplicateFileChecker(Context context, int mode, UpdateNotifier notifier) {
        fileStore = new DirectoryManager(context);
        callback = notifier;
        this.mode = mode;
    }

    /**
     * Leaves callback null and mode at -1, so checkDuplicates loads and filters but never notifies
     * anyone.
     */
    public DuplicateFileChecker(Context context) {
        fileStore = new DirectoryManager(context);
        mode = -1;
    }

    public final void checkDuplicates() {
        if (mode == 1) {
            // hand back the previously loaded list unchanged
            ArrayList arrayList = files;
            UpdateNotifier notifier = callback;
            if (notifier != null) {
                LoadingDialog loadingDialog = (LoadingDialog) notifier.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    notifier.loadingDialog = null;
                }
                ((DirectorySelectionLauncher) notifier.listener).startWithPaths(arrayList);
            }
            return;
        }
        DirectoryManager directoryManager = fileStore;
        ArrayList<String> allPaths = directoryManager.loadDirectories();
        files = allPaths;
        // Fewer than two paths skip the filter and go straight to the listener at the end.
        if (allPaths.size() >= 2) {
            ArrayList<String> paths = files;
            ArrayList duplicatePaths = new ArrayList();
            for (String path : paths) {
                StorageHelper.getInstance().getClass();
                // Appending the separator limits matches to entries inside the folder: with folder
                // /a/App, /a/App/x matches but /a/AppOld/x does not.
                if (path.contains(StorageHelper.getFolderPath(directoryManager.context) + File.separator)) {
                    duplicatePaths.add(path);
                }
            }
            if (duplicatePaths.size() >= 2) {
                duplicatesFound = true;
                UpdateNotifier callback = this.callback;
                if (callback != null) {
                    LoadingDialog loadingDialog = (LoadingDialog) callback.loadingDialog;
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                        callback.loadingDialog = null;
                    }
                    // A fresh dialog replaces the dismissed one and stays up while the background
                    // work runs.
                    callback.loadingDialog = new LoadingDialog((Context) callback.context);
                    ((LoadingDialog) callback.loadingDialog).setMessage(((Context) callback.context).getString(R.string.backup_in_progress));
                    ((LoadingDialog) callback.loadingDialog).show();
                    AppTaskHelper helper = new AppTaskHelper(1);
                    PathRunnable work = new PathRunnable(2, callback, duplicatePaths);
                    ResultCallback router = new ResultCallback(2, callback);
                    ((Executor) helper.executor).execute(new BackgroundWorkRunnable(helper, work, 4, router));
                    return;
                }
                // With no notifier the flag is set but nothing further happens.
                return;
            }
        }
        ArrayList<String> remaining = files;
        UpdateNotifier notifier = callback;
        if (notifier != null) {
            LoadingDialog loadingDialog = (LoadingDialog) notifier.loadingDialog;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                notifier.loadingDialog = null;
            }
            ((DirectorySelectionLauncher) notifier.listener).startWithPaths(remaining);
        }
    }
}
