/*
 * Connects the media session to the player and to MusicService. The media session is created in
 * the constructor, and its callback sends play, pause, seek and skip commands to the PlaySound set
 * through setAudioPlayer. As the ServiceConnection for MusicService, onServiceConnected takes the
 * service from the binder and gives it the player. It can also show the notification at once.
 * Notification buttons use createActionIntent and createPendingIntent so that their taps come back
 * to the service's onStartCommand. setAudioPlayer must run before binding or before any session
 * command, or getAudioPlayer throws.
 */
package com.prilavel.playsound;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.media.session.MediaSessionCompat;

import kotlin.jvm.internal.Intrinsics;

public final class MediaNotificationManager implements ServiceConnection {
    public final Context context;
    public com.prilavel.playsound.PlaySound player;
    public final MediaSessionCompat mediaSession;
    /**
     * When true, onServiceConnected shows the notification as soon as binding completes, using the
     * player's current playing state.
     */
    public boolean notifyOnConnected;
    public com.prilavel.playsound.MusicService service;
    public boolean serviceBound;

    /**
     * The service argument must not be null. The session is created once here and is released only
     * in onServiceDisconnected.
     */
    public MediaNotificationManager(Context context, com.prilavel.playsound.MusicService boundService) {
        Intrinsics.checkNotNullParameter(boundService, "boundService");
        this.context = context;
        this.service = boundService;
        MediaSessionCompat session = new MediaSessionCompat(context, "PlaySoundMediaSession");
        session.setCallback(new MediaSessionCallback(this));
        this.mediaSession = session;
    }

    public final Intent createActionIntent(NotificationAction notificationAction) {
        // Aimed at MusicService with the enum's action string, so onStartCommand gets the action
        // unchanged.
        Intent intent = new Intent(this.context, MusicService.class);
        intent.setAction(notificationAction.getAction());
        return intent;
    }

    public final PendingIntent createPendingIntent(Intent intent) {
        // FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT from API 23, otherwise FLAG_UPDATE_CURRENT
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT;
        // Every action uses request code 0. The PendingIntents stay separate because
        // Intent.filterEquals compares actions, and the actions differ.
        return PendingIntent.getService(this.context, 0, intent, flags);
    }

    /**
     * Throws if setAudioPlayer has not been called. onServiceConnected and every session callback
     * depend on this.
     */
    public final com.prilavel.playsound.PlaySound getAudioPlayer() {
        PlaySound playSound = this.player;
        if(playSound == null) {
            Intrinsics.throwUninitializedPropertyAccessException("audioPlayer");
            throw null;
        }
        return playSound;
    }

    public final void setAudioPlayer(com.prilavel.playsound.PlaySound player) {
        this.player = player;
    }

    @Override  // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName className, IBinder binder) {
        Intrinsics.checkNotNullParameter(className, "className");
        Intrinsics.checkNotNullParameter(binder, "service");
        // The binder must be the MusicBinder returned by MusicService.onBind. Any other binder
        // type fails this cast.
        MusicService musicService = ((MusicBinder)binder).service;
        this.service = musicService;
        PlaySound playSound = this.getAudioPlayer();
        // Gives the service the player so that notification actions in onStartCommand can reach
        // it.
        musicService.player = playSound;
        // Marked bound only after the service has the player.
        this.serviceBound = true;
        if(this.notifyOnConnected) {
            this.getAudioPlayer().showNotification(this.getAudioPlayer().isPlaying());
        }
    }

    @Override  // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName className) {
        Intrinsics.checkNotNullParameter(className, "className");
        // The session is released here, so this manager cannot serve session commands after a
        // disconnect.
        this.serviceBound = false;
        MediaSessionCompat session = this.mediaSession;
        if(session != null) {
            session.release();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mediaSession");
        throw null;
    }

    /**
     * Sends session commands to the player. Play calls the play/pause toggle, not a separate play
     * method.
     */
    static final class MediaSessionCallback extends MediaSessionCompat.Callback {
        final MediaNotificationManager manager;

        MediaSessionCallback(MediaNotificationManager manager) {
            super();
            this.manager = manager;
        }

        @Override  // android.support.v4.media.session.MediaSessionCompat$Callback
        public void onPause() {
            this.manager.getAudioPlayer().pauseAudio();
        }

        @Override  // android.support.v4.media.session.MediaSessionCompat$Callback
        public void onPlay() {
            this.manager.getAudioPlayer().onPlayPauseClick();
        }

        @Override  // android.support.v4.media.session.MediaSessionCompat$Callback
        public void onSeekTo(long position) {
            // The long position from the session is narrowed to int before it reaches the player
            // and panel.
            this.manager.getAudioPlayer().seekPlayerAndPanel(((int)position));
        }

        @Override  // android.support.v4.media.session.MediaSessionCompat$Callback
        public void onSkipToNext() {
            // The index is passed on without a bounds check here. For example, previous from index
            // 0 passes -1.
            this.manager.getAudioPlayer().manageSelectedIndex(this.manager.getAudioPlayer().getCurrentIndex() + 1);
        }

        @Override  // android.support.v4.media.session.MediaSessionCompat$Callback
        public void onSkipToPrevious() {
            this.manager.getAudioPlayer().manageSelectedIndex(this.manager.getAudioPlayer().getCurrentIndex() - 1);
        }
    }
}
