/*
 * A LinearLayout video player that inflates its own surface layout, plays entries of videoList
 * through a MediaPlayer onto a SurfaceView, and acts as the PlayerControl behind a VideoController
 * overlay. The constructor's init registers a connectivity receiver, creates the player and shows
 * a loading dialog; videoList, videoType and currentVideoIndex must be set before setupControls,
 * which loads the current entry and wires the next and previous buttons. loadVideo either plays an
 * entry's url directly or hands it to VideoLoader, and onPrepared sizes the surface, attaches the
 * controller, starts playback and dismisses the loading dialog. Losing every network shows a
 * bottom popup, and reconnecting with pendingRetry set reruns setupControls through retry. The
 * quality menu lists the current entry's qualities, and picking one queues a DownloadManager
 * download and records it in the downloadVideo table.
 */
package com.prilavel.aparat.videoPlayer;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.AttributeSet;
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavel.aparat.util.popupMenu.AdapterPopupMenu;
import com.prilavel.babonnaeim.R;

import app.core.video.model.VideoItem;
import app.core.video.util.VideoLoader;
import app.core.video.util.popup.PopupMenuHelper;
import app.core.video.util.popup.PopupMenuItem;
import app.core.video.data.db.VideoDatabase;
import app.core.video.player.ErrorPopupCloseListener;
import app.core.video.player.VideoController;
import app.core.video.player.VideoLoaderCallback;
import app.core.util.NetworkHelper;
import app.core.widget.dialog.ProgressDialogHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Custom_view extends LinearLayout implements SurfaceHolder.Callback, MediaPlayer.OnPreparedListener, VideoController.PlayerControl, View.OnClickListener, AdapterPopupMenu.OnItemClickListener {

    public Context context;
    public SurfaceView surfaceView;
    public MediaPlayer mediaPlayer;
    public VideoController controller;
    /**
     * Static, so the value is shared by every instance of this class; the next and previous
     * handlers move it, and setupControls and retry load whatever entry it points at.
     */
    public static int currentVideoIndex;
    public List<VideoItem> videoList;
    public ImageView centerButton;
    public LinearLayout errorLayout;
    public ProgressDialogHelper loadingDialog;
    public PopupWindow errorPopup;
    /**
     * Rebuilt on every showQualityMenu call; onItemClick reads its popupWindow to dismiss the
     * menu.
     */
    public PopupMenuHelper qualityMenu;
    /**
     * -1 until the menu is first built. 0 means the menu shows one default entry and a pick
     * downloads the entry's own url. 1 means rows map one-to-one onto the entry's qualities list.
     */
    public int qualityMode = -1;
    public NetworkChangeReceiver networkReceiver;
    /**
     * Cleared by setupControls. While it is set, the next connected broadcast runs retry, and a
     * disconnect shows no offline popup.
     */
    public boolean pendingRetry;
    /**
     * Read only by loadVideo: 1 plays urls directly, 0 goes through VideoLoader, and any other
     * value throws when a video is loaded.
     */
    public int videoType;

    public View rootView;

    public Custom_view(Context context) {
        super(context);
        init(context);
    }

    public Custom_view(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Custom_view(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Runs from every constructor. The context is later cast to AppCompatActivity and Activity, so
     * the view must be hosted in an activity of that type.
     */
    public final void init(Context context) {
        this.context = context;

        // Inflating with this view as root attaches the layout as a child, so the findViewById
        // calls below and later search inside it.
        rootView = inflate(context, R.layout.video_custom_surface_view, this);

        IntentFilter intentFilter = new IntentFilter(
                ConnectivityManager.CONNECTIVITY_ACTION);
        networkReceiver = new NetworkChangeReceiver();
        // The receiver is registered here only, and unregistered in surfaceDestroyed.
        context.registerReceiver(networkReceiver, intentFilter);

        surfaceView = (SurfaceView) findViewById(R.id.video_custom_surface_view_surface);
        errorLayout = (LinearLayout) findViewById(R.id.video_layout_erorr_ll_layout_error);

        centerButton = (ImageView) findViewById(R.id.video_custom_surface_view_btn_center);
        centerButton.setOnClickListener(this);

        // Child views cannot take focus, so focus and key events stay with this layout rather than
        // the center button.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);

        SurfaceHolder videoHolder = surfaceView.getHolder();
        videoHolder.addCallback(this);
        // The player is created only here; onDetachedFromWindow releases it and nothing creates
        // another.
        mediaPlayer = new MediaPlayer();
        controller = new VideoController(context);


        // The player has no source yet, so its video height is 0 and each layout method takes its
        // fallback size: in portrait, wrap-content width at a third of the screen height; in
        // landscape, wrap content both ways.
        if(this.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setPortraitLayout();
        }
        else if (this.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setLandscapeLayout();
        }

        // When a video ends, the center button comes back so the user can restart it through
        // onClick.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                centerButton.setVisibility(View.VISIBLE);
            }
        });

        // The dialog stays up until onPrepared sees the player running.
        showLoading();
    }

    /**
     * Called when the hosting activity handles the configuration change itself instead of being
     * recreated. The surface is resized for the new orientation, and the controller is hidden so
     * it does not stay laid out for the old one.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);

        if(configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setLandscapeLayout();
        }
        else if(configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setPortraitLayout();
        }
        controller.hide();
    }

    /**
     * Fits the surface to the full screen height and scales the width to keep the video's aspect
     * ratio. For example, a 1280x720 video on a screen 1080 high gives 720/1080 = 0.667 and a
     * width of 1280/0.667 = 1920, so the surface is 1920x1080, centered horizontally.
     */
    public final void setLandscapeLayout() {

        FrameLayout.LayoutParams lp = null;
        // A video height of 0 means no video is prepared, and the division below would have no
        // size to scale from.
        if (mediaPlayer != null && mediaPlayer.getVideoHeight() != 0){
            int screenHeight = ((AppCompatActivity) context).getWindowManager().getDefaultDisplay().getHeight();
            int videoHeight = mediaPlayer.getVideoHeight();
            int videoWidth = mediaPlayer.getVideoWidth();
            int layoutWidth;
            int layoutHeight;

            layoutHeight= screenHeight;
            layoutWidth = (int) (videoWidth / ( videoHeight/(double)screenHeight));

            lp = new FrameLayout.LayoutParams(layoutWidth,layoutHeight);
            lp.gravity= Gravity.CENTER_HORIZONTAL;
        }

        if(lp == null){
            lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        surfaceView.setLayoutParams(lp);
    }

    /**
     * Caps the surface at a third of the screen height and shrinks the video only when it is
     * taller than that cap.
     */
    public final void setPortraitLayout() {

        int maxHeight = ((AppCompatActivity) context).getWindowManager().getDefaultDisplay().getHeight() / 3;

        FrameLayout.LayoutParams lp = null;

        if (mediaPlayer != null && mediaPlayer.getVideoHeight() != 0){
            int layoutWidth;
            int layoutHeight;

            int videoWidth = mediaPlayer.getVideoWidth();
            int videoHeight = mediaPlayer.getVideoHeight();

            // For example, on a screen 1920 high the cap is 640. A 1280x720 video exceeds it, so
            // the height becomes 640 and the width 1280/(720/640) = 1137. A 640x360 video stays
            // under the cap and takes the fallback below.
            if(videoHeight > maxHeight){
                layoutHeight = maxHeight;
                layoutWidth = (int) (videoWidth / ( videoHeight/(double)maxHeight));
                lp = new FrameLayout.LayoutParams(layoutWidth,layoutHeight);
            }
        }

        if(lp == null){
            // Used before preparation and for videos shorter than the cap: width wraps, height is
            // the full cap.
            lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, maxHeight);
        }
        lp.gravity= Gravity.CENTER_HORIZONTAL;
        surfaceView.setLayoutParams(lp);
    }

    /**
     * Loads the entry at currentVideoIndex and installs the next and previous handlers on the
     * controller. retry calls it again after an error, so it also clears pendingRetry.
     */
    public final void setupControls() {
        pendingRetry = false;
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        loadVideo(currentVideoIndex);

        controller.nextListener = new View.OnClickListener() {
                    public void onClick(View v) {
                        // Bounds check on the list. With 3 entries and index 2, 3 > 3 fails, so
                        // the last entry has no next.
                        if (videoList.size() > currentVideoIndex + 1) {
                            showLoading();
                            currentVideoIndex++;
                            // MediaPlayer accepts a new data source only in its idle state, and
                            // reset returns it there before loadVideo sets the next url.
                            mediaPlayer.reset();
                            loadVideo(currentVideoIndex);
                        }
                    }
                };

        controller.prevListener = new View.OnClickListener() {
                    public void onClick(View v) {
                        // At index 0 the test is -1 >= 0, which fails, so the first entry has no
                        // previous.
                        if (currentVideoIndex - 1 >= 0) {
                            showLoading();
                            currentVideoIndex--;
                            mediaPlayer.reset();
                            loadVideo(currentVideoIndex);
                        }
                    }
                };
        // The flag and listener fields let the controller wire the buttons itself. If its root
        // view already exists, they are installed and shown right away.
        controller.listenersSet = true;

        if (controller.root != null) {
            controller.installPrevNextListeners();
            if (controller.nextButton != null) {
                controller.nextButton.setVisibility(View.VISIBLE);
            }
            if (controller.prevButton != null) {
                controller.prevButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int arg1, int arg2, int arg3) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // Playback renders only once the player has this surface. Before this runs, a prepared
        // video plays without a picture.
        mediaPlayer.setDisplay(surfaceHolder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

        if (errorPopup != null && errorPopup.isShowing()) {
            errorPopup.dismiss();
        }
        try {
            context.unregisterReceiver(networkReceiver);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mediaPlayer.release();
    }

    /**
     * start and pause keep the center play button in step with the player: hidden while playing,
     * shown while paused.
     */
    @Override
    public void start() {
        mediaPlayer.start();
        centerButton.setVisibility(View.GONE);
    }

    @Override
    public void pause() {
        mediaPlayer.pause();
        centerButton.setVisibility(View.VISIBLE);
    }

    @Override
    public int getDuration() {
        return mediaPlayer.getDuration();
    }

    @Override
    public int getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    @Override
    public void seekTo(int pos) {
        mediaPlayer.seekTo(pos);
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    /**
     * Always reports 0, so the controller never shows buffered progress.
     */
    @Override
    public int getBufferPercentage() {
        return 0;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {

        if(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setPortraitLayout();
        }
        else if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setLandscapeLayout();
        }
        controller.setMediaPlayer(this);
        controller.setAnchorView((ViewGroup) findViewById(R.id.video_custom_surface_view_container));
        centerButton.setVisibility(GONE);
        mediaPlayer.start();

        // The dialog is dismissed only when start actually got playback running; otherwise it
        // stays up.
        if(mediaPlayer.isPlaying())
            loadingDialog.dismiss();
    }

    public final void playUrl(String videoUrl) {
        // prepareAsync returns at once, and onPrepared continues the flow later. If any exception
        // is caught below, it is only printed, so onPrepared never runs and the loading dialog
        // stays up.
        try {
            mediaPlayer.setDataSource(context, Uri.parse(videoUrl));
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(this);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (controller.showing)
            controller.hide();
        else
            controller.show(3000);

        return false;
    }

    /**
     * Creates a fresh dialog on each call and replaces the field without dismissing the earlier
     * one. retry checks isShowing first so dialogs do not pile up.
     */
    public final void showLoading() {
        loadingDialog = new ProgressDialogHelper(context, R.drawable.anim_loading_progress);
        loadingDialog.setMessage(context.getString(R.string.processing));
        loadingDialog.show();

        if(loadingDialog.dialog != null)
            loadingDialog.dialog.setCanceledOnTouchOutside(false);

        // Cancelling the dialog, for example with the back key, is passed on to the activity as a
        // back press. Touches outside it are blocked above.
        DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                ((Activity) context).onBackPressed();
            }
        };
        if(loadingDialog.dialog != null)
            loadingDialog.dialog.setOnCancelListener(cancelListener);
    }

    @Override
    public void toggleOrientation(){
        if(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        else if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.video_custom_surface_view_btn_center:
                mediaPlayer.start();
                centerButton.setVisibility(View.GONE);
                controller.hide();
                break;
        }

    }

    /**
     * Swaps the surface for the error layout, showing the given message. The retry button acts
     * only when NetworkHelper reports a connection; otherwise the tap does nothing.
     */
    public void showError(String message) {
        TextView tvMessage = (TextView) findViewById(R.id.erorr_message_tv_error);
        Button btnRetry = (Button) findViewById(R.id.erorr_message_btn_try_again);

        // A null typeface resets both views to the default font.
        tvMessage.setTypeface(null);
        btnRetry.setTypeface(null);

        tvMessage.setText(message);
        errorLayout.setVisibility(View.VISIBLE);
        surfaceView.setVisibility(View.INVISIBLE);

        centerButton.setVisibility(View.INVISIBLE);
        btnRetry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetworkHelper.getInstance().isNetworkConnected(context)) {
                    retry(Custom_view.this);
                }
            }
        });
    }

    /**
     * init always calls showLoading, so loadingDialog is non-null here. The order restores the
     * surface after setupControls has started loading the entry at currentVideoIndex again.
     */
    public static void retry(Custom_view customView) {
        if(!customView.loadingDialog.isShowing())
            customView.showLoading();

        customView.errorLayout.setVisibility(View.GONE);
        customView.setupControls();
        customView.surfaceView.setVisibility(View.VISIBLE);
        customView.centerButton.setVisibility(View.VISIBLE);
    }

    /**
     * Scans every network the ConnectivityManager reports. The first connected one triggers a
     * pending retry, hides the offline popup and ends the handler; if none is connected, the
     * offline popup may be shown.
     */
    public class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connMgr != null) {
                NetworkInfo[] networkInfo = connMgr.getAllNetworkInfo();

                if (networkInfo != null) {
                    for (int i = 0; i < networkInfo.length; i++) {
                        if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                            if (pendingRetry) {
                                retry(Custom_view.this);
                                pendingRetry = false;
                            }

                            if (errorPopup != null && errorPopup.isShowing()) {
                                errorPopup.dismiss();
                            }
                            return;
                        }
                    }
                }
            }

            // No network was connected. The offline popup is built only when no retry is pending,
            // and only when no earlier popup is still showing.
            if (!pendingRetry && (errorPopup == null || !errorPopup.isShowing())) {
                LayoutInflater inflater = (LayoutInflater) Custom_view.this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View customView = inflater.inflate(R.layout.video_player_error_popup, null);

                TextView network_error_popup_tvTitle = (TextView) customView.findViewById(R.id.error_popup_tv);
                network_error_popup_tvTitle.setTypeface(null);

                ImageView network_error_popup_ivClose = (ImageView) customView.findViewById(R.id.error_popup_iv_close);
                network_error_popup_ivClose.setOnClickListener(new ErrorPopupCloseListener(Custom_view.this));

                // Not focusable and not dismissed by outside touches, so the player keeps key
                // input and the popup stays until a connection returns or its close icon is used.
                errorPopup = new PopupWindow(customView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
                errorPopup.setAnimationStyle(R.style.animation_show_text_popup);
                errorPopup.setOutsideTouchable(false);
                errorPopup.setFocusable(false);

                // Context.getDrawable exists from API 21; older devices go through
                // Resources.getDrawable.
                if (Build.VERSION.SDK_INT >= 21) {
                    errorPopup.setBackgroundDrawable(Custom_view.this.context.getDrawable(R.drawable.bg_popup_white));
                } else {
                    errorPopup.setBackgroundDrawable(Custom_view.this.context.getResources().getDrawable(R.drawable.bg_popup_white));
                }

                // The visible frame excludes whatever covers the bottom of the window. For
                // example, a decor height of 1920 with a visible bottom of 1794 lifts the popup
                // 126 px above the window's bottom edge.
                Rect visibleFrame = new Rect();
                ((AppCompatActivity) Custom_view.this.context).getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
                int appViewHeight = ((AppCompatActivity) Custom_view.this.context).getWindow().getDecorView().getHeight();

                errorPopup.showAtLocation(getRootView(), Gravity.BOTTOM, 0, appViewHeight - visibleFrame.bottom);
            }
        }
    }


    @Override
    public boolean isLandscape() {
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            return false;
        }
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return true;
        }

        return false;
    }


    @Override
    public void showQualityMenu(View view) {

        List<PopupMenuItem> items = new ArrayList<>();

        qualityMenu = new PopupMenuHelper(context,rootView);

        for (int i = 0; i < videoList.get(currentVideoIndex).qualities.size(); i++) {
            items.add(new PopupMenuItem(videoList.get(currentVideoIndex).qualities.get(i).quality + context.getString(R.string.quality), -1));
        }

        // With no qualities, one default row is shown and mode 0 sends a pick to the entry's own
        // url.
        if (items.size() == 0) {
            qualityMode = 0;
            items.add(new PopupMenuItem(context.getString(R.string.default_quality), -1));
        }
        else {
            qualityMode = 1;
        }

        View menuView = ((LayoutInflater) qualityMenu.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_menu, null);
        qualityMenu.recyclerView = (RecyclerView) menuView.findViewById(R.id.popup_menu_recycler);
        qualityMenu.showMode = 1;
        // This view is the adapter's listener, so a row click comes back to onItemClick with its
        // position.
        qualityMenu.adapter = new AdapterPopupMenu(items, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(qualityMenu.context, LinearLayoutManager.VERTICAL, false);
        qualityMenu.recyclerView.setLayoutManager(layoutManager);
        qualityMenu.recyclerView.setItemAnimator(new DefaultItemAnimator());
        qualityMenu.recyclerView.setAdapter(qualityMenu.adapter);

        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int anchorHeight = view.getHeight();

        qualityMenu.popupWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        qualityMenu.popupWindow.setAnimationStyle(qualityMenu.animationStyle);
        qualityMenu.popupWindow.setOutsideTouchable(true);
        qualityMenu.popupWindow.setFocusable(true);

        if (Build.VERSION.SDK_INT >= 21) {
            qualityMenu.popupWindow.setBackgroundDrawable(qualityMenu.context.getDrawable(R.drawable.bg_popup_white));
        } else {
            qualityMenu.popupWindow.setBackgroundDrawable(qualityMenu.context.getResources().getDrawable(R.drawable.bg_popup_white));
        }

        int menuWidth = (int) qualityMenu.context.getResources().getDimension(R.dimen.popup_menu_pos_width);
        // Puts the menu's right edge at the anchor's left edge. For example, an anchor at x 900
        // with a menu 300 wide gives x 600.
        int x = location[0] - menuWidth;
        int y;
        // mode 1 places the menu above the anchor, mode 2 below it
        if (qualityMenu.showMode == 1) {
            // showMode was set to 1 above, so this branch always runs. An anchor at y 50 and 48
            // high gives y 2.
            y = location[1] - anchorHeight;
        } else if (qualityMenu.showMode == 2) {
            y = location[1] + anchorHeight;
        } else {
            y = 0;
        }
        qualityMenu.popupWindow.showAtLocation(qualityMenu.parentView, Gravity.NO_GRAVITY, x, y);
    }


    @Override
    public void onItemClick(int position) {

        if (qualityMenu.popupWindow != null && qualityMenu.popupWindow.isShowing()) {
            qualityMenu.popupWindow.dismiss();
        }

        String title = videoList.get(currentVideoIndex).title;
        String quality = "";
        String URL = "";

        if (qualityMode == 1) {
            quality = videoList.get(currentVideoIndex).qualities.get(position).quality;
            URL = videoList.get(currentVideoIndex).qualities.get(position).url;
        } else if (qualityMode == 0) {
            URL = videoList.get(currentVideoIndex).url;
        }

        Uri uri = Uri.parse(URL);
        DownloadManager mgr = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // Wi-Fi or mobile, no roaming. The file lands in the public Downloads folder as the title
        // plus .mp4.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                .setAllowedOverRoaming(false)
                .setTitle(context.getString(R.string.download) + title + " - " + quality)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, title + ".mp4");
        // The notification stays visible after completion, so clicking it reaches
        // DownloadManagerReceiver.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The id DownloadManager assigns is kept on the entry and written below as
        // idDownloadQueue, the column DownloadManagerReceiver looks up.
        videoList.get(currentVideoIndex).downloadId = mgr.enqueue(request);

        VideoDatabase database = VideoDatabase.getInstance();
        VideoItem video = videoList.get(currentVideoIndex);
        ContentValues values = new ContentValues();
        // Only idDownloadQueue, videoName and a zero duration get real values; every other column
        // is stored as null.
        values.put("videoId", (String) null);
        values.put("idDownloadQueue", video.downloadId);
        values.put("uid", (String) null);
        values.put("videoName", video.title);
        values.put("seen", (String) null);
        values.put("date", (String) null);
        values.put("urlVideo", (String) null);
        values.put("urlPerViewImage", (String) null);
        values.put("duration", 0);
        database.getDatabase().insert("downloadVideo", null, values);

        Toast.makeText(context, context.getString(R.string.downloading) + title, Toast.LENGTH_SHORT).show();

    }

    public final void loadVideo(int videoIndex) {
        // type 1 plays the item's url directly, type 0 resolves it through the loader first
        switch (videoType) {
            case 1:
                    playUrl(videoList.get(videoIndex).url);
                break;
            case 0:
                // The loader gets the whole list and the index; constructing it is the only step
                // here, and VideoLoaderCallback wraps this view for the result.
                new VideoLoader(getContext(), videoIndex, videoList, new VideoLoaderCallback(this));
                break;
            default:
                throw new RuntimeException("ensure videoType is Correct");
        }
    }

}
