/*
 * Offers fixed reducers for the device-manager ui state, each chosen by a kind number and shared
 * as companion constants, so callers reuse one instance per kind. Most kinds copy the previous
 * state and change a few flags, while kind 4 builds a new state from scratch.
 */
package com.prilavel.setting.ui.devicemanager

import app.devicemanager.DeviceManagerUiState
import app.devicemanager.copy
import app.devicemanager.MessageType

class UiStateTransition(
    private val kind: Int,
) : (DeviceManagerUiState) -> DeviceManagerUiState {
    fun reduce(lastUiState: DeviceManagerUiState): DeviceManagerUiState =
        when (kind) {
            0 ->
                lastUiState.copy(
                    isLoading = false,
                    hasInternetConnection = false,
                )
            // A null dialog message stays null, because the copy only runs when a message exists;
            // the retry and unauthorized flags are set either way.
            1 ->
                lastUiState.copy(
                    dialogMessage = lastUiState.dialogMessage?.copy(
                        type = MessageType.RETRY_TYPE,
                    ),
                    isUserUnauthorized = true,
                    showRetryDialog = true,
                )
            2 ->
                lastUiState.copy(
                    isUserUnauthorized = true,
                )
            // Kinds 3, 5 and any higher number give the same result, since the else branch also
            // turns off only loading.
            3 ->
                lastUiState.copy(isLoading = false)
            // Drops every previous value and builds a state from false, false and 0.
            4 ->
                DeviceManagerUiState(false, false, 0)
            else ->
                lastUiState.copy(
                    isLoading = false,
                )
        }

    override fun invoke(lastUiState: DeviceManagerUiState): DeviceManagerUiState = reduce(lastUiState)

    /**
     * Each constant holds one kind, 0 to 5 in order, so the reducer's behavior follows that number
     * rather than the constant's name.
     */
    companion object {
        @JvmField val resetState = UiStateTransition(0)
        @JvmField val showRetryState = UiStateTransition(1)
        @JvmField val showLoadingState = UiStateTransition(2)
        @JvmField val hideDialogsState = UiStateTransition(3)
        @JvmField val initialState = UiStateTransition(4)
        @JvmField val clearState = UiStateTransition(5)
    }
}
