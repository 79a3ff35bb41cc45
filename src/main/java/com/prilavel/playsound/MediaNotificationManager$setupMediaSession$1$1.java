package com.prilavel.playsound;

import android.support.v4.media.session.MediaSessionCompat;

/**
 * Session callback that forwards system transport controls to the manager's audio player. Each
 * call throws if the player has not been assigned yet.
 */
public final class MediaNotificationManager$setupMediaSession$1$1 extends MediaSessionCompat.Callback {
    final MediaNotificationManager this$0;

    public MediaNotificationManager$setupMediaSession$1$1(MediaNotificationManager manager) {
        super();
        this.this$0 = manager;
    }

    @Override  // android.support.v4.media.session.MediaSessionCompat$Callback
    public void onPause() {
        this.this$0.getAudioPlayer().pauseAudio();
    }

    @Override  // android.support.v4.media.session.MediaSessionCompat$Callback
    public void onPlay() {
        // Play goes through the same play/pause toggle that the panel button uses.
        this.this$0.getAudioPlayer().onPlayPauseClick();
    }

    @Override  // android.support.v4.media.session.MediaSessionCompat$Callback
    public void onSeekTo(long position) {
        // The session position is a long and is narrowed to int here.
        this.this$0.getAudioPlayer().seekPlayerAndPanel(((int)position));
    }

    @Override  // android.support.v4.media.session.MediaSessionCompat$Callback
    public void onSkipToNext() {
        // The index is stepped by one with no bounds check, so it can reach -1 or go past the last
        // part.
        this.this$0.getAudioPlayer().manageSelectedIndex(this.this$0.getAudioPlayer().getCurrentIndex() + 1);
    }

    @Override  // android.support.v4.media.session.MediaSessionCompat$Callback
    public void onSkipToPrevious() {
        this.this$0.getAudioPlayer().manageSelectedIndex(this.this$0.getAudioPlayer().getCurrentIndex() - 1);
    }
}
