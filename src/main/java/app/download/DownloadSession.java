/*
 * Plain holder of one download session: bound service, active flag, queue listener, activity and
 * connection handler, all filled by callers.
 */
package app.download;

import android.app.Activity;

import app.download2.DownloadListener;

import com.prilavel.doa.ui.doa.ServiceConnectionHandler;
import com.prilavel.service.DownloadService;

public final class DownloadSession {
    public DownloadService service;
    public boolean active = false;
    public DownloadListener queueListener = null;
    public Activity activity = null;
    public ServiceConnectionHandler connection = null;
}
