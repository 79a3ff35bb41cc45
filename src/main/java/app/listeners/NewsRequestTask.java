/*
 * Runnable that, when run, shows a BehaviorDialog filled with the stored key and value, with the
 * ShowNewsActivity as listener and requestType as the dialog mode.
 */
package app.listeners;

import android.content.Context;

import app.dialog.BehaviorDialog;
import com.prilavel.news.ui.ShowNewsActivity;

public final class NewsRequestTask implements Runnable
{
    public final ShowNewsActivity activity;
    public final Context context;
    public final String key;
    public final int requestType;
    public final String value;

    public NewsRequestTask(final ShowNewsActivity activity, final Context context, final int requestType, final String key, final String value) {
        this.activity = activity;
        this.context = context;
        this.requestType = requestType;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void run() {
        // A new dialog is created on each run, so repeated runs never reuse a dialog.
        final BehaviorDialog behaviorDialog = new BehaviorDialog(this.context);
        behaviorDialog.listener = this.activity;
        behaviorDialog.mode = this.requestType;
        behaviorDialog.setContent(this.key, this.value);
        behaviorDialog.show2();
    }
}
