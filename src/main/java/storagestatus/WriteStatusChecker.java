package storagestatus;

import android.content.Context;
import android.os.Environment;

import app.prefs.AppPreferences;
import app.holder.DynamicHolder;

import com.bumptech.glide.PermissionEventUtils;

import java.io.File;

/**
 * Tells whether the app can write into a folder: 1 yes, 2 the folder can't be written, 3 the
 * storage permission is missing, 5 the folder is on the SD card and its document tree was not
 * granted yet.
 */
public final class WriteStatusChecker {
    public final Context context;

    public WriteStatusChecker(Context context) {
        this.context = context;
    }

    public final int checkStatus(String path) {
        if (path == null || path.length() == 0) {
            return 2;
        }
        if (PermissionEventUtils.lacksStoragePermission(this.context)) {
            return 3;
        }
        File folder = new File(path);
        String primary = Environment.getExternalStorageDirectory().getAbsolutePath();
        if (!path.startsWith(primary) && !path.startsWith(this.context.getFilesDir().getAbsolutePath())) {
            String uriSd = AppPreferences.getInstance(this.context).getUriSD();
            if (uriSd.length() == 0 || !DynamicHolder.hasPersistedUriPermission(this.context, uriSd)) {
                return 5;
            }
            return 1;
        }
        if (!folder.exists() && !folder.mkdirs()) {
            return 2;
        }
        return folder.canWrite() ? 1 : 2;
    }
}
