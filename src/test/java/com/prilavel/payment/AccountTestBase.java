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
import app.content.DownloadRegistry;
import app.core.AppSettings;
import app.navigation3.DeepLinkTarget;
import app.prefs.AppPreferences;
import app.reminder2.LicenseUtils;
import com.prilavel.babonnaeim.R;
import com.prilavel.home.ui.activity.HomeActivity;
import com.prilavel.payment.webview.ui.WebViewFragment;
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

/** What the account test classes share: their sandbox's backend, empty preferences around each test, login. */
abstract class AccountTestBase {

  final Application app = RuntimeEnvironment.getApplication();

  private static String backendBefore;

  /** These classes run in their own sandbox, whose backend points backend.url at itself: give the next classes theirs back. */
  @BeforeClass
  public static void backend() throws Exception {
    backendBefore = System.getProperty("backend.url");
    com.prilavel.stubs.Backend.start();
  }

  @AfterClass
  public static void restoreBackend() {
    if (backendBefore != null) System.setProperty("backend.url", backendBefore);
  }

  @Before
  @After
  public void freshPreferences() {
    // one preferences object serves the whole process (the app's singletons keep it): start it empty
    AppPreferences.getInstance(RuntimeEnvironment.getApplication()).sharedPreferences.edit().clear().commit();
    // the download registry keeps the preferences object it was made with (logout clears the token there): an
    // earlier test class of this sandbox (the reader) may have made it before LoginTest replaced that object
    DownloadRegistry.instance = null;
    AppSettings.enabled = true;
    // the app's start loads the stored licence once per process (this makes its table)
    new com.google.android.gms.internal.measurement.KindRepository(app, 27).loadLicence();
  }

  AppPreferences prefs() {
    return AppPreferences.getInstance(app);
  }

  /** Logs in through the login and OTP pages; returns the saved token. */
  String login(String number) throws InterruptedException {
    enterCode(toOtp(number), "12345");
    assertTrue(await(() -> !prefs().getToken().isEmpty()));
    return prefs().getToken();
  }
}
