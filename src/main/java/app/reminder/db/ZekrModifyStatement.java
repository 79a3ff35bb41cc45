/*
 * Supplies the three zekr modify SQL strings to Room's shared-statement pool: kind 0 soft-deletes
 * one id, kind 1 deletes the non-default rows, and any other kind deletes every row.
 */
package app.reminder.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ZekrModifyStatement extends SharedSQLiteStatement {
    public final int kind;

    public ZekrModifyStatement(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "UPDATE zekr set is_deleted = 1 where id = ?";
            case 1:
                return "DELETE FROM ZEKR where is_default = 0 ";
            default:
                return "DELETE FROM ZEKR";
        }
    }
}
