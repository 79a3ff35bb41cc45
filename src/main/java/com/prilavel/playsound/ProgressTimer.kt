/*
 * Counts down in interval-millisecond ticks, each copying the panel's relative position and
 * duration into the host player before advancing the bar. lastPosition carries the absolute player
 * position between ticks, and the bar is animated only when the player moved within ten percent of
 * one interval since the last tick. Exceptions are printed and swallowed, so a failing tick does
 * not stop the timer.
 */
package com.prilavel.playsound

import android.os.CountDownTimer
import kotlin.jvm.internal.Ref

/**
 * Timer that polls playback state at actual-speed intervals
 * and updates the SeekBar and time texts accordingly
 */
class ProgressTimer(
    duration: Long,
    private val interval: Long,
    private val panel: AudioPanelManager,
    private val lastPosition: Ref.IntRef
) : CountDownTimer(duration, interval) {

    override fun onTick(millisUntilFinished: Long) {
        val host = panel.host
        var currentPosition: Int
        var duration: Int

        try {
            currentPosition = panel.getCurrentPosition()
            duration = panel.duration
            host.player.elapsedTime = currentPosition.toLong()
            host.player.totalTime = duration.toLong()
        } catch (ignored: Exception) {
            ignored.printStackTrace()
            return
        }

        try {
            if (lastPosition.element != -1) {
                // With interval 500, movement from 450 to 550 ms is accepted.
                val half = interval * panel.seekRatio
                val min = interval - half
                val max = interval + half

                val diff = ((host.player.getPlayer().mediaPlayer?.currentPosition
                    ?: 0) - lastPosition.element).toDouble()

                if (min <= diff && diff <= max) {
                    panel.setProgressAnimated(host.player.isPlaying())
                }
            } else {
                // The first tick, with no previous position, always animates.
                panel.setProgressAnimated(host.player.isPlaying())
            }

            panel.updateTimeTexts(panel.binding, panel.getCurrentPosition())

            // Stored for comparison on the next tick.
            lastPosition.element = host.player.getPlayer().mediaPlayer?.currentPosition ?: 0
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }

    override fun onFinish() = Unit
}
