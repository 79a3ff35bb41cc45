/*
 * Service that carries the player's media notification. onCreate registers the notification
 * channel, using the id, title and description from string resources. Bound clients get the single
 * MusicBinder, and MediaNotificationManager then sets player. onStartCommand sends each
 * notification action to that player. The close action also removes the notification, stops the
 * service and clears foregroundActive.
 */
package com.prilavel.playsound;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import kotlin.jvm.internal.Intrinsics;
import app.notification.NotificationHelper;
import kotlin.text.StringsKt;

public final class MusicService extends Service {
    public final com.prilavel.playsound.MusicBinder binder;
    /**
     * Cleared when the close action is handled.
     */
    public boolean foregroundActive;
    public com.prilavel.playsound.MediaNotificationManager mediaNotificationManager;
    /**
     * Null until MediaNotificationManager.onServiceConnected sets it. While it is null, actions
     * other than close are ignored.
     */
    public com.prilavel.playsound.PlaySound player;
    /** The connection (media session owner) shared by every screen that binds to the player. */
    public com.prilavel.playsound.MediaNotificationManager connection;

    public MusicService() {
        com.prilavel.playsound.MusicBinder musicBinder = new com.prilavel.playsound.MusicBinder(this);
        // One binder per service instance, so every bind returns the same object.
        this.binder = musicBinder;
    }

    @Override  // android.app.Service
    public final IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override  // android.app.Service
    public final void onCreate() {
        super.onCreate();
        Context applicationContext = this.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        String channelId = this.getResources().getString(com.prilavel.babonnaeim.R.string.media_notify_channel_id);
        Intrinsics.checkNotNullExpressionValue(channelId, "resources.getString(R.st….media_notify_channel_id)");
        String channelTitle = this.getResources().getString(com.prilavel.babonnaeim.R.string.media_notify_channel_title);
        Intrinsics.checkNotNullExpressionValue(channelTitle, "resources.getString(R.st…dia_notify_channel_title)");
        String alertName = this.getResources().getString(com.prilavel.babonnaeim.R.string.media_notify_alert_name);
        Intrinsics.checkNotNullExpressionValue(alertName, "resources.getString(R.st….media_notify_alert_name)");
        // On Android 8 and later, a notification can be posted only on a channel that already
        // exists, so the channel is created when the service starts.
        NotificationHelper.createNotificationChannel(applicationContext, channelId, channelTitle, alertName);
    }

    @Override  // android.app.Service
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent reaches this method when the system restarts a sticky service, so it is
        // skipped.
        if(intent != null) {
            String action = intent.getAction();
            if(action != null) {
                // This uses contains, not equals, so any action holding the close string stops the
                // service. Close stops the player, removes the notification, stops the service and
                // clears the foreground flag.
                if(StringsKt.contains(action, "com.mth.notify.stopforeground", false)) {
                    // The player sees the close action before the service stops.
                    if(this.player != null) this.player.handleNotificationAction(action);
                    this.stopForeground(true);
                    this.stopSelf();
                    this.foregroundActive = false;
                }
                else {
                    PlaySound playSound = this.player;
                    if(playSound != null) {
                        playSound.handleNotificationAction(action);
                    }
                }
            }
        }
        // 1 is START_STICKY: the system may recreate the service after killing it and calls this
        // method again with a null intent.
        return 1;
    }
}
