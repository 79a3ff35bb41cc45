package model;

/**
 * Purpose of a reminder row, stored by name in the purpose column.
 */
public enum ReminderType {
    ZEKR_TELRALOR
}
