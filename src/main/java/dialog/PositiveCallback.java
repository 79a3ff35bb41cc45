package dialog;

/**
 * Action of a DialogBuilder dialog's positive button (see DialogButtonListener).
 */
public interface PositiveCallback {
}
