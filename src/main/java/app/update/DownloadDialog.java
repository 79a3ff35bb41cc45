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

public final class DownloadDialog extends AbstractDialog implements View.OnClickListener {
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
    public int totalSize = 0;
    public boolean downloadComplete = false;
    public int status;

    public DownloadDialog(Context context, DialogListener dialogListener, String str, String str2) {
        super(context, 2131558503);
        listener = dialogListener;
        this.context = context;
        tempPath = str;
        new File(tempPath).mkdirs();
        String str3 = "/" + str2;
        apkPath = StringHelper.appendThree(new StringBuilder(), tempPath, str3, ".apk");
        tempPath = StringHelper.appendThree(new StringBuilder(), tempPath, str3, ".tmp");
    }

    public final void show() {
        show2();
        progressBar = (ProgressBar) view.findViewById(2131363127);
        ((TextView) view.findViewById(2131363562)).setText(context.getString(2131886691));
        progressText = (TextView) view.findViewById(2131363560);
        button = (Button) view.findViewById(2131362049);
        View view2 = view.findViewById(2131362831);
        button.setVisibility(View.GONE);
        view2.setVisibility(View.GONE);
        ((Button) view.findViewById(2131362033)).setOnClickListener(this);
        Context context = this.context;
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

    public final String getStatusMessage(int i) {
        int statusMsg = 2131886741;
        switch (i) {
            case 0:
                statusMsg = 2131886941;
                break;
            case 1:
                statusMsg = 2131886729;
                break;
            case 2:
                statusMsg = 2131886682;
                break;
            case 4:
                statusMsg = 2131887063;
                break;
            case 5:
                statusMsg = 2131886113;
                break;
            case 6:
                statusMsg = 2131886724;
                break;
            case 7:
            case 8:
            case 16:
                statusMsg = 2131886722;
                break;
            case 19:
                statusMsg = 2131886530;
                break;
            default:
                break;
        }
        Context context = this.context;
        return StringHelper.newBuilderTwo(context.getString(statusMsg), " (").append(context.getString(2131886556)).append(i + 100).append(")").toString();
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == 2131362033) {
            status = 19;
            getStatusMessage(19);
            FileDownloadTask runningTask = task;
            if (runningTask != null) {
                runningTask.running = false;
                runningTask.cancel(true);
                task = null;
            }
            dismissDialog();
        } else if (view.getId() == 2131362049) {
            if (paused) {
                paused = false;
                button.setText(context.getString(2131886132));
                return;
            }
            paused = true;
            button.setText(context.getString(2131886124));
        }
    }
}
