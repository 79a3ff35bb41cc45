/*
 * Routes an RxJava emission to a result handler on DownloadQueueFragment, chosen by the kind fixed
 * at construction. Kind 1 casts the value to PermissionResult, kind 0 to IdTokenPair, and any
 * other kind to ShareItem, so a mismatched value fails with ClassCastException.
 */
package com.prilavel.download.ui.queue;

import userdata.IdTokenPair;
import result.PermissionResult;
import app.model.ShareItem;

public final class DownloadQueueConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final DownloadQueueFragment fragment;

    public DownloadQueueConsumer(DownloadQueueFragment downloadQueueFragment , int kind) {
        this.kind = kind;
        this.fragment = downloadQueueFragment;
    }

    @Override
    public final void accept(Object object) throws Exception {
        DownloadQueueFragment downloadQueueFragment = this.fragment;
        switch (this.kind) {
            default: {
                downloadQueueFragment.onSettingPermissionResult((ShareItem)object);
                return;
            }
            case 1: {
                downloadQueueFragment.onPermissionGranted((PermissionResult)object);
                return;
            }
            // Kind 0 leaves the switch and reaches the call below.
            case 0: 
        }
        downloadQueueFragment.onSdPermissionResult((IdTokenPair)object);
    }
}
