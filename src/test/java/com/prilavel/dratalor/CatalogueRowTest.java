/*
 * Exercises the buttons on a catalogue row inside HomeActivity. The tests switch the bottom
 * navigation to the catalogue tab, open a category card, and tap views in rows of the topmost
 * fragment's item_list. The sound tests create empty .MTH files in the data directory and register
 * their names with DownloadRegistry, then remove both in finally. Results are read from the
 * activities the app starts (recorded by the activity shadow), the latest dialog or popup,
 * GroupDatabase and the pinned shortcuts.
 */
package com.prilavel.dratalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ShortcutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.content.DownloadRegistry;
import app.groupdb.GroupDatabase;
import app.holder.DynamicHolder;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.prilavel.babonnaeim.R;
import com.prilavel.dayAmal.DayAmmalActivity;
import com.prilavel.doa.ui.doa.DoaActivity;
import com.prilavel.download.ui.activity.SelectSureActivity;
import com.prilavel.home.ui.activity.HomeActivity;
import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** A catalogue row's sound button and "more" popup, and the day-amal button of the amal list. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueRowTest {

  /**
   * The application context for the data directory, the registry, popups and the package and
   * shortcut managers.
   */
  private final Application app = RuntimeEnvironment.getApplication();

  /** The home screen's catalogue tab with the category card cardId opened. */
  private HomeActivity category(int cardId) {
    // setup runs the activity through create, start and resume.
    HomeActivity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
    ((BottomNavigationView) a.findViewById(R.id.bnvHomeActivity)).setSelectedItemId(R.id.menu_item_navigation_dratalor);
    // Two seconds of looper time let the tab switch commit its fragment before the fragments are
    // read.
    ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    // The last fragment in the manager's list is the one on top, here the catalogue's main
    // fragment.
    List<Fragment> f = a.getSupportFragmentManager().getFragments();
    f.get(f.size() - 1).requireView().findViewById(cardId).performClick();
    ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    return a;
  }

  /**
   * The view of the topmost fragment, read again after each navigation because the fragment
   * changes.
   */
  private static View top(HomeActivity a) {
    List<Fragment> f = a.getSupportFragmentManager().getFragments();
    return f.get(f.size() - 1).requireView();
  }

  private static View row(HomeActivity a, int i) {
    // Robolectric performs no screen layout for a RecyclerView by itself, so it is measured at
    // exactly 1080 by 8000 and laid out so rows are created; a row past that height would come
    // back as null.
    RecyclerView r = top(a).findViewById(R.id.item_list);
    r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
    r.layout(0, 0, 1080, 8000);
    return r.getChildAt(i);
  }

  /** Taps entry i of the list shown in the latest dialog or popup. */
  private static void pick(View root, int i) {
    // View.NO_ID tells the three-argument pick to click the row itself.
    pick(root, i, View.NO_ID);
  }

  /** Taps view id (or the row itself) in entry i of the list shown in root. */
  private static void pick(View root, int i, int id) {
    // The list is found, measured and laid out first, so child i exists if the list has that many
    // rows.
    View row = list(root).getChildAt(i);
    (id == View.NO_ID ? row : row.findViewById(id)).performClick();
    // Runs what the click posted, such as opening a dialog or starting an activity.
    ShadowLooper.idleMainLooper();
  }

  private static RecyclerView list(View root) {
    RecyclerView list = find(root);
    // AT_MOST 4000 lets a short list in a dialog or popup take only the height its rows need.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
    list.layout(0, 0, 1080, 4000);
    return list;
  }

  /**
   * Depth-first search for the first RecyclerView under v, or null when there is none.
   */
  private static RecyclerView find(View v) {
    if (v instanceof RecyclerView) return (RecyclerView) v;
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
      RecyclerView r = find(((ViewGroup) v).getChildAt(i));
      if (r != null) return r;
    }
    return null;
  }

  /** The supplications list's first row ("morning", page 4) has two reciters: none downloaded opens the picker, one plays. */
  @Test
  public void soundButtonPicksReciterOrPlaysTheDownloadedOne() {
    // Registers external storage so the data directory resolves on it.
    ShadowEnvironment.addExternalDir("sdcard0");
    File dir = new File(new DynamicHolder(16).resolveDataDirectory(app));
    dir.mkdirs();
    // The file is deleted first so no leftover from another test makes reciter 1 look downloaded.
    File sound = new File(dir, "4_1.MTH");
    sound.delete();
    HomeActivity a = category(R.id.dratalor_main_ll_list_adiye);
    // With neither reciter downloaded, the sound button opens the reciter picker.
    row(a, 0).findViewById(R.id.btnDownload).performClick();
    ShadowLooper.idleMainLooper();
    Dialog picker = ShadowDialog.getLatestDialog();
    assertTrue(picker.isShowing());
    // Entry 1 of the picker leads to SelectSureActivity for page 4 with idMadah 2.
    pick(picker.getWindow().getDecorView(), 1);
    Intent download = shadowOf(a).getNextStartedActivity();
    assertEquals(SelectSureActivity.class.getName(), download.getComponent().getClassName());
    assertEquals(4, download.getIntExtra("idContent", 0));
    assertEquals(2, download.getIntExtra("idMadah", 0));

    try {
      // An empty 4_1.MTH file plus the registry entry for "4_1" are set up before tapping again.
      new java.io.FileOutputStream(sound).close();
      DownloadRegistry.getInstance(app).saveUnregisterList(new String[] {"4_1"});
      // With exactly one reciter downloaded, no picker appears and DoaActivity starts playing page
      // 4.
      row(a, 0).findViewById(R.id.btnDownload).performClick();
      Intent play = shadowOf(a).getNextStartedActivity();
      assertEquals(DoaActivity.class.getName(), play.getComponent().getClassName());
      assertTrue(play.getBooleanExtra("isPlay", false));
      assertEquals(4, play.getIntArrayExtra("arrayIndex")[0]);
    } catch (java.io.IOException e) {
      throw new RuntimeException(e);
    } finally {
      // The file and the registry list are reset so later tests see nothing downloaded.
      sound.delete();
      DownloadRegistry.getInstance(app).saveUnregisterList(null);
    }
  }

  /** With both reciters downloaded the picker shows again; picking one plays it (zalvolioID is its place in the list). */
  @Test
  public void pickerPlaysADownloadedReciter() throws java.io.IOException {
    ShadowEnvironment.addExternalDir("sdcard0");
    File dir = new File(new DynamicHolder(16).resolveDataDirectory(app));
    dir.mkdirs();
    File[] sounds = {new File(dir, "4_1.MTH"), new File(dir, "4_2.MTH")};
    HomeActivity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
    try {
      for (File f : sounds) new java.io.FileOutputStream(f).close();
      DownloadRegistry.getInstance(app).saveUnregisterList(new String[] {"4_1", "4_2"});
      // Opens the picker directly for page 4, titled "morning", without going through a row.
      new app.sound.ZalvolioSelector(a).showZalvolio(4, "morning");
      ShadowLooper.idleMainLooper();
      // Entry 1 of the picker; the started activity gets zalvolioID 1.
      pick(ShadowDialog.getLatestDialog().getWindow().getDecorView(), 1);
      Intent play = shadowOf(a).getNextStartedActivity();
      assertEquals(DoaActivity.class.getName(), play.getComponent().getClassName());
      assertEquals(1, play.getIntExtra("zalvolioID", -1));
    } finally {
      for (File f : sounds) f.delete();
      DownloadRegistry.getInstance(app).saveUnregisterList(null);
    }
  }

  /** "More": add to a personal list, then the popup offers removal and removes; share; home-screen shortcut. */
  @Test
  public void morePopupAddsToListSharesAndPinsShortcut() {
    HomeActivity a = category(R.id.dratalor_main_ll_list_adiye);
    // Precondition: page 4 is in no personal list yet.
    assertFalse(GroupDatabase.hasParts(4));
    row(a, 0).findViewById(R.id.tvMore).performClick();
    PopupWindow popup = shadowOf(app).getLatestPopupWindow();
    // Popup entry 0 opens the lists dialog; the first list's item_view is ticked and confirmed,
    // which adds page 4.
    pick(popup.getContentView(), 0);
    Dialog lists = ShadowDialog.getLatestDialog();
    pick(lists.getWindow().getDecorView(), 0, R.id.item_view);
    lists.findViewById(R.id.confirm_btn).performClick();
    assertTrue(GroupDatabase.hasParts(4));

    row(a, 0).findViewById(R.id.tvMore).performClick();
    popup = shadowOf(app).getLatestPopupWindow();
    // The second time, the popup's first entry reads as the unfavorite string, because the page is
    // now in a list.
    assertTrue(shown(list(popup.getContentView())).contains(a.getString(R.string.unfavorite)));
    pick(popup.getContentView(), 0);
    lists = ShadowDialog.getLatestDialog();
    pick(lists.getWindow().getDecorView(), 0, R.id.item_view);
    lists.findViewById(R.id.confirm_btn).performClick();
    assertFalse(GroupDatabase.hasParts(4));

    row(a, 0).findViewById(R.id.tvMore).performClick();
    // Popup entry 1 shares the page through a chooser intent.
    pick(shadowOf(app).getLatestPopupWindow().getContentView(), 1);
    Intent share = shadowOf(a).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, share.getAction());

    row(a, 0).findViewById(R.id.tvMore).performClick();
    // Popup entry 2 pins a shortcut whose id is "page_4".
    pick(shadowOf(app).getLatestPopupWindow().getContentView(), 2);
    assertEquals("page_4", app.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0).getId());
    // Deletes the type=1 rows of Re_Pe_tbl so the precondition at the start holds on a later run.
    GroupDatabase.getDatabase().delete("Re_Pe_tbl", "type=1", null);
  }

  /**
   * Reuses CatalogueTest.texts, which joins visible non-empty texts with " | ".
   */
  private static String shown(View v) {
    StringBuilder s = new StringBuilder();
    CatalogueTest.texts(v, s);
    return s.toString();
  }

  /** Without the companion calendar app the catalogue FAB shows its install offer; with it, the amal list's button asks it and its reply opens day amal for the date. */
  @Test
  public void dayAmalButtonAsksTheCompanionAppForTheDate() {
    HomeActivity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
    ((BottomNavigationView) a.findViewById(R.id.bnvHomeActivity)).setSelectedItemId(R.id.menu_item_navigation_dratalor);
    ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    // Without the companion package installed, the FAB only shows the install toast.
    top(a).findViewById(R.id.dratalor_main_fab_amal_ruz).performClick();
    ShadowLooper.idleMainLooper();
    assertEquals(a.getString(R.string.instruction_badesaba), ShadowToast.getTextOfLatestToast());

    top(a).findViewById(R.id.dratalor_main_ll_list_amal).performClick();
    ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    // The amal list's day-amal button must be visible.
    View button = top(a).findViewById(R.id.linear_old_dratalor);
    assertEquals(View.VISIBLE, button.getVisibility());
    // A fake package with the companion's name and version code 20 is installed.
    PackageInfo companion = new PackageInfo();
    companion.packageName = "com.prilavel.badesaba";
    companion.versionCode = 20;
    shadowOf(app.getPackageManager()).installPackage(companion);
    button.performClick();
    // The button starts the companion for a result, using its lunar-date link.
    Intent ask = shadowOf(a).getNextStartedActivityForResult().intent;
    assertEquals("badesaba://lunardate?", ask.getDataString());
    // The reply's date_lunar value is turned into the month and day extras checked below.
    shadowOf(a).receiveResult(ask, android.app.Activity.RESULT_OK, new Intent().putExtra("date_lunar", 14450713));
    ShadowLooper.idleMainLooper();
    Intent dayAmal = shadowOf(a).getNextStartedActivity();
    assertEquals(DayAmmalActivity.class.getName(), dayAmal.getComponent().getClassName());
    assertEquals(7, dayAmal.getIntExtra("month", 0));
    assertEquals(13, dayAmal.getIntExtra("day", 0));
  }
}
