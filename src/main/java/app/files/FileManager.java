/*
 * Handles files for the app's storage: copying content from a Uri into a temporary file with its
 * original name, creating the data directory, moving stored images into the cache and collecting
 * storage paths. copyUriToFile streams the content, then checks the copied size against a limit
 * from preferences and reports the outcome as FileData. Storage locations come from
 * StorageHelper's static getStoragePath, and collectStoredPaths merges results from MultiAction
 * with duplicates removed.
 */
package app.files;

import app.factory.StringHelper;

import app.core.StorageHelper;

import app.downloads.MultiAction;

import app.reminder2.LicenseUtils;

import app.prefs.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;

import com.prilavel.babonnaeim.R;
public final class FileManager {
    public final Context context;

    public FileManager(Context context) {
        // A null context is rejected here with an exception.
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Only mode == 1 also moves stored images into the cache. Any other value just keeps the
     * context.
     */
    public FileManager(Context context, int mode) {
        if (mode != 1) {
            this.context = context;
            return;
        }
        this.context = context;
        moveImagesToCache();
    }

    public void createDataDirectory() {
        StorageHelper storageHelper = StorageHelper.getInstance();
        // getClass throws if getInstance returned null; the path itself comes from a static call.
        storageHelper.getClass();
        // Appends "/BabonNaeim_Data" to the storage path; mkdirs also creates missing parents.
        String fullpath = StringHelper.concatTwo(StorageHelper.getStoragePath(context), "/BabonNaeim_Data");
        File file = new File(fullpath);
        file.mkdirs();
    }

    public FileData copyUriToFile(Uri uri) {
        InputStream inputStream = null;
        FileOutputStream op = null;
        try {
            inputStream = context.getContentResolver().openInputStream(uri);
            String fileName = null;
            if (uri.getScheme().equals("content")) {
                Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            // The display name from the content provider is preferred; if the
                            // query fails or has no row, fileName stays null and the Uri path is
                            // used instead.
                            fileName = cursor.getString(cursor.getColumnIndex("_display_name"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        cursor.close();
                    }
                }
            }
            if (fileName == null) {
                fileName = uri.getPath();
            }
            // Only the last path segment is kept, so "/docs/a/b.pdf" becomes "b.pdf".
            int cut = fileName.lastIndexOf(File.separator);
            if (cut != -1) {
                fileName = fileName.substring(cut + 1);
            }
            String name;
            String suffix;
            // Splitting at the last dot turns "a.tar.gz" into "a.tar" and ".gz"; a name without a
            // dot gets an empty suffix.
            int dot = fileName.lastIndexOf(".");
            if (dot == -1) {
                name = fileName;
                suffix = "";
            } else {
                name = fileName.substring(0, dot);
                suffix = fileName.substring(dot);
            }
            String[] txtSpliter = {name, suffix};
            // temp file prefixes need at least three characters
            if (txtSpliter[0].length() < 3) {
                // For example "ab.png" gives the prefix "default_ab".
                txtSpliter[0] = "default_" + txtSpliter[0];
            }
            File file = File.createTempFile(txtSpliter[0], txtSpliter[1]);
            // createTempFile gives a random name in the temp directory; namedFile is the original
            // name in that same directory unless the name is empty, ".", or "..".
            File namedFile = (fileName.isEmpty() || fileName.equals(".") || fileName.equals(".."))
                    ? file
                    : new File(file.getParent(), fileName);
            if (!namedFile.equals(file)) {
                // An older file with the same name is deleted first, because renameTo onto an
                // existing file can fail. If the rename still fails, the data is written to namedFile
                // anyway.
                if (namedFile.exists() && namedFile.delete()) {
                    Log.d("FileUtil", "Delete old " + fileName + " file");
                }
                if (file.renameTo(namedFile)) {
                    Log.d("FileUtil", "Rename file to ".concat(fileName));
                }
            }
            // The copy is scheduled for deletion when the virtual machine exits.
            namedFile.deleteOnExit();
            try {
                op = new FileOutputStream(namedFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                throw e;
            }
            if (inputStream != null) {
                // The stream is copied in 4096-byte chunks until read returns -1.
                byte[] buffer = new byte[4096];
                while (true) {
                    int count = inputStream.read(buffer);
                    if (-1 == count) {
                        break;
                    }
                    op.write(buffer, 0, count);
                }
                inputStream.close();
            }
            if (op != null) {
                op.close();
            }
            long length = namedFile.length();
            // Size is truncated to whole MiB: 3.5 MiB gives 3, which fails the default limit of 3,
            // while 2.9 MiB gives 2 and passes, so a limit of N accepts files under N MiB.
            int sizeOfTheReadFile = (int) ((double) length / 1048576);
            int getLimitSize = AppPreferences.getInstance(context).sharedPreferences.getInt("file_size_limitation", 3);
            if (sizeOfTheReadFile < getLimitSize) {
                return new FileData(namedFile, -1);
            } else {
                // On rejection only the result drops the file; the copy itself stays on disk.
                return new FileData(null, R.string.file_size_over_limit);
            }
        } catch (Throwable t) {
            // rethrow lets checked exceptions such as IOException escape without a throws clause.
            throw rethrow(t);
        } finally {
            // Closing again here covers the exception paths, and closeQuietly ignores IOException.
            closeQuietly(inputStream);
            closeQuietly(op);
        }
    }

    public String getImageCacheDirectory() {
        // The trailing slash lets callers append a file name directly.
        String mPathStart = context.getCacheDir().getAbsolutePath() + "/BabonNaeimImage/";
        File mFile = new File(mPathStart);
        mFile.mkdirs();
        return mPathStart;
    }

    /**
     * Synchronized so two moves on the same manager do not copy and delete the same images at
     * once. A source image is deleted only when copyFile reports success, and an empty image
     * directory is removed.
     */
    public synchronized void moveImagesToCache() {

        StorageHelper storageHelper = StorageHelper.getInstance();
        storageHelper.getClass();
        String imageDir = StorageHelper.getStoragePath(context) + "/BabonNaeimImage/";
        File dir = new File(imageDir);
        if (dir.exists()) {
            String[] lis = dir.list();
            if (lis != null && lis.length > 0) {
                String cacheDir = getImageCacheDirectory();
                for (int i = 0; i < lis.length; i++) {
                    if (LicenseUtils.copyFile(imageDir + lis[i], cacheDir + lis[i])) {
                        LicenseUtils.deleteFile(imageDir + lis[i]);
                    }
                }
            } else {
                if (dir.exists()) {
                    dir.delete();
                }
            }
        }
    }

    /**
     * Merges storage directories from findStorageDirs with matching entries found under the
     * storage path. The HashSet pass removes duplicates but loses order. An exception keeps
     * whatever was added before it.
     */
    public ArrayList collectStoredPaths() {
        MultiAction storageFinderHelper = new MultiAction(13);
        Context context = this.context;
        ArrayList storageList = new ArrayList();
        try {
            storageList.addAll(storageFinderHelper.findStorageDirs(context));
            StorageHelper storageHelper = StorageHelper.getInstance();
            storageHelper.getClass();
            String addPath = StorageHelper.getStoragePath(context) + File.separator;
            File file = new File(addPath);
            String[] list = file.list();
            if (list != null) {
                ArrayList sdcardList = storageFinderHelper.findBabDirs(addPath, list);
                storageList.addAll(sdcardList);
            }
            HashSet<String> hashSet = new HashSet(storageList);
            storageList.clear();
            storageList.addAll(hashSet);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return storageList;
    }

    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so the compiler needs no
        // declaration, yet the original throwable is thrown unchanged.
        throw (T) thrown;
    }
}
