/*
 * Opens the soft keyboard on a view in two steps from one class: a focus step that schedules a
 * show step on the main thread.
 */
package com.prilavel.doa.ui.doa;

import android.view.View;

public final class ViewActionRunnable implements Runnable {
    public final int kind;
    public final View view;
    public final DoaActivity activity;

    // The order of the arguments selects the action that run() performs.
    public ViewActionRunnable(View view, DoaActivity activity) {
        this.kind = 1;
        this.view = view;
        this.activity = activity;
    }

    public ViewActionRunnable(DoaActivity activity, View view) {
        this.kind = 0;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The show step, reached through the activity-first constructor.
                this.activity.getKeyBoardManager().showKeyboard(this.view);
                return;
            default:
                // The view takes focus; the keyboard opens 100 ms later.
                this.view.requestFocus();
                // The delayed runnable uses the activity-first constructor, so it runs the show
                // step rather than focusing again.
                new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(new ViewActionRunnable(this.activity, this.view), 100);
                return;
        }
    }
}
