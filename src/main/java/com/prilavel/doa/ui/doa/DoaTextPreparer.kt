/*
 * Retries every 100 ms until setScreenSize succeeds while the coroutine is still active, then
 * prepares the text exactly once.
 */
package com.prilavel.doa.ui.doa

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun DoaTextPreparer(activity: DoaActivity) {
    while (true) {
        if (activity.setScreenSize() && coroutineContext.isActive) {
            activity.prepareDoaText()
            break
        }
        delay(100L)
    }
}
