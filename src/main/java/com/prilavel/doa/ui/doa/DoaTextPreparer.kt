package com.prilavel.doa.ui.doa

import app.readonly.CoroutineLauncher

suspend fun DoaTextPreparer(activity: DoaActivity) {
    // Polls every 100 ms, with no limit, until both conditions hold.
    while (true) {
        if (activity.setScreenSize() && activity.isActive) {
            activity.prepareDoaText()
            break
        }
        CoroutineLauncher.delay(100L)
    }
}
