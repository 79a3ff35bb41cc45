package actions;

import androidx.fragment.app.FragmentActivity;

import dialog.PositiveCallback;

/**
 * Positive-button action of a DialogBuilder dialog that acts on an activity; type picks the action.
 */
public final class ActivityAction implements PositiveCallback {
    public final int type;
    public final FragmentActivity activity;

    public ActivityAction(int type, FragmentActivity activity) {
        this.type = type;
        this.activity = activity;
    }
}
