/*
 * Tests the settings screen when it is opened by deep links that carry a tab parameter. It covers
 * the toggles on the display page, the Arabic font page reached from it, and the translation font
 * page opened directly. Font sizes and colours are changed by calling the pages' listeners, and
 * the preferences are read after onBackPressed. The preferences are cleared before each test, so
 * every page starts from its defaults.
 */
package com.prilavel.doa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.SeekBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.prefs.AppPreferences;
import com.prilavel.babonnaeim.R;
import com.prilavel.setting.ui.SettingActivity;
import com.prilavel.setting.ui.fragment.SettingFontArabicFragment;
import com.prilavel.setting.ui.fragment.SettingFontFarsiFragment;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The reader's display page, Arabic font page and translation font page, opened by their links. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReaderSettingsTest {

  private final Application app = RuntimeEnvironment.getApplication();
  private final SharedPreferences prefs = AppPreferences.getInstance(app).sharedPreferences;

  @Before
  public void freshPrefs() {
    // commit, not apply, so the clear is done before the activity reads any value.
    prefs.edit().clear().commit();
  }

  private FragmentActivity open(String tab) {
    // The tab query parameter chooses which settings page the activity shows first; "display" and
    // "tarjomeh" are the two used here.
    Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("babonnaeim://setting?tab=" + tab)).setPackage(app.getPackageName());
    FragmentActivity a = Robolectric.buildActivity(SettingActivity.class, in).setup().get();
    // One second of idling runs the fragment transactions posted during setup.
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    return a;
  }

  /**
   * Returns the fragment now in the container view, which is the settings page on screen.
   */
  private static Fragment shown(FragmentActivity a) {
    return a.getSupportFragmentManager().findFragmentById(R.id.container);
  }

  @Test
  public void displayPageTogglesNightAndTranslationAndOpensArabicFont() {
    FragmentActivity a = open("display");
    a.findViewById(R.id.rl_nightState).performClick();
    a.findViewById(R.id.rl_showTranslate).performClick();
    // Each row click flips its flag once: night mode from off to on, and translation from shown to
    // hidden.
    assertTrue(prefs.getBoolean("nightMode", false));
    assertFalse(prefs.getBoolean("StatusShowTranslate", true));
    // This row replaces the display page with the Arabic font page in the same container.
    a.findViewById(R.id.rl_fontmarja).performClick();
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    assertTrue(shown(a) instanceof SettingFontArabicFragment);
  }

  @Test
  public void arabicFontSizeIsSavedOnBack() {
    FragmentActivity a = open("display");
    a.findViewById(R.id.rl_fontmarja).performClick();
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    SettingFontArabicFragment f = (SettingFontArabicFragment) shown(a);
    SeekBar seek = a.findViewById(R.id.seek_font);
    // Calls the SeekBar listener directly with progress 26 as a user change; the size stored is
    // 40, so progress and size differ by 14.
    f.onProgressChanged(seek, 26, true);
    a.onBackPressed();
    assertEquals(40, prefs.getInt("FontSizeArabi", 0));
  }

  @Test
  public void translationFontSizeIsSavedOnBack() {
    FragmentActivity a = open("tarjomeh");
    SettingFontFarsiFragment f = (SettingFontFarsiFragment) shown(a);
    // Progress 10 is stored as 24, the same offset of 14 as on the Arabic page.
    f.onProgressChanged(a.findViewById(R.id.gt_sb_size), 10, true);
    a.onBackPressed();
    assertEquals(24, prefs.getInt("FontSize", 0));
    // Saving also stores the typeface in use, which after the clear is the one named here.
    assertEquals("IRANSansMobile(FaNum)_Light.ttf", prefs.getString("Typeface", ""));
  }

  @Test
  public void arabicColourPickedOnTheWheelIsSavedOnBack() {
    FragmentActivity a = open("display");
    a.findViewById(R.id.rl_fontmarja).performClick();
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    // The colour in use is read first; with it as the default, a missing key fails the check just
    // as an unchanged value does.
    int before = AppPreferences.getInstance(app).getColorArabi();
    a.findViewById(R.id.fontkolor).performClick();
    android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    View wheel = d.findViewById(R.id.colorCircle);
    // The dialog's wheel is given a 400 by 400 box by hand so the touch below lands inside it.
    wheel.layout(0, 0, 400, 400);
    // A down touch at x 0, y 200 falls on the left edge, halfway down the 400-pixel box.
    wheel.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 200, 0));
    // Ok closes the picker and passes the picked colour to the font page, which stores it on back.
    d.findViewById(R.id.bt_ok).performClick();
    a.onBackPressed();
    assertTrue(prefs.getInt("ColorArabi", before) != before);
  }
}
