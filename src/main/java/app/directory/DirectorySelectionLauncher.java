/*
 * Builds the intent for SelectDirectoryActivity from fields the caller sets first, then either
 * starts it or hands off to a duplicate check. openSelectDirectory must run before startWithPaths,
 * because only it creates the intent that startWithPaths adds paths to and starts. Exceptions in
 * both methods are caught and printed.
 */
package app.directory;

import android.content.Context;
import android.content.Intent;

import com.prilavel.selectdirectory.ui.SelectDirectoryActivity;

import app.storage.DuplicateFileChecker;

import app.folder.UpdateNotifier;

import java.util.ArrayList;

public final class DirectorySelectionLauncher {

    public Context context;
    public String sdPath;
    public String action;
    public int pageId;
    public boolean showSuccessDialog;
    public Intent intent;

    public DirectorySelectionLauncher() {
        sdPath = "";
        action = "";
        pageId = 0;
        showSuccessDialog = false;
        intent = null;
    }

    public final void openSelectDirectory() {
        try {
            // With no context, nothing is built and intent keeps its earlier value, null by
            // default.
            if (context == null) {
                return;
            } else {
                intent = new Intent(context, SelectDirectoryActivity.class);
                // An empty or null sdPath leaves the extra off so the activity falls back to its
                // own default.
                if (sdPath != null && !sdPath.equals("")) {
                    intent.putExtra("sd_path_key", sdPath);
                }
                // action is read with equals, so a null action throws here and ends in the catch
                // block with no activity started.
                if (!action.equals("")) {
                    intent.setAction(action);
                }
                intent.putExtra("showSetDirectorySuccessDialog", showSuccessDialog);
                intent.putExtra("pageID", pageId);

                // For "checkPermission" the activity starts at once; any other action starts
                // nothing here and instead runs the duplicate file check, with this launcher
                // passed to UpdateNotifier.
                if ("checkPermission".equals(action)) {
                    context.startActivity(intent);
                } else {
                    UpdateNotifier updateNotifier = new UpdateNotifier(context, pageId, this);
                    DuplicateFileChecker fileNameCheckerService = new DuplicateFileChecker(context, pageId, updateNotifier);
                    fileNameCheckerService.checkDuplicates();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void startWithPaths(ArrayList pathList) {
        try {
            // A null or empty list adds no "list_path" extra but the activity is still started.
            if (pathList != null && pathList.size() > 0) {
                intent.putStringArrayListExtra("list_path", pathList);
            }
            // If openSelectDirectory never built an intent, this throws NullPointerException,
            // which is caught and printed.
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
