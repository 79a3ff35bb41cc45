/*
 * Supplies the two reminder delete SQL strings to Room's shared-statement pool: kind 0 deletes one
 * row by id, and any other kind empties the table.
 */
package app.reminder.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ReminderDeleteStatement extends SharedSQLiteStatement {
    public final int kind;

    public ReminderDeleteStatement(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM reminder WHERE id = ?";
            default:
                return "DELETE FROM reminder";
        }
    }
}
