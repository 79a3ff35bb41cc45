/*
 * Dialog that downloads an update APK into a given directory and shows its progress. show wires
 * the views and starts a FileDownloadTask. The task writes to tempPath, updates status and
 * totalSize on this dialog, and renames the file to apkPath once it is complete. getStatusMessage
 * turns the final status into user text, and the cancel button stops the task and closes the
 * dialog.
 */
package app.update;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.factory.StringHelper;

import com.prilavel.base.AbstractDialog;

import java.io.File;

import com.prilavel.babonnaeim.R;
public final class DownloadDialog extends AbstractDialog implements View.OnClickListener {
    /**
     * Final target; the task renames tempPath to this only when the whole file has arrived.
     */
    public final String apkPath;
    public String tempPath;
    public final Context context;
    public ProgressBar progressBar;
    public final DialogListener listener;
    public TextView progressText;
    public String url;
    public FileDownloadTask task;
    public Button button;
    public boolean paused = false;
    /**
     * Expected byte count, set by the caller before show; the task treats zero as unknown and
     * resets it after each run.
     */
    public int totalSize = 0;
    public boolean downloadComplete = false;
    /**
     * Written by the task as it progresses and read by getStatusMessage when the task ends.
     */
    public int status;

    public DownloadDialog(Context context, DialogListener dialogListener, String storageDir, String fileName) {
        super(context, R.layout.dialog_update_download);
        listener = dialogListener;
        this.context = context;
        tempPath = storageDir;
        // The directory is created first so the task can open the temp file inside it.
        new File(tempPath).mkdirs();
        String fileSuffix = "/" + fileName;
        apkPath = StringHelper.appendThree(new StringBuilder(), tempPath, fileSuffix, ".apk");
        // Both paths share directory and name and differ only in extension, e.g. dir /d and name
        // BN57_2.1 give /d/BN57_2.1.apk and /d/BN57_2.1.tmp.
        tempPath = StringHelper.appendThree(new StringBuilder(), tempPath, fileSuffix, ".tmp");
    }

    public final void show() {
        // The lookups below read view, so show2 must run first.
        show2();
        progressBar = (ProgressBar) view.findViewById(R.id.prDownload);
        ((TextView) view.findViewById(R.id.tvDownloadName)).setText(context.getString(R.string.update_downloading));
        progressText = (TextView) view.findViewById(R.id.tvDownloadDarsad);
        button = (Button) view.findViewById(R.id.btnPuseResume);
        View separator = view.findViewById(R.id.line_seperator);
        button.setVisibility(View.GONE);
        separator.setVisibility(View.GONE);
        ((Button) view.findViewById(R.id.btnCancelDownload)).setOnClickListener(this);
        Context context = this.context;
        // context must be an AppCompatActivity; no download starts while it is finishing, and any
        // earlier task is stopped before a new one is made.
        if (!((AppCompatActivity) context).isFinishing()) {
            FileDownloadTask runningTask = task;
            if (runningTask != null) {
                runningTask.running = false;
                runningTask.cancel(true);
                task = null;
            }
            task = new FileDownloadTask(this);
            task.execute(this.url);
        }
    }

    public final String getStatusMessage(int status) {
        int statusMsg = R.string.error_in_download;
        switch (status) {
            case 0:
                statusMsg = R.string.memoryIsFull;
                break;
            case 1:
                statusMsg = R.string.error_connet_gprs;
                break;
            case 2:
                statusMsg = R.string.download_completed;
                break;
            case 4:
                statusMsg = R.string.not_file_inServer;
                break;
            case 5:
                statusMsg = R.string.NoSpaceInMemory;
                break;
            case 6:
                statusMsg = R.string.errorInUnzip;
                break;
            case 7:
            case 8:
            case 16:
                statusMsg = R.string.errorInDownloadInfo;
                break;
            case 19:
                statusMsg = R.string.download_cancelled;
                break;
            default:
                break;
        }
        Context context = this.context;
        // The result joins the message, a code label and status plus 100, e.g. status 5 gives the
        // no-space text with code 105; unmapped values such as 9 fall back to the generic download
        // error.
        return StringHelper.newBuilderTwo(context.getString(statusMsg), " (").append(context.getString(R.string.codeSoft)).append(status + 100).append(")").toString();
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.btnCancelDownload) {
            status = 19;
            getStatusMessage(19);
            FileDownloadTask runningTask = task;
            if (runningTask != null) {
                runningTask.running = false;
                runningTask.cancel(true);
                task = null;
            }
            dismissDialog();
        } else if (view.getId() == R.id.btnPuseResume) {
            // Only toggles paused and the label; the button itself is hidden in show.
            if (paused) {
                paused = false;
                button.setText(context.getString(R.string.pause_download));
                return;
            }
            paused = true;
            button.setText(context.getString(R.string.resume_download));
        }
    }
}
