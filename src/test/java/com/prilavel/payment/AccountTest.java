/*
 * Exercises the app's account flows under Robolectric against the stub backend that the shared
 * base class starts: token refresh at launch, the user check after login, logout, the profile
 * tab's rows and card, saving personal info, and web pages whose address comes from the server.
 * Most tests first log in through the login and OTP pages, then build HomeActivity or
 * PaymentActivity. They poll with LoginTest.await because backend replies arrive off the main
 * thread and their UI effects are posted to the main looper. Preferences are cleared before and
 * after each test, so a test that does not log in sees a new user. ShadowDialog.reset before
 * opening a screen keeps dialogs left from login out of the later dialog checks.
 */
package com.prilavel.payment;

import static com.prilavel.payment.LoginTest.await;
import static com.prilavel.payment.LoginTest.enterCode;
import static com.prilavel.payment.LoginTest.page;
import static com.prilavel.payment.LoginTest.toOtp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import app.core.AppSettings;
import app.navigation3.DeepLinkTarget;
import app.prefs.AppPreferences;
import app.reminder2.LicenseUtils;
import com.prilavel.babonnaeim.R;
import com.prilavel.home.ui.activity.HomeActivity;
import com.prilavel.payment.webview.ui.WebViewFragment;
import com.prilavel.personalInfo.ui.PersonalInfoFragment;
import com.prilavel.splash.SplashActivity;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Token refresh, user check, logout, profile tab and card, personal info save, web pages. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest extends AccountTestBase {

  /**
   * Builds a new HomeActivity and idles the main looper so its posted setup runs. It then clicks
   * the profile item of the navigation bar and idles again, so the profile views exist before the
   * caller reads them. Each call makes a separate activity, which the card test uses to model a
   * second visit.
   */
  private HomeActivity profileTab() {
    HomeActivity a = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
    ShadowLooper.idleMainLooper();
    a.findViewById(R.id.menu_item_navigation_bar_profile).performClick();
    ShadowLooper.idleMainLooper();
    return a;
  }

  /** Starts the app again from the launcher (not the first start) and lets the splash's work run. */
  static void splash(Application app) throws InterruptedException {
    // Setting "first" to false matches the not-first-start launch. The token flag starts false so
    // the test can see it turn true. commit writes synchronously, so the values are stored before
    // the splash reads them.
    AppPreferences.getInstance(app).sharedPreferences.edit().putBoolean("first", false).putInt("versionCode", 29)
        .putBoolean("is_userToken_update", false).commit();
    Robolectric.buildActivity(SplashActivity.class,
        app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
    // Polls up to 100 rounds, each advancing the main looper clock by one second and sleeping 100
    // ms for background work, for at most about 10 s of sleeping. It stops as soon as the splash
    // has started another activity and returns without failing if none starts, leaving the
    // caller's assertions to decide.
    for (int i = 0; i < 100 && shadowOf(app).peekNextStartedActivity() == null; i++) {
      ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
      Thread.sleep(100);
    }
  }

  @Test
  public void startRefreshesTheUserToken() throws InterruptedException {
    // The token saved at login is kept so the refreshed one can be told apart from it.
    String old = login("9123450001");
    splash(app);
    assertTrue(await(() -> !prefs().getToken().equals(old)));
    assertFalse(prefs().getToken().isEmpty());
    // The flag that splash stored as false must now read true.
    assertTrue(prefs().sharedPreferences.getBoolean("is_userToken_update", false));
    // Neither logging in nor refreshing the token grants a licence.
    assertFalse(LicenseUtils.checkLicense());
  }

  @Test
  public void afterLoginTheUserCheckIsRefusedAndOffersTheBuyPage() throws InterruptedException {
    // The buy link's page has the number field and login button, so login is done by hand here and
    // this same activity carries on to the OTP page.
    PaymentActivity a = LoginTest.open("buy_page");
    ((EditText) a.findViewById(R.id.edtPhoneNumber)).setText("9123450003");
    a.findViewById(R.id.btnLogin).performClick();
    assertTrue(await(() -> page(a) instanceof com.prilavel.payment.login.ui.otp.OtpFragment));
    enterCode(a, "12345");
    // Waits for a showing dialog that has a confirm button; the user check is expected to refuse a
    // user who has only logged in.
    assertTrue(await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
        && ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn) != null));
    ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
    // Confirming starts an activity whose extras name the web view page and a URL ending in the
    // stub's buy page.
    Intent next = shadowOf(app).getNextStartedActivity();
    assertEquals("web_view_page", next.getStringExtra("keyFragment"));
    assertTrue(next.getStringExtra("url").endsWith("pages/buy.html"));
    assertFalse(LicenseUtils.checkLicense());
  }

  @Test
  public void logoutFromTheProfileClearsTheAccount() throws InterruptedException {
    login("9123450004");
    // Drops dialogs recorded during login, so getLatestDialog below returns the logout question.
    ShadowDialog.reset();
    HomeActivity a = profileTab();
    assertEquals(View.VISIBLE, a.findViewById(R.id.cl_logout_section).getVisibility());
    a.findViewById(R.id.cl_logout_section).performClick();
    Dialog ask = ShadowDialog.getLatestDialog();
    // The failure message is the dialog's collected texts, so a mismatch shows what the dialog
    // said instead.
    assertTrue(texts(ask.getWindow().getDecorView()), texts(ask.getWindow().getDecorView()).contains(app.getString(R.string.logout_message)));
    ask.findViewById(R.id.confirm_btn).performClick();
    // The token is cleared asynchronously after confirming, and only then does the logout row
    // hide.
    assertTrue(await(() -> prefs().getToken().isEmpty()));
    assertTrue(await(() -> a.findViewById(R.id.cl_logout_section).getVisibility() == View.GONE));
    // After logout the app stays enabled, no subscription info remains, and a toast reports the
    // removal.
    assertTrue(AppSettings.enabled);
    assertNull(prefs().getSubscriptionInfo());
    assertEquals("device removed", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void profileTabOffersLoginToANewUser() {
    // Without a login, the cleared preferences make this a new user: logout is hidden, login is
    // shown, and the personal row is dimmed to alpha 0.6, checked within 0.01.
    HomeActivity a = profileTab();
    assertEquals(View.GONE, a.findViewById(R.id.cl_logout_section).getVisibility());
    assertEquals(View.VISIBLE, a.findViewById(R.id.btnLogin).getVisibility());
    assertEquals(0.6f, a.findViewById(R.id.cl_personal_section).getAlpha(), 0.01f);
    // Login from the profile starts the web view page aimed at the SUBSCRIPTION deep link target.
    a.findViewById(R.id.btnLogin).performClick();
    Intent login = shadowOf(app).getNextStartedActivity();
    assertEquals("web_view_page", login.getStringExtra("keyFragment"));
    assertEquals(DeepLinkTarget.SUBSCRIPTION, login.getSerializableExtra("url_target_key"));
    // getNextStartedActivity removes the intent it returns, so each click is checked only against
    // the activity that click started.
    a.findViewById(R.id.cl_settings_section).performClick();
    assertEquals(com.prilavel.setting.ui.SettingActivity.class.getName(),
        shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    a.findViewById(R.id.cl_support_section).performClick();
    assertEquals(com.prilavel.support.ui.SupportActivity.class.getName(),
        shadowOf(app).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void profileSectionsStandInOrderWithTheirWords() throws InterruptedException {
    login("9123450009");
    HomeActivity a = profileTab();
    // The logout row turning visible marks the profile as loaded for a signed-in user.
    assertTrue(await(() -> a.findViewById(R.id.cl_logout_section).getVisibility() == View.VISIBLE));
    int last = -1;
    // Rows are listed top to bottom, and hidden ones are skipped. Each shown row must have height,
    // start at or below the previous row's bottom, and hold more than two characters once texts'
    // "|" separators are removed. For example, a row whose only text is "Hi" gives "Hi|", then
    // "Hi", length 2, and fails.
    for (int id : new int[] {R.id.cl_personal_section, R.id.cvSubscriptionInfo, R.id.cl_my_transactions_section, R.id.mcReferral,
        R.id.cl_my_telralor_section, R.id.cl_saved_section, R.id.cl_personal_content_section, R.id.cl_my_downloads_section,
        R.id.cl_support_section, R.id.cl_settings_section, R.id.cl_logout_section}) {
      View row = a.findViewById(id);
      if (row.getVisibility() == View.GONE) continue;
      int[] at = new int[2];
      row.getLocationInWindow(at);
      assertTrue(row.getHeight() > 0 && at[1] >= last && texts(row).replace("|", "").length() > 2);
      // This row's bottom in window coordinates is the lower bound for the next row. Starting last
      // at -1 lets the first row sit at 0.
      last = at[1] + row.getHeight();
    }
  }

  @Test
  public void personalInfoRowOpensItsPageOverTheProfile() throws InterruptedException {
    login("9123450010");
    HomeActivity a = profileTab();
    // The personal row swaps HomeActivity's own content frame to the personal page instead of
    // starting another activity.
    a.findViewById(R.id.cl_personal_section).performClick();
    ShadowLooper.idleMainLooper();
    assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.flMainContent) instanceof PersonalInfoFragment);
    // The field is looked up inside the content frame, so the one found belongs to the personal
    // page; it is filled from the server after the page shows.
    EditText phone = a.findViewById(R.id.flMainContent).findViewById(R.id.edtPhoneNumber);
    assertTrue(await(() -> phone.getText().toString().contains("9123450010")));
  }

  @Test
  public void profileCardShowsTheServersPageOnceADay() throws InterruptedException {
    login("9123450005");
    HomeActivity a = profileTab();
    LinearLayout box = a.findViewById(R.id.webViewContainer);
    // The card's WebView is added to the container later, so the test waits until a child exists
    // and has loaded some URL.
    assertTrue(await(() -> box.getChildCount() > 0
        && shadowOf((WebView) box.getChildAt(0)).getLastLoadedUrl() != null));
    assertTrue(shadowOf((WebView) box.getChildAt(0)).getLastLoadedUrl().endsWith("pages/buy.html"));
    // A nonzero stored time shows the server was asked and the visit time was kept.
    assertTrue(prefs().sharedPreferences.getLong("last_time_profile_subscription_update", 0) > 0);
    // the same day, the next visit shows the kept page without asking the server
    prefs().sharedPreferences.edit().putString("last_time_profile_subscription_url", "about:blank").commit();
    // about:blank differs from the server's page, so seeing it loaded proves the second visit,
    // made in a new activity, used the stored URL.
    WebView again = (WebView) ((LinearLayout) profileTab().findViewById(R.id.webViewContainer)).getChildAt(0);
    assertEquals("about:blank", shadowOf(again).getLastLoadedUrl());
  }

  @Test
  public void personalInfoSaveClosesTheLoadingAndStores() throws InterruptedException {
    login("9123450006");
    ShadowDialog.reset();
    PaymentActivity a = LoginTest.open("personal_fragment");
    EditText phone = a.findViewById(R.id.edtPhoneNumber);
    assertTrue(await(() -> phone.getText().toString().contains("9123450006")));
    ((EditText) a.findViewById(R.id.edtNameAndUsername)).setText("Sara Test");
    a.findViewById(R.id.btnSubmit).performClick();
    // A successful save finishes the activity. After that no dialog, including the loading one,
    // may still show, and each failure lists that dialog's texts.
    assertTrue(await(a::isFinishing));
    for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(texts(d.getWindow().getDecorView()), d.isShowing());
    // The reopened page shows the stored name. Submitting it unchanged must be refused with the
    // duplicated-record toast.
    PaymentActivity again = LoginTest.open("personal_fragment");
    EditText name = again.findViewById(R.id.edtNameAndUsername);
    assertTrue(await(() -> name.getText().toString().equals("Sara Test")));
    again.findViewById(R.id.btnSubmit).performClick();
    assertTrue(await(() -> ShadowToast.getTextOfLatestToast() != null));
    assertEquals(app.getString(R.string.duplicated_pesonal_info_record), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void subscriptionStatusPageShowsTheServersUrl() throws InterruptedException {
    login("9123450007");
    // The intent is built directly rather than from a link, passing the SUBSCRIPTION_STATUS target
    // as a serializable extra.
    PaymentActivity a = Robolectric.buildActivity(PaymentActivity.class, new Intent(app, PaymentActivity.class)
        .putExtra("keyFragment", "web_view_page")
        .putExtra("url_target_key", DeepLinkTarget.SUBSCRIPTION_STATUS)).setup().get();
    assertTrue(page(a) instanceof WebViewFragment);
    WebView web = a.findViewById(R.id.webview);
    assertTrue(await(() -> shadowOf(web).getLastLoadedUrl() != null));
    // The address comes from the server, and the stub answers with its buy page.
    assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("pages/buy.html"));
  }

  @Test
  public void homeStartStoresTheAppConfigAndShowsAFreeUserNoExpiryNotice() throws InterruptedException {
    login("9123450008");
    ShadowDialog.reset();
    HomeActivity h = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
    // The app config counts as stored once the kept text contains the renewalDays key.
    assertTrue(await(() -> prefs().sharedPreferences.getString("initialAppConfig", "").contains("renewalDays")));
    // No dialog may be showing, and expire_dialog_key must read true, whether stored so or absent,
    // so no expiry notice was raised.
    for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(texts(d.getWindow().getDecorView()), d.isShowing());
    assertTrue(prefs().sharedPreferences.getBoolean("expire_dialog_key", true));
    // the profile tab's notice invites a signed-in free user to subscribe (not while the user check runs)
    android.widget.TextView tip = h.findViewById(R.id.tvSubscribeToolTip);
    // The tooltip is read only after the view model's user check has finished, because its text is
    // not checked while the check runs.
    assertTrue(await(() -> !h.getViewModel().isCheckUidCalling()));
    assertEquals(app.getString(R.string.menu_subscribe_other), tip.getText().toString());
  }

  /**
   * Collects the text of every TextView under v depth first, each followed by "|"; EditTexts and
   * Buttons count because they are TextViews. Other views that are not groups add nothing. For
   * example, a layout holding TextViews "Yes" and "No" gives "Yes|No|".
   */
  static String texts(View v) {
    if (v instanceof android.widget.TextView) return ((android.widget.TextView) v).getText() + "|";
    StringBuilder b = new StringBuilder();
    if (v instanceof android.view.ViewGroup)
      for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) b.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
    return b.toString();
  }
}
