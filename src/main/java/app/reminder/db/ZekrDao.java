package app.reminder.db;

import java.util.List;

import database.ZekrEntity;

import persistence.Dao;

/**
 * The zekr table DAO; ZekrDaoImpl implements it.
 */
public interface ZekrDao extends Dao {
    long insertZekr(ZekrEntity zekr);

    void insertAll(List<ZekrEntity> zekrs);

    void deleteAll();
}
