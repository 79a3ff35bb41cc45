/*
 * Binds a ZekrEntity to Room's delete-or-update statement chosen by kind. Kind 0 deletes by id,
 * kind 1 updates with OR ABORT and other kinds use a plain UPDATE. Update binds fill the five SET
 * columns, then bind the id again for the WHERE clause.
 */
package app.reminder.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import database.ZekrEntity;

public final class ZekrDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter<ZekrEntity> {
    public final int kind;

    public ZekrDeleteUpdateAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, ZekrEntity entity) {
        // The delete statement binds only the key.
        if (this.kind == 0) {
            statement.bindLong(1, entity.id);
            return;
        }
        statement.bindLong(1, entity.id);
        if (entity.title == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.title);
        }
        if (entity.text == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.text);
        }
        // The booleans are stored as integers: true binds 1 and false binds 0, which the readers
        // turn back with != 0.
        statement.bindLong(4, entity.isDefault ? 1L : 0L);
        statement.bindLong(5, entity.isDeleted ? 1L : 0L);
        // The WHERE id matches the SET id, so the key stays the same and only the other four
        // columns change.
        statement.bindLong(6, entity.id);
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `zekr` WHERE `id` = ?";
            case 1:
                return "UPDATE OR ABORT `zekr` SET `id` = ?,`title` = ?,`text` = ?,`is_default` = ?,`is_deleted` = ? WHERE `id` = ?";
            default:
                return "UPDATE `zekr` SET `id` = ?,`title` = ?,`text` = ?,`is_default` = ?,`is_deleted` = ? WHERE `id` = ?";
        }
    }
}
