/*
 * Two ways a MessageUiState can be delivered: toast or dialog.
 */
package personalinfo;

public enum MessageType {
    TOAST_MESSAGE,
    DIALOG_MESSAGE
}
