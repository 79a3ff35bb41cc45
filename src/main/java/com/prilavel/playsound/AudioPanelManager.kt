/*
 * Drives a player panel's seek bar, time labels and buttons from the host's player, using
 * positions relative to offset so the bar spans one duration-long segment. The constructor binds
 * the views, wires the seek bar and five buttons to listeners, and restores the saved speed.
 * offset, targetPosition and duration start at -1; seeking and full button opacity need all three
 * set, and onAudioProgress needs offset. ProgressTimer ticks call setProgressAnimated and
 * updateTimeTexts, while seekBy and onAudioProgress push positions back into the player.
 */
package com.prilavel.playsound

import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.math.MathUtils
import app.prefs.AppPreferences
import com.prilavel.babonnaeim.R
import com.prilavel.babonnaeim.databinding.PlayerPanelBinding
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * Manages the audio player panel: SeekBar, time texts,
 * playback controls and speed settings
 */
class AudioPanelManager(
    private val audioPanelView: View,
    @JvmField val host: PlayerHolder
) {
    /**
     * Bound from audioPanelView on first access, then cached.
     */
    private var _binding: PlayerPanelBinding? = null
    val binding: PlayerPanelBinding
        get() = _binding ?: PlayerPanelBinding.bind(audioPanelView).also { _binding = it }

    @JvmField val context: Context = audioPanelView.context

    /**
     * Kind 0 yields the format_time string, kind 1 the AppPreferences instance.
     */
    private val timeFormat: String by lazy { TimeTextSupplier(this, 0).invoke() as String }
    private val interpolator: LinearInterpolator by lazy(LinearInterpolatorSupplier.instance)
    private val preference: AppPreferences by lazy { TimeTextSupplier(this, 1).invoke() as AppPreferences }

    /**
     * -1 marks each of these three positions as not yet known.
     */
    var offset = -1
    var targetPosition = -1
    var duration = -1
    var speedFactor = 1f

    @JvmField var progressTimer: ProgressTimer? = null
    @JvmField var animator: ValueAnimator? = null
    @JvmField var pendingResume = false
    /**
     * ProgressTimer's tolerance: with a 1000 ms interval, movement between 900 and 1100 ms counts
     * as normal playback.
     */
    val seekRatio = 0.1f
    @JvmField var playbackSpeed = 0f

    init {
        val b = binding
        setProgressAnimated(false)
        b.tvCurrentTime.text = "00 : 00"
        b.tvTotalTime.text = "00 : 00"
        b.sbProgress.setOnSeekBarChangeListener(SeekBarListener(this, host))
        b.ivForward.setOnClickListener(PanelClickListener(this, 0))
        b.ivBackward.setOnClickListener(PanelClickListener(this, 1))
        b.ivPlay.setOnClickListener(PanelClickListener(this, 2))
        b.ivSettings.setOnClickListener(PanelClickListener(this, 3))
        b.ivSpeed.setOnClickListener(PanelClickListener(this, 4))
        updateButtonsAlpha(b)

        // Speed controls are hidden below API 23.
        val sdkSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        b.ivSpeed.visibility = if (sdkSupported) View.VISIBLE else View.GONE
        b.tvSpeed.visibility = if (sdkSupported) View.VISIBLE else View.GONE

        playbackSpeed = preference.sharedPreferences.getFloat("playerSpeed", 1f)
        b.tvSpeed.text = context.resources.getString(
            R.string.player_speed_format,
            playbackSpeed.toString()
        )
    }

    /**
     * Saves the speed synchronously with commit, relabels it and hands it to the player.
     */
    fun applyPlaybackSpeed(speed: Float) {
        playbackSpeed = speed
        val editor = preference.sharedPreferences.edit()
        editor.putFloat("playerSpeed", playbackSpeed)
        editor.commit()
        binding.tvSpeed.text = context.getString(
            R.string.player_speed_format,
            playbackSpeed.toString()
        )
        host.player.setMediaPlayerSpeed(playbackSpeed)
    }

    /**
     * 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, filled into the format_time pattern.
     */
    fun formatTime(time: Long): String {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(time)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(time) - TimeUnit.MINUTES.toSeconds(minutes)
        return String.format(timeFormat, minutes, seconds)
    }

    /**
     * Absolute player position minus offset; with no media player this is -offset.
     */
    fun getCurrentPosition(): Int {
        return (host.player.getPlayer().mediaPlayer?.currentPosition ?: 0) - offset
    }

    /**
     * Moves the bar by step milliseconds, clamped to 0..duration: progress 9000, step 10000 and
     * duration 15000 give 15000, so the player seeks to offset + 15000.
     */
    fun seekBy(view: View?, step: Int) {
        if (offset == -1 || targetPosition == -1 || duration == -1) return
        val flurryEvent = if (step > 0) "audio_forward" else "audio_backward"
        com.bumptech.glide.PermissionEventUtils.logEvent("QuranAudioPanel", flurryEvent)
        val increase = step >= 0
        if (view != null && view.visibility == View.VISIBLE) {
            view.rotation = 0f
            view.animate().rotation(if (increase) 360f else -360f).setDuration(500).start()
        }
        val newProgress = MathUtils.clamp(binding.sbProgress.progress + step, 0, duration)
        host.player.audioBarProgressChange(offset + newProgress)
        host.player.elapsedTime = getCurrentPosition().toLong()
        host.player.totalTime = duration.toLong()

        val b = binding
        // Labels are not refreshed when the segment ends exactly at targetPosition.
        if (offset + duration == targetPosition) {
            return
        }
        updateTimeTexts(b, newProgress)
    }

    /**
     * Total time and tick both scale by speedFactor: duration 30000 at factor 2 gives 15000 ms
     * with 500 ms ticks. The timer is only built here; onAudioProgress starts it.
     */
    fun startProgressTimer() {
        progressTimer = ProgressTimer(
            (duration.toFloat() / speedFactor).toLong(),
            (1000 / speedFactor).toLong(),
            this,
            Ref.IntRef().apply { element = -1 }
        )
    }

    fun reset() {
        setProgressAnimated(false)
        val b = binding
        b.tvCurrentTime.text = "00 : 00"
        b.tvTotalTime.text = "00 : 00"
    }

    fun showPlayIcon() {
        binding.ivPlay.setImageResource(R.drawable.ic_player_play)
    }

    /**
     * Cancels any running animation first, so two animators never drive the bar at once.
     */
    fun setProgressAnimated(animate: Boolean) {
        animator?.cancel()
        if (animate) {
            // Animation time is the remaining distance over speedFactor: from 2000 to 10000 at
            // factor 1 takes 8000 ms.
            val posOffset = (targetPosition - offset).toLong() - getCurrentPosition()
            animator = ValueAnimator.ofInt(getCurrentPosition(), targetPosition - offset).apply {
                duration = (posOffset.toFloat() / speedFactor).toLong()
                interpolator = this@AudioPanelManager.interpolator
                addUpdateListener { binding.sbProgress.progress = it.animatedValue as Int }
                start()
            }
        } else {
            binding.sbProgress.progress = getCurrentPosition()
        }
    }

    /**
     * Seeks the player to offset + progress and refreshes the labels, copying elapsed and total
     * time to the player only while paused.
     */
    fun onAudioProgress(progress: Int) {
        if (offset != -1) {
            host.player.audioBarProgressChange(offset + progress)
            updateTimeTexts(binding, progress)
            if (!host.player.isPlaying()) {
                host.player.elapsedTime = getCurrentPosition().toLong()
                host.player.totalTime = duration.toLong()
            }
        }
        // A queued resume toggles play, starts the timer once and clears the flag.
        if (pendingResume) {
            host.player.onPlayPauseClick()
            progressTimer?.start()
            pendingResume = false
        }
    }

    fun updateButtonsAlpha(b: PlayerPanelBinding) {
        // Full opacity only once all three positions are known, otherwise 0.4.
        val alpha = if (offset != -1 && targetPosition != -1 && duration != -1) 1.0f else 0.4f
        b.ivForward.alpha = alpha
        b.tvForward.alpha = alpha
        b.ivBackward.alpha = alpha
        b.tvBackward.alpha = alpha
    }

    fun updateTimeTexts(b: PlayerPanelBinding, progress: Int) {
        // Negative values, such as a player position still before offset, leave the labels
        // unchanged.
        if (progress < 0) return
        b.tvCurrentTime.text = formatTime(progress.toLong())
        b.tvTotalTime.text = formatTime(duration.toLong())
    }
}
