/*
 * Copies one SQLite database file into the backup directory under a name built from a date and
 * time, and returns a status code. The copy is written as a .tmp file and only renamed by
 * finalizeFile once the copy succeeds. mode picks the source: 0 closes the Room application
 * database and copies its file to a .bkr name; any other value first checks that the group, news
 * and zekr tables hold rows, needs mounted external storage, closes the LlDatabase instance and
 * copies its file to a .bkf name. BackupTask runs mode 1 first and then mode 0.
 */
package backup;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import androidx.room.RoomDatabase;

import usecase.UpdateKhatmCountUseCase;

import com.prilavel.database.room.ApplicationDatabase;


import java.io.File;

import values.IntPair;
import values.IntTriple;

import app.factory.NewsTable;
import app.groupdb.GroupDatabase;
import app.bundled.db.LlDatabase;
import app.reminder2.LicenseUtils;
import app.utils.SharedFactoryHelper;
import app.factory.StringHelper;
import telralor.TelralorDb;

public final class BackupManager extends UpdateKhatmCountUseCase {
    /**
     * Selects the branch in both backup and finalizeFile: 0 means the application database, any
     * other value the LlDatabase one.
     */
    public final int mode;

    public BackupManager(Context context, int mode) {
        super(context);
        this.mode = mode;
        // The context is checked for null in every mode except 1.
        if (mode != 1) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        }
    }

    // Returns 1 on success, 2 when no backup location is available,
    // 4 when copying fails and 6 when there is nothing to back up.
    public final int backup(IntTriple date, IntPair time) {
        switch (this.mode) {
            case 0:
                String fileName = UpdateKhatmCountUseCase.buildBackupName(date, time);
                String backupPath = SharedFactoryHelper.getBackupPath((Context) this.context);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(backupPath, "backupPath");
                // An empty backup path ends with code 2 before any database is closed.
                if (backupPath.length() == 0) {
                    return 2;
                }
                ApplicationDatabase.Companion companion = ApplicationDatabase.Companion;
                companion.getClass();
                // The Room singleton is closed and its static reference cleared so that no open
                // connection writes to the file while it is copied.
                RoomDatabase roomDatabase = ApplicationDatabase.INSTANCE;
                if (roomDatabase != null) {
                    roomDatabase.close();
                }
                ApplicationDatabase.INSTANCE = null;
                // For fileName "N" the copy goes to "N.tmp" in backupPath, and finalizeFile later
                // turns it into "N.bkr"; a failed copy never gets the .bkr name.
                File file = new File(backupPath, StringHelper.concatTwo(fileName, ".tmp"));
                String absolutePath = ((Context) this.context).getDatabasePath("application_database").getAbsolutePath();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(absolutePath, "mContext.getDatabasePath…TABASE_NAME).absolutePath");
                if (LicenseUtils.copyFile(absolutePath, file.getAbsolutePath())) {
                    finalizeFile(backupPath, fileName);
                    return 1;
                }
                return 4;
            default:
                GroupDatabase groupDatabase = GroupDatabase.getInstance((Context) this.context);
                groupDatabase.getClass();
                // Code 6 is returned only when all three counts are zero or less; any group or
                // news row skips the remaining checks and goes straight to the copy.
                if (GroupDatabase.countGroups(GroupDatabase.getDatabase(), null) <= 0) {
                    NewsTable.getInstance().getClass();
                    if (NewsTable.countRows(NewsTable.getDatabase()) <= 0) {
                        TelralorDb telralorDb = TelralorDb.getInstance();
                        telralorDb.getClass();
                        SQLiteDatabase zekrDatabase = TelralorDb.getDatabase();
                        int zekrCount = 0;
                        // A failing zekr query leaves the count at 0, so it counts as an empty
                        // table.
                        try {
                            Cursor cursor = zekrDatabase.query("zekr", new String[]{"id_zekr"}, null, null, null, null, null);
                            zekrCount = cursor.getCount();
                            cursor.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (zekrCount <= 0) {
                            return 6;
                        }
                    }
                }
                String backupName = UpdateKhatmCountUseCase.buildBackupName(date, time);
                // This storage check exists only in this branch; unmounted storage gives code 2.
                boolean mounted = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
                if (!mounted) {
                    return 2;
                }
                String backupDir = SharedFactoryHelper.getBackupPath((Context) this.context);
                if (!backupDir.isEmpty()) {
                    // Same directory as backupDir, so the .tmp name matches the one finalizeFile
                    // renames.
                    String tmpPath = SharedFactoryHelper.getBackupPath((Context) this.context) + File.separator + backupName + ".tmp";
                    // When no database path is recorded yet, the database is opened first and the
                    // path is read afterwards.
                    if (LlDatabase.getInstance().databasePath == null) {
                        LlDatabase.getInstance().openDatabase();
                    }
                    String databasePath = LlDatabase.getInstance().databasePath;
                    // Close the database until it reports closed before copying its file.
                    while (true) {
                        SQLiteDatabase database = LlDatabase.getInstance().database;
                        if (database == null || !database.isOpen()) {
                            break;
                        }
                        LlDatabase.getInstance().closeDatabase();
                    }
                    // The copy runs only after the loop above has seen the database null or
                    // closed.
                    if (LicenseUtils.copyFile(databasePath, tmpPath)) {
                        finalizeFile(backupDir, backupName);
                        return 1;
                    }
                    return 4;
                }
                // An empty backup directory gives code 2.
                return 2;
        }
    }

    /**
     * Rebuilds the .tmp path that backup wrote and renames it by changing only the extension:
     * directory/N.tmp becomes N.bkr in mode 0 and N.bkf otherwise. The boolean from renameTo is
     * not checked.
     */
    public final void finalizeFile(String directory, String destName) {
        switch (this.mode) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(destName, "destName");
                File file = new File(directory, destName.concat(".tmp"));
                File renamed = new File(directory, destName.concat(".bkr"));
                file.renameTo(renamed);
                return;
            default:
                StringBuilder builder = new StringBuilder(directory);
                String separator = File.separator;
                String tmpPath = StringHelper.appendThree(builder, separator, destName, ".tmp");
                String bkfPath = directory + separator + destName + ".bkf";
                File target = new File(bkfPath);
                new File(tmpPath).renameTo(target);
                return;
        }
    }
}
