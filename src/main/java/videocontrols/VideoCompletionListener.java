/*
 * When playback finishes, makes the Custom_view's videoButton visible again; nothing else is
 * changed.
 */
package videocontrols;

import android.media.MediaPlayer;
import android.view.View;

import com.prilavel.video.videoPlayer.Custom_view;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final Custom_view videoView;

    public VideoCompletionListener(Custom_view videoControllerView){
        videoView = videoControllerView;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        videoView.videoButton.setVisibility(View.VISIBLE);
    }
}
