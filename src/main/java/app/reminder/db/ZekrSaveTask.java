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
                RoomDatabase roomDatabase2 = this.owner.database;
                roomDatabase2.beginTransaction();
                try {
                    // The update count is ignored, so an entity whose id matches no row changes
                    // nothing.
                    this.owner.updateAdapter.handle(this.zekr);
                    // This must run before the return. endTransaction in finally then commits, or
                    // rolls back if the adapter threw.
                    roomDatabase2.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    roomDatabase2.endTransaction();
                }
            }
            default: {
                RoomDatabase roomDatabase4 = this.owner.database;
                roomDatabase4.beginTransaction();
                try {
                    // The insert and its returned id come from one transaction. A failed insert
                    // throws, and nothing is committed.
                    Object objInsertAndReturnId = this.owner.insertAdapter.insertAndReturnId(this.zekr);
                    roomDatabase4.setTransactionSuccessful();
                    return objInsertAndReturnId;
                } finally {
                    roomDatabase4.endTransaction();
                }
            }
        }
    }
}
