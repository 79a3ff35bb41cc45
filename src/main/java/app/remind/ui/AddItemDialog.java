/*
 * Collects a name for a new group on behalf of the ReminderDialog held in owner. On confirm, an
 * empty name gets a field error. A name equal to an existing item label, ignoring case, only gets
 * a toast. Any other name is inserted through GroupDatabase, appended to the owner's items as a
 * Counter and announced by local broadcast. Back, cancel and every confirm that passes the empty
 * check call the owner's show2 before dismissDialog, so the owner reappears rebuilt from its list.
 */
package app.remind.ui;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.groupdb.GroupDatabase;
import app.remind.model.Counter;

import com.prilavel.base.AbstractDialog;

import com.prilavel.babonnaeim.R;
public final class AddItemDialog extends AbstractDialog implements View.OnClickListener {

    public EditText editText;
    public TextView titleView;
    public Button cancelButton, confirmButton;
    /**
     * Must be a ReminderDialog and set before any click or back press, since every handler casts
     * it to one.
     */
    public ReminderItemsOwner owner;

    public AddItemDialog(Context context, int styleRes) {
        super(context, styleRes);
    }

    @Override
    public final void onBackPressed() {
        ((ReminderDialog) owner).show2();
        dismissDialog();
    }

    @Override
    public final void show2() {
        super.show2();

        // view exists only after super.show2 has run, so these lookups must follow it.
        titleView = view.findViewById(R.id.reminder_dialog_header_tv);
        TextView subTitle = view.findViewById(R.id.reminder_add_group_tv_group_name);
        editText = view.findViewById(R.id.reminder_add_group_et_group_name);
        cancelButton = view.findViewById(R.id.cancel_btn);
        confirmButton = view.findViewById(R.id.confirm_btn);

        titleView.setText(R.string.new_group_title);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cancel_btn) {
            ((ReminderDialog) owner).show2();
            dismissDialog();
        } else if (id == R.id.confirm_btn) {
            String title = editText.getText().toString();
            // An empty name returns before dismissDialog, so this dialog stays open and the owner
            // is not shown again.
            if (title.equals(null) || title.equals("")) {
                editText.setError(Html.fromHtml(context.getString(R.string.name_required_error)));
                return;
            }

            boolean isRepetition = false;
            ReminderDialog newOwner = (ReminderDialog) owner;
            GroupDatabase groupDatabase = GroupDatabase.getInstance(newOwner.context);
            // equalsIgnoreCase makes "Work" collide with an existing "work".
            for (int i = 0; i < newOwner.items.size(); i++) {
                if (newOwner.items.get(i).label.equalsIgnoreCase(title)) {
                    isRepetition = true;
                    break;
                }
            }
            if (!isRepetition) {
                // The new group's row id goes into the Counter's count field, narrowed from long
                // to int by the cast.
                long newGroupId = GroupDatabase.insertGroup(newOwner.type, title);
                Counter counter = new Counter(title, -1);
                counter.count = (int) newGroupId;
                newOwner.items.add(counter);
                Intent intent = new Intent();
                // Receivers of this action learn which group type changed from the re_type extra,
                // copied from the owner.
                intent.setAction("addRemoveItemRemindOrPersonalList");
                intent.putExtra("re_type", newOwner.type);
                LocalBroadcastManager.getInstance(newOwner.context).sendBroadcast(intent);
                // The owner's show2 builds a fresh adapter over items, so the added Counter
                // appears in its list.
                newOwner.show2();
            } else {
                // A duplicate only shows a message. This dialog then closes and the owner is
                // shown again.
                Toast.makeText(newOwner.context, newOwner.context.getString(R.string.group_exists), Toast.LENGTH_LONG).show();
                newOwner.show2();
            }
            dismissDialog();
        }
    }
}
