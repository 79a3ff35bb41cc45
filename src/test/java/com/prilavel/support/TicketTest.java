/*
 * Checks the new-ticket form for freshly logged-in users. It covers the form's field order and
 * labels, the name field when the profile flag is set but the saved name is empty, the subject
 * error on a submit with no subject, and a full submit that then shows as the only ticket in the
 * support list and opens its chat. Each test logs in with its own phone number against the backend
 * started once for the class. Pick-list fields are filled through their bottom sheet, which
 * pickFirst lays out by hand before tapping its first item.
 */
package com.prilavel.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.prilavel.support.ui.SupportActivity;
import java.util.List;
import org.robolectric.shadows.ShadowLooper;
import app.prefs.AppPreferences;
import com.google.android.material.textfield.TextInputLayout;
import com.prilavel.babonnaeim.R;
import com.prilavel.payment.LoginTest;
import com.prilavel.ticket.ui.add_new_ticket_activity.NewTicketActivity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A logged-in user's new ticket form (a missing field refused as the form says; a full one sent, listed and opened in the chat). */
@RunWith(RobolectricTestRunner.class)
public class TicketTest {

  /**
   * Runs once, before any test of the class.
   */
  @BeforeClass
  public static void backend() throws Exception {
    com.prilavel.stubs.Backend.start();
  }

  private static NewTicketActivity loggedInForm(String number) throws InterruptedException {
    // Logs in with the fixed code and waits for a non-empty stored token before the form is built,
    // so the form starts logged in.
    LoginTest.enterCode(LoginTest.toOtp(number), "12345");
    assertTrue(LoginTest.await(() -> !AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getToken().isEmpty()));
    return Robolectric.buildActivity(NewTicketActivity.class).setup().get();
  }

  /** Opens the field's list sheet and taps its first item. */
  private static void pickFirst(NewTicketActivity a, int field) {
    a.findViewById(field).performClick();
    // Runs the work posted by the field tap, so the sheet fragment is attached before it is looked
    // up.
    ShadowLooper.idleMainLooper();
    List<Fragment> shown = a.getSupportFragmentManager().getFragments();
    // The sheet is the last fragment in the manager's list, the one just added by the field tap.
    DialogFragment sheet = (DialogFragment) shown.get(shown.size() - 1);
    View root = sheet.getDialog().getWindow().getDecorView();
    // Width is exact and height is at most the screen, so the sheet takes the height its content
    // needs; laying it out at that measured height creates the list's first row for the tap.
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
    root.layout(0, 0, 1080, root.getMeasuredHeight());
    ((RecyclerView) sheet.requireView().findViewById(R.id.rvListOfItems)).getChildAt(0).performClick();
    ShadowLooper.idleMainLooper();
  }

  @Test
  public void fullTicketIsSentListedAndOpens() throws InterruptedException {
    NewTicketActivity a = loggedInForm("9123456783");
    LoginTest.await(() -> false);
    // Subject and ticket type come from their sheets, and name and message are typed in.
    pickFirst(a, R.id.et_subject);
    pickFirst(a, R.id.et_ticket_type);
    ((EditText) a.findViewById(R.id.et_name)).setText("Reader");
    ((EditText) a.findViewById(R.id.et_message)).setText("The page does not open after the update.");
    a.findViewById(R.id.btn_submit).performClick();
    a.findViewById(R.id.btn_submit).performClick();
    LoginTest.await(() -> false);
    SupportActivity s = Robolectric.buildActivity(SupportActivity.class, new Intent().putExtra("tab", 0)).setup().get();
    View root = s.getWindow().getDecorView();
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 1080, 1920);
    RecyclerView list = s.findViewById(R.id.rcTicketList);
    // Requires exactly one ticket under this test's number, the one just submitted.
    assertTrue(LoginTest.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1));
    // Laid out again after the adapter was filled, so row 0 exists as a child for the click.
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 1080, 1920);
    list.getChildAt(0).performClick();
    ShadowLooper.idleMainLooper();
    // A last layout after the click, so the chat list belongs to the laid-out hierarchy when it is
    // checked.
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 1080, 1920);
    assertTrue(s.findViewById(R.id.rvChatList) != null);
  }

  @Test
  public void newTicketFormShowsItsFieldsInOrderWithWords() throws InterruptedException {
    NewTicketActivity a = loggedInForm("9123456784");
    View root = a.getWindow().getDecorView();
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 1080, 1920);
    // The expected top-to-bottom order; each view is paired with the next one.
    int[] fields = {R.id.toolbar, R.id.til_name, R.id.et_phone_number, R.id.til_subject, R.id.til_ticket_type, R.id.til_message, R.id.cvFileContainer, R.id.btn_submit};
    int[] at = new int[2], before = new int[2];
    for (int i = 1; i < fields.length; i++) {
      a.findViewById(fields[i - 1]).getLocationInWindow(before);
      a.findViewById(fields[i]).getLocationInWindow(at);
      // getLocationInWindow fills [x, y], so index 1 is the top. The previous view's top plus its
      // height must not pass the next view's top: a name field at y 200 that is 150 high needs the
      // phone field at 350 or lower.
      assertTrue(before[1] + a.findViewById(fields[i - 1]).getHeight() <= at[1]);
    }
    assertEquals(a.getString(R.string.send), ((TextView) a.findViewById(R.id.btn_submit)).getText().toString());
    // The message field's label is the hint set on its TextInputLayout.
    assertTrue(((TextInputLayout) a.findViewById(R.id.til_message)).getHint().length() > 0);
  }

  @Test
  public void nameWithoutAProfileNameIsEditableAndNotDimmed() throws InterruptedException {
    LoginTest.enterCode(LoginTest.toOtp("9123456785"), "12345");
    AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
    assertTrue(LoginTest.await(() -> !prefs.getToken().isEmpty()));
    // as after a settings reset: the profile flag kept, the saved name cleared
    prefs.sharedPreferences.edit().putBoolean("has_profile_info", true).putString("userName", "").commit();
    // The form is built while the flag and the empty name are stored, so it reads that state
    // during setup.
    NewTicketActivity a = Robolectric.buildActivity(NewTicketActivity.class).setup().get();
    ShadowLooper.idleMainLooper();
    // The flag is removed again once the form exists.
    prefs.sharedPreferences.edit().remove("has_profile_info").commit();
    assertTrue(a.findViewById(R.id.et_name).isEnabled());
    // An alpha of 1, within 0.01, means the field is drawn fully opaque.
    assertEquals(1f, a.findViewById(R.id.til_name).getAlpha(), 0.01f);
  }

  @Test
  public void newTicketWithoutSubjectIsRefused() throws InterruptedException {
    NewTicketActivity a = loggedInForm("9123456782");
    LoginTest.await(() -> false);
    // The form must still be open before the submit is tried.
    assertFalse(a.isFinishing());
    ((EditText) a.findViewById(R.id.et_name)).setText("Reader");
    ((EditText) a.findViewById(R.id.et_message)).setText("The page does not open after the update.");
    a.findViewById(R.id.btn_submit).performClick();
    a.findViewById(R.id.btn_submit).performClick();
    // String.valueOf turns a missing error into the text null, so the check fails on the mismatch
    // instead of throwing.
    assertEquals(a.getString(R.string.error_subject), String.valueOf(((TextInputLayout) a.findViewById(R.id.til_subject)).getError()));
  }
}
