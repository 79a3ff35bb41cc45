/*
 * Single-tap handler for the adapter's empty interface; it only stores the doa activity it was
 * given.
 */
package com.prilavel.doa.ui.doa;

import com.prilavel.doa.ui.adapter.SingleTapListener;

public final class DoaSingleTapListener implements SingleTapListener {
    public final DoaActivity activity;

    public DoaSingleTapListener(DoaActivity doaActivity) {
        this.activity = doaActivity;
    }
}
