package com.bumptech.glide;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

/**
 * The app's own static helpers that the shrinker merged into one class under Glide's package (not a
 * Glide class): shortToast = a short toast with the message, hasPermissions = whether every
 * permission is granted.
 */
public final class ToastPermissionUtils {
    private ToastPermissionUtils() {
    }

    public static Toast shortToast(Context context, String message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
