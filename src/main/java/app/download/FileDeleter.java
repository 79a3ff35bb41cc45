/*
 * Deletes one downloaded sound file, named from a folder id and a file id, and reports the outcome
 * as a number. When no SD tree URI is saved, the file is removed from the app's data directory
 * through java.io.File. Otherwise it is reached through the Storage Access Framework under the
 * saved tree.
 */
package app.download;

import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import app.holder.DynamicHolder;
import app.prefs.AppPreferences;

import storage.ZalvolioRepository;


import java.io.File;

/**
 * کلاس مدیریت حذف فایل‌ها از حافظه داخلی یا SD کارت
 */
public final class FileDeleter {
    public final Context context;
    public final FileDeleteListener listener;
    public final ZalvolioRepository zalvolioRepository;
    public final int mode;
    public FileDeleter(Context context, FileDeleteListener listener, int mode) {
        this.context = context;
        this.listener = listener;
        this.mode = mode;
        this.zalvolioRepository = new ZalvolioRepository(context);
    }

    // 1: حذف شد، 2: حذف ناموفق، 3: فایل در دسترس نیست
    public final int deleteFile(int folderId, int fileId) {
        int returnVal = 3;
        DynamicHolder dynamicHolder = new DynamicHolder(16);
        // An empty saved URI means internal storage. The path is the data directory, a separator
        // and the name, e.g. folder 7 and file 12 give 7_12.MTH.
        if (AppPreferences.getInstance(context).getUriSD().length() <= 0) {
            String fileName =
                    new StringBuilder(new DynamicHolder(16).resolveDataDirectory(context)).append(File.separator).append(folderId).append("_").append(fileId).append(".MTH").toString();

            File file = new File(fileName);
            // A missing file leaves the result at 3.
            if (file.exists()) {
                boolean isDeleted = file.delete();
                if (!isDeleted)
                    returnVal = 2;
                else
                    returnVal = 1;
            }
        } else {
            dynamicHolder = new DynamicHolder(16);
            String fileName = folderId + "_" + fileId + ".MTH";
            DocumentFile documentFile = DocumentFile.fromTreeUri(context, Uri.parse(AppPreferences.getInstance(context).getUriSD()));

            if (documentFile == null) return 3;
            // The download folder's name is the last segment of the download path, e.g. a/b/Sounds
            // gives Sounds. A tree whose name does not already end with it has that subfolder
            // found or created.
            String[] temp = new DynamicHolder(16).getDownloadPath(context).split("/");
            String dirName = temp[temp.length - 1];
            if (documentFile.getName() != null && !documentFile.getName().endsWith(dirName)) {
                if (documentFile.findFile(dirName) == null)
                    documentFile = documentFile.createDirectory(dirName);
                else
                    documentFile = documentFile.findFile(dirName);
            }
            if (documentFile == null) return 3;
            DocumentFile file;
            // When no file of that name exists, one is created before the delete, so this branch
            // returns 1 or 2 unless creation fails.
            if (documentFile.findFile(fileName) == null)
                file = documentFile.createFile("", fileName);
            else
                file = documentFile.findFile(fileName);

            if (file == null) return 3;
            if (file.isDirectory()) return 3;
            boolean isDeleted = file.delete();
            if (!isDeleted)
                returnVal = 2;
            else
                returnVal = 1;
        }

        return returnVal;
    }
}
