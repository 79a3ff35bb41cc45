/*
 * Dialog callback whose confirm button asks the doa activity to download using the stored sound
 * page and zalvolio ids; cancel does nothing.
 */
package com.prilavel.doa.ui.doa;

import app.dialog.BehaviorDialogListener;

/**
 * The sound page id and zalvolio id are fixed when the dialog is built.
 */
public final class DoaBehaviorDialogListener implements BehaviorDialogListener {
    public final DoaActivity activity;
    public final int soundPageId;
    public final int zalvolioId;

    public DoaBehaviorDialogListener(DoaActivity doaActivity, int soundPageId, int zalvolioId) {
        this.activity = doaActivity;
        this.soundPageId = soundPageId;
        this.zalvolioId = zalvolioId;
    }

    @Override
    public final void behaviorDialogConfirmPressed(int which) {
        activity.callIntentDownload(soundPageId, zalvolioId);
    }

    @Override
    public final void behaviorDialogCancelPressed(boolean canceled) {
    }
}
