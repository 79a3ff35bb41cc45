package app.reminder.db;

import persistence.Dao;

/**
 * Marker interface implemented by ZekrDaoImpl for the zekr table.
 */
public interface ZekrDao extends Dao {}
