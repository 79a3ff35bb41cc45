package com.prilavel.playsound;

import android.media.AudioManager;

/**
 * Audio focus listener of the player: when another app or a phone call takes the focus, playback
 * pauses. After a short loss (a call), playback resumes when the focus comes back; after a lasting
 * loss the user resumes it from the panel or the notification.
 */
public final class FocusChangeListener implements AudioManager.OnAudioFocusChangeListener {
    public final PlaySound player;
    public boolean resumeOnGain;

    public FocusChangeListener(PlaySound player) {
        this.player = player;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            if (this.player.isPlaying()) {
                this.player.pauseAudio();
                this.resumeOnGain = focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT;
            }
        } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN && this.resumeOnGain) {
            this.resumeOnGain = false;
            this.player.playAudio();
        }
    }
}
