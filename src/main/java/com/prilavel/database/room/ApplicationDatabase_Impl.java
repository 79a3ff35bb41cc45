/*
 * Implements ApplicationDatabase on Room. It builds the SQLite open helper, the change tracker
 * over the zekr, zekr_telralor and reminder tables, and one lazily created DAO of each kind per
 * database object. Opening goes through RoomOpenHelper, with ApplicationDatabaseOpenHelper as the
 * delegate that works on this object. clearAllTables empties all three tables in one transaction
 * and then compacts the file. The DAO fields are shared by all callers.
 */
package com.prilavel.database.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.database.ApplicationDatabaseOpenHelper;
import app.reminder.db.BaseDao;
import app.reminder.db.ReminderDao;
import app.reminder.db.ReminderDaoImpl;
import app.reminder.db.ZekrCounterDatabase;
import app.reminder.db.ZekrDao;
import app.reminder.db.ZekrDaoImpl;

public final class ApplicationDatabase_Impl extends ApplicationDatabase {
    /**
     * volatile so that the unsynchronized first check in each getter sees a DAO only after it is
     * fully constructed.
     */
    private volatile ZekrDao _zekrDao;

    private volatile BaseDao _baseDao;

    private volatile ReminderDao _reminderDao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // RoomOpenHelper compares the given identity string, passed once as the current value and
        // once as the legacy value, with the one recorded in the opened file. It relies on the
        // delegate to create or validate the schema.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new ApplicationDatabaseOpenHelper(this), "60c28b7bdb5e2723d31274e7d3cf769a", "60c28b7bdb5e2723d31274e7d3cf769a");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        // The configuration's factory chooses the concrete helper; the file name comes from
        // config.name.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // No shadow or view tables are mapped. Observers are told of changes to exactly these
        // three table names.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "zekr", "zekr_telralor", "reminder");
    }

    /** The open-helper delegate's view of the callbacks given to the builder. */
    public List<? extends RoomDatabase.Callback> callbacks() {
        return mCallbacks;
    }

    /** Called by the open-helper delegate when the database has been opened. */
    public void setDatabase(SupportSQLiteDatabase db) {
        mDatabase = db;
    }

    @Override
    public void internalInitInvalidationTracker(@NonNull SupportSQLiteDatabase db) {
        // Widens the inherited method to public; it adds no behavior of its own.
        super.internalInitInvalidationTracker(db);
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The three deletes share one transaction: if any statement throws, none of the tables
            // is emptied.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `zekr`");
            _db.execSQL("DELETE FROM `zekr_telralor`");
            _db.execSQL("DELETE FROM `reminder`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs even after a failure. A full checkpoint moves the write-ahead log into the main
            // file before VACUUM rebuilds it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it is skipped while a caller's outer
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // None of the three DAOs needs a type converter, so each maps to an empty list.
        _typeConvertersMap.put(ZekrDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(BaseDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ReminderDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        // This database declares no auto-migration specs, and the next method supplies no
        // auto-migrations.
        return _autoMigrationSpecsSet;
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        return _autoMigrations;
    }

    @Override
    public ZekrDao zekrDao() {
        // Double-checked creation: the lock is taken only on first use, and the second check
        // ensures two racing threads still build a single DAO.
        if (_zekrDao != null) {
            return _zekrDao;
        } else {
            synchronized (this) {
                if (_zekrDao == null) {
                    _zekrDao = new ZekrDaoImpl(this);
                }
                return _zekrDao;
            }
        }
    }

    @Override
    public BaseDao zekrTelralorDao() {
        if (_baseDao != null) {
            return _baseDao;
        } else {
            synchronized (this) {
                if (_baseDao == null) {
                    // The zekr_telralor DAO is a ZekrCounterDatabase built on this database.
                    _baseDao = new ZekrCounterDatabase(this);
                }
                return _baseDao;
            }
        }
    }

    @Override
    public ReminderDao alarmDao() {
        if (_reminderDao != null) {
            return _reminderDao;
        } else {
            synchronized (this) {
                if (_reminderDao == null) {
                    // Same lazy, once-only creation as the other two DAOs.
                    _reminderDao = new ReminderDaoImpl(this);
                }
                return _reminderDao;
            }
        }
    }
}
