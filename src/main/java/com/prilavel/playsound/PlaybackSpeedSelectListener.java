package com.prilavel.playsound;

import android.util.Log;

import com.prilavel.manage_dialog.custom_popup_dialog.PopupItemClickListener;
import com.prilavel.manage_dialog.custom_popup_dialog.PopupItemData;
import common.Utils;

/**
 * Applies the speed picked from the popup to the panel.
 */
public final class PlaybackSpeedSelectListener implements PopupItemClickListener {
    public final AudioPanelController panel;

    public PlaybackSpeedSelectListener(AudioPanelController panel) {
        this.panel = panel;
    }

    @Override  // com.prilavel.manage_dialog.custom_popup_dialog.PopupItemClickListener
    public final void onItemClicked(PopupItemData item) {
        Utils.checkNotNullParameter(item, "item");
        String value = item.value;
        try {
            AudioPanelController panel = this.panel;
            Utils.checkNotNull(value);
            AudioPanelController.applyPlaybackSpeed(panel, Float.parseFloat(value));
        }
        catch(NumberFormatException numberFormatException) {
            Log.e("PlaybackSpeedDialog", "Invalid speed value: " + value, numberFormatException);
        }
    }
}
