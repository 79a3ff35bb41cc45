/*
 * Turns the previous device-manager ui state into the next one, reading the network flag and the
 * device limit from the view model each time it runs.
 */
package com.prilavel.setting.ui.devicemanager

import app.devicemanager.DeviceManagerUiState
import app.devicemanager.copy

class MaxDevicesStateUpdater(
    private val viewModel: DeviceManagerViewModel,
    private val kind: Int,
) : (DeviceManagerUiState) -> DeviceManagerUiState {
    fun reduce(lastUiState: DeviceManagerUiState): DeviceManagerUiState =
        when (kind) {
            // Kind 0 keeps every other field of the old state, while any other kind discards it
            // and builds a fresh one from three positional values, the last being 0.
            0 -> lastUiState.copy(
                isLoading = true,
                hasInternetConnection = viewModel.isNetworkConnected(),
                maximumReachableDevice = viewModel.getMaximumDevices(),
            )
            else -> DeviceManagerUiState(true, viewModel.isNetworkConnected(), 0)
        }

    override fun invoke(lastUiState: DeviceManagerUiState): DeviceManagerUiState = reduce(lastUiState)
}
