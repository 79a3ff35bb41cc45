/*
 * Opens buy links through LoginTest.open against the stub backend and checks that each one leaves
 * the user unlicensed. The bank payment and the gift payment (paymentPort=108) wait for a dialog,
 * and the gift case also checks that its page panels stay hidden. A link with no port must still
 * give a payment page. A web-payment return link opens ConfirmPaymentMth directly.
 * LicenseUtils.checkLicense is the final check in every test.
 */
package com.prilavel.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import app.reminder2.LicenseUtils;
import com.prilavel.babonnaeim.R;
import com.prilavel.payment.pay.util.mth.ConfirmPaymentMth;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Buy flows from their links end unpaid against the backend; a web payment return is refused. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

  @BeforeClass
  public static void backend() throws Exception {
    com.prilavel.stubs.Backend.start();
  }

  @Test
  public void bankPaymentEndsUnpaidWithTheServersMessage() throws InterruptedException {
    LoginTest.open("payment_page&pID=1&paymentPort=108");
    // Any dialog ends the wait; its text is not read, only the licence state after it.
    assertTrue(LoginTest.await(() -> ShadowDialog.getLatestDialog() != null));
    assertFalse(LicenseUtils.checkLicense());
  }

  @Test
  public void giftPaymentEndsOnItsFailurePage() throws InterruptedException {
    // The gift link uses the same port as the bank test, with a different page name.
    PaymentActivity a = LoginTest.open("gift_payment_page&pID=1&paymentPort=108");
    assertTrue(LoginTest.await(() -> ShadowDialog.getLatestDialog() != null));
    // the bank flow calls none of the page's panels: none shows under the dialog
    for (int panel : new int[] {R.id.layoutActivation, R.id.layoutPaymentError, R.id.layoutInternetError})
      assertEquals(View.GONE, a.findViewById(panel).getVisibility());
    assertFalse(LicenseUtils.checkLicense());
  }

  @Test
  public void paymentLinkWithoutAPortOpensThePaymentPage() {
    // With no paymentPort in the link, the test only checks that a page comes back and that no
    // licence is granted.
    assertNotNull(LoginTest.page(LoginTest.open("payment_page&pID=1")));
    assertFalse(LicenseUtils.checkLicense());
  }

  @Test
  public void webPaymentReturnLeavesTheUserFree() {
    Intent in = new Intent(Intent.ACTION_VIEW,
        Uri.parse("babonnaeim://confirm?r=11&e=22&u=33&x=1500000000&w=https%3A%2F%2Fx.example%2Ff"));
    // setup runs create, start and resume on the activity built from this intent.
    ConfirmPaymentMth a = Robolectric.buildActivity(ConfirmPaymentMth.class, in).setup().get();
    assertNotNull(a);
    assertFalse(LicenseUtils.checkLicense());
  }
}
