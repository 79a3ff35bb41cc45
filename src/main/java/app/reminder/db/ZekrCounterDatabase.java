/*
 * Runs the zekr_telralor inserts and the delete-all inside Room transactions, maps the two
 * telralor enums to and from their stored names, and fills relation maps of zekr and reminder rows
 * by id. The adapters and shared statements are built once per DAO over the same RoomDatabase and
 * reused by every call. Relation loading takes a map whose keys are the wanted ids. A map that is
 * too large is split into batches, which come back through RelationLoader to the same loader.
 */
package app.reminder.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import database.ReminderEntity;
import database.ZekrEntity;
import database.ZekrTelralorEntity;
import model.ReminderType;
import model.TelralorState;
import model.TelralorType;

/**
 * Generated-style implementation of the zekr_telralor DAO: its adapters, shared statements, enum
 * converters and the batch loaders for the zekr and reminder relations.
 */
public final class ZekrCounterDatabase implements BaseDao {
    public final RoomDatabase database;
    public final ZekrTelralorInsertionAdapter insertionAdapter;
    public final ZekrTelralorUpdateAdapter updateAdapter;
    public final ZekrTelralorUpdateAdapter deleteAdapter;
    public final ZekrTelralorUpdateAdapter partialUpdateAdapter;
    /**
     * Shared statements are reused between calls, and each must be acquired and released around a
     * single use, as clearKhatms does.
     */
    public final SharedSQLiteStatement deleteStatement;
    public final SharedSQLiteStatement deleteAllStatement;
    public final SharedSQLiteStatement updateReadCountStatement;
    public final SharedSQLiteStatement updateTotalCountStatement;
    public final SharedSQLiteStatement updateStateStatement;

    public ZekrCounterDatabase(@NonNull RoomDatabase database) {
        this.database = database;
        // The number passed to each adapter and statement picks which SQL it holds, so it must
        // stay paired with the field that uses it.
        this.insertionAdapter = new ZekrTelralorInsertionAdapter(this, database, 0);
        this.updateAdapter = new ZekrTelralorUpdateAdapter(this, database, 0);
        this.deleteAdapter = new ZekrTelralorUpdateAdapter(this, database, 1);
        this.partialUpdateAdapter = new ZekrTelralorUpdateAdapter(this, database, 3);
        this.deleteStatement = new TelralorSqlStatement(database, 0);
        this.deleteAllStatement = new TelralorSqlStatement(database, 1);
        this.updateReadCountStatement = new TelralorSqlStatement(database, 2);
        this.updateTotalCountStatement = new TelralorSqlStatement(database, 3);
        this.updateStateStatement = new TelralorSqlStatement(database, 4);
    }

    /**
     * Only CUSTOM and DAILY have stored names; the default branch throws for any other constant
     * instead of writing an unknown name.
     */
    public static String telralorTypeToString(ZekrCounterDatabase _this, @NonNull TelralorType _value) {
        switch (_value) {
            case CUSTOM:
                return "CUSTOM";
            case DAILY:
                return "DAILY";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    public static String telralorStateToString(ZekrCounterDatabase _this, @NonNull TelralorState _value) {
        switch (_value) {
            case IN_PROGRESS:
                return "IN_PROGRESS";
            case COMPLETED:
                return "COMPLETED";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    /**
     * Matching is exact and case-sensitive, so a stored "daily" throws IllegalArgumentException. A
     * null string fails earlier, with NullPointerException from the switch.
     */
    public static TelralorType stringToTelralorType(ZekrCounterDatabase _this, @NonNull String _value) {
        switch (_value) {
            case "CUSTOM":
                return TelralorType.CUSTOM;
            case "DAILY":
                return TelralorType.DAILY;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
    }

    /**
     * Same exact match as stringToTelralorType, for the state column; it must stay the inverse of
     * telralorStateToString.
     */
    public static TelralorState stringToTelralorState(ZekrCounterDatabase _this, @NonNull String _value) {
        switch (_value) {
            case "IN_PROGRESS":
                return TelralorState.IN_PROGRESS;
            case "COMPLETED":
                return TelralorState.COMPLETED;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
    }

    @Override
    public long insertTelralor(ZekrTelralorEntity telralor) {
        // Throws when called inside a coroutine-based transaction, where this blocking call is not
        // allowed.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long _result = insertionAdapter.insertAndReturnId(telralor);
            // Marked successful only after the insert returns. An exception skips this line, and
            // endTransaction then rolls the insert back.
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertAll(List<ZekrTelralorEntity> telralors) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The whole list goes in one transaction: either every row is committed or, if one
            // insert throws, none is.
            insertionAdapter.insert(telralors);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void clearKhatms() {
        database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in the outer finally, so
        // it returns to the pool even when the delete or the commit fails.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteAllStatement.release(_stmt);
        }
    }

    /** RelationLoader kind 0: one batch of the zekr relation. */
    public void loadRelations(@NonNull LongSparseArray<ZekrEntity> _map) {
        // A batch handed in here gets its own query in loadZekrs, as its size no longer exceeds
        // the parameter limit.
        loadZekrs(_map);
    }

    /** RelationLoader kind 1: one batch of the reminder relation. */
    public void loadRelationsFromMap(@NonNull LongSparseArray<ReminderEntity> _map) {
        loadReminders(_map);
    }

    public void loadZekrs(@NonNull LongSparseArray<ZekrEntity> _map) {
        // With no keys there is nothing to fetch, so no query runs.
        if (_map.isEmpty()) {
            return;
        }
        // Room caps bound parameters at 999, so a larger map is split. With 2500 keys the loader
        // is called with batches of 999, 999 and 502, and each batch takes the path below.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            RelationUtil.recursiveFetchLongSparseArray(_map, false, new RelationLoader(0, this));
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `id`,`title`,`text`,`is_default`,`is_deleted` FROM `zekr` WHERE `id` IN (");
        final int _inputSize = _map.size();
        // Writes one placeholder per key, separated by commas: three keys give "?,?,?", matching
        // the binds below.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
            // Without an id column no row can be matched to a key. The map is left unchanged, and
            // finally still closes the cursor.
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                // Only keys asked for are filled; a key with no row keeps the value it already had
                // in the map.
                if (_map.containsKey(_tmpKey)) {
                    // Columns are read by their position in the SELECT list, so the order there
                    // and here must match. A nonzero integer gives true for is_default and
                    // is_deleted.
                    final ZekrEntity _item_1 = new ZekrEntity(
                            _cursor.getLong(0),
                            _cursor.isNull(1) ? null : _cursor.getString(1),
                            _cursor.isNull(2) ? null : _cursor.getString(2),
                            _cursor.getInt(3) != 0,
                            _cursor.getInt(4) != 0);
                    _map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            // The cursor is closed and the query released even if reading a row throws.
            _cursor.close();
            _stmt.release();
        }
    }

    public void loadReminders(@NonNull LongSparseArray<ReminderEntity> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Same batching as loadZekrs, with loader kind 1 so each batch comes back to
            // loadReminders.
            RelationUtil.recursiveFetchLongSparseArray(_map, false, new RelationLoader(1, this));
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `id`,`purpose`,`title`,`due_time`,`recurrence_rule` FROM `reminder` WHERE `id` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                if (_map.containsKey(_tmpKey)) {
                    // purpose goes through ReminderType.valueOf, which throws
                    // IllegalArgumentException for a name that matches no constant. The rows after
                    // it in the batch are then left unloaded, though the cursor is still closed.
                    final ReminderEntity _item_1 = new ReminderEntity(
                            _cursor.getLong(0),
                            ReminderType.valueOf(_cursor.getString(1)),
                            _cursor.isNull(2) ? null : _cursor.getString(2),
                            _cursor.getLong(3),
                            _cursor.isNull(4) ? null : _cursor.getString(4));
                    _map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            _cursor.close();
            _stmt.release();
        }
    }
}
