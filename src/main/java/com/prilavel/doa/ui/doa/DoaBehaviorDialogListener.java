package com.prilavel.doa.ui.doa;

import app.dialog.BehaviorDialogListener;

/**
 * The item id and position are fixed when the dialog is built.
 */
public final class DoaBehaviorDialogListener implements BehaviorDialogListener {
    public final DoaActivity activity;
    public final int itemId;
    public final int itemPosition;

    public DoaBehaviorDialogListener(DoaActivity doaActivity, int id, int position) {
        this.activity = doaActivity;
        this.itemId = id;
        this.itemPosition = position;
    }

    /**
     * Any confirm button starts the download for the captured item; which is ignored.
     */
    @Override
    public final void behaviorDialogConfirmPressed(int which) {
        activity.callIntentDownload(itemId, itemPosition);
    }

    /**
     * Cancel does nothing, whether or not the dialog was canceled.
     */
    @Override
    public final void behaviorDialogCancelPressed(boolean canceled) {
    }
}
