/*
 * Tests PaymentActivity's pages opened from payment?tab= links, and login by phone number and
 * one-time code against the stub backend, where 12345 is accepted and 54321 refused. Its static
 * helpers open, await, page, toOtp and enterCode are reused by the account and consume tests.
 * Before each test the AppPreferences singleton is dropped, so no earlier token is found. Checks
 * after a click go through await, because backend replies arrive off the main thread.
 */
package com.prilavel.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import app.prefs.AppPreferences;
import com.otpview.OtpTextView;
import com.prilavel.babonnaeim.R;
import com.prilavel.payment.login.ui.login.LoginFragment;
import com.prilavel.payment.login.ui.otp.OtpFragment;
import com.prilavel.personalInfo.ui.PersonalInfoFragment;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The payment activity's pages from their links; login with the backend's one-time code. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

  private final Application app = RuntimeEnvironment.getApplication();

  @BeforeClass
  public static void backend() throws Exception {
    com.prilavel.stubs.Backend.start();
  }

  @Before
  public void newUser() {
    AppPreferences.instance = null; // a new user's preferences, not the token an earlier test kept
  }

  /**
   * Opens the page named by tab through the payment link, so the activity's link handling chooses
   * the fragment; an unknown tab finishes it.
   */
  public static PaymentActivity open(String tab) {
    return Robolectric.buildActivity(PaymentActivity.class,
        new Intent(Intent.ACTION_VIEW, Uri.parse("babonnaeim://payment?tab=" + tab))).setup().get();
  }

  /**
   * Runs up to 200 rounds of idling and 50 ms sleeps, about 10 s in all, and ends early once done
   * holds. The last idle and check let the result reflect the final state. A timeout returns false
   * for the caller to assert rather than throwing.
   */
  public static boolean await(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(50);
    }
    ShadowLooper.idleMainLooper();
    return done.getAsBoolean();
  }

  /**
   * Returns the fragment now in the container, or null if there is none.
   */
  public static Fragment page(PaymentActivity a) {
    return a.getSupportFragmentManager().findFragmentById(R.id.container);
  }

  /** Logs in with the given number from the login page; returns the activity on the OTP page. */
  public static PaymentActivity toOtp(String number) throws InterruptedException {
    // Returns even if the OTP page never shows, so callers can prove a number was refused by
    // finding the login page still there.
    PaymentActivity a = open("verify_page");
    ((EditText) a.findViewById(R.id.edtPhoneNumber)).setText(number);
    a.findViewById(R.id.btnLogin).performClick();
    await(() -> page(a) instanceof OtpFragment);
    return a;
  }

  /**
   * Sets the code and clicks verify without waiting; callers await the outcome themselves.
   */
  public static void enterCode(PaymentActivity a, String code) throws InterruptedException {
    ((OtpTextView) a.findViewById(R.id.otpView)).setOTP(code);
    a.findViewById(R.id.btnVerifyOtpCode).performClick();
  }

  @Test
  public void unknownTabFinishes() {
    // An unknown tab finishes the activity during setup.
    assertTrue(open("nothing").isFinishing());
  }

  @Test
  public void changeNumberLinkOpensTheLoginPageForAChange() {
    Fragment login = page(open("verify_change_page"));
    // The change link reuses the login page with its auth-changed flag set.
    assertTrue(login instanceof LoginFragment && ((LoginFragment) login).isAuthChanged());
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void loginPageShowsItsViewsInOrderWithWords() {
    PaymentActivity a = open("verify_page");
    TextView said = a.findViewById(R.id.tvLoginDescription), number = a.findViewById(R.id.edtPhoneNumber), go = a.findViewById(R.id.btnLogin);
    assertTrue(said.getText().length() > 0 && number.getHint().length() > 0 && go.getText().length() > 0);
    // The two arrays are reused for each pair.
    int[] top = new int[2], next = new int[2];
    for (TextView[] pair : new TextView[][] {{said, number}, {number, go}}) {
      pair[0].getLocationInWindow(top);
      pair[1].getLocationInWindow(next);
      // Each view must have height and end at or above the top of the next, so the description,
      // field and button stand in order without overlap.
      assertTrue(pair[0].getHeight() > 0 && top[1] + pair[0].getHeight() <= next[1]);
    }
  }

  @Test
  public void numberInWrongFormIsRefused() throws InterruptedException {
    // A number starting with 8 and an eight-digit one are both refused before the OTP page.
    assertTrue(page(toOtp("812345678")) instanceof LoginFragment);
    assertTrue(page(toOtp("91234567")) instanceof LoginFragment);
  }

  @Test
  public void rightCodeLogsInWrongOneIsRefused() throws InterruptedException {
    PaymentActivity a = toOtp("9123456780");
    assertTrue(page(a) instanceof OtpFragment);
    // A wrong code shows the error and saves no token, and the same page then accepts the right
    // code.
    enterCode(a, "54321");
    ShadowLooper.idleMainLooper();
    assertEquals(View.VISIBLE, a.findViewById(R.id.tvErrorOtpCode).getVisibility());
    assertEquals("", AppPreferences.getInstance(app).getToken());
    enterCode(a, "12345");
    assertTrue(await(() -> !AppPreferences.getInstance(app).getToken().isEmpty()));
  }

  @Test
  public void activationWithoutMessageOrAddressOpensTheInvoicePage() throws InterruptedException {
    PaymentActivity a = toOtp("9123456782");
    ((OtpFragment) page(a)).handleAfterActivateUser("", null);
    assertTrue(a.isFinishing());
    assertEquals("web_view_page", shadowOf(a).getNextStartedActivity().getStringExtra("keyFragment"));
  }

  @Test
  public void refusedCodeShowsTheServersWordsOrAGeneralOne() throws InterruptedException {
    com.prilavel.payment.login.ui.otp.OtpViewModel model = ((OtpFragment) page(toOtp("9123456783"))).getViewModel();
    // A server message is shown as given; without one, some general text is shown instead.
    model.manageSendOtpCodeToThePhoneError(500, "Too many tries");
    assertEquals("Too many tries", model.getUiState().getValue().message);
    model.manageSendOtpCodeToThePhoneError(500, null);
    assertTrue(model.getUiState().getValue().message.length() > 0);
  }

  @Test
  public void personalInfoLoadsAfterLogin() throws InterruptedException {
    // Once login saves a token, the personal page fills in the logged-in number from the server.
    enterCode(toOtp("9123456781"), "12345");
    assertTrue(await(() -> !AppPreferences.getInstance(app).getToken().isEmpty()));
    PaymentActivity a = open("personal_fragment");
    assertTrue(page(a) instanceof PersonalInfoFragment);
    EditText phone = a.findViewById(R.id.edtPhoneNumber);
    assertTrue(await(() -> phone.getText().toString().contains("9123456781")));
  }
}
