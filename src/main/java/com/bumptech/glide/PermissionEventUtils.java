package com.bumptech.glide;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import analytics.EventLogger;
import io.reactivex.plugins.RxJavaPlugins;

import com.prilavel.babonnaeim.R;

/**
 * The app's own static helpers that the shrinker merged into one class under Glide's package (not a
 * Glide class): lacksStoragePermission, permissionGuideImage (the permission guide picture),
 * logEvent (analytics event), reportError (undeliverable Rx error).
 */
public final class PermissionEventUtils {
    private PermissionEventUtils() {
    }

    /**
     * True while the app may not write to shared storage: from API 30 all-files access, before that
     * WRITE_EXTERNAL_STORAGE.
     */
    public static boolean lacksStoragePermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return !Environment.isExternalStorageManager();
        }
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
    }

    /** The picture shown in the settings-permission guide. */
    public static Integer permissionGuideImage() {
        return R.drawable.permission_guide;
    }

    public static void logEvent(String category, String event) {
        EventLogger.logEvent(category, event);
    }

    public static void reportError(Throwable error) {
        RxJavaPlugins.onError(error);
    }
}
