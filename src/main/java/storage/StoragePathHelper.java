package storage;

import android.content.Context;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import app.holder.DynamicHolder;

import java.io.File;

/**
 * Paths used by the download task: the folder files are written to, and the SD card root when the
 * user granted an SD tree (pref uriSD).
 */
public final class StoragePathHelper {
    public final int kind;

    public StoragePathHelper(int kind) {
        this.kind = kind;
    }

    /**
     * The folder downloads are written to. It is the data folder the player and the "downloaded"
     * checks read, so that a fetched file is found there.
     */
    public final String getDownloadPath(Context context) {
        String path = new DynamicHolder(16).resolveDataDirectory(context);
        // The folder may not exist yet on a first download; the files are written straight into it.
        if (path.length() > 0) {
            new File(path).mkdirs();
        }
        return path;
    }

    /** Root of the first removable volume, or "" when none is mounted. */
    public final String getSdCardPath(Context context) {
        StorageManager storageManager = (StorageManager)context.getSystemService(Context.STORAGE_SERVICE);
        if (storageManager != null && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            for (StorageVolume volume : storageManager.getStorageVolumes()) {
                File directory = volume.getDirectory();
                if (volume.isRemovable() && directory != null && Environment.MEDIA_MOUNTED.equals(volume.getState())) {
                    return directory.getAbsolutePath();
                }
            }
        }
        return "";
    }

    /** True when the SD card path is empty or no longer mounted. */
    public static boolean isPathUnavailable(Context context, String path) {
        if (path == null || path.length() == 0) {
            return true;
        }
        return !Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState(new File(path)));
    }
}
