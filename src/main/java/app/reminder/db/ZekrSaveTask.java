package app.reminder.db;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import database.ZekrEntity;

/**
 * Kind 0 updates through updateAdapter and returns kotlin.Unit.INSTANCE. Other kinds insert and return the new
 * row id as a boxed value.
 */
public final class ZekrSaveTask implements Callable<Object> {
    public final int kind;
    public final ZekrDaoImpl owner;
    public final ZekrEntity zekr;

    public ZekrSaveTask(ZekrDaoImpl zekrDaoImpl, ZekrEntity zekrEntity, int kind) {
        this.kind = kind;
        this.owner = zekrDaoImpl;
        this.zekr = zekrEntity;
    }

    // kind 0 updates the entity, any other kind inserts it and returns the new row id
    @Override // java.util.concurrent.Callable
    public Object call() {
        switch (this.kind) {
            case 0: {
                RoomDatabase database = this.owner.database;
                database.beginTransaction();
                try {
                    // The update count is ignored, so an entity whose id matches no row changes
                    // nothing.
                    this.owner.updateAdapter.handle(this.zekr);
                    // This must run before the return. endTransaction in finally then commits, or
                    // rolls back if the adapter threw.
                    database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            default: {
                RoomDatabase database = this.owner.database;
                database.beginTransaction();
                try {
                    // The insert and its returned id come from one transaction. A failed insert
                    // throws, and nothing is committed.
                    Object rowId = this.owner.insertAdapter.insertAndReturnId(this.zekr);
                    database.setTransactionSuccessful();
                    return rowId;
                } finally {
                    database.endTransaction();
                }
            }
        }
    }
}
