/*
 * Edits a group name: show2 prefills the header and input from initialTitle and
 * initialDescription, confirm passes the trimmed non-empty text to the listener, and cancel or
 * back report cancellation. Each closing path dismisses before calling the listener. Only confirm
 * checks listener for null, so cancel and back need it set.
 */
package app.remind.ui;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.prilavel.base.AbstractDialog;

import com.prilavel.babonnaeim.R;
public final class EditGroupDialog extends AbstractDialog implements View.OnClickListener {

    public EditGroupListener listener;
    public TextView titleView;
    public Button btnConfirm;
    public EditText input;
    public String initialTitle;
    public String initialDescription;

    public EditGroupDialog(Context context, int styleRes) {
        super(context, styleRes);
    }

    @Override
    public final void onBackPressed() {
        dismissDialog();
        listener.editGroupCancelPressed();
    }

    @Override
    public final void show2() {
        super.show2();

        titleView = view.findViewById(R.id.edit_group_title_tv);
        input = view.findViewById(R.id.edit_group_name_edit);
        btnConfirm = view.findViewById(R.id.confirm_btn);

        Button btnCancel = view.findViewById(R.id.cancel_btn);
        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        // A null or empty initialTitle leaves the header text from the layout unchanged.
        if (initialTitle != null && !initialTitle.equals(""))
            titleView.setText(initialTitle);

        if (initialDescription != null && !initialDescription.equals("")) {
            input.setText(initialDescription);
            // Puts the cursor after the prefilled text, e.g. at index 4 for "Home".
            input.setSelection(initialDescription.length());
        }
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.confirm_btn) {
            // After trim, "  " becomes empty, so the toast shows and the dialog stays open.
            String value = input.getText().toString().trim();
            if (value.length() > 0) {
                // With no listener the confirm press does nothing and the dialog stays open.
                if (listener != null) {
                    dismissDialog();
                    listener.editGroupConfirmPressed(value);
                }
            } else {
                Toast.makeText(context, context.getString(R.string.group_edit_failed), Toast.LENGTH_LONG).show();
            }
        } else if (id == R.id.cancel_btn) {
            dismissDialog();
            listener.editGroupCancelPressed();
        }
    }
}
