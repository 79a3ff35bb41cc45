/*
 * Plays a list of videos in a player view, starting at a given position. newInstance stores the
 * list, the position and the type in fields before any view exists; onCreateView builds the layout
 * once, locks landscape and hands those values to the player, which starts only when a network is
 * present. VideoActivity calls stopVideo on Back, and each pause of the fragment pauses the
 * player.
 */
package com.prilavel.video.ui.fragment;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.prilavel.base.BaseFragment;
import com.prilavel.video.videoPlayer.Custom_view;

import java.util.List;

import app.core.StorageHelper;

import videomodel.VideoItem;

import com.prilavel.babonnaeim.R;
public class ShowVideoFragment extends BaseFragment {
    private List<VideoItem> dataListVideo;
    private Custom_view custom_view;
    private int currPosition;
    private int videoType;

    public static Fragment newInstance(List<VideoItem> dataListVideo, int currPosition, int videoType) {
        ShowVideoFragment showVideoFragment = new ShowVideoFragment();
        showVideoFragment.setDataListVideo(dataListVideo, currPosition, videoType);
        return showVideoFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is kept across view recreation, so the layout, the orientation and the playback
        // setup happen only on the first call.
        if (null == currView) {
            setLayoutView(R.layout.frg_show_videoview, inflater, container);
            ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            showVideo();
        }
        return currView;
    }

    private void setDataListVideo(List<VideoItem> dataListVideo, int currPosition, int videoType) {
        this.dataListVideo = dataListVideo;
        this.currPosition = currPosition;
        this.videoType = videoType;
    }

    private void showVideo() {
        custom_view = currView.findViewById(R.id.custom_surface_view);
        // selectedIndex is static, so it is shared by every player view rather than held per
        // instance.
        Custom_view.selectedIndex = currPosition;
        custom_view.videoList = dataListVideo;
        custom_view.sourceType = videoType;
        // Offline, the dropped connection is flagged, the message is shown and any open loading
        // dialog is closed; online, the error layout is hidden and playback starts.
        if (!StorageHelper.getInstance().isNetworkConnected(mContext)) {
            // No connection: show the error message instead of playing
            custom_view.connectionDrop = true;
            custom_view.showError(mContext.getResources().getString(R.string.no_network_video));
            if (custom_view.loadingDialog.isShowing()) {
                custom_view.loadingDialog.dismiss();
            }
        } else {
            custom_view.errorLayout.setVisibility(View.GONE);
            custom_view.startPlayback();
        }
    }

    public void stopVideo() {
        custom_view.player.reset();
    }

    public void pauseVideo() {
        custom_view.player.pause();
        custom_view.videoButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseVideo();
    }
}
