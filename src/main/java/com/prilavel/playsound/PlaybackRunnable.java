/*
 * Work posted to the main thread for the player. Action 0 calls onPlaybackStarted, and every other
 * action calls onPlaybackCompleted.
 */
package com.prilavel.playsound;

import kotlin.jvm.internal.Intrinsics;

public final class PlaybackRunnable implements Runnable {
    public final int actionId;
    public final PlaySound player;

    public PlaybackRunnable(PlaySound player, int actionId) {
        super();
        this.actionId = actionId;
        this.player = player;
    }

    @Override
    public final void run() {
        switch(this.actionId) {
            case 0: {
                PlaySound playSound = this.player;
                playSound.onPlaybackStarted();
                return;
            }
            // SoundTimeChecker posts action 1, so a part change it detects reaches the player on
            // the main thread as a completion.
            default: {
                PlaySound playSound = this.player;
                int defaultValue = SoundTimeChecker.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(playSound, "this$0");
                playSound.onPlaybackCompleted();
            }
        }
    }
}
