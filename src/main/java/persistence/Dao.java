package persistence;

/**
 * Common supertype of the Room DAO implementations (ZekrDaoImpl, ReminderDaoImpl,
 * ZekrCounterDatabase), so one task can hold any of them.
 */
public interface Dao {
}
