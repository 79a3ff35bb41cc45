/*
 * Runs the in-app store payment flow, opened from a payment link with paymentPort=103, against the
 * stub backend and checks the dialog each path ends on. dialogText walks the latest dialog's view
 * tree through texts, so each test can wait for a message that names the endpoint that answered.
 * The paid case puts a purchase in IabHelper.testPaidPurchase, a static field, and clears it in
 * finally so later tests start unpaid. The offline case sets the shadowed active network to null,
 * checks the no-internet panel, then puts the network back before pressing retry.
 */
package com.prilavel.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.core.AppSettings;
import app.reminder2.LicenseUtils;
import billing.IabHelper;
import billing.Purchase;
import com.prilavel.babonnaeim.R;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** Pay through the app store from the payment link (port 103): unpaid ends with the server's answer; paid (set by this test) is consumed and refused by the server; reserve goes to its own endpoint; offline, retry goes on. */
@RunWith(RobolectricTestRunner.class)
public class MarketPaymentTest {

  @BeforeClass
  public static void backend() throws Exception {
    // Started once for the class, so the stub backend is up before the first test opens a payment
    // link.
    com.prilavel.stubs.Backend.start();
  }

  /** The texts of the latest dialog shown. */
  static String dialogText() {
    // With no dialog shown yet the result is empty, so a waiting condition stays false until a
    // dialog appears.
    StringBuilder out = new StringBuilder();
    if (ShadowDialog.getLatestDialog() != null) texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), out);
    return out.toString();
  }

  private static void texts(View v, StringBuilder out) {
    // Depth-first: a TextView adds its text and a newline, then a ViewGroup's children are visited
    // in order. A dialog with a title and a message TextView gives "title\nmessage\n".
    if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
  }

  @Test
  public void cancelledStorePurchaseIsReportedAndEndsWithTheServersMessage() throws InterruptedException {
    // No purchase is set in IabHelper.testPaidPurchase here, so the expected message names the
    // finish endpoint under the subscription path.
    LoginTest.open("payment_page&pID=sub1&paymentPort=103");
    assertTrue(LoginTest.await(() -> dialogText().contains("payment is not available (subscription/payment/finish/market)")));
    // The refused finish must leave the user without a licence.
    assertFalse(LicenseUtils.checkLicense());
  }

  @Test
  public void reservePurchaseIsReportedOnTheReserveEndpoint() throws InterruptedException {
    // purpose=reserve changes the path in the expected message from subscription to reserve.
    LoginTest.open("payment_page&pID=sub1&paymentPort=103&purpose=reserve");
    assertTrue(LoginTest.await(() -> dialogText().contains("payment is not available (reserve/payment/finish/market)")));
  }

  @Test
  public void paidStorePurchaseIsConfirmedConsumedAndRefusedALicence() throws Exception {
    // The purchase JSON has the productId sub1, matching the link's pID, a purchaseState of 0 and
    // the token t1; "sig" is the signature argument.
    IabHelper.testPaidPurchase = new Purchase("inapp", "{\"orderId\":\"o1\",\"packageName\":\"com.prilavel.babonnaeim\",\"productId\":\"sub1\","
        + "\"purchaseTime\":1700000000000,\"purchaseState\":0,\"developerPayload\":\"p1\",\"purchaseToken\":\"t1\"}", "sig");
    // The finally block clears the static even when an assertion fails, so other tests in the same
    // JVM do not see a paid purchase.
    try {
      LoginTest.open("payment_page&pID=sub1&paymentPort=103");
      // With a paid purchase the expected message names the consume endpoint instead of finish.
      assertTrue(LoginTest.await(() -> dialogText().contains("payment is not available (subscription/payment/consume/market)")));
      assertFalse(LicenseUtils.checkLicense());
      // The refused licence must still leave AppSettings.enabled set.
      assertTrue(AppSettings.enabled);
    } finally {
      IabHelper.testPaidPurchase = null;
    }
  }

  @Test
  public void offlineStartShowsNoConnectionAndRetryGoesOn() throws InterruptedException {
    ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    // The current network is kept so it can be restored before the retry.
    NetworkInfo online = cm.getActiveNetworkInfo();
    // A null active network is what the page reads as no connection.
    Shadows.shadowOf(cm).setActiveNetworkInfo(null);
    PaymentActivity a = LoginTest.open("payment_page&pID=sub1&paymentPort=103");
    assertEquals(View.VISIBLE, a.findViewById(R.id.layoutAppStore).getVisibility());
    assertEquals(a.getString(R.string.has_not_internet),
        ((TextView) a.findViewById(R.id.text)).getText().toString());
    // The network is restored before the click, so the retry can reach the backend and end on the
    // same finish message as the unpaid test.
    Shadows.shadowOf(cm).setActiveNetworkInfo(online);
    a.findViewById(R.id.btnTryAgain).performClick();
    assertTrue(LoginTest.await(() -> dialogText().contains("payment is not available (subscription/payment/finish/market)")));
  }
}
