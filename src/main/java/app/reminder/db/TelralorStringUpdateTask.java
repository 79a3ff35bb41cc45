package app.reminder.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Sets the state column of one telralor to the given string inside a transaction, reusing the DAO's
 * shared statement.
 */
public final class TelralorStringUpdateTask implements Callable<Unit> {
    public final ZekrCounterDatabase dao;
    public final String state;
    public final long telralorId;

    public TelralorStringUpdateTask(ZekrCounterDatabase dao, String state, long telralorId) {
        this.dao = dao;
        this.state = state;
        this.telralorId = telralorId;
    }

    @Override // java.util.concurrent.Callable
    public Unit call() {
        SharedSQLiteStatement updateStateStatement = dao.updateStateStatement;
        RoomDatabase database = dao.database;
        SupportSQLiteStatement supportSQLiteStatement = updateStateStatement.acquire();
        String key = state;
        // A null state binds SQL NULL, because bindString would reject null.
        if (key == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, key);
        }
        supportSQLiteStatement.bindLong(2, telralorId);
        try {
            database.beginTransaction();
            try {
                // If no telralor has this id, zero rows change and nothing signals it.
                supportSQLiteStatement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            // Release runs even on failure, so the shared statement is always handed back.
            updateStateStatement.release(supportSQLiteStatement);
        }
        return Unit.INSTANCE;
    }
}
