/*
 * Cancels the long toast in the finally block once the wait ends, including when the coroutine is
 * cancelled during delay.
 */
package com.prilavel.zekrCounter.ui.brisaTo

import android.widget.Toast
import androidx.fragment.app.Fragment
import kotlinx.coroutines.delay

/** Shows [message] as a toast for [durationMs] milliseconds. */
suspend fun Fragment.showUiMessageAsToast(message: String, durationMs: Long) {
    val toast = Toast.makeText(requireContext(), message, Toast.LENGTH_LONG)
    toast.show()
    try {
        delay(durationMs)
    } finally {
        toast.cancel()
    }
}
