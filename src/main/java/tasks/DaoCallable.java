/*
 * Runs one Room write as a Callable, and kind chooses the DAO, the adapter and the value type.
 * Each branch opens a transaction, marks it successful only after the write returns, and ends it
 * in finally, so a write that throws is rolled back instead of committed. Inserts that produce a
 * row id return it as a Long, and the other writes return Unit.INSTANCE.
 */
package tasks;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import app.reminder.db.ReminderDaoImpl;
import app.reminder.db.ZekrCounterDatabase;
import app.reminder.db.ZekrDaoImpl;
import database.ReminderEntity;
import database.ZekrEntity;
import database.ZekrTelralorEntity;
import database.ZekrTelralorUpdateEntity;
import kotlin.Unit;
import persistence.Dao;

/**
 * One DAO write, chosen by kind. 4: insert a reminder, returns its id; 6: insert a list of zekrs;
 * 7: insert a zekr_telralor row, returns its id; 9: partial update of a zekr_telralor row.
 */
public final class DaoCallable implements Callable<Object> {
    public final int kind;
    public final Dao dao;
    public final Object value;

    public DaoCallable(int kind, Dao dao, Object value) {
        this.kind = kind;
        this.dao = dao;
        this.value = value;
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        // A dao of the wrong type fails its cast before any transaction begins. A value of the
        // wrong type fails inside try, and finally then ends the transaction, which was never
        // marked successful.
        switch (this.kind) {
            case 4: {
                ReminderDaoImpl reminderDao = (ReminderDaoImpl) this.dao;
                RoomDatabase database = reminderDao.database;
                database.beginTransaction();
                try {
                    Long id = reminderDao.insertAdapter.insertAndReturnId((ReminderEntity) this.value);
                    // This must come after the write and before the return. Otherwise
                    // endTransaction in finally would roll the insert back.
                    database.setTransactionSuccessful();
                    return id;
                } finally {
                    database.endTransaction();
                }
            }
            case 6: {
                ZekrDaoImpl zekrDao = (ZekrDaoImpl) this.dao;
                RoomDatabase database = zekrDao.database;
                database.beginTransaction();
                try {
                    zekrDao.insertAdapter.insert((List<ZekrEntity>) this.value);
                    database.setTransactionSuccessful();
                    // Unit.INSTANCE gives Kotlin callers their Unit result for a write that has no
                    // id.
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            case 7: {
                ZekrCounterDatabase telralorDao = (ZekrCounterDatabase) this.dao;
                RoomDatabase database = telralorDao.database;
                database.beginTransaction();
                try {
                    Long id = telralorDao.insertionAdapter.insertAndReturnId((ZekrTelralorEntity) this.value);
                    database.setTransactionSuccessful();
                    return id;
                } finally {
                    database.endTransaction();
                }
            }
            // Handles kind 9 and also every kind other than 4, 6 and 7. All of them are treated as
            // a partial update of a zekr_telralor row.
            default: {
                ZekrCounterDatabase telralorDao = (ZekrCounterDatabase) this.dao;
                RoomDatabase database = telralorDao.database;
                database.beginTransaction();
                try {
                    telralorDao.partialUpdateAdapter.handle((ZekrTelralorUpdateEntity) this.value);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }
    }
}
