/*
 * Popup item handler for the speed popup. It parses the chosen item's value as a float and passes
 * it to the panel's applyPlaybackSpeed.
 */
package com.prilavel.playsound;

import android.util.Log;

import com.prilavel.manage_dialog.custom_popup_dialog.PopupItemClickListener;
import com.prilavel.manage_dialog.custom_popup_dialog.PopupItemData;
import kotlin.jvm.internal.Intrinsics;

public final class PlaybackSpeedSelectListener implements PopupItemClickListener {
    public final AudioPanelManager panel;

    public PlaybackSpeedSelectListener(AudioPanelManager panel) {
        this.panel = panel;
    }

    @Override  // com.prilavel.manage_dialog.custom_popup_dialog.PopupItemClickListener
    public final void onItemClicked(PopupItemData item) {
        Intrinsics.checkNotNullParameter(item, "item");
        String value = item.value;
        try {
            AudioPanelManager panel = this.panel;
            // An item with no value throws NullPointerException here. The catch below handles only
            // parse failures.
            Intrinsics.checkNotNull(value);
            panel.applyPlaybackSpeed(Float.parseFloat(value));
        }
        catch(NumberFormatException numberFormatException) {
            // A value that does not parse is logged, and the current speed stays as it was.
            Log.e("PlaybackSpeedDialog", "Invalid speed value: " + value, numberFormatException);
        }
    }
}
