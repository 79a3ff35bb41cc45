package app.reminder.db;

import java.util.List;

import database.ReminderEntity;

import persistence.Dao;

/**
 * The reminder table DAO; ReminderDaoImpl implements it.
 */
public interface ReminderDao extends Dao {
    void insertAll(List<ReminderEntity> reminders);

    void clearReminders();
}
