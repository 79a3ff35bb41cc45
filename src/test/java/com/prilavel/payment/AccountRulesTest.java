/*
 * Tests account rules using the helpers of AccountTestBase and LoginTest. A token refresh failure
 * is forced by a system property set only around one splash run and always cleared afterwards. The
 * user check is tested by calling CheckUserPresenter.onSuccess directly with built responses and
 * recording each listener callback as a short string, so one list shows which page each answer
 * picks. The offline case replaces the active network with a disconnected one before submitting
 * the profile.
 */
package com.prilavel.payment;

import static com.prilavel.payment.LoginTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;
import app.bundled.db.InfoDatabase;
import app.core.AppSettings;
import app.notify.CheckUserListener;
import app.notify.CheckUserPresenter;
import app.prefs.AppPreferences;
import app.reminder2.LicenseUtils;
import com.google.android.gms.internal.measurement.KindRepository;
import com.prilavel.babonnaeim.R;
import com.prilavel.payment.main.data.model.CheckUidResponse;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Rules under token refresh, user check and profile save: refresh failures, the user check's answer codes and licence refusal, offline save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountRulesTest extends AccountTestBase {

  @Test
  public void threeServerErrorsOnTokenRefreshRemoveTheDevice() throws InterruptedException {
    login("9123450101");
    // The property is cleared in finally so later tests get a normal refresh.
    System.setProperty("backend.replaceToken.fail", "true");
    try {
      AccountTest.splash(app);
      // An emptied token marks the device as removed, while AppSettings.enabled stays true.
      assertTrue(await(() -> prefs().getToken().isEmpty()));
      assertTrue(AppSettings.enabled);
    } finally {
      System.clearProperty("backend.replaceToken.fail");
    }
  }

  /** Records what the user check tells its caller. */
  private static final class Calls implements CheckUserListener {
    final List<String> seen = new ArrayList<>();
    public void onAfterActivateUser(String message, String url, boolean isNew) { seen.add("activated " + url); }
    public void onOpenPaymentOrGiftWebView(CheckUidResponse r) { seen.add("buy " + r.getUrl()); }
    public void onShowError(String message) { seen.add("error " + message); }
    public void onShowManageActiveDevicesScreen() { seen.add("devices"); }
  }

  private List<String> answer(int httpCode, CheckUidResponse r) {
    CheckUserPresenter p = new CheckUserPresenter(app);
    Calls calls = new Calls();
    p.listener = calls;
    // Calls onSuccess directly with the given HTTP code, then idles the looper so posted callbacks
    // have run before seen is returned.
    p.onSuccess(r, "get-url", httpCode, "check_user_id");
    ShadowLooper.idleMainLooper();
    return calls.seen;
  }

  @Test
  public void userCheckAnswerCodesPickTheirPage() {
    // Code 105 opens payment with the url and 110 opens the device screen; a 401 reports
    // unauthorized whatever the body holds.
    assertEquals("[buy u]", answer(200, new CheckUidResponse(105, null, null, "", null, "u", null, "")).toString());
    assertEquals("[devices]", answer(200, new CheckUidResponse(110, null, null, "", null, "u", null, "")).toString());
    assertEquals("[error unauthorized]", answer(401, new CheckUidResponse()).toString());
    // For code 120 with HTTP 200 the error is the retry text followed by code_error filled with
    // "200".
    assertEquals("[error " + app.getString(R.string.call_server_retry) + app.getString(R.string.code_error, "200") + "]",
        answer(200, new CheckUidResponse(120, null, null, "", null, "u", null, "%%")).toString());
  }

  @Test
  public void anActivationThatDoesNotFitThisDeviceLeavesTheUserFree() {
    try {
      // A code-100 answer still reports activation with its url, but the licence check must fail
      // and enabled stay true.
      assertEquals("[activated f]", answer(200, new CheckUidResponse(100, "11", "1,2,3", "", "1900000000", "f", "p", "%%")).toString());
      assertTrue(AppSettings.enabled);
      assertFalse(LicenseUtils.checkLicense());
    } finally {
      // Clears the stored registration and resets the version fields and buildName so later tests
      // start without this activation.
      InfoDatabase.getInstance().getWritableDatabase().delete("registe_tbl", null, null);
      AppSettings.versionName = null;
      AppSettings.versionCodes = null;
      AppSettings.buildName = "";
    }
  }

  @Test
  public void personalInfoSaveOfflineAsksForTheInternet() throws InterruptedException {
    login("9123450102");
    PaymentActivity a = LoginTest.open("personal_fragment");
    // Waits until the form has been filled in before going offline.
    assertTrue(await(() -> ((EditText) a.findViewById(R.id.edtPhoneNumber)).getText().length() > 0));
    ConnectivityManager cm = (ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
    shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
    ((EditText) a.findViewById(R.id.edtNameAndUsername)).setText("Offline Name");
    // Resets the dialog record so getLatestDialog returns only a dialog that the submit shows.
    org.robolectric.shadows.ShadowDialog.reset();
    a.findViewById(R.id.btnSubmit).performClick();
    ShadowLooper.idleMainLooper();
    assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    // The screen must stay open rather than finish after an offline submit.
    assertFalse(a.isFinishing());
  }
}
