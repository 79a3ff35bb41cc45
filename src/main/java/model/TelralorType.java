package model;

/**
 * Kind of a zekr_telralor row, stored by name in the type column.
 */
public enum TelralorType {
    CUSTOM,
    DAILY
}
