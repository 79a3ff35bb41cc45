package com.prilavel.download.ui.queue;

import android.view.View;

import download.DownloadInfo;

/**
 * Callbacks from queue rows to the screen that hosts them.
 */
public interface DownloadQueueListener {

    /**
     * Invoking when doa title is selected
     *
     * @param downloadModel download item model
     */
    void onDoaTitleClick(DownloadInfo downloadModel);

    /**
     * Invoking when error text get selected
     *
     * @param downloadModel download item model
     */
    void onErrorTextClick(DownloadInfo downloadModel);

    /**
     * Invoking when more button pressed
     *
     * @param downloadModel download item model
     */
    void onMoreClick(DownloadInfo downloadModel, View anchorView);

    /**
     * Invoking when user click on play download icon
     *
     * @param downloadModel       download item model
     * @param sizeAndSpeedTextObj speed text view holder
     */
    void onPlayDownloadClick(DownloadInfo downloadModel, DownloadItemViewHolder sizeAndSpeedTextObj);

    /**
     * Invoking when user click on pause download icon
     *
     * @param downloadModel download item model
     */
    void onPauseDownloadClick(DownloadInfo downloadModel);

    /**
     * Invoking when user click on download info
     */
    void onDownloadPathInfoClick();

    /**
     * user click on check box
     */
    void onCheckBoxClick(DownloadInfo downloadModel, boolean status);

    /**
     * The fragment acts only when the first element is 18.
     */
    void manageShowChangePathOfDownload(int[] caseOfChange);

    /**
     * Stores the row that later progress updates are drawn into.
     */
    void setDataHolder(DownloadItemViewHolder typeFaceTextView);
}
