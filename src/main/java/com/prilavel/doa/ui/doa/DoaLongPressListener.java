/*
 * Long-press handler for the adapter's empty interface, holding only the doa activity.
 */
package com.prilavel.doa.ui.doa;

import com.prilavel.doa.ui.adapter.LongPressListener;

public final class DoaLongPressListener implements LongPressListener {
    public final DoaActivity activity;

    public DoaLongPressListener(DoaActivity activity) {this.activity = activity;}
}
