/*
 * Syncs the subscription through the view model's repository and, only on a SuccessResult, pushes
 * a state update into the view model's ui state holder.
 */
package com.prilavel.setting.ui.devicemanager

import com.prilavel.bottomSheets.ui.ActionLambda
import app.devicemanager.DeviceManagerUiState
import app.network.SuccessResult
import okio.UiHelpers

class SubscriptionStateCollector(
    private val viewModel: DeviceManagerViewModel,
) {
    /**
     * Suspends until the sync returns, so it must run inside a coroutine; other results leave the
     * state untouched.
     */
    suspend fun collect() {
        val subscriptionResult = viewModel.subscriptionInfoRepository.syncSubscription()
        if (subscriptionResult is SuccessResult) {
            @Suppress("UNCHECKED_CAST")
            UiHelpers.update(viewModel._uiState, ActionLambda(7, subscriptionResult) as (DeviceManagerUiState) -> DeviceManagerUiState)
        }
    }
}
