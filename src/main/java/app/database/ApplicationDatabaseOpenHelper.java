/*
 * Creates, drops and validates the SQLite schema behind ApplicationDatabase_Impl, and forwards
 * lifecycle events to that database's registered callbacks. Room calls createAllTables and then
 * onCreate for a new file, and onOpen on each open. It calls onValidateSchema to compare the live
 * tables with the expected columns, indices and foreign keys; any difference gives an invalid
 * result naming the table and both descriptions.
 */
package app.database;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.prilavel.database.room.ApplicationDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Room delegate for schema version 1 with three tables: zekr, zekr_telralor and reminder.
 */
public final class ApplicationDatabaseOpenHelper extends RoomOpenHelper.Delegate {

    /**
     * The database whose callback list each lifecycle method notifies, and which receives the open
     * connection in onOpen.
     */
    @NonNull
    public final ApplicationDatabase_Impl database;

    public ApplicationDatabaseOpenHelper(
            @NonNull ApplicationDatabase_Impl database
    ) {
        // Schema version 1 is passed to the base delegate; the CREATE statements, the master-table
        // hash and onValidateSchema all describe this one version.
        super(1);
        this.database = database;
    }

    @Override
    public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // IF NOT EXISTS keeps each statement harmless when the table or index is already there;
        // AUTOINCREMENT ids are not reused after rows are deleted.
        db.execSQL(
                "CREATE TABLE IF NOT EXISTS `zekr` (" +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`title` TEXT NOT NULL, `text` TEXT NOT NULL, " +
                        "`is_default` INTEGER NOT NULL, " +
                        "`is_deleted` INTEGER NOT NULL" +
                        ")"
        );
        // Only title is indexed in zekr, the same single index onValidateSchema expects.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_zekr_title` ON `zekr` (`title`)");
        // zekr_id and reminder_id are plain integers with no FOREIGN KEY clause, so SQLite does
        // not check that the referenced zekr or reminder row exists.
        db.execSQL(
                "CREATE TABLE IF NOT EXISTS `zekr_telralor` (" +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`zekr_id` INTEGER NOT NULL, " +
                        "`intention` TEXT NOT NULL, " +
                        "`total_count` INTEGER NOT NULL, " +
                        "`read_count` INTEGER NOT NULL, " +
                        "`type` TEXT NOT NULL, `state` TEXT NOT NULL, " +
                        "`reminder_id` INTEGER, " +
                        "`created_at` INTEGER NOT NULL" +
                        ")"
        );
        // Indexes the type column, the one index expected for zekr_telralor during validation.
        db.execSQL(
                "CREATE INDEX IF NOT EXISTS `index_zekr_telralor_type` ON `zekr_telralor` (`type`)"
        );
        db.execSQL(
                "CREATE TABLE IF NOT EXISTS `reminder` (" +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`purpose` TEXT NOT NULL, " +
                        "`title` TEXT NOT NULL, " +
                        "`due_time` INTEGER NOT NULL, " +
                        "`recurrence_rule` TEXT" +
                        ")"
        );
        // Room's own bookkeeping table is created alongside the app tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY," +
                "identity_hash TEXT)");
        // Room keeps the schema identity in row 42; INSERT OR REPLACE overwrites any earlier hash
        // rather than failing on the existing key.
        db.execSQL(
                "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" +
                        "60c28b7bdb5e2723d31274e7d3cf769a')"
        );
    }

    @Override
    public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        // Tables are dropped before callbacks hear onDestructiveMigration, so callbacks see an
        // empty schema; a null callback list skips notification.
        db.execSQL("DROP TABLE IF EXISTS `zekr`");
        db.execSQL("DROP TABLE IF EXISTS `zekr_telralor`");
        db.execSQL("DROP TABLE IF EXISTS `reminder`");
        List<? extends RoomDatabase.Callback> callbacks = this.database.callbacks();
        if (callbacks != null)
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onDestructiveMigration(db);
            }
    }

    @Override
    public void onCreate(@NonNull SupportSQLiteDatabase db) {
        // Runs after createAllTables for a new database; each registered callback receives the
        // same connection, in list order.
        List<? extends RoomDatabase.Callback> callbacks = this.database.callbacks();
        if (callbacks != null)
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onCreate(db);
            }
    }

    @Override
    public void onOpen(@NonNull SupportSQLiteDatabase db) {
        // The connection is attached and the invalidation tracker is set up before callbacks run,
        // so a callback that queries the database finds it ready.
        this.database.setDatabase(db);
        this.database.internalInitInvalidationTracker(db);
        List<? extends RoomDatabase.Callback> callbacks = this.database.callbacks();
        if (callbacks != null)
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onOpen(db);
            }
    }

    @Override
    public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
        // Removes FTS sync triggers before migration; none of the three tables here is an FTS
        // table.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
    }

    /**
     * Tables are checked in the order zekr, zekr_telralor, reminder, and the method returns at the
     * first mismatch, so a failure names only one table even if several differ.
     */
    @Override
    @NonNull
    public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        // Column arguments are name, SQL type, not-null flag, and position in the primary key (1
        // for id, 0 otherwise), then no default value; the map capacity equals the column count.
        HashMap<String, TableInfo.Column> _columnsZekr = new HashMap<>(5);
        _columnsZekr.put(
                "id",
                new TableInfo.Column("id", "INTEGER", true, 1, null, 1)
        );
        _columnsZekr.put(
                "title",
                new TableInfo.Column("title", "TEXT", true, 0, null, 1)
        );
        _columnsZekr.put(
                "text",
                new TableInfo.Column("text", "TEXT", true, 0, null, 1)
        );
        _columnsZekr.put(
                "is_default",
                new TableInfo.Column("is_default", "INTEGER", true, 0, null, 1)
        );
        _columnsZekr.put(
                "is_deleted",
                new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, 1)
        );
        // An empty foreign-key set must equal the live table's set, so a FOREIGN KEY added in
        // createAllTables would fail validation.
        HashSet<TableInfo.ForeignKey> _foreignKeysZekr = new HashSet<>(0);
        HashSet<TableInfo.Index> _indicesZekr = new HashSet<>(1);
        // false marks the index as non-unique; its single column is sorted ascending, matching the
        // plain CREATE INDEX.
        _indicesZekr.add(
                new TableInfo.Index("index_zekr_title", false, Arrays.asList("title"), Arrays.asList("ASC"))
        );
        TableInfo _infoZekr = new TableInfo("zekr", _columnsZekr, _foreignKeysZekr, _indicesZekr);
        // TableInfo.read inspects the schema on the open connection; equals then compares it with
        // the expected description.
        TableInfo _existingZekr = TableInfo.read(db, "zekr");
        if (!_infoZekr.equals(_existingZekr)) {
            // The message pairs the expected and found descriptions with the entity class name, so
            // the mismatched mapping can be located.
            return new RoomOpenHelper.ValidationResult(
                    false,
                    "zekr(com.prilavel.zekrCounter.data.dataSource.local.db.entity." +
                            "ZekrEntity).\n Expected:\n" + _infoZekr + "\n Found:\n" +
                            _existingZekr
            );
        }
        // Nine columns, matching the zekr_telralor CREATE statement.
        HashMap<String, TableInfo.Column> _columnsZekrTelralor = new HashMap<>(9);
        _columnsZekrTelralor.put(
                "id",
                new TableInfo.Column("id", "INTEGER", true, 1, null, 1)
        );
        _columnsZekrTelralor.put(
                "zekr_id",
                new TableInfo.Column("zekr_id", "INTEGER", true, 0, null, 1)
        );
        _columnsZekrTelralor.put(
                "intention",
                new TableInfo.Column("intention", "TEXT", true, 0, null, 1)
        );
        _columnsZekrTelralor.put(
                "total_count",
                new TableInfo.Column("total_count", "INTEGER", true, 0, null, 1)
        );
        _columnsZekrTelralor.put(
                "read_count",
                new TableInfo.Column("read_count", "INTEGER", true, 0, null, 1)
        );
        _columnsZekrTelralor.put(
                "type",
                new TableInfo.Column("type", "TEXT", true, 0, null, 1)
        );
        _columnsZekrTelralor.put(
                "state",
                new TableInfo.Column("state", "TEXT", true, 0, null, 1)
        );
        // reminder_id is the only nullable zekr_telralor column (notNull false), matching the CREATE
        // statement.
        _columnsZekrTelralor.put(
                "reminder_id",
                new TableInfo.Column("reminder_id", "INTEGER", false, 0, null, 1)
        );
        _columnsZekrTelralor.put(
                "created_at",
                new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1)
        );
        HashSet<TableInfo.ForeignKey> _foreignKeysZekrTelralor = new HashSet<>(0);
        HashSet<TableInfo.Index> _indicesZekrTelralor = new HashSet<>(1);
        _indicesZekrTelralor.add(
                new TableInfo.Index("index_zekr_telralor_type", false, Arrays.asList("type"), Arrays.asList("ASC"))
        );
        TableInfo _infoZekrTelralor = new TableInfo(
                "zekr_telralor",
                _columnsZekrTelralor,
                _foreignKeysZekrTelralor,
                _indicesZekrTelralor
        );
        TableInfo _existingZekrTelralor = TableInfo.read(db, "zekr_telralor");
        if (!_infoZekrTelralor.equals(_existingZekrTelralor)) {
            return new RoomOpenHelper.ValidationResult(
                    false,
                    "zekr_telralor(com.prilavel.zekrCounter.data.dataSource.local.db.entity." +
                            "ZekrTelralorEntity).\n Expected:\n" + _infoZekrTelralor + "\n Found:\n" +
                            _existingZekrTelralor
            );
        }
        // Five columns, as in the reminder CREATE statement.
        HashMap<String, TableInfo.Column> _columnsReminder = new HashMap<>(5);
        _columnsReminder.put(
                "id",
                new TableInfo.Column("id", "INTEGER", true, 1, null, 1)
        );
        _columnsReminder.put(
                "purpose",
                new TableInfo.Column("purpose", "TEXT", true, 0, null, 1)
        );
        _columnsReminder.put(
                "title",
                new TableInfo.Column("title", "TEXT", true, 0, null, 1)
        );
        _columnsReminder.put(
                "due_time",
                new TableInfo.Column("due_time", "INTEGER", true, 0, null, 1)
        );
        // recurrence_rule is nullable, consistent with the TEXT column declared without NOT NULL.
        _columnsReminder.put(
                "recurrence_rule",
                new TableInfo.Column("recurrence_rule", "TEXT", false, 0, null, 1)
        );
        HashSet<TableInfo.ForeignKey> _foreignKeysReminder = new HashSet<>(0);
        // Capacity 0: reminder has no index, so an index added to the live table would cause a
        // mismatch.
        HashSet<TableInfo.Index> _indicesReminder = new HashSet<>(0);
        TableInfo _infoReminder = new TableInfo(
                "reminder",
                _columnsReminder,
                _foreignKeysReminder,
                _indicesReminder
        );
        TableInfo _existingReminder = TableInfo.read(db, "reminder");
        if (!_infoReminder.equals(_existingReminder)) {
            return new RoomOpenHelper.ValidationResult(
                    false,
                    "reminder(com.prilavel.zekrCounter.data.dataSource.local.db.entity." +
                            "ReminderEntity).\n Expected:\n" + _infoReminder + "\n Found:\n" +
                            _existingReminder
            );
        }
        // Reached only when all three tables match; a valid result carries a null message.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
