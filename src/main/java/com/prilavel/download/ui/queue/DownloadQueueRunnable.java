/*
 * Runs a deferred refresh on DownloadQueueFragment. Kind 0 calls updateAdapter, and any other kind
 * calls updateList.
 */
package com.prilavel.download.ui.queue;

public final class DownloadQueueRunnable implements Runnable {
    public final int kind;
    public final DownloadQueueFragment fragment;

    public DownloadQueueRunnable(DownloadQueueFragment downloadQueueFragment , int kind) {
        this.kind = kind;
        this.fragment = downloadQueueFragment;
    }

    @Override
    public final void run() {
        DownloadQueueFragment downloadQueueFragment = this.fragment;
        switch (this.kind) {
            default: {
                downloadQueueFragment.updateList();
                return;
            }
            // Kind 0 leaves the switch and reaches updateAdapter below.
            case 0: 
        }
        downloadQueueFragment.updateAdapter();
    }
}
