package com.prilavel.playsound

import android.content.Context
import android.media.AudioManager
import app.database2.TreeDatabase
import app.prefs.AppPreferences
import audiofocus.AudioFocusHelper

class PlaySoundLazySupplier(
    private val player: PlaySound,
    private val index: Int
) : () -> Any {
    /**
     * Index 0 gives the database, 1 a prepared AudioFocusHelper using the player's focus listener,
     * and any other index preferences.
     */
    override fun invoke(): Any = when (index) {
        0 -> TreeDatabase.getInstance()
        1 -> player.context.getSystemService(Context.AUDIO_SERVICE)
            .let { service: Any -> AudioFocusHelper(service as AudioManager, player.onFocusChangeListener()) }
            .apply { prepare() }
        else -> AppPreferences.getInstance(player.context)
    }
}
