/*
 * Lazy initializer for AudioPanelManager: kind 0 gives the format_time string, any other kind
 * AppPreferences.
 */
package com.prilavel.playsound

import app.prefs.AppPreferences
import com.prilavel.babonnaeim.R

class TimeTextSupplier(
    private val panel: AudioPanelManager,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> panel.context.getString(R.string.format_time)
        else -> AppPreferences.getInstance(panel.context)
    }
}
