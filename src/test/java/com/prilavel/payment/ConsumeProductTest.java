/*
 * Tests the consume flow entered through the profile?action=consume link on HomeActivity. The
 * store's answer is replaced by the static IabHelper.testPaidPurchase, and the server by the stub
 * backend. Each test sets that purchase and clears it in finally, because a static outlives the
 * test. The listing dialog fragment is found among the activity's fragments, and its window is
 * measured and laid out by hand so its RecyclerView creates a row to read. Choosing a product
 * starts PaymentActivity's payment page carrying the purchase, and the stub then refuses that
 * payment.
 */
package com.prilavel.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RadioButton;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import billing.IabHelper;
import billing.Purchase;
import com.prilavel.babonnaeim.R;
import com.prilavel.home.ui.activity.HomeActivity;
import com.prilavel.payment.consumeproduct.ui.ProductConsumeDialog;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Apply unapplied store purchases from the profile link (profile?action=consume): store queried, server asked, non-gift products listed, the chosen one paid on. */
@RunWith(RobolectricTestRunner.class)
public class ConsumeProductTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @BeforeClass
  public static void backend() throws Exception {
    com.prilavel.stubs.Backend.start();
  }

  /**
   * Builds an inapp Purchase from a fixed order whose orderId is "o-" plus the sku, so sku "sub1"
   * gives "o-sub1".
   */
  private static Purchase paid(String sku) throws Exception {
    return new Purchase("inapp", "{\"orderId\":\"o-" + sku + "\",\"packageName\":\"com.prilavel.babonnaeim\",\"productId\":\"" + sku + "\","
        + "\"purchaseTime\":1700000000000,\"purchaseState\":0,\"developerPayload\":\"p1\",\"purchaseToken\":\"t1\"}", "sig");
  }

  private HomeActivity consumeLink() {
    HomeActivity a = Robolectric.buildActivity(HomeActivity.class,
        new Intent(Intent.ACTION_VIEW, Uri.parse("babonnaeim://profile?action=consume"), app, HomeActivity.class)).setup().get();
    // Drops intents started by the activity's own setup, so later checks see only what the dialog
    // starts.
    shadowOf(app).clearNextStartedActivities();
    return a;
  }

  /**
   * Returns null when no consume dialog is attached.
   */
  private static ProductConsumeDialog dialog(FragmentActivity a) {
    for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof ProductConsumeDialog) return (ProductConsumeDialog) f;
    return null;
  }

  @Test
  public void unappliedPurchaseIsListedAndChosenForPayment() throws Exception {
    IabHelper.testPaidPurchase = paid("sub1");
    try {
      HomeActivity a = consumeLink();
      assertTrue(LoginTest.await(() -> dialog(a) != null && dialog(a).getDialog() != null));
      DialogFragment d = dialog(a);
      View root = d.getDialog().getWindow().getDecorView();
      // Without a layout pass the RecyclerView creates no child views. A width of exactly 1080 and
      // a height of up to 1920 give it room for its rows.
      root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
      root.layout(0, 0, 1080, root.getMeasuredHeight());
      RecyclerView list = d.requireView().findViewById(R.id.rvProducts);
      // Exactly one product is listed, with the name the server gives sub1.
      assertEquals(1, list.getAdapter().getItemCount());
      assertEquals("One month", ((RadioButton) list.getChildAt(0).findViewById(R.id.rbProducts)).getText().toString());
      d.requireView().findViewById(R.id.btnActivation).performClick();
      ShadowLooper.idleMainLooper();
      Intent next = shadowOf(app).getNextStartedActivity();
      assertEquals(PaymentActivity.class.getName(), next.getComponent().getClassName());
      assertEquals("payment_page", next.getStringExtra("keyFragment"));
      assertEquals("subscription", next.getStringExtra("purpose"));
      // The purchase travels as a serializable extra and keeps the orderId that paid built.
      assertEquals("o-sub1", ((Purchase) next.getSerializableExtra("purchase")).orderId);

      // Starting that payment intent leads to a dialog naming the refused path.
      Robolectric.buildActivity(PaymentActivity.class, next).setup();
      assertTrue(LoginTest.await(() -> MarketPaymentTest.dialogText().contains("payment is not available (subscription/payment/consume/market)")));
    } finally {
      IabHelper.testPaidPurchase = null;
    }
  }

  @Test
  public void giftPurchaseIsNotOfferedAndTheUserIsTold() throws Exception {
    IabHelper.testPaidPurchase = paid("gift1");
    try {
      HomeActivity a = consumeLink();
      // For a gift purchase nothing is listed: the no-inactive-package text shows in a dialog, and
      // the consume dialog is never added.
      String none = a.getString(R.string.no_inactive_package);
      assertTrue(LoginTest.await(() -> MarketPaymentTest.dialogText().contains(none)));
      assertEquals(null, dialog(a));
    } finally {
      IabHelper.testPaidPurchase = null;
    }
  }
}
