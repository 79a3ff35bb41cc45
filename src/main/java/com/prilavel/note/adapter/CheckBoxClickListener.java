/*
 * Handles a tap on a reminder row by taking the row holder's check box and passing it, with the
 * position captured when the row was bound, to ReminderAdapter.onCheckClicked.
 */
package com.prilavel.note.adapter;

import android.view.View;
import android.widget.CheckBox;

public final class CheckBoxClickListener implements View.OnClickListener {

    public final ReminderAdapter adapter;
    public final ReminderAdapter.ViewHolder holder;
    public final int position;

    public CheckBoxClickListener(ReminderAdapter adapter, ReminderAdapter.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        CheckBox checkBox = holder.getCheckBox();
        // The position is the one fixed at bind time, which stays current because the adapter
        // rebinds the row after each toggle.
        ReminderAdapter.onCheckClicked(adapter, checkBox, position);
    }
}
