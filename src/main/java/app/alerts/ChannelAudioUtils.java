/*
 * Static wrappers for notification channels, audio focus, foreground services and canvas clipping,
 * each forwarding its arguments unchanged to a single platform method. Every method except noOp
 * uses calls that exist only from API 26, so callers must check the SDK level first. Channels
 * built here only take effect once passed to NotificationManager.createNotificationChannel.
 * abandonAudioFocus releases focus for the request object that was earlier given to
 * requestAudioFocus.
 */
package app.alerts;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.net.Uri;


public abstract class ChannelAudioUtils {
    public static NotificationChannel createFallbackChannel(String name) {
        // The id is fixed, so getFallbackChannel finds this same channel once it has been
        // registered.
        return new NotificationChannel("fcm_fallback_notification_channel", name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static NotificationChannel createChannel(String id, String name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
    }

    /**
     * Vibration, lights and sound must be set before the channel is registered with
     * NotificationManager; after registration the system keeps the user's settings and ignores
     * these changes.
     */
    public static void enableVibration(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    public static void requestAudioFocus(AudioManager manager, AudioFocusRequest request) {
        manager.requestAudioFocus(request);
    }

    public static NotificationChannel getFallbackChannel(NotificationManager manager) {
        return manager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static NotificationChannel createAvailabilityChannel(String name) {
        return new NotificationChannel("com.google.android.gms.availability", name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel createLowPriorityChannel(String id, String name) {
        // IMPORTANCE_LOW plays no sound.
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW);
    }

    public static NotificationChannel createChannelWithImportance(String id, String name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

    public static AudioFocusRequest.Builder createAudioFocusRequestBuilder() {
        // AUDIOFOCUS_GAIN is a long-term request.
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN);
    }

    // Intentionally empty.
    public static void noOp() {
    }

    public static void enableLights(NotificationChannel channel) {
        channel.enableLights(true);
    }

    public static void setChannelSound(NotificationChannel channel, Uri uri) {
        channel.setSound(uri, null);
    }

    /**
     * The started service must call startForeground within a few seconds, or the system treats the
     * start as failed.
     */
    public static void startForegroundService(Context context, Intent intent) {
        context.startForegroundService(intent);
    }

    public static void clipCanvasOutRect(Canvas canvas, RectF rect) {
        canvas.clipOutRect(rect);
    }

    /**
     * Delayed gain needs a focus change listener: building the request without
     * setOnAudioFocusChangeListener throws IllegalStateException, since the listener is how a
     * delayed grant is reported.
     */
    public static void setAcceptsDelayedFocusGain(AudioFocusRequest.Builder builder) {
        builder.setAcceptsDelayedFocusGain(true);
    }

    public static void setAudioAttributes(AudioFocusRequest.Builder builder, AudioAttributes attributes) {
        builder.setAudioAttributes(attributes);
    }

    public static void setOnAudioFocusChangeListener(AudioFocusRequest.Builder builder, AudioManager.OnAudioFocusChangeListener listener) {
        builder.setOnAudioFocusChangeListener(listener);
    }

    public static void abandonAudioFocus(AudioManager manager, AudioFocusRequest request) {
        manager.abandonAudioFocusRequest(request);
    }
}
