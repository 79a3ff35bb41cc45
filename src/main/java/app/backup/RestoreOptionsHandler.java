/*
 * Reacts to the user picking a backup from a list by configuring a ReminderTableRestorer and
 * starting the restore. The chosen ContentState supplies the base name for the .bkf, .bks and .bkr
 * files. Their cache-directory paths are set on the restorer, and a RestoreTask runs on the main
 * thread 200 ms later. If external storage is not mounted, the restore is skipped and state 2 is
 * reported instead. The outcome reaches the caller through onRestoreFinished and the optional
 * listener, and items must be filled before a choice is confirmed.
 */
package app.backup;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import app.factory.StringHelper;
import app.reminder2.ReminderTableRestorer;
import app.reminder2.RestoreTask;
import app.utils.SharedFactoryHelper;
import model.ContentState;
import app.dialog.SelectOptionListener;

import java.io.File;

public final class RestoreOptionsHandler implements SelectOptionListener
{
    public final Context context;
    public final ReminderTableRestorer restoreState;
    public OnRestoreResultListener listener;

    public String backupPath;
    public ContentState[] items;

    public RestoreOptionsHandler(Activity mContext, ReminderTableRestorer restoreState)
    {
        super();
        this.context = mContext;
        this.restoreState = restoreState;
        // The backup directory is resolved once here, so a later change of path does not reach
        // this handler.
        this.backupPath = SharedFactoryHelper.getBackupPath(context);
    }


    @Override
    public void selectOptionBackPressed(){}

    @Override
    public void selectOptionConfirmPressed(int option)
    {
        // option indexes items directly; an index outside the array throws.
        ContentState item = items[option];
            // Registering this handler lets the restorer report back through onRestoreFinished.
            restoreState.optionsHandler = this;
            restoreState.contentState = item;
            restoreState.backupDir = backupPath;

            boolean extStorageAvailable;
            String extStorageState = Environment.getExternalStorageState();

            // Only the fully mounted state counts as usable; read-only media also takes the
            // failure branch.
            if (Environment.MEDIA_MOUNTED.equals(extStorageState))
            {
                // We can read and write the media
                extStorageAvailable = true;
            } else
            {
                extStorageAvailable = false;
            }

            if (extStorageAvailable)
            {
                // For an item named b1 this gives b1.bkf, b1.bkr and b1.bks.
                restoreState.fileNameA = StringHelper.concatTwo(item.name, ".bkf");
                restoreState.fileNameC = StringHelper.concatTwo(item.name, ".bkr");
                restoreState.fileNameB = StringHelper.concatTwo(item.name, ".bks");
                String cache = restoreState.context.getCacheDir().getAbsolutePath();

                // The data and settings cache paths are set only when the backup has those files;
                // otherwise the restorer keeps whatever values it held before.
                if (item.hasDataFile)
                    restoreState.cachePathA = StringHelper.concatThree(cache, File.separator, restoreState.fileNameA);
                if (item.hasSettingFile)
                    restoreState.cachePathB = StringHelper.concatThree(cache, File.separator, restoreState.fileNameB);

                // The .bkr cache path is set whatever the item's flags are.
                restoreState.cachePathC = StringHelper.concatThree(cache, File.separator, restoreState.fileNameC);

                restoreState.showProgressDialog();

                // The task is posted to the main looper 200 ms after the progress dialog is
                // requested.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new RestoreTask(restoreState, 0), 200);
            } else
            {
                // Records state 2 and reports it through this handler together with the restorer's
                // current resultFlag.
                restoreState.progressState = 2;
                if (restoreState.optionsHandler != null)
                    restoreState.optionsHandler.onRestoreFinished(2, restoreState.resultFlag);
            }
    }

    /**
     * Forwards the result only when a listener is set; otherwise it is dropped.
     */
    public void onRestoreFinished(int state, boolean user)
    {
        if (listener != null)
            listener.onResultRestore(state, user);
    }
}
