/*
 * Builds HomeActivity and checks the home fragment it shows first: the last-seen card, the
 * companion-app card and lunar date, the four shortcut slots, the toolbar buttons and the drawer.
 * home() clears the launches made during start-up, so next() reports only what a click started,
 * after idling the main looper. The companion app is faked by installing a PackageInfo under its
 * package name. Its date reply is then fed back with receiveResult on the request HomeActivity
 * started for result. Shortcut choices go through the ListBottomSheetFragment that an empty slot
 * opens, and the drawer's slide is run by drawing frames.
 */
package com.prilavel.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import app.prefs.AppPreferences;
import app.theme.ThemeIds;
import com.prilavel.babonnaeim.R;
import com.prilavel.bottomSheets.ui.ListBottomSheetFragment;
import com.prilavel.doa.ui.doa.DoaActivity;
import com.prilavel.home.ui.activity.HomeActivity;
import com.prilavel.home.ui.homeFragment.HomeFragment;
import com.prilavel.news.ui.ShowNewsActivity;
import com.prilavel.note.ui.NoteActivity;
import com.prilavel.search.ui.activity.SearchActivity;
import com.prilavel.telralor.ui.TelralorActivity;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Home screen jobs, on the home fragment as HomeActivity shows it first. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

  private final Application app = RuntimeEnvironment.getApplication();

  private HomeActivity home() {
    // setup() runs create, start and resume; the looper idle below then lets posted start-up work
    // finish.
    ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup();
    ShadowLooper.idleMainLooper();
    shadowOf(app).clearNextStartedActivities();
    return c.get();
  }

  private static String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  private Intent next() {
    ShadowLooper.idleMainLooper();
    return shadowOf(app).getNextStartedActivity();
  }

  @Test
  public void lastSeenCardOpensReaderWhereReadingStopped() {
    // Stored before home() so the card reads it at start-up: {2, 3} is expected to become
    // arrayIndex {2} and last_part_position 3.
    AppPreferences.getInstance(app).saveLastView(new int[] {2, 3});
    HomeActivity a = home();
    assertTrue(text(a, R.id.tvLastSeen).length() > 0);
    a.findViewById(R.id.includeLastSeen).performClick();
    Intent doa = next();
    assertEquals(DoaActivity.class.getName(), doa.getComponent().getClassName());
    assertArrayEquals(new int[] {2}, doa.getIntArrayExtra("arrayIndex"));
    assertEquals(3, doa.getIntExtra("last_part_position", -1));
  }

  @Test
  public void withoutCompanionAppInstallCardShowsAndCloseHidesItForGood() {
    HomeActivity a = home();
    View install = a.findViewById(R.id.includeDownloadBadesabaToSeeZekr);
    assertEquals(View.VISIBLE, install.getVisibility());
    install.findViewById(R.id.tvClose).performClick();
    // Closing hides the block at once with INVISIBLE.
    assertEquals(View.INVISIBLE, a.findViewById(R.id.includeZekrAndDownloadContents).getVisibility());
    assertTrue(AppPreferences.getInstance(app).sharedPreferences.getBoolean("closeBadesabaWarningCalled", false));
    // A second home reads the saved flag and leaves the block GONE from the start.
    assertEquals(View.GONE, home().findViewById(R.id.includeZekrAndDownloadContents).getVisibility());
  }

  @Test
  public void companionReplyShowsLunarDateAndWeekdayZekrAndDateOpensDayAmal() {
    PackageInfo companion = new PackageInfo();
    companion.packageName = "com.prilavel.badesaba";
    // With the companion package installed, HomeActivity is expected to ask it for a result during
    // start-up, which the next lines answer.
    companion.setLongVersionCode(17);
    shadowOf(app.getPackageManager()).installPackage(companion);
    HomeActivity a = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
    // The request HomeActivity started is answered with RESULT_OK and a date_lunar of 14450915.
    shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
        new Intent().putExtra("date_lunar", 14450915));
    ShadowLooper.idleMainLooper();
    // DAY_OF_WEEK runs 1 for Sunday to 7 for Saturday, so %7+1 gives Saturday 1, Sunday 2 and
    // Friday 7; weekday-1 indexes themeStyleIds from 0 for Saturday.
    int weekday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) % 7 + 1;
    assertEquals(a.getString(ThemeIds.themeStyleIds[weekday - 1]), text(a, R.id.tvZekrOfDay));
    String date = text(a, R.id.tvCurrentDate);
    // For 14450915 the day 15 must appear as its own word and the text must end with all_month[8],
    // the ninth month.
    assertTrue(date, date.contains(" 15 ") && date.endsWith(a.getResources().getStringArray(R.array.all_month)[8]));
    a.findViewById(R.id.tvCurrentDate).performClick();
    Intent amal = next();
    assertEquals(9, amal.getIntExtra("month", 0));
    // The date tap passes the same month and day, 9 and 15, as extras.
    assertEquals(15, amal.getIntExtra("day", 0));
  }

  @Test
  public void companionReplyStillShowsLunarDateAfterReturningToHome() {
    PackageInfo companion = new PackageInfo();
    companion.packageName = "com.prilavel.badesaba";
    companion.setLongVersionCode(17);
    shadowOf(app.getPackageManager()).installPackage(companion);
    HomeActivity a = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
    // The request is kept before leaving the home tab, because the reply is delivered only after
    // coming back.
    Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
    a.findViewById(R.id.menu_item_navigation_dratalor).performClick();
    ShadowLooper.idleMainLooper();
    a.onBackPressed();
    ShadowLooper.idleMainLooper();
    // Delivering the reply after the round trip through another tab checks that it still reaches
    // the home fragment's date view.
    shadowOf(a).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("date_lunar", 14450915));
    ShadowLooper.idleMainLooper();
    String date = text(a, R.id.tvCurrentDate);
    assertTrue(date, date.contains(" 15 "));
  }

  @Test
  public void shortcutSlotsOpenTheirScreenPickEmptyAndLongPressRemoves() {
    HomeActivity a = home();
    // first run adds the personal list and the group khatm
    assertArrayEquals(new int[] {0, 1, -1, -1}, AppPreferences.getInstance(app).getShortCutKeys());
    a.findViewById(R.id.favorite_item1).performClick();
    // Slot 1 holds key 0 and opens NoteActivity with re_type 1.
    Intent list = next();
    assertEquals(NoteActivity.class.getName(), list.getComponent().getClassName());
    assertEquals(1, list.getIntExtra("re_type", -1));
    a.findViewById(R.id.favorite_item2).performClick();
    // The intent is resolved through the package manager instead of read off a component, so a
    // link or implicit intent also passes.
    assertEquals(TelralorActivity.class.getName(), app.getPackageManager().resolveActivity(next(), 0).activityInfo.name);

    // Slot 3 holds -1, an empty slot, so its tap opens the picker instead of a screen.
    a.findViewById(R.id.favorite_item3).performClick();
    ShadowLooper.idleMainLooper();
    HomeFragment f = homeFragment(a);
    // picking "bookmarks" (the third option) fills the tapped slot
    pick(f, 2);
    // Option position and stored key differ: position 2 is saved as key 3 in the tapped third
    // slot, and that slot's label takes the option's name.
    assertArrayEquals(new int[] {0, 1, 3, -1}, AppPreferences.getInstance(app).getShortCutKeys());
    assertEquals(a.getResources().getStringArray(R.array.shortcut_option_names)[2], text(a, R.id.favorite_item3_text));
    // a feature already on the home screen is refused
    a.findViewById(R.id.favorite_item4).performClick();
    ShadowLooper.idleMainLooper();
    // Option 0 maps to key 0, which slot 1 already holds, so the pick is refused with a toast and
    // the keys stay as they were.
    pick(f, 0);
    assertEquals(a.getString(R.string.shortcut_already_added), ShadowToast.getTextOfLatestToast());
    assertArrayEquals(new int[] {0, 1, 3, -1}, AppPreferences.getInstance(app).getShortCutKeys());

    // performLongClick returns true only if the long press was handled; it shows the remove icon
    // on filled slots, while empty slot 4 stays GONE.
    assertTrue(a.findViewById(R.id.favorite_item2).performLongClick());
    assertEquals(View.VISIBLE, a.findViewById(R.id.favorite_item2_action_icon).getVisibility());
    assertEquals(View.GONE, a.findViewById(R.id.favorite_item4_action_icon).getVisibility());
    a.findViewById(R.id.favorite_item2_action_icon).performClick();
    // Removing writes -1 into that slot, and its label becomes the empty-slot text.
    assertArrayEquals(new int[] {0, -1, 3, -1}, AppPreferences.getInstance(app).getShortCutKeys());
    assertEquals(a.getString(R.string.shortcut_empty_slot), text(a, R.id.favorite_item2_text));
  }

  /** taps option i in the shortcut picker the empty slot opened */
  private static void pick(HomeFragment f, int i) {
    ListBottomSheetFragment picker = null;
    // The last ListBottomSheetFragment among the fragment's children is taken as the open picker.
    for (Fragment g : f.getChildFragmentManager().getFragments()) if (g instanceof ListBottomSheetFragment) picker = (ListBottomSheetFragment) g;
    assertNotNull(picker);
    androidx.recyclerview.widget.RecyclerView rows = picker.getDialog().findViewById(R.id.rvListOfItems);
    // The list is measured and laid out by hand so row i has a view holder;
    // findViewHolderForAdapterPosition returns null for rows that are not laid out.
    rows.measure(0, 0);
    rows.layout(0, 0, 1000, 2000);
    rows.findViewHolderForAdapterPosition(i).itemView.performClick();
    ShadowLooper.idleMainLooper();
  }

  private static HomeFragment homeFragment(HomeActivity a) {
    // HomeFragment is looked up by type, because other fragments may sit in the same manager.
    for (Fragment g : a.getSupportFragmentManager().getFragments()) if (g instanceof HomeFragment) return (HomeFragment) g;
    throw new AssertionError("no home fragment");
  }

  @Test
  public void toolbarOpensNewsAndSearchAndOffersTheCompanionForPrayerTimes() {
    HomeActivity a = home();
    a.findViewById(R.id.btn_news_home_toolbar_layout).performClick();
    assertEquals(ShowNewsActivity.class.getName(), next().getComponent().getClassName());
    a.findViewById(R.id.btnSearch).performClick();
    assertEquals(SearchActivity.class.getName(), next().getComponent().getClassName());
    a.findViewById(R.id.btnPrayTime).performClick();
    ShadowLooper.idleMainLooper();
    // Without the companion app nothing is started; an install note is shown instead.
    assertNull(shadowOf(app).getNextStartedActivity());
    assertEquals(a.getString(R.string.instruction_badesaba), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void prayerTimesOpenInTheCompanionApp() {
    PackageInfo companion = new PackageInfo();
    companion.packageName = "com.prilavel.badesaba";
    shadowOf(app.getPackageManager()).installPackage(companion);
    home().findViewById(R.id.btnPrayTime).performClick();
    Intent times = next();
    // With the companion installed, the prayer-time intent uses its scheme and is tied to its
    // package.
    assertEquals("badesaba", times.getData().getScheme());
    assertEquals("com.prilavel.badesaba", times.getPackage());
  }

  @Test
  public void menuKeyAndToolbarButtonToggleTheDrawer() {
    HomeActivity a = home();
    HomeFragment f = homeFragment(a);
    // The menu key opens the drawer and the toolbar button closes it; each needs settle() before
    // the state is read.
    a.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
    settle(a);
    assertTrue(f.isDrawerMenuOpen());
    a.findViewById(R.id.ivMenu).performClick();
    settle(a);
    assertTrue(!f.isDrawerMenuOpen());
  }

  /** runs the drawer's slide: it moves a step on each frame drawn */
  private static void settle(Activity a) {
    android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888));
    // 60 rounds of a drawn frame plus 16 ms of looper time come to about 960 ms of animation time,
    // enough for the slide to finish.
    for (int i = 0; i < 60; i++) {
      a.getWindow().getDecorView().draw(canvas);
      ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
    }
  }
}
