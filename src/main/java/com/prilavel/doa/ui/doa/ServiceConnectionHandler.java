/*
 * Service connection that either hands a bound music service to a callback (kind 0) or attaches a
 * download service to a download session (any other kind).
 */
package com.prilavel.doa.ui.doa;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.prilavel.playsound.MusicBinder;
import com.prilavel.service.DownloadService;

import app.download2.DownloadBinder;
import app.download.DownloadSession;

public final class ServiceConnectionHandler implements ServiceConnection {
    public final int kind;
    public final Object target;

    public ServiceConnectionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(componentName, "className");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(iBinder, "service");
                ((kotlin.jvm.functions.Function1) target).invoke(((MusicBinder) iBinder).service);
                return;
            default:
                DownloadSession downloadSession = (DownloadSession) target;
                DownloadBinder downloadBinder = (DownloadBinder) iBinder;
                // The session takes the binder's service and, when it is non-null, gives it the
                // session's queue listener; the session is marked active either way.
                downloadSession.service = downloadBinder.service;
                DownloadService downloadService = downloadSession.service;
                if (downloadService != null) {
                    downloadService.queueListener = downloadSession.queueListener;
                }
                downloadSession.active = true;
                return;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        // Kind 0 keeps nothing on disconnect; the download kind only clears the session's service
        // reference.
        switch (this.kind) {
            case 0:
                return;
            default:
                ((DownloadSession) this.target).service = null;
                return;
        }
    }
}
