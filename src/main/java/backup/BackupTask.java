/*
 * Runs the two database backups off the main thread and reports the outcome on screen.
 * onPreExecute shows a loading dialog that back presses and outside touches cannot dismiss.
 * doInBackground builds the date from a Julian day conversion and the time from the current hour
 * and minute, then runs BackupManager in mode 1 and, if that returned 1, in mode 0. onPostExecute
 * turns the returned code into a Snackbar message and then dismisses the dialog. The activity and
 * view are held weakly, so the task does not keep them reachable.
 */
package backup;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.calendar.CalendarConverter;
import app.dialog.LoadingDialog;
import app.utils.SharedFactoryHelper;
import values.IntPair;
import values.IntTriple;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.TimeZone;

import com.prilavel.babonnaeim.R;
public final class BackupTask extends AsyncTask {
    /**
     * Read by DialogCancelListener when the backup dialog is cancelled.
     */
    public static final int DEFAULT_MODE = 0;
    /**
     * Created in onPreExecute; dismissed and set to null in onPostExecute.
     */
    public LoadingDialog progressDialog;

    public final WeakReference contextRef;
    public final WeakReference viewRef;

    public BackupTask(FragmentActivity fragmentActivity, View view) {
        this.contextRef = new WeakReference(fragmentActivity);
        this.viewRef = new WeakReference(view);
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] params) {
        WeakReference contextReference = this.contextRef;
        // Null once the activity has been garbage-collected.
        Context context = (contextReference == null || contextReference.get() == null) ? null : (Context) contextReference.get();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "mContext");
        TimeZone timeZone = TimeZone.getTimeZone(TimeZone.getDefault().getID());
        CalendarConverter converter = CalendarConverter.getInstance();
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12.
        int month = Calendar.getInstance(timeZone).get(Calendar.MONTH) + 1;
        int year = Calendar.getInstance(timeZone).get(Calendar.YEAR);
        int day = Calendar.getInstance(timeZone).get(Calendar.DAY_OF_MONTH);
        converter.getClass();
        double yearValue = year;
        // Years below 1000 get 1900 added, so 125 becomes 2025; four-digit years pass through
        // unchanged.
        double julianDay = CalendarConverter.toJulianDay(yearValue < 1000.0 ? yearValue + 1900.0 : yearValue, month, day);
        // Math.floor(0.5) is 0.0, so the stored value is exactly julianDay.
        converter.julianDay = Math.floor(0.5) / 86400.0 + julianDay;
        // Converts the stored Julian day back into the date triple that names the backup files.
        IntTriple date = converter.toDate();
        IntPair time = new IntPair(0, 0);
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(TimeZone.getDefault().getID()));
        // HOUR_OF_DAY gives 0 to 23.
        time.first = calendar.get(Calendar.HOUR_OF_DAY);
        time.second = calendar.get(Calendar.MINUTE);
        // The application database is only backed up after the first backup succeeded.
        int result = new BackupManager(context, 1).backup(date, time);
        // If mode 1 returns 6, the task returns 6 and the application database is left uncopied.
        return result == 1 ? new BackupManager(context, 0).backup(date, time) : result;
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object result) {
        // The boxed Integer status returned by doInBackground.
        Integer code = (Integer) result;
        WeakReference contextReference = this.contextRef;
        Context context = (contextReference == null || contextReference.get() == null) ? null : (Context) contextReference.get();
        WeakReference viewReference = this.viewRef;
        View view = (viewReference == null || viewReference.get() == null) ? null : (View) viewReference.get();
        // The message is shown only while both references are still live and the activity is not
        // finishing; the cast relies on the constructor having received a FragmentActivity.
        if (context != null && view != null && !((FragmentActivity) context).isFinishing()) {
            int intValue = code.intValue();
            if (intValue == 1) {
                String backupPath = SharedFactoryHelper.getBackupPath(context);
                // Only the last path segment is shown, so "a/b/c" appears as "c".
                Snackbar.make(view, String.format(context.getString(R.string.backup_saved_in), backupPath.substring(backupPath.lastIndexOf(File.separator) + 1)), Snackbar.LENGTH_LONG).show();
            } else {
                String message;
                // Code 6 gets the nothing-to-save text; 2, 4 and any other code get the failure
                // text, and the numeric code is always appended.
                if (intValue == 6) {
                    message = context.getString(R.string.backup_nothing_to_save);
                } else {
                    message = context.getString(R.string.backup_failed);
                }
                Snackbar.make(view, message + " ( ErrorCode: " + code + " )", Snackbar.LENGTH_LONG).show();
            }
        }
        // The dialog is dismissed whether or not a message was shown.
        LoadingDialog loadingDialog = this.progressDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        this.progressDialog = null;
    }

    @Override // android.os.AsyncTask
    public final void onPreExecute() {
        // A dialog left from an earlier run is dismissed before a new one is made.
        LoadingDialog loadingDialog = this.progressDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        Context context = null;
        this.progressDialog = null;
        WeakReference contextReference = this.contextRef;
        if (contextReference != null && contextReference.get() != null) {
            context = (Context) contextReference.get();
        }
        if (context != null) {
            LoadingDialog newDialog = new LoadingDialog(context);
            this.progressDialog = newDialog;
            newDialog.setMessage(context.getString(R.string.backup_in_progress));
            Dialog dialog = this.progressDialog.dialog;
            // The dialog field can be null, so each setting is guarded.
            if (dialog != null) {
                dialog.setCancelable(false);
            }
            Dialog touchDialog = this.progressDialog.dialog;
            if (touchDialog != null) {
                touchDialog.setCanceledOnTouchOutside(false);
            }
            LoadingDialog currentDialog = this.progressDialog;
            // Type 0 is the backup branch, which takes no action on cancel.
            DialogCancelListener cancelListener = new DialogCancelListener(0);
            Dialog cancelDialog = currentDialog.dialog;
            if (cancelDialog != null) {
                cancelDialog.setOnCancelListener(cancelListener);
            }
            this.progressDialog.show();
        }
    }
}
