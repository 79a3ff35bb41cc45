/*
 * Binds a ZekrEntity to Room's insert statement. Kind 0 uses INSERT OR ABORT and any other kind a
 * plain INSERT. The five placeholders follow the column list in order.
 */
package app.reminder.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import database.ZekrEntity;

public final class ZekrInsertAdapter extends EntityInsertionAdapter<ZekrEntity> {
    public final int kind;

    public ZekrInsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, ZekrEntity entity) {
        // The SQL wraps this in nullif(?, 0), so a new entity with id 0 lets SQLite pick the key,
        // while id 3 is inserted as 3.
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
        // True binds 1 and false binds 0, the form ZekrQueryTask reads back with != 0.
        statement.bindLong(4, entity.isDefault ? 1L : 0L);
        statement.bindLong(5, entity.isDeleted ? 1L : 0L);
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "INSERT OR ABORT INTO `zekr` (`id`,`title`,`text`,`is_default`,`is_deleted`) VALUES (nullif(?, 0),?,?,?,?)";
            default:
                return "INSERT INTO `zekr` (`id`,`title`,`text`,`is_default`,`is_deleted`) VALUES (nullif(?, 0),?,?,?,?)";
        }
    }
}
