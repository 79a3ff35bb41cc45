/*
 * Runs one id-keyed write as a Callable. The constructor captures a Dao, an id and a kind, and
 * call() goes through delete(), which picks the DAO's shared statement by kind. Each branch
 * acquires the statement, binds the id to its first placeholder, executes it inside a transaction
 * and releases it in a finally block. The Dao passed in must be the concrete class the kind
 * expects, or the cast throws ClassCastException.
 */
package app.reminder.db;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import persistence.Dao;

public final class DeleteByIdTask implements Callable<kotlin.Unit> {
    public final int kind;
    public final Dao dao;
    public final long id;

    public DeleteByIdTask(Dao dao, long id, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.id = id;
    }

    // kind 0: reminder by id, kind 1: mark zekr as deleted, otherwise: counter entry by id
    public final kotlin.Unit delete() {
        kotlin.Unit result = kotlin.Unit.INSTANCE;
        Dao dao = this.dao;
        long idValue = this.id;
        switch (this.kind) {
            case 0: {
                // Both locals read the same field, so the statement acquired here goes back to
                // that same shared holder in the finally block.
                ReminderDeleteStatement sharedStatement = ((ReminderDaoImpl) dao).deleteByIdStatement;
                ReminderDeleteStatement reminderDeleteStatement = ((ReminderDaoImpl) dao).deleteByIdStatement;
                SupportSQLiteStatement statement = sharedStatement.acquire();
                // Index 1 is the only placeholder in "DELETE FROM reminder WHERE id = ?", so id 42
                // removes just the row with id 42, and an id with no row deletes nothing without
                // throwing.
                statement.bindLong(1, idValue);
                try {
                    ((ReminderDaoImpl) dao).database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        ((ReminderDaoImpl) dao).database.setTransactionSuccessful();
                    } finally {
                        ((ReminderDaoImpl) dao).database.endTransaction();
                    }
                } finally {
                    // Releasing in the outer finally returns the statement to its holder even when
                    // the transaction throws, so later callers can acquire it again.
                    reminderDeleteStatement.release(statement);
                }
                return result;
            }
            case 1: {
                // Kind 1 is a soft delete: the zekr row stays and only its is_deleted column is
                // set to 1.
                ZekrModifyStatement sharedStatement = ((ZekrDaoImpl) dao).markDeletedStatement;
                ZekrModifyStatement zekrModifyStatement = ((ZekrDaoImpl) dao).markDeletedStatement;
                SupportSQLiteStatement statement = sharedStatement.acquire();
                statement.bindLong(1, idValue);
                try {
                    ((ZekrDaoImpl) dao).database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        ((ZekrDaoImpl) dao).database.setTransactionSuccessful();
                    } finally {
                        ((ZekrDaoImpl) dao).database.endTransaction();
                    }
                } finally {
                    zekrModifyStatement.release(statement);
                }
                return result;
            }
            default: {
                // Kind 2 and every other unmatched value land here, so an unknown kind is run as a
                // delete on ZekrCounterDatabase.
                SharedSQLiteStatement sharedStatement = ((ZekrCounterDatabase) dao).deleteStatement;
                SharedSQLiteStatement zekrCounterDelete = ((ZekrCounterDatabase) dao).deleteStatement;
                SupportSQLiteStatement statement = sharedStatement.acquire();
                statement.bindLong(1, idValue);
                try {
                    ((ZekrCounterDatabase) dao).database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        ((ZekrCounterDatabase) dao).database.setTransactionSuccessful();
                    } finally {
                        ((ZekrCounterDatabase) dao).database.endTransaction();
                    }
                } finally {
                    zekrCounterDelete.release(statement);
                }
                return result;
            }
        }
    }

    @Override // java.util.concurrent.Callable
    public kotlin.Unit call() {
        // The Unit that delete() returns is dropped, and call() returns the same Unit singleton
        // itself.
        kotlin.Unit result = kotlin.Unit.INSTANCE;
        delete();
        return result;
    }
}
