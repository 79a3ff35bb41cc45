/*
 * Background thread that watches the player's position. Every 150 ms while running is true, it
 * finds the part that contains the position. If that part differs from currentIndex, it posts a
 * PlaybackRunnable with action 1 to the main looper, where it calls onPlaybackCompleted. The
 * caller sets running to true before start() and to false to stop the loop. The flag is volatile
 * so that the other thread sees the change.
 */
package com.prilavel.playsound;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class SoundTimeChecker extends Thread {
    public static final int DEFAULT_VALUE = 0;
    public volatile boolean running;
    public final PlaySound soundManager;

    public SoundTimeChecker(PlaySound soundManager) {
        super();
        this.soundManager = soundManager;
    }

    @Override
    public final void run() {
        PlaySound playSound = this.soundManager;
        Handler handler = new Handler(Looper.getMainLooper());
        try {
            while(this.running) {
                // Polls every 150 ms.
                Thread.sleep(150L);
                // Checked again after the sleep, so a stop requested during the wait skips the
                // next scan.
                if(!this.running) {
                    break;
                }
                int[] soundTime = playSound.getPlayer().reader.soundTime;
                // Throws when no file is loaded. The catch below logs the error and the thread
                // ends.
                Intrinsics.checkNotNullExpressionValue(soundTime, "soundReader.soundTime");
                MediaPlayer mediaPlayer = playSound.getPlayer().mediaPlayer;
                int position = mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
                // Position 0 is skipped, and so is the case with no MediaPlayer.
                if(position > 0) {
                    // The part being played is the one before the first start time past the position
                    for(int index = 0; index < soundTime.length; ++index) {
                        if(position < soundTime[index]) {
                            // For example, starts 0, 1200, 3000 and position 1500 stop at index 2,
                            // giving part 1. A position past the last start matches nothing, so
                            // nothing is posted.
                            int partIndex = index - 1;
                            if(playSound.getPlayer().currentIndex != partIndex) {
                                // Posts on every tick while the two indices differ, so one part
                                // change can lead to several posts.
                                handler.post(new PlaybackRunnable(playSound, 1));
                            }
                            break;
                        }
                    }
                }
            }
        }
        catch(Exception exception) {
            // Any exception, including an interrupt during the sleep, ends the loop and the
            // thread.
            Log.e("PlaySound", "SoundTimeChecker error", exception);
        }
    }
}
