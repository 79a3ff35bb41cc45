/*
 * Provides the SQL and parameter binding for Room's update-or-delete adapter on zekr_telralor. The
 * four statements are a full-row UPDATE, a DELETE by id, a full-row UPDATE OR ABORT, and a partial
 * UPDATE OR ABORT that leaves read_count, type, state and created_at unchanged. bind sends
 * variants 0 to 2 through bindEntity and binds the partial update inline. For each variant, the
 * placeholder count and order in bind must match createQuery.
 */
package app.reminder.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import database.ZekrTelralorEntity;
import database.ZekrTelralorUpdateEntity;

/**
 * One adapter serves four statements on zekr_telralor, chosen by variant. The entity is typed Object
 * because the partial update takes ZekrTelralorUpdateEntity while the other variants take
 * ZekrTelralorEntity.
 */
public final class ZekrTelralorUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    // 0: full update, 1: delete by id, 2: full update or abort, other: partial update or abort
    public final int variant;
    /**
     * Supplies the enum-to-string converters used for the type and state columns.
     */
    public final ZekrCounterDatabase dao;

    public ZekrTelralorUpdateAdapter(ZekrCounterDatabase dao, RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
        this.dao = dao;
    }

    /**
     * Variant 1 binds only the id, for the DELETE. The other variants bind all nine columns and
     * then the id again at position 10 for the WHERE clause. For example, an entity with id 7
     * binds 7 at both positions 1 and 10, so the matched row keeps id 7.
     */
    public final void bindEntity(SupportSQLiteStatement supportSQLiteStatement, ZekrTelralorEntity entity) {
        switch (variant) {
            case 1:
                supportSQLiteStatement.bindLong(1, entity.id);
                return;
            default:
                {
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
                    // Type and state are stored as converter strings and are bound without a null
                    // check.
                    String type = ZekrCounterDatabase.telralorTypeToString(dao, entity.type);
                    supportSQLiteStatement.bindString(6, type);
                    String state = ZekrCounterDatabase.telralorStateToString(dao, entity.state);
                    supportSQLiteStatement.bindString(7, state);
                    Long reminderId = entity.reminderId;
                    if (reminderId == null) {
                        supportSQLiteStatement.bindNull(8);
                    } else {
                        supportSQLiteStatement.bindLong(8, reminderId);
                    }
                    supportSQLiteStatement.bindLong(9, entity.createdAt);
                    // Position 10 is the WHERE id, so an entity whose id matches no row changes
                    // nothing.
                    supportSQLiteStatement.bindLong(10, entity.id);
                    return;
                }
        }
    }

    /**
     * Room calls this for each entity it handles. The default branch casts to
     * ZekrTelralorUpdateEntity, so an adapter with variant 3 or above must be given update
     * entities.
     */
    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
        switch (variant) {
            case 0:
            case 1:
            case 2:
                // Variants 0 to 2 cast to ZekrTelralorEntity. Passing another type throws
                // ClassCastException.
                bindEntity(supportSQLiteStatement, (ZekrTelralorEntity) entity);
                return;
            default:
                {
                    // The partial update binds six values: five SET columns, then the id again for
                    // the WHERE clause.
                    ZekrTelralorUpdateEntity update = (ZekrTelralorUpdateEntity) entity;
                    supportSQLiteStatement.bindLong(1, update.id);
                    supportSQLiteStatement.bindLong(2, update.zekrId);
                    String intention = update.intention;
                    if (intention == null) {
                        supportSQLiteStatement.bindNull(3);
                    } else {
                        supportSQLiteStatement.bindString(3, intention);
                    }
                    supportSQLiteStatement.bindLong(4, update.totalCount);
                    // A null reminderId binds NULL at position 5, which clears the row's reminder
                    // link.
                    Long reminderId = update.reminderId;
                    if (reminderId == null) {
                        supportSQLiteStatement.bindNull(5);
                    } else {
                        supportSQLiteStatement.bindLong(5, reminderId);
                    }
                    supportSQLiteStatement.bindLong(6, update.id);
                    return;
                }
        }
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final String createQuery() {
        switch (variant) {
            case 0:
                // Plain UPDATE falls back to SQLite's default conflict resolution, which is ABORT,
                // the same as variant 2.
                return "UPDATE `zekr_telralor` SET `id` = ?,`zekr_id` = ?,`intention` = ?,`total_count` = ?,`read_count` = ?,`type` = ?,`state` = ?,`reminder_id` = ?,`created_at` = ? WHERE `id` = ?";
            case 1:
                return "DELETE FROM `zekr_telralor` WHERE `id` = ?";
            case 2:
                return "UPDATE OR ABORT `zekr_telralor` SET `id` = ?,`zekr_id` = ?,`intention` = ?,`total_count` = ?,`read_count` = ?,`type` = ?,`state` = ?,`reminder_id` = ?,`created_at` = ? WHERE `id` = ?";
            default:
                // read_count, type, state and created_at are not in the SET list, so they keep
                // their stored values.
                return "UPDATE OR ABORT `zekr_telralor` SET `id` = ?,`zekr_id` = ?,`intention` = ?,`total_count` = ?,`reminder_id` = ? WHERE `id` = ?";
        }
    }
}
