package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prilavel.babonnaeim.R;

/**
 * Non-cancelable dialog shown while a title search runs: a progress bar, a text (the count found so
 * far) and a cancel button that reports to the listener and closes the dialog.
 */
public final class SearchProgressDialog {
    public final Context context;
    public final Dialog dialog;
    public final ProgressBar progressBar;
    public final TextView title;
    public SearchProgressListener listener;
    public String msg = "";

    public SearchProgressDialog(Context context, int layoutId) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        this.progressBar = view.findViewById(R.id.progress);
        this.title = view.findViewById(R.id.title);
        view.findViewById(R.id.btnCancel).setOnClickListener(v -> {
            if (listener != null) {
                listener.cancelSearchPress();
            }
            dismissDialog();
        });
        this.dialog = new Dialog(context);
        this.dialog.setCancelable(false);
        this.dialog.setContentView(view);
    }

    public void show2() {
        title.setText(msg);
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
