/*
 * Receives SelectOptionDialog results. Cancel and back both call selectOptionBackPressed.
 */
package app.dialog;

public interface SelectOptionListener
{
	void selectOptionConfirmPressed(int itemSelected);

	void selectOptionBackPressed();
}
