/*
 * Declares three zekr_telralor writes: one insert that returns a long row id, a bulk list insert
 * and a clear.
 */
package app.reminder.db;

import java.util.List;

import database.ZekrTelralorEntity;

import persistence.Dao;

/**
 * The zekr_telralor DAO; ZekrCounterDatabase implements it.
 */
public interface BaseDao extends Dao {
    long insertTelralor(ZekrTelralorEntity telralor);

    void insertAll(List<ZekrTelralorEntity> telralors);

    void clearKhatms();
}
