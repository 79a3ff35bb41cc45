/*
 * Callback that ActiveDevicesAdapter calls with a row's device when that row's tvExit button is
 * tapped.
 */
package com.prilavel.setting.ui.devicemanager.adapter;

import com.prilavel.setting.model.DeviceModelResponse;

import org.jetbrains.annotations.NotNull;

public interface DeviceRemoveListener {
    /**
     * Receives the item found at the tapped row's bound position.
     */
    void onRemoveDeviceClicked(@NotNull DeviceModelResponse deviceToRemove);
}
