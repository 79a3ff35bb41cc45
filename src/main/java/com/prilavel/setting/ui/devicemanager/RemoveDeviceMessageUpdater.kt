/*
 * Replaces the dialog message in the device-manager ui state with a removal prompt, built from a
 * string resource and the selected device's model text and tagged as the remove-device type.
 */
package com.prilavel.setting.ui.devicemanager

import android.app.Application
import com.prilavel.setting.model.DeviceModelResponse
import app.devicemanager.DeviceManagerUiState
import app.devicemanager.copy
import app.devicemanager.MessageModel
import app.devicemanager.MessageType

class RemoveDeviceMessageUpdater(
    private val viewModel: DeviceManagerViewModel,
    private val removeMessage: Int,
    private val selectedDevice: DeviceModelResponse,
) : (DeviceManagerUiState) -> DeviceManagerUiState {
    override fun invoke(lastUiState: DeviceManagerUiState): DeviceManagerUiState {
        // The device model text fills the resource's format argument, and any earlier dialog
        // message is replaced rather than copied.
        return lastUiState.copy(
            dialogMessage = MessageModel(viewModel.getApplication<Application>().getString(
                    removeMessage,
                    viewModel.getDeviceModel(selectedDevice),
                ), MessageType.REMOVE_DEVICE_TYPE),
        )
    }
}
