/*
 * Playback events. SoundPlayer passes completion, error and seek-complete events to its listeners
 * through this interface.
 */
package com.prilavel.playsound;

public interface PlaybackListener {
    void onPlaybackCompleted();

    void onPlaybackError(String message);

    void onPlaybackStarted();

    void onSeekComplete();
}
