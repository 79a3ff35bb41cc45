package zekr;

/**
 * One-time messages the zekr screens send to the list through the shared ZekrViewModel.
 */
public enum ZekrCounterEvent {
    ADDED,
    EDITED,
    DELETED,
    COMPLETED,
    EXIT
}
