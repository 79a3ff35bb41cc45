/*
 * Exercises EditGroupDialog and ReminderAdapter directly against a bare Activity, without a screen
 * hosting them. The dialog's listener records each confirmed value, or "cancel", into a list, so
 * the test sees exactly what reached the caller and in what order. The adapter test creates and
 * binds one row by hand and checks that its click writes into the Counter objects it was given.
 */
package com.prilavel.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.remind.model.Counter;
import app.remind.ui.EditGroupDialog;
import app.remind.ui.EditGroupListener;
import com.prilavel.babonnaeim.R;
import com.prilavel.note.adapter.ReminderAdapter;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The group dialogs: rename (current title prefilled, blank refused); group ticks written to the caller's list. */
@RunWith(RobolectricTestRunner.class)
public class GroupDialogsTest {

  @Test
  public void renamePassesTrimmedNameAndRefusesBlank() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    List<String> got = new ArrayList<>();
    EditGroupDialog d = new EditGroupDialog(activity, R.layout.dialog_edit_group);
    // Each confirmed value, or the word cancel, is appended to got in call order.
    d.listener = new EditGroupListener() {
      @Override public void editGroupConfirmPressed(String value) { got.add(value); }
      @Override public void editGroupCancelPressed() { got.add("cancel"); }
    };
    d.initialTitle = activity.getString(R.string.edit_title_group_txt);
    d.initialDescription = "Morning";
    d.show2();
    assertEquals("Morning", d.input.getText().toString());

    // Spaces only count as blank: the dialog stays open, the listener is not called and the
    // failure toast is shown.
    d.input.setText("   ");
    d.btnConfirm.performClick();
    assertTrue(d.dialog.isShowing());
    assertTrue(got.isEmpty());
    assertEquals(activity.getString(R.string.group_edit_failed), ShadowToast.getTextOfLatestToast());

    d.input.setText("  Evening ");
    d.btnConfirm.performClick();
    // Leading and trailing spaces are removed, and after a successful confirm the dialog field is
    // null.
    assertEquals(List.of("Evening"), got);
    assertNull(d.dialog);
  }

  @Test
  public void tappingGroupRowTicksItInTheCallersList() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    ArrayList<Counter> groups = new ArrayList<>(List.of(new Counter("Default", 3), new Counter("Friday", 1)));
    ReminderAdapter adapter = new ReminderAdapter(activity, groups);
    RecyclerView list = new RecyclerView(activity);
    list.setLayoutManager(new LinearLayoutManager(activity));
    // The view type is 0, and the RecyclerView with a layout manager serves as parent; position 1
    // binds the Friday group.
    ReminderAdapter.ViewHolder row = adapter.createViewHolder(list, 0);
    adapter.bindViewHolder(row, 1);
    row.itemView.findViewById(R.id.item_view).performClick();
    assertTrue(groups.get(1).enabled);
    assertTrue(((android.widget.CheckBox) row.itemView.findViewById(R.id.cb_add_to_group)).isChecked());
    // Only the tapped group changes; the other one stays disabled.
    assertFalse(groups.get(0).enabled);
  }
}
