/*
 * Drives a VideoControllerView's hiding and periodic progress refresh through messages, holding
 * the view only weakly. Messages that arrive after the view is gone or its player is null are
 * dropped.
 */
package videocontrols;

import android.os.Handler;
import android.os.Message;

import com.prilavel.video.videoPlayer.Custom_view;
import com.prilavel.video.videoPlayer.VideoControllerView;

import java.lang.ref.WeakReference;

public final class ControllerHandler extends Handler {
    /**
     * Weak, so delayed messages still queued do not keep the view alive.
     */
    public final WeakReference controllerRef;

    public ControllerHandler(VideoControllerView controller) {
        controllerRef = new WeakReference(controller);
    }

    // 1 hides the controller; 2 refreshes the progress and repeats while playing.
    @Override
    public void handleMessage(Message message) {
        VideoControllerView controller = (VideoControllerView) controllerRef.get();
        if (controller != null && controller.player != null) {
            int pos;
            switch (message.what) {
                case 1:
                    controller.hide();
                    break;
                case 2:
                    pos = controller.updateProgress();
                    if (!controller.dragging && controller.showing && ((Custom_view) controller.player).player.isPlaying()) {
                        Message msg = obtainMessage(2);
                        // Aligns the next refresh to the next whole thousand of the value
                        // updateProgress returned: 4350 gives a 650 delay. The loop stops once
                        // dragging starts, the controller hides or playback pauses.
                        sendMessageDelayed(msg, (long) (1000 - (pos % 1000)));
                    }
            }
        }
    }
}
