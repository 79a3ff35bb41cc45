package app.reminder.db;

import persistence.Dao;

/**
 * Marker interface; ReminderDaoImpl holds the reminder table statements.
 */
public interface ReminderDao extends Dao {}
