/*
 * Checks, under Robolectric, that the settings button on the reader's play panel opens the quick
 * settings bottom sheet, and that clicks on rows in its display and sound tabs are written to the
 * shared preferences. Each test opens the reader at page 1 through a deep link and opens the
 * sheet. It then turns the sheet's pager to one tab and clicks rows in that tab's fragment before
 * reading the stored values back. The before hook clears the preferences and binds the player
 * service for the reader to connect to.
 */
package com.prilavel.doa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;
import app.prefs.AppPreferences;
import com.prilavel.babonnaeim.R;
import com.prilavel.doa.ui.doa.DoaActivity;
import com.prilavel.doa.ui.quicksetting.main.QuickSettingBottomSheet;
import com.prilavel.playsound.MusicService;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The play panel's settings button opens the quick settings sheet; its rows write the reader's settings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class QuickSettingsTest {

  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * This is the preferences object the app writes to, so the assertions read exactly what the
   * sheet stored.
   */
  private final SharedPreferences prefs = AppPreferences.getInstance(app).sharedPreferences;

  @Before
  public void bindPlayerService() {
    // A cleared store gives every test default values, and helpText is preset to true so the
    // reader treats its first-open help as already done.
    prefs.edit().clear().putBoolean("helpText", true).commit();
    MusicService service = Robolectric.setupService(MusicService.class);
    // When the activity binds to MusicService, Robolectric hands back the real service's binder,
    // so the play panel gets a working connection.
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, MusicService.class),
        new ComponentName(app, MusicService.class), service.onBind(null));
  }

  /**
   * Holds the activity from the last openSheetTab call, so tests can check its binding after the
   * clicks.
   */
  private DoaActivity a;

  /**
   * Returns the root view of the given tab's page in the sheet: 0 holds the display rows and 1 the
   * sound rows.
   */
  private View openSheetTab(int tab) {
    Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("babonnaeim://doa?page=1")).setPackage(app.getPackageName());
    a = Robolectric.buildActivity(DoaActivity.class, in).setup().get();
    // Idling for three seconds lets work posted while the page loads finish before the settings
    // button is clicked.
    ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    a.binding.layoutDoa.playPanel.ivSettings.performClick();
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    QuickSettingBottomSheet sheet = null;
    // Keeps the last QuickSettingBottomSheet among the activity's fragments; if none is shown,
    // sheet stays null and the next line throws.
    for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof QuickSettingBottomSheet) sheet = (QuickSettingBottomSheet) f;
    ViewPager2 pager = sheet.requireView().findViewById(R.id.view_pager);
    // Passing false skips the smooth scroll, so the page is created in the following idle.
    pager.setCurrentItem(tab, false);
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    FragmentManager children = sheet.getChildFragmentManager();
    // FragmentStateAdapter tags each page fragment with "f" plus its item id, which is its
    // position by default, so tab 1 is found as "f1".
    return children.findFragmentByTag("f" + tab).requireView();
  }

  @Test
  public void displayTabZoomsArabicAndTogglesNightAndTranslation() {
    // The starting size is read through AppPreferences, so the check holds for whatever default it
    // returns.
    int size = AppPreferences.getInstance(app).getFontSizeArabi();
    View tab = openSheetTab(0);
    tab.findViewById(R.id.ivZoomIn).performClick();
    tab.findViewById(R.id.nightModeLL).performClick();
    tab.findViewById(R.id.translateLl).performClick();
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    // One zoom-in click adds 2, so a starting size of 20 is stored as 22.
    assertEquals(size + 2, prefs.getInt("FontSizeArabi", 0));
    assertTrue(prefs.getBoolean("nightMode", false));
    assertFalse(prefs.getBoolean("StatusShowTranslate", true));
    // Night mode paints the reader's main layout with a plain black ColorDrawable.
    assertEquals(android.graphics.Color.BLACK,
        ((android.graphics.drawable.ColorDrawable) a.binding.layoutDoa.clMain.getBackground()).getColor());
    assertEquals(4, a.binding.layoutDoa.rvDoa.getAdapter().getItemCount());
  }

  @Test
  public void soundTabTurnsRepeatOnAndCountsUp() {
    View tab = openSheetTab(1);
    tab.findViewById(R.id.repeatLl).performClick();
    tab.findViewById(R.id.repeatIncrementFi).performClick();
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    // From cleared preferences, one increment click stores 3, so the count starts at 2.
    assertTrue(prefs.getBoolean("spRepeat", false));
    assertEquals(3, prefs.getInt("Reapet", 0));
  }
}
