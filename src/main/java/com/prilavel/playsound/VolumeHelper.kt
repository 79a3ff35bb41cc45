/*
 * Restores the music stream volume from a stored fraction of its maximum, defaulting to half.
 */
package com.prilavel.playsound

import android.content.Context
import android.media.AudioManager
import app.prefs.AppPreferences

/**
 * Restores the media volume from the saved preference.
 */
object VolumeHelper {
    @JvmStatic
    fun restoreVolume(context: Context) {
        val pref = AppPreferences.getInstance(context)
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // Fraction times maximum, truncated: a maximum of 15 with the default 0.5 gives 7.
        val savedVolume = (pref.sharedPreferences.getFloat("Volume", 0.5f) * maxVolume).toInt()
        audioManager.setStreamVolume(
            AudioManager.STREAM_MUSIC,
            savedVolume,
            AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE
        )
    }
}
