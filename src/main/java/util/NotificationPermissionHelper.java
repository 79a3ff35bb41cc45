/*
 * Checks whether the app may show notifications and offers a dialog that leads to the system's
 * notification settings for this package. isGranted reads the app-wide switch first and then, on
 * Android O and above, the importance of the named channel. showRequest builds a BehaviorDialog
 * whose confirm opens Settings.ACTION_APP_NOTIFICATION_SETTINGS. Both methods are static, and the
 * private constructor keeps the class from being instantiated.
 */
package util;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.MyApplication;
import com.prilavel.babonnaeim.R;

import app.dialog.BehaviorDialog;
import app.dialog.BehaviorDialogListener;

/**
 * Whether the app may show notifications (on the given channel), and a prompt that leads to the
 * app's notification settings.
 */
public final class NotificationPermissionHelper {
    private NotificationPermissionHelper() {
    }

    public static boolean isGranted(String channelId) {
        Context context = MyApplication.getAppContext();
        // When notifications are off for the whole app, no channel setting can allow them, so the
        // answer is false at once.
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            return false;
        }
        // Channels exist only from API 26. On older releases, or with a null channel id, the
        // app-wide switch is the whole answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && channelId != null) {
            NotificationChannel channel = ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel(channelId);
            // A channel that has not been created yet counts as granted; only a channel set to
            // IMPORTANCE_NONE blocks.
            return channel == null || channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
        }
        return true;
    }

    public static void showRequest(Activity activity, String message) {
        BehaviorDialog dialog = new BehaviorDialog(activity);
        dialog.mode = 0;
        dialog.setContent(activity.getString(R.string.permission), message);
        dialog.confirmText = activity.getString(R.string.allow_access_permission);
        dialog.cancelText = activity.getString(R.string.cancel);
        // Cancel runs no code here. Confirm opens this package's notification settings page, where
        // the user can turn notifications on.
        dialog.listener = new BehaviorDialogListener() {
            @Override
            public void behaviorDialogCancelPressed(boolean isClickOnCancelButton) {
            }

            @Override
            public void behaviorDialogConfirmPressed(int result) {
                Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
                activity.startActivity(intent);
            }
        };
        dialog.show2();
    }
}
