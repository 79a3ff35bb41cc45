/*
 * Shows a non-cancelable dialog, built in mode 1, whose title is a fixed string resource and whose
 * body is the caller's message. The listener is told the dialog has started before it is built.
 * The helper receives both button callbacks. Confirm and cancel do the same thing: they report the
 * dialog finished, then create a DirectorySelectionLauncher on the same context with its success
 * dialog enabled and open the directory picker. The listener is therefore always told the dialog
 * is finished before the picker opens.
 */
package app.contentpath;

import android.content.Context;

import com.prilavel.babonnaeim.R;
import com.prilavel.home.ui.activity.HomeActivity;

import app.dialog.BehaviorDialog;
import app.dialog.BehaviorDialogListener;
import app.directory.DirectorySelectionLauncher;
import app.prefs.AppPreferences;

/**
 * Shows a dialog about the content path and opens the storage directory picker
 * whichever button the user presses.
 */
public final class ContentPathDialogHelper implements BehaviorDialogListener {


    public final ContentPathListener listener;
    public final AppPreferences pathManager;
    public final Context context;

    /**
     * Both arguments are the activity, one used as Context for strings, dialogs and the launcher,
     * the other as the listener; the preferences singleton is fetched once here.
     */
    public ContentPathDialogHelper(HomeActivity context, HomeActivity listener) {
        this.listener = listener;
        this.context = context;
        pathManager = AppPreferences.getInstance(context);
    }

    public final void showPathDialog(String message) {
        listener.onContentPathDialogStarted();
        BehaviorDialog BehaviorDialog = new BehaviorDialog(context);
        BehaviorDialog.listener = this;
        BehaviorDialog.mode = 1;
        BehaviorDialog.setContent(context.getString(R.string.previousDBRemoved), message);
        BehaviorDialog.confirmText = context.getString(R.string.goToSelectStorageDir);
        BehaviorDialog.cancelText = context.getString(R.string.exit);
        BehaviorDialog.cancelable = false;
        BehaviorDialog.show2();
    }

    @Override
    public final void behaviorDialogConfirmPressed(int mode) {
        // The mode argument is not checked, so any mode opens the picker.
        listener.onContentPathDialogFinished();
        DirectorySelectionLauncher directoryCallUtil = new DirectorySelectionLauncher();
        directoryCallUtil.context = context;
        directoryCallUtil.showSuccessDialog = true;
        directoryCallUtil.openSelectDirectory();
    }

    @Override
    public final void behaviorDialogCancelPressed(boolean canceled) {
        // The cancel button is labelled exit, yet it leads to the same picker as confirm; the
        // canceled flag is not read.
        listener.onContentPathDialogFinished();
        DirectorySelectionLauncher directoryCallUtil = new DirectorySelectionLauncher();
        directoryCallUtil.context = context;
        directoryCallUtil.showSuccessDialog = true;
        directoryCallUtil.openSelectDirectory();
    }


}
