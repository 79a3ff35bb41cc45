/*
 * Receives BehaviorDialog results after it has dismissed itself.
 */
package app.dialog;

public interface BehaviorDialogListener
{
	void behaviorDialogConfirmPressed(int mode);

	void behaviorDialogCancelPressed(boolean backPressed);
}
