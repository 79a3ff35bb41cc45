/*
 * Supplies the INSERT text for zekr_telralor and binds one ZekrTelralorEntity to its placeholders,
 * so Room's EntityInsertionAdapter can insert entities. bind delegates to bindEntity, and
 * createQuery chooses the conflict clause by variant. The placeholder positions in bindEntity must
 * follow the column list in createQuery.
 */
package app.reminder.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import database.ZekrTelralorEntity;

/**
 * Binds a ZekrTelralorEntity to the nine placeholders of the zekr_telralor insert, in the column order
 * of createQuery. The DAO's converters write type and state as strings.
 */
public final class ZekrTelralorInsertionAdapter extends EntityInsertionAdapter<ZekrTelralorEntity> {
    // 0 inserts plainly, any other value uses INSERT OR ABORT
    public final int variant;
    /**
     * Supplies the converters that turn the type and state enums into the strings that are stored.
     */
    public final ZekrCounterDatabase dao;

    public ZekrTelralorInsertionAdapter(ZekrCounterDatabase dao, RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
        this.dao = dao;
    }

    public final void bindEntity(SupportSQLiteStatement supportSQLiteStatement, ZekrTelralorEntity entity) {
        // The query wraps this value in nullif(?, 0), so an entity id of 0 is written as NULL and
        // any other id is written as given.
        supportSQLiteStatement.bindLong(1, entity.id);
        supportSQLiteStatement.bindLong(2, entity.zekrId);
        String intention = entity.intention;
        if (intention == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, intention);
        }
        supportSQLiteStatement.bindLong(4, entity.totalCount);
        supportSQLiteStatement.bindLong(5, entity.readCount);
        // Type and state are bound with bindString and no null check, unlike intention and
        // reminderId, which may be NULL.
        String type = ZekrCounterDatabase.telralorTypeToString(dao, entity.type);
        supportSQLiteStatement.bindString(6, type);
        String state = ZekrCounterDatabase.telralorStateToString(dao, entity.state);
        supportSQLiteStatement.bindString(7, state);
        // A missing reminder binds SQL NULL at position 8, so the row has no reminder link.
        Long reminderId = entity.reminderId;
        if (reminderId == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindLong(8, reminderId);
        }
        supportSQLiteStatement.bindLong(9, entity.createdAt);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, ZekrTelralorEntity entity) {
        bindEntity(supportSQLiteStatement, entity);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (variant) {
            case 0:
                // SQLite's default conflict resolution is already ABORT, so both variants react to
                // a constraint violation the same way.
                return "INSERT INTO `zekr_telralor` (`id`,`zekr_id`,`intention`,`total_count`,`read_count`,`type`,`state`,`reminder_id`,`created_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR ABORT INTO `zekr_telralor` (`id`,`zekr_id`,`intention`,`total_count`,`read_count`,`type`,`state`,`reminder_id`,`created_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
        }
    }
}
