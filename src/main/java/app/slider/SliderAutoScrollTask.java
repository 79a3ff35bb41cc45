/*
 * Timer task that posts the slider's runnable to the handler on each tick, so the work runs on the
 * handler's thread rather than the timer's. Once ImageSlider reports that its timer is cancelled,
 * the task cancels itself and removes any posts of the runnable still pending.
 */
package app.slider;

import android.os.Handler;

import com.prilavel.general.util.imageSlider.ImageSlider;

import java.util.TimerTask;

public final class SliderAutoScrollTask extends TimerTask {
    private final Handler handler;
    private final ImageSlider slider;
    private final Runnable runnable;

    public SliderAutoScrollTask(ImageSlider imageSlider, Handler handler, Runnable runnable) {
        this.slider = imageSlider;
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        if (ImageSlider.isTimerCancelled(slider)) {
            this.cancel();
            this.handler.removeCallbacks(this.runnable);
            return;
        }
        this.handler.post(this.runnable);
    }
}
