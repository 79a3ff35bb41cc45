package app.reminder.db;

import persistence.Dao;

/**
 * Marker interface with no members of its own.
 */
public interface BaseDao extends Dao {
}
