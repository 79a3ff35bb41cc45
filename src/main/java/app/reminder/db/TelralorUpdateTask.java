/*
 * Writes one count value for one telralor id. It takes a prepared statement from the DAO, binds
 * the count and then the id, and runs the statement in a transaction. call only delegates to
 * executeUpdate. Variant 0 picks the DAO's read-count statement and every other variant picks the
 * total-count statement.
 */
package app.reminder.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs one single-column count update for a telralor inside a transaction. It returns Unit for
 * callers that expect a Kotlin result.
 */
public final class TelralorUpdateTask implements Callable<Unit> {
    // Selects which prepared count statement of the DAO is run
    public final int variant;
    public final ZekrCounterDatabase dao;
    public final int count;
    public final long telralorId;

    public TelralorUpdateTask(ZekrCounterDatabase dao, int count, long telralorId, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.count = count;
        this.telralorId = telralorId;
    }

    @Override // java.util.concurrent.Callable
    public Unit call() {
        executeUpdate();
        return Unit.INSTANCE;
    }

    public final Unit executeUpdate() {
        SharedSQLiteStatement sharedStatement;
        switch (variant) {
            case 0:
                sharedStatement = dao.updateReadCountStatement;
                break;
            default:
                sharedStatement = dao.updateTotalCountStatement;
                break;
        }
        RoomDatabase database = dao.database;
        // The statement comes from the DAO's shared holder, so the outer finally must release it
        // even when the transaction throws. Otherwise later callers could not reuse it.
        SupportSQLiteStatement statement = sharedStatement.acquire();
        // The int count is widened to long. Positions 1 and 2 match the value-then-id order of the
        // chosen UPDATE.
        statement.bindLong(1, count);
        statement.bindLong(2, telralorId);
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                // endTransaction commits only when setTransactionSuccessful was reached, so an
                // exception from the update rolls it back.
                database.endTransaction();
            }
        } finally {
            sharedStatement.release(statement);
        }
        return Unit.INSTANCE;
    }
}
