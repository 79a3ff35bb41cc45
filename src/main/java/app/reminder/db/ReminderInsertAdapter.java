/*
 * Binds a ReminderEntity to Room's insert statement. Kind 0 uses INSERT OR ABORT and any other
 * kind a plain INSERT. The five placeholders follow the column list in order.
 */
package app.reminder.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import database.ReminderEntity;

public final class ReminderInsertAdapter extends EntityInsertionAdapter<ReminderEntity> {
    public final int kind;
    public final ReminderDaoImpl dao;

    public ReminderInsertAdapter(ReminderDaoImpl daoImpl, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.dao = daoImpl;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, ReminderEntity entity) {
        // The SQL wraps this in nullif(?, 0), so id 0 is inserted as NULL and SQLite picks the
        // key, while id 5 is inserted as 5.
        statement.bindLong(1, entity.id);
        // This only validates the purpose. It throws for anything but ZEKR_TELRALOR, so the literal
        // below is the only purpose ever written.
        ReminderDaoImpl.kindToString(this.dao, entity.purpose);
        statement.bindString(2, "ZEKR_TELRALOR");
        if (entity.title == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.title);
        }
        // The due time is stored as a plain integer column.
        statement.bindLong(4, entity.dueTime);
        // A null recurrence rule is stored as SQL NULL rather than as an empty string.
        if (entity.recurrenceRule == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.recurrenceRule);
        }
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "INSERT OR ABORT INTO `reminder` (`id`,`purpose`,`title`,`due_time`,`recurrence_rule`) VALUES (nullif(?, 0),?,?,?,?)";
            default:
                return "INSERT INTO `reminder` (`id`,`purpose`,`title`,`due_time`,`recurrence_rule`) VALUES (nullif(?, 0),?,?,?,?)";
        }
    }
}
