package app.update;

import android.content.Context;

import app.dialog.BehaviorDialog;

public final class ShowMessageRunnable implements Runnable {
    public final UpdateManager manager;
    public final Context context;
    public final int messageType;
    public final String title;
    public final String message;

    public ShowMessageRunnable(UpdateManager updateManager, Context context, int i, String str, String str2) {
        this.manager = updateManager;
        this.context = context;
        this.messageType = i;
        this.title = str;
        this.message = str2;
    }

    @Override
    public final void run() {
        UpdateManager manager = this.manager;
        manager.getClass();
        BehaviorDialog replyDialog = new BehaviorDialog(this.context);
        replyDialog.listener = manager;
        replyDialog.mode = this.messageType;
        replyDialog.setContent(this.title, this.message);
        replyDialog.show2();
    }
}
