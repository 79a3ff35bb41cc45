/*
 * Receives ReminderDialog's outcome: back, or confirm with its current, possibly grown list.
 */
package app.remind.ui;

import app.remind.model.Counter;

import java.util.ArrayList;

public interface ReminderDialogListener {
    void dialogRemindBackPressed();

    void dialogRemindConfirmPressed(ArrayList<Counter> newItemsList);
}
