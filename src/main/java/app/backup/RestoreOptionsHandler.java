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

    public String cacheDir;
    public ContentState[] items;

    public RestoreOptionsHandler(Activity mContext, ReminderTableRestorer restoreState)
    {
        super();
        this.context = mContext;
        this.restoreState = restoreState;
        this.cacheDir = SharedFactoryHelper.getBackupPath(context);
    }


    @Override
    public void selectOptionBackPressed(){}

    @Override
    public void selectOptionConfirmPressed(int option)
    {
        // The option must be a valid index into items.
        ContentState item = items[option];
            // Registered before the storage check, so the failure branch below also reports back
            // through this handler.
            restoreState.resultHandler = this;
            restoreState.item = item;
            restoreState.backupPath = cacheDir;

            boolean extStorageAvailable;
            String extStorageState = Environment.getExternalStorageState();

            // Only a mounted, writable volume counts. A read-only mount takes the failure path.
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
                // All three names come from the chosen title: a title "a" gives a.bkf, a.bkr and
                // a.bks.
                restoreState.infoFileName = StringHelper.concatTwo(restoreState.item.title, ".bkf");
                restoreState.reminderFileName = StringHelper.concatTwo(restoreState.item.title, ".bkr");
                restoreState.extraFileName = StringHelper.concatTwo(restoreState.item.title, ".bks");
                String cache = restoreState.context.getCacheDir().getAbsolutePath();

                // The info and extra paths are only assigned when the item has those files, so any
                // earlier values on restoreState stay. The reminder path is always set.
                if (restoreState.item.hasInfoFile)
                    restoreState.infoFilePath = StringHelper.concatThree(cache, File.separator, restoreState.infoFileName);
                if (restoreState.item.hasExtraFile)
                    restoreState.extraFilePath = StringHelper.concatThree(cache, File.separator, restoreState.extraFileName);

                restoreState.reminderFilePath = StringHelper.concatThree(cache, File.separator, restoreState.reminderFileName);

                restoreState.showProgressDialog();

                // The task runs on the main thread at least 200 ms later, after the progress
                // dialog call has returned.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new RestoreTask(restoreState, 0), 200);
            } else
            {
                // No restore task is posted in this case.
                restoreState.resultState = 2;
                if (restoreState.resultHandler != null)
                    restoreState.resultHandler.notifyRestoreResult(2, restoreState.user);
            }
    }

    /**
     * Does nothing when no listener is set.
     */
    public void notifyRestoreResult(int state, boolean user)
    {
        if (listener != null)
            listener.onResultRestore(state, user);
    }
}
