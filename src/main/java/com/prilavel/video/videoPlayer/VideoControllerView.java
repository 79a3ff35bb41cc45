/*
 * Drives the video player's on-screen controls. setAnchorView inflates the control layout and
 * wires the buttons, seek bar and time labels from the public listener fields. show adds this view
 * to the bottom of the anchor and posts handler messages; hide removes it. The player, handler and
 * listeners are public fields set from outside. initControllerView reads the listeners only when
 * it runs, so they must be set before setAnchorView, although installPrevNextListeners can reapply
 * next/prev later. Progress is mapped onto a 0–1000 bar, and play state is read by casting player
 * to Custom_view.
 */
package com.prilavel.video.videoPlayer;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.prilavel.babonnaeim.R;

import java.util.Formatter;
import java.util.Locale;

import videocontrols.PlaybackControl;

/**
 * The video player's controls, laid over the video's container (anchor): play/pause, rotate,
 * quality menu, back 5 s / forward 15 s, previous/next video, a seek bar and the times. Shown for a
 * while after a tap (message 1 hides it; message 2 refreshes the progress every second).
 */
public class VideoControllerView extends FrameLayout {
    /**
     * Used by setAnchorView to inflate the control layout.
     */
    public Context context;
    /**
     * updatePlayPause and togglePlayPause cast this to Custom_view, so any other PlaybackControl
     * throws ClassCastException there.
     */
    public PlaybackControl player;
    public ViewGroup anchor;
    public View root;
    public SeekBar progress;
    public TextView endTime;
    public TextView timeLabel;
    /**
     * Stops show from adding this view to the anchor twice; hide clears it.
     */
    public boolean showing;
    /**
     * While true, updateProgress leaves the seek bar and labels alone and returns 0; nothing in
     * this class sets it.
     */
    public boolean dragging;
    /**
     * Read only in initControllerView, so changing it after setAnchorView has no effect until the
     * next inflation.
     */
    public boolean useFastForward;
    /**
     * When false at inflation, next and previous are hidden.
     */
    public boolean listenersSet;
    public boolean navigationHidden;
    public ImageView pauseButton;
    public ImageView ffwdButton;
    public ImageView rewButton;
    public ImageView nextButton;
    public ImageView prevButton;
    public ImageView fullscreenButton;
    public ImageView downloadButton;
    /**
     * May be null, in which case show and hide send and remove no messages.
     */
    public Handler handler;
    /**
     * Each listener field is read when initControllerView runs; a null value leaves that button
     * without a click handler.
     */
    public View.OnClickListener pauseListener;
    public View.OnClickListener fullscreenListener;
    public View.OnClickListener replayListener;
    public View.OnClickListener rewindListener;
    public View.OnClickListener fastForwardListener;
    public View.OnClickListener nextListener;
    public View.OnClickListener prevListener;
    public SeekBar.OnSeekBarChangeListener seekListener;
    public final StringBuilder formatBuilder = new StringBuilder();
    /**
     * Writes into formatBuilder, which formatTime empties before each use.
     */
    public final Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());

    public VideoControllerView(Context context) {
        super(context);
        this.context = context;
    }

    public final void setMediaPlayer(PlaybackControl player) {
        this.player = player;
        // Does nothing visible until setAnchorView has inflated the layout, because
        // updatePlayPause needs root and pauseButton.
        this.updatePlayPause();
    }

    /** The controls are laid over the bottom of anchor. */
    public final void setAnchorView(ViewGroup anchor) {
        this.anchor = anchor;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Clears any layout from an earlier call, so calling this again replaces the controls
        // instead of stacking them.
        this.removeAllViews();
        // Inflated without a parent; the match-parent params come from the addView below.
        this.root = LayoutInflater.from(this.context).inflate(R.layout.video_media_controller, null);
        this.initControllerView(this.root);
        this.addView(this.root, params);
    }

    public final void initControllerView(View view) {
        this.pauseButton = view.findViewById(R.id.video_media_controller_iv_play_pause);
        this.pauseButton.requestFocus();
        this.pauseButton.setOnClickListener(this.pauseListener);
        this.fullscreenButton = view.findViewById(R.id.video_media_controller_iv_fullscreen);
        this.fullscreenButton.setOnClickListener(this.fullscreenListener);
        this.downloadButton = view.findViewById(R.id.video_media_controller_iv_download);
        // The download button gets replayListener.
        this.downloadButton.setOnClickListener(this.replayListener);
        this.ffwdButton = view.findViewById(R.id.video_media_controller_iv_fast_forward);
        this.ffwdButton.setOnClickListener(this.fastForwardListener);
        this.rewButton = view.findViewById(R.id.video_media_controller_iv_backward);
        this.rewButton.setOnClickListener(this.rewindListener);
        // For example, useFastForward false hides both the forward and the back button.
        int fastVisibility = this.useFastForward ? View.VISIBLE : View.GONE;
        this.ffwdButton.setVisibility(fastVisibility);
        this.rewButton.setVisibility(fastVisibility);
        this.nextButton = view.findViewById(R.id.video_media_controller_iv_next);
        this.prevButton = view.findViewById(R.id.video_media_controller_iv_prev);
        // Nothing here makes next/prev visible again, so when listenersSet is true they keep the
        // layout's own visibility.
        if (!this.listenersSet) {
            this.nextButton.setVisibility(View.GONE);
            this.prevButton.setVisibility(View.GONE);
        }
        this.progress = view.findViewById(R.id.video_media_controller_seekbar);
        this.progress.setOnSeekBarChangeListener(this.seekListener);
        // The bar works in thousandths of the duration; updateProgress scales to this.
        this.progress.setMax(1000);
        this.endTime = view.findViewById(R.id.video_media_controller_tv_full_time);
        this.timeLabel = view.findViewById(R.id.video_media_controller_tv_time_current);
        this.installPrevNextListeners();
    }

    public final void installPrevNextListeners() {
        // Null checks let this run before setAnchorView, when the buttons do not exist yet.
        if (this.nextButton != null) {
            this.nextButton.setOnClickListener(this.nextListener);
            // A button stays disabled while its listener is null.
            this.nextButton.setEnabled(this.nextListener != null);
        }
        if (this.prevButton != null) {
            this.prevButton.setOnClickListener(this.prevListener);
            this.prevButton.setEnabled(this.prevListener != null);
        }
    }

    /** Shows the controls; timeout 0 keeps them until hide. */
    public final void show(int timeout) {
        // Progress is refreshed before the view is added, so it appears with current times.
        if (!this.showing && this.anchor != null) {
            this.updateProgress();
            if (this.pauseButton != null) {
                this.pauseButton.requestFocus();
            }
            // The controller itself fills the width and hugs the bottom of the anchor; its content
            // fills the controller.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            this.anchor.addView(this, params);
            this.showing = true;
        }
        this.updatePlayPause();
        if (this.handler != null) {
            // Message 2 is sent at once, and pending message 1 is dropped before a new one is
            // queued. Example: show(3000) called twice 2 s apart leaves one message 1, due 3 s
            // after the second call.
            this.handler.sendEmptyMessage(2);
            this.handler.removeMessages(1);
            if (timeout != 0) {
                this.handler.sendMessageDelayed(this.handler.obtainMessage(1), timeout);
            }
        }
    }

    public final void hide() {
        // Before setAnchorView this returns without touching showing.
        if (this.anchor == null) {
            return;
        }
        try {
            this.anchor.removeView(this);
            if (this.handler != null) {
                // Only message 2 is removed; a pending message 1 stays queued.
                this.handler.removeMessages(2);
            }
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException during removal is only printed, and showing is still
            // cleared below.
            e.printStackTrace();
        }
        this.showing = false;
    }

    public final String formatTime(int timeMs) {
        // Integer division truncates. Example: 3,725,000 ms gives 3725 s, which is 1 h 2 min 5 s
        // and "1:02:05"; 65,000 ms gives "01:05".
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = totalSeconds / 60 % 60;
        int hours = totalSeconds / 3600;
        // Without the reset, the formatter would append to the previous result.
        this.formatBuilder.setLength(0);
        return hours > 0 ? this.formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : this.formatter.format("%02d:%02d", minutes, seconds).toString();
    }

    /** Moves the seek bar and the times to the player's position, which it returns. */
    public final int updateProgress() {
        // Returns 0 without touching any view when there is no player or the user is dragging.
        if (this.player == null || this.dragging) {
            return 0;
        }
        int position = this.player.getCurrentPosition();
        int duration = this.player.getDuration();
        if (this.progress != null) {
            // Skips the bar for a zero or unknown duration. The 1000L makes the product long:
            // 3,000,000 ms × 1000 would overflow int. Example: 30,000 of 120,000 gives 250.
            if (duration > 0) {
                this.progress.setProgress((int) (1000L * position / duration));
            }
            // The buffered percent goes onto the 0–1000 scale, for example 45 becomes 450.
            this.progress.setSecondaryProgress(this.player.getBufferPercentage() * 10);
        }
        if (this.endTime != null) {
            this.endTime.setText(this.formatTime(duration));
        }
        if (this.timeLabel != null) {
            this.timeLabel.setText(this.formatTime(position));
        }
        return position;
    }

    public final void updatePlayPause() {
        // Returns until the layout is inflated and a player is set.
        if (this.root == null || this.pauseButton == null || this.player == null) {
            return;
        }
        // Play state comes from the player field of Custom_view, not from PlaybackControl.
        boolean playing = ((Custom_view) this.player).player.isPlaying();
        this.pauseButton.setImageResource(playing ? R.drawable.ic_video_player_pause : R.drawable.ic_video_player_play);
    }

    public final void togglePlayPause() {
        if (this.player == null) {
            return;
        }
        Custom_view videoView = (Custom_view) this.player;
        if (videoView.player.isPlaying()) {
            videoView.player.pause();
        } else {
            videoView.player.start();
        }
        // The icon is updated after the state change, so it shows the new state.
        this.updatePlayPause();
    }
}
