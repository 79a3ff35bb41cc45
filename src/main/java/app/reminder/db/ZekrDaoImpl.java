/*
 * Implements the zekr DAO on a RoomDatabase. It holds the insert adapter, the OR ABORT update
 * adapter that ZekrSaveTask uses, and three shared modify statements, one of which DeleteByIdTask
 * uses for soft deletes. Each public method checks it is not inside a suspending transaction,
 * opens its own transaction and marks it successful only after the write. The transaction ends in
 * finally, so a failure rolls back.
 */
package app.reminder.db;

import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import database.ZekrEntity;

public final class ZekrDaoImpl implements ZekrDao {
    public final RoomDatabase database;
    public final ZekrInsertAdapter insertAdapter;
    public final ZekrDeleteUpdateAdapter updateAdapter;
    /**
     * Kind 0: sets is_deleted to 1 for one id and keeps the row.
     */
    public final ZekrModifyStatement markDeletedStatement;
    /**
     * Kind 1: deletes every zekr whose is_default is 0.
     */
    public final ZekrModifyStatement deleteNonDefaultStatement;
    /**
     * Kind 2: deletes every zekr row.
     */
    public final ZekrModifyStatement deleteAllStatement;

    public ZekrDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new ZekrInsertAdapter(roomDatabase, 0);
        new ZekrDeleteUpdateAdapter(roomDatabase, 0);
        this.updateAdapter = new ZekrDeleteUpdateAdapter(roomDatabase, 1);
        this.markDeletedStatement = new ZekrModifyStatement(roomDatabase, 0);
        this.deleteNonDefaultStatement = new ZekrModifyStatement(roomDatabase, 1);
        this.deleteAllStatement = new ZekrModifyStatement(roomDatabase, 2);
        new EntityUpsertionAdapter<>(new ZekrInsertAdapter(roomDatabase, 1), new ZekrDeleteUpdateAdapter(roomDatabase, 2));
    }

    @Override
    public long insertZekr(ZekrEntity zekr) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Returns the new row id. An id of 0 becomes NULL in the SQL, so SQLite picks the key.
            // The finally runs endTransaction before the value reaches the caller.
            long _result = insertAdapter.insertAndReturnId(zekr);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertAll(List<ZekrEntity> zekrs) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // All entities share one transaction, so an aborted insert leaves none of the list
            // stored.
            insertAdapter.insert(zekrs);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        try {
            database.beginTransaction();
            try {
                // The statement is acquired before the transaction and released in the outer
                // finally even when the delete throws.
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteAllStatement.release(_stmt);
        }
    }
}
