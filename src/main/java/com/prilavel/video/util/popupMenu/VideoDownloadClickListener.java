/*
 * Handles a tap on a popup row. It closes the popup, picks the URL and quality title for the
 * selected video from Custom_view state, and enqueues the file with the system DownloadManager. It
 * then stores the returned download id on the video and in the downloadVideo table, where
 * DownloadManagerReceiver later looks it up when the download notification is clicked. The video
 * is chosen by the static Custom_view.selectedIndex, and downloadMode decides where the URL comes
 * from.
 */
package com.prilavel.video.util.popupMenu;

import android.app.DownloadManager;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import app.bundled.db.LlDatabase;
import app.downloads.MultiAction;

import com.prilavel.video.videoPlayer.Custom_view;

import videomodel.VideoItem;
import videomodel.VideoQuality;

import com.prilavel.babonnaeim.R;
public final class VideoDownloadClickListener implements View.OnClickListener {
    public final AdapterPopupMenu adapter;
    public final AdapterPopupMenu.ViewHolder holder;

    public VideoDownloadClickListener(AdapterPopupMenu adapterPopupMenu, AdapterPopupMenu.ViewHolder viewHolder) {
        this.adapter = adapterPopupMenu;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        PopupMenuListener listener = AdapterPopupMenu.getListener(this.adapter);
        int layoutPosition = this.holder.getLayoutPosition();
        // The cast relies on the adapter having been built with a Custom_view as its listener; any
        // other PopupMenuListener throws ClassCastException here.
        Custom_view customView = (Custom_view) listener;
        PopupMenuState popupMenu = customView.popupMenu;
        PopupWindow popupWindow = popupMenu.popupWindow;
        if (popupWindow != null && popupWindow.isShowing()) {
            popupMenu.popupWindow.dismiss();
        }
        String videoName = ((VideoItem) customView.videoList.get(Custom_view.selectedIndex)).name;
        int downloadMode = customView.downloadMode;
        String qualityTitle;
        String videoUrl;
        // Mode 1 uses the tapped row's position as an index into the video's quality list, so
        // tapping row 2 downloads qualities.get(2) with that quality's title. Mode 0 uses the
        // video's own url with an empty title. Any other mode leaves both the URL and the title
        // empty.
        if (downloadMode == 1) {
            qualityTitle = ((VideoQuality) ((VideoItem) customView.videoList.get(Custom_view.selectedIndex)).qualities.get(layoutPosition)).title;
            videoUrl = ((VideoQuality) ((VideoItem) customView.videoList.get(Custom_view.selectedIndex)).qualities.get(layoutPosition)).url;
        } else {
            videoUrl = "";
            if (downloadMode == 0) {
                videoUrl = ((VideoItem) customView.videoList.get(Custom_view.selectedIndex)).url;
                qualityTitle = "";
            } else {
                qualityTitle = "";
            }
        }
        Uri uri = Uri.parse(videoUrl);
        DownloadManager downloadManager = (DownloadManager) customView.context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // The download may run on mobile or Wi-Fi but not while roaming. The file goes to the
        // public Downloads folder as the video name plus ".mp4", so "clip" becomes "clip.mp4". The
        // notification title joins the download string, the name and the quality, for example
        // "...clip - 720p".
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI)
                .setAllowedOverRoaming(false)
                .setTitle(customView.context.getString(R.string.download) + videoName + " - " + qualityTitle)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, videoName + ".mp4");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        ((VideoItem) customView.videoList.get(Custom_view.selectedIndex)).downloadId = downloadManager.enqueue(request);
        MultiAction.getDbHelper();
        VideoItem videoItem = (VideoItem) customView.videoList.get(Custom_view.selectedIndex);
        // Record the queued download so the notification click can be matched later
        ContentValues values = new ContentValues();
        // Only idDownloadQueue and videoName carry data; every other column is null, and duration
        // is 0.
        values.put("videoId", (String) null);
        values.put("idDownloadQueue", videoItem.downloadId);
        values.put("uid", (String) null);
        values.put("videoName", videoItem.name);
        values.put("seen", (String) null);
        values.put("date", (String) null);
        values.put("urlVideo", (String) null);
        values.put("urlPerViewImage", (String) null);
        values.put("duration", 0);
        LlDatabase.getInstance().getDatabase().insert("downloadVideo", null, values);
        Toast.makeText(customView.context, customView.context.getString(R.string.downloading) + videoName, Toast.LENGTH_SHORT).show();
    }
}
