/*
 * Copies a database file bundled as an app asset into a storage directory on first use, then opens
 * it read-write and keeps one shared handle. Subclasses set the name, storage type and copy-target
 * fields. openDatabase drives the flow by calling copyAssetDatabase before each open, and
 * closeDatabase drops the handle so the next open repeats both steps.
 */
package app.bundled.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.core.StorageHelper;

public abstract class BundledDatabaseOpener {
    /**
     * Set only by copyAssetDatabase. If the storage directory is null on the first call, both
     * paths stay null and nothing is copied.
     */
    public String directoryPath = null;
    public String databasePath = null;
    public String fileName = "";
    public String assetName = "";
    public int storageType;
    public SQLiteDatabase database;
    public final Context context;
    /**
     * When true, the copy is written under assetName while the existence check still uses
     * fileName, so the two paths match only when the names are equal.
     */
    public boolean copyUnderAssetName = false;

    public BundledDatabaseOpener(Context context) {
        this.context = context;
    }

    // Copies the bundled asset into the storage directory unless the database file already exists there.
    public final void copyAssetDatabase() {
        StorageHelper storageHelper = StorageHelper.getInstance();
        int storageType = this.storageType;
        storageHelper.getClass();
        Context context = this.context;
        File file = StorageHelper.getStorageDirectory(context, storageType);
        if (file != null) {
            this.directoryPath = file.getPath();
            databasePath = this.directoryPath + File.separator + this.fileName;
            if (new File(databasePath).exists()) {
                return;
            }
        }
        if (this.directoryPath != null) {
            String target;
            if (this.copyUnderAssetName) {
                target = this.directoryPath + File.separator + this.assetName;
            } else {
                target = databasePath;
            }
            File targetFile = new File(target);
            try (InputStream inputStream = context.getAssets().open(this.assetName);
                 OutputStream fileOutputStream = new FileOutputStream(targetFile)) {
                // Copies in 102400-byte (100 KiB) chunks until read returns -1 at the end of the
                // asset.
                byte[] buffer = new byte[102400];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
                fileOutputStream.flush();
                fileOutputStream.close();
                inputStream.close();
            } catch (Exception ignored) {
                // Removes a partly written file so a later call does not find it existing and skip
                // the copy.
                targetFile.delete();
            }
        }
    }

    public final synchronized void closeDatabase() {
        if (database != null) {
            database.close();
            database = null;
        }
    }

    public final synchronized SQLiteDatabase openDatabase() {
        // Reopens when the handle was never set, was dropped by closeDatabase or was closed
        // elsewhere.
        if (database == null || !database.isOpen()) {
            copyAssetDatabase();
            try {
                // On failure the message is printed and null is returned, so callers must handle
                // null.
                database = SQLiteDatabase.openDatabase(databasePath, null, SQLiteDatabase.OPEN_READWRITE);
            } catch (Exception e) {
                System.out.println(e.getMessage());
                database = null;
            }
        }
        return database;
    }

    public final SQLiteDatabase getDatabase() {
        return openDatabase();
    }

    public final SQLiteDatabase getWritableDatabase() {
        return openDatabase();
    }
}
