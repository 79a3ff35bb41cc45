/*
 * Click handler for a Custom_view whose behavior is fixed by an action code given at construction;
 * it switches between videos in the list, resumes playback, or closes the network popup.
 */
package videocontrols;

import android.view.View;

import com.prilavel.video.videoPlayer.Custom_view;

import app.core.StorageHelper;

public final class ControlClickListener implements View.OnClickListener {
    public final int action;
    public final Custom_view videoView;

    public ControlClickListener(Custom_view videoControllerView, int actionCode) {
        action = actionCode;
        videoView = videoControllerView;
    }

    // 0: start playback, 1: next video, 2: previous video, otherwise close the popup.
    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                // Playback resumes only when StorageHelper reports availability for the view's
                // context; otherwise the tap does nothing.
                if (StorageHelper.getInstance().isAvailable(videoView.context))
                    Custom_view.resumeAfterReconnect(videoView);
                break;
            case 1:
                // selectedIndex is static, so every Custom_view shares it. With 3 videos and index
                // 2, 3 > 3 fails and the tap is ignored.
                if (videoView.videoList.size() > Custom_view.selectedIndex + 1) {
                    videoView.showLoadingDialog();
                    Custom_view.selectedIndex++;
                    videoView.player.reset();
                    videoView.loadVideo(Custom_view.selectedIndex);
                }
                break;
            case 2:
                // At index 0 the tap is ignored.
                if (Custom_view.selectedIndex - 1 >= 0) {
                    videoView.showLoadingDialog();
                    Custom_view.selectedIndex--;
                    videoView.player.reset();
                    videoView.loadVideo(Custom_view.selectedIndex);
                }
                break;
            default:
                videoView.networkPopupWindow.dismiss();
                break;
        }
    }
}
