package notificationutil

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat

/**
 * Whether notifications of the channel can show: notifications are on for the app and, from
 * Android 8, the channel (when it exists) is not switched off.
 */
fun Context.isNotificationChannelEnabled(channelId: String): Boolean {
    if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) return false
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return true
    val manager = getSystemService(NotificationManager::class.java) ?: return true
    val channel = manager.getNotificationChannel(channelId) ?: return true
    return channel.importance != NotificationManager.IMPORTANCE_NONE
}
