package com.prilavel.doa.ui.doa

import app.readonly.CoroutineLauncher

suspend fun DoaScreenInitCoroutine(activity: DoaActivity) {
    CoroutineLauncher.delay(100L)
    // setScreenSize must run first, because the view model reads screenWidth and screenHeight
    // right after.
    activity.setScreenSize()
    (activity.mViewModel as DoaViewModel).getScreenHeightAndWidth(activity.screenWidth, activity.screenHeight)
    (activity.mViewModel as DoaViewModel).prepareDoaData()
    if (activity.activeAutoScroll) {
        activity.customScrollListener.startAutoScroll(activity.displaySettingUiState.autoScrollSpeed)
    }
}
