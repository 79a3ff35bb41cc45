package com.prilavel.playsound

import app.database2.TreeDatabase
import app.prefs.AppPreferences
import phonecall.PhoneCallState

class PlaySoundLazySupplier(
    private val player: PlaySound,
    private val index: Int
) : () -> Any {
    /**
     * Index 0 gives the database, 1 the audio focus holder using the player's focus listener,
     * and any other index preferences.
     */
    override fun invoke(): Any = when (index) {
        0 -> TreeDatabase.getInstance()
        1 -> PhoneCallState(player.context, player.onFocusChangeListener())
        else -> AppPreferences.getInstance(player.context)
    }
}
