package androidx.constraintlayout.helper.widget;

import android.widget.PopupWindow;

/**
 * The app's own delayed action (merged under a library package name); kind picks the action.
 * Kind 14: the reader's toast closes when its time is up.
 */
public final class PopupDismissRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public PopupDismissRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 14:
                PopupWindow popupWindow = (PopupWindow) target;
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                break;
            default:
                break;
        }
    }
}
