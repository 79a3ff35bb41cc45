/*
 * Binds a ReminderEntity to Room's delete-or-update statement chosen by kind. Kind 0 deletes by
 * id, kind 1 updates with OR ABORT and other kinds use a plain UPDATE. Update binds fill the five
 * SET columns, then bind the id again for the WHERE clause.
 */
package app.reminder.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import database.ReminderEntity;

public final class ReminderDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter<ReminderEntity> {
    public final int kind;
    public final ReminderDaoImpl dao;

    public ReminderDeleteUpdateAdapter(ReminderDaoImpl daoImpl, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.dao = daoImpl;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, ReminderEntity entity) {
        // The delete statement binds only the key.
        if (this.kind == 0) {
            statement.bindLong(1, entity.id);
            return;
        }
        statement.bindLong(1, entity.id);
        // Throws IllegalArgumentException for any purpose but ZEKR_TELRALOR, so the update stops
        // before the literal is bound.
        ReminderDaoImpl.kindToString(this.dao, entity.purpose);
        statement.bindString(2, "ZEKR_TELRALOR");
        // A null title is stored as SQL NULL.
        if (entity.title == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.title);
        }
        statement.bindLong(4, entity.dueTime);
        if (entity.recurrenceRule == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.recurrenceRule);
        }
        // The sixth placeholder is the WHERE id. Binding the same id as the SET id leaves the key
        // unchanged, so the row with id 7 is rewritten in place, and nothing changes when no row
        // has id 7.
        statement.bindLong(6, entity.id);
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `reminder` WHERE `id` = ?";
            case 1:
                return "UPDATE OR ABORT `reminder` SET `id` = ?,`purpose` = ?,`title` = ?,`due_time` = ?,`recurrence_rule` = ? WHERE `id` = ?";
            default:
                return "UPDATE `reminder` SET `id` = ?,`purpose` = ?,`title` = ?,`due_time` = ?,`recurrence_rule` = ? WHERE `id` = ?";
        }
    }
}
