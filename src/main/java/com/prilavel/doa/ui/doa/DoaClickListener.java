/*
 * Routes a view click to one of four doa activity handlers, chosen by a fixed kind number.
 */
package com.prilavel.doa.ui.doa;

import android.view.View;

public final class DoaClickListener implements View.OnClickListener {
    public final int kind;
    public final DoaActivity activity;

    public DoaClickListener(DoaActivity doaActivity, int kind) {
        this.kind = kind;
        this.activity = doaActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 goes to next result, 1 to previous result, 2 to closing the notification hint,
        // and any other value to the notification hint click; the clicked view is passed along
        // each time.
        switch (this.kind) {
            case 0:
                DoaActivity.onNextResultClick(view, this.activity);
                return;
            case 1:
                DoaActivity.onPrevResultClick(view, this.activity);
                return;
            case 2:
                DoaActivity.onNotificationHintCloseClick(view, this.activity);
                return;
            default:
                DoaActivity.onNotificationHintClick(view, this.activity);
                return;
        }
    }
}
