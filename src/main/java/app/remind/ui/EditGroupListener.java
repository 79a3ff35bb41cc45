/*
 * Callbacks from EditGroupDialog, made after it dismisses: the trimmed name, or cancellation.
 */
package app.remind.ui;

public interface EditGroupListener {

    void editGroupConfirmPressed(String value);

    void editGroupCancelPressed();
}
