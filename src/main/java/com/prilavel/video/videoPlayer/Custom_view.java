/*
 * A LinearLayout video player that plays entries of videoList through a MediaPlayer drawn on a
 * SurfaceView, with a VideoControllerView for the controls, a loading dialog and connectivity
 * handling. startPlayback loads the entry at the static selectedIndex: sourceType 1 plays the
 * entry's url directly, while sourceType 0 builds a request for VideoAdvanceInfoTask. prepareAsync
 * ends in onPrepared, which sizes the surface for the current orientation, attaches the
 * controller, starts playback and dismisses the loading dialog. NetworkChangeReceiver shows a
 * popup and sets connectionDrop when no network is connected; on reconnect, resumeAfterReconnect
 * resets the player and loads the entry again. The view also serves as the PopupMenuListener whose
 * popupMenu and downloadMode the download click handler reads.
 */
package com.prilavel.video.videoPlayer;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;


import com.prilavel.babonnaeim.R;
import com.prilavel.video.util.popupMenu.PopupMenuListener;
import com.prilavel.video.util.popupMenu.PopupMenuState;

import app.dialog.LoadingDialog;

import app.factory.StringHelper;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import app.push.NotificationParams;

import result.ResultHolder;

import app.video.task.VideoAdvanceInfoTask;

import videocontrols.ControlClickListener;
import videocontrols.ControllerClickListener;
import videocontrols.ControllerHandler;
import videocontrols.PlaybackControl;
import videocontrols.VideoCompletionListener;

import videomodel.VideoItem;

public class Custom_view extends LinearLayout implements SurfaceHolder.Callback, MediaPlayer.OnPreparedListener, PlaybackControl,
        View.OnClickListener, PopupMenuListener {
    public final Context context;
    public final View layout;

    public final SurfaceView videoSurface;
    public final ImageView videoButton;
    public final MediaPlayer player;
    public final LinearLayout errorLayout;
    public final NetworkChangeReceiver connectionReceiver;
    /**
     * Tracks whether connectionReceiver is registered, so that surfaceCreated registers it again
     * only after surfaceDestroyed has unregistered it.
     */
    private boolean receiverRegistered;
    /**
     * Raw list of VideoItem entries. loadVideo and the download handler index it with
     * selectedIndex, and it is handed to VideoAdvanceInfoTask as the request's extra.
     */
    public List videoList;
    /**
     * 0 sends the entry through VideoAdvanceInfoTask and 1 plays its url directly; loadVideo
     * throws for any other value.
     */
    public int sourceType;
    /**
     * True while a lost connection is being reported. The receiver uses it to resume only once
     * after reconnecting and to avoid stacking error popups.
     */
    public boolean connectionDrop;
    public PopupMenuState popupMenu;
    public LoadingDialog loadingDialog;
    public final VideoControllerView controller;
    public PopupWindow networkPopupWindow;
    /**
     * Read by VideoDownloadClickListener: 1 downloads the tapped quality and 0 downloads the
     * entry's url. It starts at -1.
     */
    public int downloadMode = -1;
    /**
     * Static, so it is shared by every instance and can be read by the download handler without a
     * reference to a view.
     */
    public static int selectedIndex;

    public Custom_view(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        layout = inflate(context, R.layout.layout_video_view, this);

        // Registered here and again in surfaceCreated. It is unregistered in surfaceDestroyed, where an
        // exception from a repeated unregister is caught.
        IntentFilter networkFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        connectionReceiver = new NetworkChangeReceiver();
        context.registerReceiver(connectionReceiver, networkFilter);
        receiverRegistered = true;

        videoSurface = findViewById(R.id.videoSurface);
        errorLayout = findViewById(R.id.group_error);
        videoButton = (ImageView) findViewById(R.id.play);
        videoButton.setOnClickListener(this);

        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        SurfaceHolder videoHolder = videoSurface.getHolder();
        videoHolder.addCallback(this);
        player = new MediaPlayer();

        // The controller is wired by hand: its handler and each button listener receive a
        // reference back to it, and the listeners are told apart by a numeric code.
        VideoControllerView videoController = new VideoControllerView(context);
        videoController.handler = new ControllerHandler(videoController);
        videoController.pauseListener = new ControllerClickListener(videoController, 0);
        videoController.fullscreenListener = new ControllerClickListener(videoController, 1);
        videoController.replayListener = new ControllerClickListener(videoController, 2);
        videoController.seekListener = new com.prilavel.setting.ui.fragment.SettingSeekBarListener(2, videoController);
        videoController.rewindListener = new ControllerClickListener(videoController, 3);
        videoController.fastForwardListener = new ControllerClickListener(videoController, 4);
        videoController.context = context;
        videoController.useFastForward = true;
        Log.i("VideoControllerView", "VideoControllerView");
        Log.i("VideoControllerView", "VideoControllerView");
        controller = videoController;

        // Any orientation other than portrait or landscape keeps the inflated layout
        // params. Before the video is prepared its height is 0, so both layouts fall back to
        // wrap-content sizing.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            layoutForPortrait();
        } else if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutForLandscape();
        }

        // Playback completion is handed to VideoCompletionListener together with this view.
        player.setOnCompletionListener(new VideoCompletionListener(this));
        // The loading dialog is shown from construction onward. Within this class it is dismissed
        // only in onPrepared, once the player reports that it is playing.
        showLoadingDialog();
    }

    /**
     * Called by NetworkChangeReceiver after a drop has been recorded and a network is connected
     * again. It makes sure the loading dialog is showing and then restarts the current entry from
     * scratch.
     */
    public static void resumeAfterReconnect(Custom_view custom_view) {
        if (!custom_view.loadingDialog.isShowing()) {
            custom_view.showLoadingDialog();
        }

        custom_view.errorLayout.setVisibility(View.GONE);
        // A drop during playback leaves the player past the idle state, where a new source is
        // refused.
        custom_view.player.reset();
        // startPlayback reloads the entry at selectedIndex. The surface and play button are made
        // visible again because showError hides them.
        custom_view.startPlayback();
        custom_view.videoSurface.setVisibility(View.VISIBLE);
        custom_view.videoButton.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the error layout with the given message and hides the video.
     *
     * @param content error message to show
     */
    public final void showError(String content) {
        TextView contentError = (TextView) findViewById(R.id.error_content);
        Button buttonTryAgain = (Button) findViewById(R.id.tryAgain);
        // A null typeface sets both views back to the default typeface.
        contentError.setTypeface(null);
        buttonTryAgain.setTypeface(null);
        contentError.setText(content);
        errorLayout.setVisibility(View.VISIBLE);
        videoSurface.setVisibility(View.INVISIBLE);
        videoButton.setVisibility(View.INVISIBLE);
        buttonTryAgain.setOnClickListener(new ControlClickListener(this, 0));
    }

    /**
     * Starts loading the entry at index. With sourceType 1, playback begins here through playUrl.
     * With sourceType 0, the work goes to an asynchronous task, which receives this view through
     * NotificationParams(14, this).
     */
    public final void loadVideo(int index) {
        int i = sourceType;
        if (i != 0) {
            if (i == 1) {
                playUrl(((VideoItem) videoList.get(index)).url);
            } else {
                throw new RuntimeException("ensure videoType is Correct");
            }
        } else {
            Context context = getContext();
            List list = videoList;
            NotificationParams notificationParams = new NotificationParams(14, this);
            // The ResultHolder carries the request: payload is the URL being built, error is the
            // NotificationParams, extra is the video list, code is the index and meta is the
            // context.
            ResultHolder taskInfo = new ResultHolder();
            // The video-info service's address is a setting (system property videoinfo.url), so runs can
            // point it at a stand-in.
            taskInfo.payload = System.getProperty("videoinfo.url", "http://aparat.com/etc/api/videoAdvanceInfo/videohash/");
            taskInfo.error = notificationParams;
            taskInfo.extra = list;
            taskInfo.code = index;
            taskInfo.meta = context;
            byte[] secure = "YOUR_KEY".getBytes();
            byte[] init = "YOUR_IV".getBytes();
            String secretKey = "nullYOUR_SECRET_KEY";
            MessageDigest mdEnc;
            try {
                mdEnc = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                mdEnc = null;
            }
            // Hex-encoded MD5 of the secret, sent as the request's seckey
            mdEnc.update(secretKey.getBytes(), 0, secretKey.length());
            byte[] md = mdEnc.digest();
            // Each digest byte is masked to 0..255 and written as two lowercase hex digits, with a
            // leading zero for values up to 15. So 10 becomes "0a" and 171 becomes "ab", and the
            // 16-byte digest becomes a 32-character string.
            String output = "";
            for (int byteIndex = 0; byteIndex < md.length; byteIndex++) {
                int v = md[byteIndex] & 0xFF;
                if (v <= 15)
                    output = StringHelper.concatTwo(output, "0");
                output = new StringBuilder(output).append(Integer.toHexString(v)).toString();
            }
            // The hex digest is placed between fixed path segments that are appended to the base
            // URL.
            taskInfo.payload = ((String) taskInfo.payload) + "null/secid/YOUR_SEC_ID/seckey/" + output + "/publisherid/YOUR_PUBLISHER_ID";
            // execute receives an empty array because every parameter travels in taskInfo.
            new VideoAdvanceInfoTask(taskInfo).execute(new String[0]);
        }
    }

    /**
     * Sets the data source and starts asynchronous preparation, and playback continues in
     * onPrepared. setDataSource needs the player in its idle state, which is why
     * resumeAfterReconnect resets it first. Failures are only printed, so the loading dialog stays
     * up.
     */
    public final void playUrl(String urlPath) {
        try {
            player.setDataSource(context, Uri.parse(urlPath));
            player.prepareAsync();
            player.setOnPreparedListener(this);
        } catch (IllegalArgumentException e2) {
            e2.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the full display height and scales the width by the same factor to keep the aspect
     * ratio. For example, a 1280x720 video on a display 1080 high gives a ratio of 720/1080 ≈
     * 0.667 and a width of 1280/0.667 = 1920. Until the video size is known, the surface falls
     * back to wrap content.
     */
    public final void layoutForLandscape() {
        FrameLayout.LayoutParams videoParams = null;

        if (player != null && player.getVideoHeight() != 0) {
            int maxHeight = ((AppCompatActivity) context).getWindowManager().getDefaultDisplay().getHeight();
            int videoHeight = player.getVideoHeight();
            double ratio = (double) videoHeight / maxHeight;
            int computedWidth = (int) ((double) player.getVideoWidth() / ratio);
            videoParams = new FrameLayout.LayoutParams(computedWidth, maxHeight);
            videoParams.gravity = Gravity.CENTER_HORIZONTAL;
        }
        if (videoParams == null) {
            videoParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        videoSurface.setLayoutParams(videoParams);
    }

    /**
     * Limits the surface to a third of the display height. For example, a 1920x1080 video on a
     * display 2400 high gets maxHeight 800, a ratio of 1.35 and a width of (int) 1422.2 = 1422. A
     * video that is no taller than the limit, or whose size is not yet known, gets wrap-content
     * width with its height fixed at the limit.
     */
    public final void layoutForPortrait() {
        FrameLayout.LayoutParams videoParams = null;

        int maxHeight = ((AppCompatActivity) context).getWindowManager().getDefaultDisplay().getHeight() / 3;

        // Scale the video down when it is taller than a third of the screen
        if (player != null && player.getVideoHeight() != 0) {
            int videoWidth = player.getVideoWidth();
            int videoHeight = player.getVideoHeight();
            if (videoHeight > maxHeight) {
                double ratio = (double) videoHeight / maxHeight;
                int computedWidth = (int) ((double) videoWidth / ratio);
                videoParams = new FrameLayout.LayoutParams(computedWidth, maxHeight);
            }
        }
        if (videoParams == null) {
            videoParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, maxHeight);
        }
        videoParams.gravity = Gravity.CENTER_HORIZONTAL;
        videoSurface.setLayoutParams(videoParams);
    }

    /**
     * Clears connectionDrop and sets the audio stream before loading, since the stream type has to
     * be chosen before the player is prepared.
     */
    public final void startPlayback() {
        connectionDrop = false;
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        loadVideo(selectedIndex);
        ControlClickListener nextListener = new ControlClickListener(this, 1);
        ControlClickListener prevListener = new ControlClickListener(this, 2);
        controller.nextListener = nextListener;
        controller.prevListener = prevListener;
        // listenersSet records that next and previous handlers exist. The handlers are installed
        // and the buttons shown right away only if the controller already has its root, and each
        // button is shown only when navigation is not hidden.
        controller.listenersSet = true;
        if (controller.root != null) {
            controller.installPrevNextListeners();
            ImageView nextButton = controller.nextButton;
            boolean navigationHidden = controller.navigationHidden;
            if (nextButton != null && !navigationHidden) {
                nextButton.setVisibility(View.VISIBLE);
            }
            ImageView prevButton = controller.prevButton;
            if (prevButton != null && !navigationHidden) {
                prevButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        return player.getDuration();
    }

    @Override
    public int getBufferPercentage() {
        // Buffering progress is not tracked, so this always reports 0.
        return 0;
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    /**
     * Each call creates a new LoadingDialog, which is why resumeAfterReconnect calls this only
     * when no dialog is showing. Touching outside the dialog does not cancel it, and the null
     * checks cover a LoadingDialog without an inner dialog.
     */
    public final void showLoadingDialog() {
        loadingDialog = new LoadingDialog(context);
        loadingDialog.setMessage(context.getString(R.string.loading));
        loadingDialog.show();
        Dialog dialog = loadingDialog.dialog;
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
        }
        LoadingDialog loadingDialog2 = loadingDialog;
        // Cancelling the loading dialog (back) leaves the player screen.
        final android.content.DialogInterface.OnCancelListener cancelListener = cancelledDialog -> ((android.app.Activity) context).onBackPressed();
        Dialog dialog2 = loadingDialog2.dialog;
        if (dialog2 != null) {
            dialog2.setOnCancelListener(cancelListener);
        }
    }

    /**
     * Only the play button is handled: it starts the player and hides both itself and the
     * controller.
     */
    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.play) {
            player.start();
            videoButton.setVisibility(GONE);
            controller.hide();
        }
    }

    /**
     * Lays the surface out again for the new orientation using the current video size, then hides
     * the controller.
     */
    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        int orientation = configuration.orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE)
            layoutForLandscape();
        else if (orientation == Configuration.ORIENTATION_PORTRAIT)
            layoutForPortrait();
        controller.hide();
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // The video dimensions are known at this point, so this layout pass replaces the
        // wrap-content sizing used during construction.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
            layoutForPortrait();
        else if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            layoutForLandscape();
        controller.setMediaPlayer(this);
        controller.setAnchorView((ViewGroup) findViewById(R.id.videoSurfaceContainer));
        videoButton.setVisibility(View.GONE);
        player.start();
        // The loading dialog is dismissed only if the player reports playing right after start.
        if (player.isPlaying())
            loadingDialog.dismiss();
    }

    /**
     * Each touch toggles the controller, and when shown it hides again after 3000 ms. Returning
     * false leaves the gesture unconsumed, so the view receives no further events of that gesture
     * after the down event.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (controller.showing)
            controller.hide();
        else
            controller.show(3000);
        return false;
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        player.setDisplay(surfaceHolder);
        // Registers the receiver again when a new surface arrives after surfaceDestroyed
        // unregistered it.
        if (!receiverRegistered) {
            context.registerReceiver(connectionReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
            receiverRegistered = true;
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // The network popup is dismissed together with the surface, and the receiver is
        // unregistered. Resetting the flag lets the next surfaceCreated register the receiver
        // again.
        PopupWindow popupWindow = this.networkPopupWindow;
        if (popupWindow != null && popupWindow.isShowing())
            this.networkPopupWindow.dismiss();
        try {
            this.context.unregisterReceiver(this.connectionReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        receiverRegistered = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A pending progress update would read the released player.
        if (controller.handler != null)
            controller.handler.removeMessages(2);
        // The player is final and released here, so this view cannot play again once it has been
        // detached.
        player.release();
    }

    /**
     * Scans all networks. The first connected one ends the scan: it resumes playback if a drop was
     * recorded and dismisses any error popup. If no network is connected, or the manager or
     * network array is null, it shows the error popup once per drop.
     */
    public class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
                if (allNetworkInfo != null) {
                    int length = allNetworkInfo.length;
                    for (int i = 0; i < length; i++) {
                        if (allNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                            if (connectionDrop) {
                                resumeAfterReconnect(Custom_view.this);
                                connectionDrop = false;
                            }
                            PopupWindow popupWindow = networkPopupWindow;
                            if (popupWindow != null && popupWindow.isShowing()) {
                                networkPopupWindow.dismiss();
                                return;
                            }
                            return;
                        }
                    }
                }
            }
            // No connected network: show the network error popup at the bottom of the window
            if (!connectionDrop) {
                View view = ((LayoutInflater) Custom_view.this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.network_error_layout, null);
                TextView textView = (TextView) view.findViewById(R.id.network_error_textview);
                ImageView imageView = (ImageView) view.findViewById(R.id.network_error_close);
                textView.setTypeface(null);
                ControlClickListener closeListener =
                        new ControlClickListener(Custom_view.this, 3);
                imageView.setOnClickListener(closeListener);
                // WRAP_CONTENT for both sides. The popup is not focusable, so the player keeps
                // input.
                networkPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
                networkPopupWindow.setAnimationStyle(R.style.AnimPopupWindows);
                networkPopupWindow.setOutsideTouchable(false);
                networkPopupWindow.setFocusable(false);
                networkPopupWindow.setBackgroundDrawable(Custom_view.this.context.getDrawable(R.drawable.popup_window_bg));
                Rect outRect = new Rect();
                ((AppCompatActivity) Custom_view.this.context).getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
                int height = ((AppCompatActivity) Custom_view.this.context).getWindow().getDecorView().getHeight();
                // The y offset lifts the popup above whatever covers the bottom of the window. For
                // example, a decor view 2400 high with a visible frame ending at 2280 gives an
                // offset of 120.
                networkPopupWindow.showAtLocation(getRootView(), Gravity.BOTTOM, 0, height - outRect.bottom);
                // Set after showing the popup, so further broadcasts while still offline do not
                // create more popups.
                connectionDrop = true;
            }
        }
    }
}
