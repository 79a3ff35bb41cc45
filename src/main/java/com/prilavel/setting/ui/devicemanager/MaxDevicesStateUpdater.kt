package com.prilavel.setting.ui.devicemanager

import app.devicemanager.DeviceManagerUiState

class MaxDevicesStateUpdater(
    private val viewModel: DeviceManagerViewModel,
    private val kind: Int,
) : (DeviceManagerUiState) -> DeviceManagerUiState {
    /**
     * Kind 0 keeps the previous state and refreshes the device limit. Any other kind drops it,
     * keeping only loading and connectivity.
     */
    fun reduce(lastUiState: DeviceManagerUiState): DeviceManagerUiState =
        when (kind) {
            0 -> lastUiState.copy(
                isLoading = true,
                hasInternetConnection = viewModel.isNetworkConnected(),
                maximumReachableDevice = viewModel.getMaximumDevices(),
            )
            else -> DeviceManagerUiState(
                isLoading = true,
                hasInternetConnection = viewModel.isNetworkConnected(),
            )
        }

    override fun invoke(lastUiState: DeviceManagerUiState): DeviceManagerUiState = reduce(lastUiState)
}
