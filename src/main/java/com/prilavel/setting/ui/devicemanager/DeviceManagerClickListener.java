/*
 * Sends clicks on the device manager screen to one of two static handlers on
 * DeviceManagerFragment, chosen by an int type given at construction.
 */
package com.prilavel.setting.ui.devicemanager;

import android.view.View;

public final class DeviceManagerClickListener implements View.OnClickListener {
    public final DeviceManagerFragment fragment;
    public final int type;

    public DeviceManagerClickListener(DeviceManagerFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 opens the subscription update. Type 1 and every other value open the guide.
        switch (type) {
            case 0:
                DeviceManagerFragment.onUpdateSubscriptionClicked(fragment, view);
                break;
            case 1:
            default:
                DeviceManagerFragment.onGuideClicked(fragment, view);
        }
    }
}
