/*
 * Double-tap handler for the adapter's empty interface, holding only the doa activity.
 */
package com.prilavel.doa.ui.doa;

import com.prilavel.doa.ui.adapter.DoubleTapListener;

public final class DoaDoubleTapListener implements DoubleTapListener {
    public final DoaActivity activity;

    public DoaDoubleTapListener(DoaActivity activity) {this.activity = activity;}
}
