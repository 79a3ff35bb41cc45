/*
 * Drives ActivationManager directly: what storing an activation writes, and which "$$" directives
 * parseActivationResponse and handleActivation act on. The first test registers a receiver for the
 * UpdateRegistryIcon local broadcast and idles the main looper so the posted delivery happens
 * before the check. The second builds the manager on a real Activity so the login directive can
 * start one. It then runs the directives one after another, observing each through
 * RegistrationStore, preferences or a started intent.
 */
package com.prilavel.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.activation.ActivationManager;
import app.core.AppSettings;
import app.model3.BackupInfo;
import app.prefs.AppPreferences;
import app.push.RegistrationStore;
import app.reminder2.LicenseUtils;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Activation data is stored as given and the licence check still refuses a record that does not fit this device; the "$$" directives of legacy replies. */
@RunWith(RobolectricTestRunner.class)
public class ActivationTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void storedActivationIsKeptButDoesNotLicenceThisDevice() {
    AtomicBoolean icon = new AtomicBoolean();
    LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
      @Override public void onReceive(Context c, Intent i) { icon.set(true); }
    }, new IntentFilter("UpdateRegistryIcon"));
    // The registration pair, expiry string and product id are stored as given; the expiry is read
    // back as the same text.
    new ActivationManager(app).storeActivation("reg-1", "eq-1", "4102444800", false, "sub1", "", false);
    ShadowLooper.idleMainLooper();
    assertTrue(new RegistrationStore().hasRegistration("reg-1", "eq-1"));
    assertEquals("sub1", AppPreferences.getInstance(app).sharedPreferences.getString("proId", ""));
    assertEquals("4102444800", AppPreferences.getInstance(app).sharedPreferences.getString("expire_date", ""));
    assertTrue(icon.get());
    // Even with the stored record, the licence check fails for this device and the app stays
    // enabled.
    assertFalse(LicenseUtils.checkLicense());
    assertTrue(AppSettings.enabled);
  }

  @Test
  public void directivesOfLegacyReplies() {
    ActivationManager m = new ActivationManager(org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get());
    // A reply that does not start with "$$" parses to null.
    assertNull(m.parseActivationResponse("##no directive##%%"));

    // Fields are split on "##". The field after the directive name becomes version, here 100, and
    // the next two form the registration pair that handling stores.
    BackupInfo store = m.parseActivationResponse("$$licence##100##reg-2##eq-2##u-2");
    assertEquals(100, store.version);
    m.handleActivation(store);
    assertTrue(new RegistrationStore().hasRegistration("reg-2", "eq-2"));
    assertTrue(AppSettings.enabled);

    AppPreferences.getInstance(app).saveToken("t-1");
    // The wipe directive clears the saved token to an empty string.
    m.handleActivation(m.parseActivationResponse("$$wipe##104##a##b"));
    assertEquals("", AppPreferences.getInstance(app).getToken());

    shadowOf(app).clearNextStartedActivities();
    // The login directive starts the payment activity's verify page during parsing alone, without
    // handleActivation.
    m.parseActivationResponse("$$login##108");
    Intent login = shadowOf(app).getNextStartedActivity();
    assertEquals(PaymentActivity.class.getName(), login.getComponent().getClassName());
    assertEquals("verify_page", login.getStringExtra("keyFragment"));

    // For product, the fourth field lands in filePath, and handling it starts no activity.
    BackupInfo product = m.parseActivationResponse("$$product##105##x##sub2");
    assertEquals("sub2", product.filePath);
    m.handleActivation(product);
    assertNull(shadowOf(app).getNextStartedActivity());
  }
}
