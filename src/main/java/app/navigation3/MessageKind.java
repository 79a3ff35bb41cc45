/*
 * Message kinds, each holding a message string that starts as its key.
 */
package app.navigation3;

public enum MessageKind {
    CONFIRM("confirm"),
    ERROR("error"),
    RETRY("retry");

    private String message;

    MessageKind(String string) {
        this.message = string;
    }

    /**
     * Changes the single shared constant, so the new text is seen wherever that kind is used.
     */
    public void Message(String message) {
        this.message = message;
    }

    public String getMessage() {
        return this.message;
    }

}
