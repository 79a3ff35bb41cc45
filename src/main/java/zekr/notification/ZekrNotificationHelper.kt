/*
 * Builds and posts a high-priority reminder notification that opens `ZekrActivity` on page 3 for
 * the telralor when tapped. `showNotification` makes sure the channel exists on Android O and
 * later. It fills small and expanded `RemoteViews` with the zekr title and reminder time, and
 * wires a separate intent to the expanded view's stop text. It then posts under an id taken from
 * the reminder. Channel objects are built through `ChannelAudioUtils`, and the channel id and name
 * come from string resources.
 */
package zekr.notification

import app.alerts.ChannelAudioUtils
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import android.provider.Settings
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.prilavel.babonnaeim.R
import com.prilavel.zekrCounter.ui.activity.ZekrActivity
import java.util.Locale
import model.TelralorRecord

/**
 * Posts one reminder notification for a telralor, using small and expanded custom layouts.
 */
class ZekrNotificationHelper(private val context: Context) {
    /**
     * Set on every `showNotification` call. The method body reads its parameter, which shadows
     * this field.
     */
    private lateinit var telralor: TelralorRecord

    /**
     * telralor.reminder must be non-null, because the !! calls below throw otherwise.
     */
    fun showNotification(telralor: TelralorRecord) {
        this.telralor = telralor

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val sdkVersion = Build.VERSION.SDK_INT
        // On O and later the channel is registered here with the default notification sound,
        // lights and vibration. Registering an id that already exists does not change the sound or
        // importance it was first created with.
        if (sdkVersion >= Build.VERSION_CODES.O) {
            val channelId = context.getString(R.string.zekr_notify_channel_id)
            val channelName = context.getString(R.string.zekr_notify_channel_title)
            val channelDescription = context.getString(R.string.zekr_notify_alert_name)
            ChannelAudioUtils.noOp()
            val notificationChannel = ChannelAudioUtils.createChannel(channelId, channelName)
            notificationChannel.description = channelDescription
            ChannelAudioUtils.setChannelSound(notificationChannel, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            ChannelAudioUtils.enableLights(notificationChannel)
            ChannelAudioUtils.enableVibration(notificationChannel)
            notificationManager.createNotificationChannel(notificationChannel)

        }
        val intent = Intent(context, ZekrActivity::class.java)
        intent.putExtra("page", 3)
        intent.putExtra("zekrTelralorId", telralor.id)

        // A request code taken from the current time in milliseconds, truncated to Int, usually
        // differs between calls. This keeps `FLAG_UPDATE_CURRENT` from rewriting an earlier
        // notification's extras. `FLAG_IMMUTABLE` is required for PendingIntents on Android 12 and
        // later.
        val requestCode = System.currentTimeMillis().toInt()
        val pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val alarmSound = Settings.System.DEFAULT_NOTIFICATION_URI
        val style = NotificationCompat.DecoratedCustomViewStyle()
        var fallbackImportance = -1
        if (sdkVersion >= Build.VERSION_CODES.O) {
            fallbackImportance = NotificationManager.IMPORTANCE_HIGH
        }
        val remoteViewsSmall = RemoteViews(context.packageName, R.layout.zekr_reminder_notification_layout)
        remoteViewsSmall.setTextViewText(R.id.tvRemoinderZekrTitle, telralor.zekr.title)
        // The pair from `time()` is printed as two zero-padded numbers joined by a colon, so (7,
        // 5) becomes "07:05" inside the `reminderFormat` string.
        val reminderTimes = telralor.reminder!!.time()
        remoteViewsSmall.setTextViewText(R.id.tvRemoinderTxt, context.getString(R.string.reminderFormat, String.format(
            Locale.getDefault(),
            "%02d:%02d",
            reminderTimes.first,
            reminderTimes.second
        )
        ))

        // The expanded view repeats the small view's title and time, and also carries the stop
        // action.
        val remoteViewsExpanded = RemoteViews(context.packageName, R.layout.zekr_reminder_notification_expanded_layout)
        remoteViewsExpanded.setTextViewText(R.id.tvRemoinderZekrTitle, telralor.zekr.title)
        val reminderTimeExpanded = telralor.reminder!!.time()
        remoteViewsExpanded.setTextViewText(R.id.tvRemoinderTxt, context.getString(R.string.reminderFormat, String.format(
            Locale.getDefault(),
            "%02d:%02d",
            reminderTimeExpanded.first,
            reminderTimeExpanded.second
        )
        ))

        // The stop action opens `ZekrActivity` on page 0 and carries no telralor id.
        val stopIntent = Intent(context, ZekrActivity::class.java)
        stopIntent.putExtra("page", 0)
        // A code of its own: the same code would let FLAG_UPDATE_CURRENT put page 0 on the tap too.
        val stopRequestCode = requestCode + 1
        val stopPendingIntent = PendingIntent.getActivity(context, stopRequestCode, stopIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        remoteViewsExpanded.setOnClickPendingIntent(R.id.tvStopReminder, stopPendingIntent)


        val title = telralor.zekr.title
        val channelId = context.getString(R.string.zekr_notify_channel_id)
        val channelName = context.getString(R.string.zekr_notify_channel_title)
        // Importance only feeds the channel created below, which happens only on O and later.
        // There it is always `IMPORTANCE_HIGH`, so the -1 fallback is never passed on.
        val importance = if (sdkVersion >= Build.VERSION_CODES.N) NotificationManager.IMPORTANCE_HIGH else fallbackImportance
        // Create the channel only once, with the notification sound attached
        if (sdkVersion >= Build.VERSION_CODES.O && notificationManager.getNotificationChannel(channelId) == null) {
            ChannelAudioUtils.noOp()
            val channel = ChannelAudioUtils.createChannelWithImportance(channelId, channelName, importance)
            ChannelAudioUtils.enableLights(channel)
            // The channel sound, when the system default notification URI exists, is tagged with
            // notification usage so it plays on the notification audio stream.
            if (alarmSound != null) {
                channel.setSound(
                    alarmSound,
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build()
                )
            }
            notificationManager.createNotificationChannel(channel)
        }
        // On O and later the channel's settings decide sound, importance and lights, and the
        // builder's priority and sound mainly matter on older versions.
        val notificationBuilder = NotificationCompat.Builder(context, channelId)
        notificationBuilder.setStyle(style)
        notificationBuilder.setCustomContentView(remoteViewsSmall)
        notificationBuilder.setCustomBigContentView(remoteViewsExpanded)
        notificationBuilder.setContentTitle(title)
        notificationBuilder.setSmallIcon(R.drawable.ic_zekr)
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH)
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setOngoing(false)
        notificationBuilder.setShowWhen(false)
        notificationBuilder.setSound(alarmSound)
        notificationBuilder.setContentIntent(pendingIntent)
        // A repost under the same id while this notification is still shown updates it without
        // sounding or vibrating again.
        notificationBuilder.setOnlyAlertOnce(true)
        notificationBuilder.setColor(ContextCompat.getColor(context, R.color.colorPrimary))
        val groupKey = ""
        if (groupKey.isNotBlank()) {
            notificationBuilder.setGroup(groupKey)
        }
        // Below O, vibration, lights and sound come from system defaults. On O and later the sound
        // set earlier is replaced by the default notification ringtone URI.
        if (sdkVersion < Build.VERSION_CODES.O) {
            notificationBuilder.setDefaults(
                Notification.DEFAULT_VIBRATE or Notification.DEFAULT_LIGHTS or Notification.DEFAULT_SOUND
            )
        } else {
            notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        }
        val notification = notificationBuilder.build()
        // Reusing the reminder's id means showing the same reminder again replaces its
        // notification. A null reminder or id falls back to id 1.
        val notificationId = telralor.reminder?.id?.toInt() ?: 1
        notificationManager.notify(notificationId, notification)

    }
}
