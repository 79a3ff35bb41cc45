package dialog;

/**
 * Action of a DialogBuilder dialog's negative button.
 */
public interface NegativeCallback {
}
