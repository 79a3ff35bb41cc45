/*
 * Polls every 10 ms until the activity's data is set, then configures playback at the current
 * sound index.
 */
package com.prilavel.doa.ui.doa

import kotlinx.coroutines.delay

suspend fun DataReadyPlaybackCoroutine(activity: DoaActivity) {
    while (true) {
        if (activity.data != null) {
            break
        }
        delay(10L)
    }
    activity.configurationPlayingAye(activity.managePlaySound.currentIndex)
}
