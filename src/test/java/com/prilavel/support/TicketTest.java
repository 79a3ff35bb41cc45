package com.prilavel.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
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

/** A22: a logged-in user's new ticket form; a missing field is refused as the form says. */
@RunWith(RobolectricTestRunner.class)
public class TicketTest {

  @BeforeClass
  public static void backend() throws Exception {
    com.prilavel.stubs.Backend.start();
  }

  @Test
  public void newTicketWithoutSubjectIsRefused() throws InterruptedException {
    LoginTest.enterCode(LoginTest.toOtp("9123456782"), "12345");
    assertTrue(LoginTest.await(() -> !AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getToken().isEmpty()));
    NewTicketActivity a = Robolectric.buildActivity(NewTicketActivity.class).setup().get();
    LoginTest.await(() -> false);
    assertFalse(a.isFinishing());
    ((EditText) a.findViewById(R.id.et_name)).setText("Reader");
    ((EditText) a.findViewById(R.id.et_message)).setText("The page does not open after the update.");
    a.findViewById(R.id.btn_submit).performClick();
    a.findViewById(R.id.btn_submit).performClick();
    assertEquals(a.getString(R.string.error_subject), String.valueOf(((TextInputLayout) a.findViewById(R.id.til_subject)).getError()));
  }
}
