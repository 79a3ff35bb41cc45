/*
 * Implements the reminder DAO on a RoomDatabase. The constructor builds the insert adapter and two
 * shared delete statements, one of which DeleteByIdTask uses, plus update and upsertion adapters.
 * Bulk insert and clear each run in their own transaction that is marked successful only after the
 * write, so a failure rolls back. The static kindToString check runs inside the insert and update
 * binds before a purpose is written.
 */
package app.reminder.db;

import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import database.ReminderEntity;
import model.ReminderType;

public final class ReminderDaoImpl implements ReminderDao {
    public final RoomDatabase database;
    /**
     * Kind 0, so rows are written with INSERT OR ABORT.
     */
    public final ReminderInsertAdapter insertAdapter;
    /**
     * Deletes one row by id; DeleteByIdTask acquires it for kind 0.
     */
    public final ReminderDeleteStatement deleteByIdStatement;
    /**
     * Kind 1, which empties the whole reminder table.
     */
    public final ReminderDeleteStatement deleteAllStatement;

    public ReminderDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new ReminderInsertAdapter(this, roomDatabase, 0);
        new ReminderDeleteUpdateAdapter(this, roomDatabase, 0);
        new ReminderDeleteUpdateAdapter(this, roomDatabase, 1);
        this.deleteByIdStatement = new ReminderDeleteStatement(roomDatabase, 0);
        this.deleteAllStatement = new ReminderDeleteStatement(roomDatabase, 1);
        new EntityUpsertionAdapter<>(new ReminderInsertAdapter(this, roomDatabase, 1), new ReminderDeleteUpdateAdapter(this, roomDatabase, 2));
    }

    /**
     * Validation only: it returns for ZEKR_TELRALOR and throws IllegalArgumentException for other
     * values. A null value throws NullPointerException at the switch.
     */
    public static final void kindToString(ReminderDaoImpl _this, ReminderType _enumValue) {
        // Throws NullPointerException when _this is null.
        _this.getClass();
        switch (_enumValue) {
            case ZEKR_TELRALOR:
                return;
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _enumValue);
        }
    }

    @Override
    public void insertAll(List<ReminderEntity> reminders) {
        // Room's guard that this blocking call is not made inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Each entity goes through the adapter's bind. If one insert aborts, the transaction
            // is never marked successful, so endTransaction rolls back the whole list.
            insertAdapter.insert(reminders);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void clearReminders() {
        database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction opens, and the outer finally releases
        // it whether or not the delete succeeds.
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
}
