package tasks;

import android.content.Context;

import app.dialog.BehaviorDialog;
import app.dialog.BehaviorDialogListener;

/**
 * One of the app's own runnables posted to the main thread; kind picks the owner. 3: the home
 * drawer (MainPageController) shows a server message in a BehaviorDialog, in the given mode.
 */
public final class DelayedAction implements Runnable {
    public final Context context;
    public final Object target;
    public final int mode;
    public final String message;
    public final int kind;

    public DelayedAction(Context context, Object target, int mode, String message, int kind) {
        this.context = context;
        this.target = target;
        this.mode = mode;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 3) {
            BehaviorDialog dialog = new BehaviorDialog(this.context);
            dialog.listener = (BehaviorDialogListener) this.target;
            dialog.mode = this.mode;
            dialog.setContent("", this.message);
            dialog.show2();
        }
    }
}
