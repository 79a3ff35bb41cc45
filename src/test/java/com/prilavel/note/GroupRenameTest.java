package com.prilavel.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import app.remind.ui.EditGroupDialog;
import app.remind.ui.EditGroupListener;
import com.prilavel.babonnaeim.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** P15: renaming a group, as NoteFragment opens the dialog: the current title prefilled, a blank name refused. */
@RunWith(RobolectricTestRunner.class)
public class GroupRenameTest {

  @Test
  public void renamePassesTrimmedNameAndRefusesBlank() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    List<String> got = new ArrayList<>();
    EditGroupDialog d = new EditGroupDialog(activity, R.layout.dialog_edit_group);
    d.listener = new EditGroupListener() {
      @Override public void editGroupConfirmPressed(String value) { got.add(value); }
      @Override public void editGroupCancelPressed() { got.add("cancel"); }
    };
    d.initialTitle = activity.getString(R.string.edit_title_group_txt);
    d.initialDescription = "Morning";
    d.show2();
    assertEquals("Morning", d.input.getText().toString());

    d.input.setText("   ");
    d.btnConfirm.performClick();
    assertTrue(d.dialog.isShowing());
    assertTrue(got.isEmpty());
    assertEquals(activity.getString(2131886845), ShadowToast.getTextOfLatestToast());

    d.input.setText("  Evening ");
    d.btnConfirm.performClick();
    assertEquals(List.of("Evening"), got);
    assertNull(d.dialog);
  }
}
