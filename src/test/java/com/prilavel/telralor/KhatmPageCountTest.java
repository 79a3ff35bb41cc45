/*
 * Builds the page-count dialog on a bare activity, sets its page limit and khatm name, shows it
 * with show2 and then works its count field and save button. Each accepted count is collected
 * through the listener. The first test checks the prompt, the toast on an empty save, a digit
 * above the limit refused as it is typed, and an accepted count clearing the dialog; the second
 * test checks a digit inserted before existing text.
 */
package com.prilavel.telralor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import app.filter.TelralorPageDialog;
import com.prilavel.babonnaeim.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Joining a khatm asks for a page count from 1 to the unread pages, as TelralorListAdapter opens it. */
@RunWith(RobolectricTestRunner.class)
public class KhatmPageCountTest {

  @Test
  public void pageCountIsBoundToUnreadPages() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    List<Integer> got = new ArrayList<>();
    TelralorPageDialog d = new TelralorPageDialog(activity, R.layout.dialog_add_special_telralor);
    // Each count the dialog passes on is added to got, so an empty list means nothing was
    // accepted.
    d.listener = got::add;
    d.maxPages = 4;
    d.telralorName = "Friday khatm";
    d.show2();
    assertEquals("There are 4 pages left in Friday khatm — how many do you take?",
        ((TextView) d.view.findViewById(R.id.tvPageRead)).getText().toString());
    EditText count = d.view.findViewById(R.id.etAyeNumber);
    Button save = d.view.findViewById(R.id.btnSave);

    save.performClick();
    assertTrue(got.isEmpty());
    assertEquals(activity.getString(R.string.khatm_page_count_error), ShadowToast.getTextOfLatestToast());

    // 7 is above the limit of 4, so the field refuses the digit and stays empty; the 3 that
    // follows is within the limit and is kept.
    count.append("7");
    assertEquals("", count.getText().toString());
    count.append("3");
    save.performClick();
    assertEquals(List.of(3), got);
    // After an accepted count the dialog field is cleared.
    assertNull(d.dialog);
  }

  @Test
  public void aDigitTypedBeforeTheCountIsCheckedWhereItStands() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    TelralorPageDialog d = new TelralorPageDialog(activity, R.layout.dialog_add_special_telralor);
    d.maxPages = 40;
    d.telralorName = "Friday khatm";
    d.show2();
    EditText count = d.view.findViewById(R.id.etAyeNumber);
    count.append("5");
    count.getText().insert(0, "1");
    // The check covers the whole text as it would read: 1 inserted before 5 gives 15, which is
    // within 40, so it stays.
    assertEquals("15", count.getText().toString());
  }
}
