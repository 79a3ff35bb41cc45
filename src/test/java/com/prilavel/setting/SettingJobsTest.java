package com.prilavel.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.prefs.AppPreferences;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.prilavel.babonnaeim.R;
import com.prilavel.setting.ui.SettingActivity;
import com.prilavel.setting.ui.devicemanager.DeviceManagerFragment;
import com.prilavel.setting.ui.fragment.AppSettingFragment;
import com.prilavel.setting.ui.fragment.BackupRestoreFragment;
import com.prilavel.setting.ui.fragment.SettingDisplayFragment;
import com.prilavel.setting.ui.fragment.SettingMainFragment;
import com.prilavel.setting.ui.fragment.SettingPlaySoundFragment;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The settings pages opened by babonnaeim://setting?tab=... and their main rows. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {

  private final Application app = RuntimeEnvironment.getApplication();

  @Before
  public void storage() {
    // Registers an external directory only; unlike the actions test it does not mark storage as
    // mounted.
    ShadowEnvironment.addExternalDir("sdcard");
  }

  private SettingActivity open(String tab) {
    Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("babonnaeim://setting?tab=" + tab)).setPackage(app.getPackageName());
    // Resolving through the package manager proves the manifest maps the link to SettingActivity
    // before the activity is built.
    assertEquals(SettingActivity.class.getName(), app.getPackageManager().resolveActivity(in, 0).activityInfo.name);
    SettingActivity a = Robolectric.buildActivity(SettingActivity.class, in).setup().get();
    // The idle lets the fragment transaction started during setup run, so shown sees the final
    // page.
    ShadowLooper.idleMainLooper();
    return a;
  }

  private static Fragment shown(SettingActivity a) {
    return a.getSupportFragmentManager().findFragmentById(R.id.container);
  }

  @Test
  public void eachTabLinkOpensItsPage() {
    assertTrue(shown(open("main")) instanceof SettingMainFragment);
    assertTrue(shown(open("display")) instanceof SettingDisplayFragment);
    assertTrue(shown(open("sound")) instanceof SettingPlaySoundFragment);
    assertTrue(shown(open("app")) instanceof AppSettingFragment);
    assertTrue(shown(open("backup")) instanceof BackupRestoreFragment);
    assertTrue(shown(open("account")) instanceof DeviceManagerFragment);
    // An unknown tab value falls back to the main page.
    assertTrue(shown(open("unknown")) instanceof SettingMainFragment);
  }

  @Test
  public void linkWithoutTabOpensTheMainPage() {
    Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("babonnaeim://setting")).setPackage(app.getPackageName());
    SettingActivity a = Robolectric.buildActivity(SettingActivity.class, in).setup().get();
    ShadowLooper.idleMainLooper();
    assertTrue(shown(a) instanceof SettingMainFragment);
  }

  /**
   * Walks the views depth first and adds "|" plus the text of each TextView, including subclasses
   * such as buttons, without looking inside them; an empty text adds a bare "|", which is why "||"
   * appears between labels in the expected strings.
   */
  private static String texts(android.view.View v) {
    if (v instanceof android.widget.TextView) return "|" + ((android.widget.TextView) v).getText();
    StringBuilder b = new StringBuilder();
    if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) b.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
    return b.toString();
  }

  @Test
  public void rowsSayWhatTheySet() {
    // The expected labels are the English strings, so they depend on the default resources being
    // in use.
    assertTrue(texts(shown(open("main")).requireView()).contains("|Display and fonts|Sound and playback|Backup and restore|App settings|"));
    assertTrue(texts(shown(open("display")).requireView()).contains("|Night mode||Show the translation||Auto-scroll speed|Arabic text font|Translation font"));
  }

  @Test
  public void mainRowOpensTheAudioPage() {
    SettingActivity a = open("main");
    shown(a).requireView().findViewById(R.id.linear_setting_audio).performClick();
    ShadowLooper.idleMainLooper();
    assertTrue(shown(a) instanceof SettingPlaySoundFragment);
  }

  @Test
  public void loginRowOpensTheLoginPage() {
    SettingActivity a = open("main");
    shown(a).requireView().findViewById(R.id.layout_setting_login).performClick();
    ShadowLooper.idleMainLooper();
    Intent login = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity();
    assertEquals(com.prilavel.payment.PaymentActivity.class.getName(), login.getComponent().getClassName());
    assertEquals("verify_page", login.getStringExtra("keyFragment"));
  }

  @Test
  public void repeatToggleIsStoredAndLeavingTellsThePlayer() {
    SettingActivity a = open("sound");
    List<String> got = new ArrayList<>();
    // The receiver is registered on the activity's LocalBroadcastManager before any click, so
    // every player_setting broadcast is collected.
    LocalBroadcastManager.getInstance(a).registerReceiver(new BroadcastReceiver() {
      @Override public void onReceive(Context c, Intent i) { got.add(i.getAction()); }
    }, new IntentFilter("player_setting"));
    boolean before = AppPreferences.getInstance(a).sharedPreferences.getBoolean("spRepeat", false);
    shown(a).requireView().findViewById(R.id.gt_layout_ayehRepeat).performClick();
    assertEquals(!before, AppPreferences.getInstance(a).sharedPreferences.getBoolean("spRepeat", false));
    // LocalBroadcastManager delivers through the main looper, so the idle must run before exactly
    // one player_setting action is expected.
    a.onBackPressed();
    ShadowLooper.idleMainLooper();
    assertEquals(List.of("player_setting"), got);
  }
}
