/*
 * Builds and shows a BehaviorDialog with the given title, text and type, using the manager as
 * listener so a confirm lands in its behaviorDialogConfirmPressed; callers post it with
 * runOnUiThread.
 */
package app.update;

import android.content.Context;

import app.dialog.BehaviorDialog;

public final class ShowMessageRunnable implements Runnable {
    public final UpdateManager manager;
    public final Context context;
    public final int messageType;
    public final String title;
    public final String message;

    public ShowMessageRunnable(UpdateManager updateManager, Context context, int messageType, String title, String message) {
        this.manager = updateManager;
        this.context = context;
        this.messageType = messageType;
        this.title = title;
        this.message = message;
    }

    @Override
    public final void run() {
        UpdateManager manager = this.manager;
        manager.getClass();
        BehaviorDialog replyDialog = new BehaviorDialog(this.context);
        replyDialog.listener = manager;
        // Update offers with action 11 or 12 pass 0; showMessage passes 1 for kinds -1 and 2.
        replyDialog.mode = this.messageType;
        replyDialog.setContent(this.title, this.message);
        replyDialog.show2();
    }
}
