package app.update;

/**
 * Marks a class that reacts to the update and install-prompt dialogs (AppLinkHandler).
 */
public interface DialogListener {
}
