/*
 * Shows the items list in a RecyclerView, with back, confirm and an add row. The add row opens an
 * AddItemDialog owned by this dialog and then dismisses itself. That dialog calls show2 again when
 * it closes, which repeats every view lookup and builds a new adapter, so a Counter it appended
 * appears. Confirm hands the same list to the listener, and back or cancel only notify it. items
 * and title must be set before the first show2.
 */
package app.remind.ui;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.remind.model.Counter;

import com.prilavel.base.AbstractDialog;
import com.prilavel.note.adapter.ReminderAdapter;

import java.util.ArrayList;

import com.prilavel.babonnaeim.R;
public final class ReminderDialog extends AbstractDialog implements View.OnClickListener, ReminderItemsOwner {

    public final ReminderDialogListener listener;
    /**
     * Shared with AddItemDialog, which appends to this list directly.
     */
    public ArrayList<Counter> items;
    /**
     * Group type, defaults to 1. It is passed to insertGroup and broadcast as re_type when an item is
     * added.
     */
    public int type = 1;
    public String title;

    public Button backButton, confirmButton;
    public TextView titleView;
    public LinearLayout addLayout;
    public RecyclerView reminderList;

    public ReminderDialog(Context context, ReminderDialogListener listener) {
        super(context, R.layout.reminder_dialog);
        this.listener = listener;
    }

    @Override
    public final void onBackPressed() {
        dismissDialog();
        listener.dialogRemindBackPressed();
    }

    @Override
    public final void show2() {
        super.show2();

        // view is assigned in super.show2, so the lookups come after it.
        titleView = view.findViewById(R.id.reminder_dialog_header_tv);
        backButton = view.findViewById(R.id.cancel_btn);
        confirmButton = view.findViewById(R.id.confirm_btn);
        addLayout = view.findViewById(R.id.reminder_dialog_ll_add_group);
        reminderList = view.findViewById(R.id.reminder_dialog_lv_show_groups);

        confirmButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        addLayout.setOnClickListener(this);

        titleView.setText(title);

        // A new adapter on every show2 picks up items added while the dialog was hidden.
        ReminderAdapter adapter = new ReminderAdapter(context, items);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        reminderList.setLayoutManager(layoutManager);
        reminderList.setAdapter(adapter);
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cancel_btn) {
            dismissDialog();
            listener.dialogRemindBackPressed();
        } else if (id == R.id.confirm_btn) {
            dismissDialog();
            listener.dialogRemindConfirmPressed(items);
        } else if (id == R.id.reminder_dialog_ll_add_group) {
            AddItemDialog addItemDialog = new AddItemDialog(context, R.layout.add_group_dialog);
            // owner is set before show2 because every AddItemDialog handler casts it back to this
            // dialog.
            addItemDialog.owner = this;
            addItemDialog.show2();
            // Dismissed after the child is shown. The child's show2 call brings this dialog back.
            dismissDialog();
        }
    }
}
