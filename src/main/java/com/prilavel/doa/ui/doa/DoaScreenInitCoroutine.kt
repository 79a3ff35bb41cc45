/*
 * After a 100 ms pause, measures the screen and hands width and height to the view model before
 * preparing data, then starts auto-scroll if it is enabled.
 */
package com.prilavel.doa.ui.doa

import kotlinx.coroutines.delay

suspend fun DoaScreenInitCoroutine(activity: DoaActivity) {
    delay(100L)
    activity.setScreenSize()
    activity.viewModel.getScreenHeightAndWidth(activity.screenWidth, activity.screenHeight)
    activity.viewModel.prepareDoaData()
    if (activity.activeAutoScroll) {
        activity.customScrollListener.startAutoScroll(activity.displaySettingUiState.autoScrollSpeed)
    }
}
