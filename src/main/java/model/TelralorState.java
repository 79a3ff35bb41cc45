package model;

/**
 * Progress of a zekr_telralor row, stored by name in the state column.
 */
public enum TelralorState {
    IN_PROGRESS,
    COMPLETED
}
