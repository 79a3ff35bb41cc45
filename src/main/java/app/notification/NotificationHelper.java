/*
 * Builds the download notifications on one channel and one group, reading the channel id and name
 * from string resources once per helper. Each builder method creates the channel before building,
 * so callers need no setup call first. Each also attaches a new content intent that opens the
 * download screen, and the caller adds the rest.
 */
package app.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.prilavel.babonnaeim.R;
import com.prilavel.download.ui.activity.DownloadActivity;

/**
 * Notifications of the download service (id 1, low-priority channel download_notify_channel_id): a
 * tap opens the download queue. createNotificationChannel also serves the player's media channel.
 */
public final class NotificationHelper {
    public final Context context;
    public final NotificationManager notificationManager;
    public final String channelId;
    /**
     * Used as both the visible channel name and its description in createChannel.
     */
    public final String channelName;
    /**
     * Both builders set this group key, so progress and completion notifications can be bundled
     * together by the system.
     */
    public final String groupKey;

    public NotificationHelper(Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.channelId = context.getString(R.string.download_notify_channel_id);
        this.channelName = context.getString(R.string.download_notify_alert_title);
        this.groupKey = "download_group";
    }

    /** Creates the channel once (API 26+), with low importance so that it makes no sound. */
    public static void createNotificationChannel(Context context, String channelId, String channelName, String description) {
        // Channels exist only from API 26. On older devices nothing is created and the builders
        // still work, as NotificationCompat ignores the channel id there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
            // An existing channel is left as it is, so repeated calls from each builder neither
            // recreate it nor overwrite its name or description.
            if (manager.getNotificationChannel(channelId) == null) {
                NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
                channel.setDescription(description);
                manager.createNotificationChannel(channel);
            }
        }
    }

    public final void createChannel() {
        createNotificationChannel(this.context, this.channelId, this.channelName, this.channelName);
    }

    /** Opens the download queue (dl_type 0); the request code keeps each intent apart. */
    public final PendingIntent createContentIntent(int requestCode) {
        Intent intent = new Intent(this.context, DownloadActivity.class);
        intent.putExtra("dl_type", 0);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_UPDATE_CURRENT refreshes the extras of a live intent with the same request code,
        // and FLAG_IMMUTABLE is required when targeting Android 12 and later.
        return PendingIntent.getActivity(this.context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** The ongoing notification shown while a file downloads. */
    public final NotificationCompat.Builder buildProgressNotification() {
        this.createChannel();
        // The caller fills in the empty title later. Ongoing keeps it from being swiped away, and
        // onlyAlertOnce stops each progress update from alerting again. The millisecond clock is
        // cast to int, so the request code wraps but still differs between calls made in different
        // milliseconds.
        return new NotificationCompat.Builder(this.context, this.channelId).setSmallIcon(R.drawable.ic_stat_notify_bab)
                .setColor(ContextCompat.getColor(this.context, R.color.colorBgNotification)).setContentTitle("")
                .setOngoing(true).setOnlyAlertOnce(true).setContentIntent(this.createContentIntent((int)System.currentTimeMillis()))
                .setGroup(this.groupKey);
    }

    /** Shown when the queue has no file left to fetch. */
    public final NotificationCompat.Builder buildCompletedNotification() {
        this.createChannel();
        // Not ongoing and auto-cancelled, so a tap both opens the queue and removes the
        // notification.
        return new NotificationCompat.Builder(this.context, this.channelId).setSmallIcon(R.drawable.ic_stat_notify_bab)
                .setColor(ContextCompat.getColor(this.context, R.color.colorBgNotification))
                .setContentTitle(this.context.getString(R.string.Alldownload_completed)).setAutoCancel(true)
                .setContentIntent(this.createContentIntent((int)System.currentTimeMillis())).setGroup(this.groupKey);
    }
}
