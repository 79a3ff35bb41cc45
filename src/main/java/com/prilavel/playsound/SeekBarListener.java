/*
 * Seek bar handler for the audio panel. During a user drag, the time labels follow the thumb. When
 * the touch starts, playback pauses if it was running and the panel records whether it should
 * resume. The progress timer and animator also stop, so they do not move the thumb. When the touch
 * ends, the panel receives the final progress through onAudioProgress.
 */
package com.prilavel.playsound;

import android.animation.ValueAnimator;
import android.os.CountDownTimer;
import android.widget.SeekBar;

import kotlin.jvm.internal.Intrinsics;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final AudioPanelManager panel;
    public final PlayerHolder playerHolder;

    public SeekBarListener(AudioPanelManager panel, PlayerHolder playerHolder) {
        this.panel = panel;
        this.playerHolder = playerHolder;
    }

    @Override  // android.widget.SeekBar$OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        // Progress set from code is ignored, so only user drags refresh the time labels.
        if(fromUser) {
            AudioPanelManager panel = this.panel;
            panel.updateTimeTexts(panel.getBinding(), progress);
        }
    }

    @Override  // android.widget.SeekBar$OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        PlayerHolder playerHolder = this.playerHolder;
        boolean playing = playerHolder.player.isPlaying();
        if(playing) {
            // Pauses through the play/pause toggle, so this happens only when isPlaying returned
            // true.
            playerHolder.player.onPlayPauseClick();
        }
        AudioPanelManager panel = this.panel;
        // Stores whether playback was running before the drag. For example, it is false when the
        // user drags while paused.
        panel.pendingResume = playing;
        CountDownTimer progressTimer = panel.progressTimer;
        if(progressTimer != null) {
            progressTimer.cancel();
        }
        // Cleared so that the field no longer points to the cancelled timer.
        panel.progressTimer = null;
        ValueAnimator animator = panel.animator;
        if(animator != null) {
            animator.cancel();
        }
    }

    @Override  // android.widget.SeekBar$OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        this.panel.onAudioProgress(seekBar.getProgress());
    }
}
