package com.prilavel.playsound;

import android.media.AudioManager;

/**
 * Audio focus listener of the player: when another app or a phone call takes the focus, playback
 * pauses (the user resumes it from the panel or the notification).
 */
public final class FocusChangeListener implements AudioManager.OnAudioFocusChangeListener {
    public final PlaySound player;

    public FocusChangeListener(PlaySound player) {
        this.player = player;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            if (this.player.isPlaying()) {
                this.player.pauseAudio();
            }
        }
    }
}
