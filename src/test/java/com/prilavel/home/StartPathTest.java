/*
 * Follows the app from its launch intent through SplashActivity to HomeActivity and its bottom
 * navigation. afterSplash builds the splash against the stub backend and polls Robolectric's
 * started-activity queue in real time until the splash starts something. home() builds
 * HomeActivity from a given intent and drains the main looper. Upgrade cases seed the stored
 * versionCode and older database contents before the splash runs, so its migrations act on them.
 * Other cases check which tab a link or extra selects, tab taps, and the back key on home, whose
 * drawer slide is run by drawing frames into a real bitmap under native graphics.
 */
package com.prilavel.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.database.sqlite.SQLiteDatabase;
import android.content.SharedPreferences;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.prilavel.babonnaeim.R;
import com.prilavel.home.ui.activity.HomeActivity;
import com.prilavel.home.ui.homeFragment.HomeFragment;
import com.prilavel.splash.SplashActivity;
import app.core.StorageHelper;
import app.groupdb.GroupDatabase;
import app.prefs.AppPreferences;
import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;
import com.prilavel.doa.ui.doa.DoaActivity;
import telralor.TelralorDb;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** From the launcher through the splash to the home screen's tabs, and leaving home. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartPathTest {

  private final Application app = RuntimeEnvironment.getApplication();

  private Intent afterSplash() throws Exception {
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    // The package's launch intent must point at the splash, so the manifest's launcher entry is
    // checked too.
    assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
    return afterSplash(launch);
  }

  private Intent afterSplash(Intent launch) throws Exception {
    com.prilavel.stubs.Backend.start();
    Robolectric.buildActivity(SplashActivity.class, launch).setup();
    // the splash's start work runs on background threads: wait for it in real time
    Intent next = null;
    // Up to 100 rounds, each advancing looper time by 1 s and sleeping 200 ms of real time when
    // nothing has started yet; null is returned if nothing starts.
    for (int i = 0; i < 100 && next == null; i++) {
      ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
      next = shadowOf(app).getNextStartedActivity();
      if (next == null) Thread.sleep(200);
    }
    return next;
  }

  private HomeActivity home(Intent intent) {
    HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    // Draining the main looper after setup lets posted tab and link handling finish before the tab
    // is read.
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  private static int selectedTab(HomeActivity activity) {
    return ((BottomNavigationView) activity.findViewById(R.id.bnvHomeActivity)).getSelectedItemId();
  }

  @Test
  public void launcherShowsSplashThenHomeWithFourTabsHomeFirst() throws Exception {
    Intent next = afterSplash();
    assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    HomeActivity activity = home(next);
    BottomNavigationView tabs = activity.findViewById(R.id.bnvHomeActivity);
    assertEquals(4, tabs.getMenu().size());
    assertEquals(R.id.menu_item_navigation_home, selectedTab(activity));
  }

  @Test
  public void upgradeFromAnOlderVersionRunsTheMigrations() throws Exception {
    SharedPreferences prefs = AppPreferences.getInstance(app).sharedPreferences;
    // A stored versionCode of 28 makes the splash treat this start as an upgrade from 28.
    prefs.edit().putInt("versionCode", 28).commit();
    SQLiteDatabase old = TelralorDb.getDatabase();
    // A zekr table with one row in the old database gives the migration data to act on.
    old.execSQL("create table if not exists zekr (id_zekr integer primary key autoincrement not null, name_zekr text not null UNIQUE)");
    ContentValues zekr = new ContentValues();
    zekr.put("name_zekr", "Subhan Allah");
    old.insert("zekr", null, zekr);
    assertEquals(HomeActivity.class.getName(), afterSplash().getComponent().getClassName());
    // After the splash the case expects no zekrs left in that database, versionCode 29, the
    // isUpdate flag set and the before-29 what's-new message.
    assertTrue(TelralorDb.readZekrs(TelralorDb.getDatabase()).isEmpty());
    assertEquals(29, prefs.getInt("versionCode", 0));
    assertTrue(prefs.getBoolean("isUpdate", false));
    assertEquals(app.getString(R.string.whats_new_before_29), HomeActivity.Companion.getMessage());
  }

  /** Upgrades from 27 or older ask Firebase for a new token: Firebase is set up by its init provider, as Android starts it. */
  @Test
  public void upgradeFrom19ReachesHome() throws Exception {
    // FirebaseInitProvider sets up the default FirebaseApp as Android would at process start; the
    // finally block deletes it so it does not outlive this case.
    Robolectric.setupContentProvider(FirebaseInitProvider.class);
    try {
      GroupDatabase.getInstance(app);
      // Dropping part_number gives Re_Pe_tbl an older shape, for the migrations from 19 to act on.
      GroupDatabase.getDatabase().execSQL("ALTER TABLE Re_Pe_tbl DROP COLUMN part_number");
      AppPreferences.getInstance(app).sharedPreferences.edit().putInt("versionCode", 19).commit();
      assertEquals(HomeActivity.class.getName(), afterSplash().getComponent().getClassName());
    } finally {
      FirebaseApp.getInstance().delete();
    }
  }

  /** A page pinned to the home screen opens the splash, then that page in the reader over home. */
  @Test
  public void pinnedPageShortcutOpensThePageAfterTheSplash() throws Exception {
    // A shortcut for page 4 is pinned, and its intent is then used as the splash's launch intent.
    StorageHelper.createShortcut(app, 4, "page 4");
    Intent pinned = app.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0).getIntent();
    Intent page = afterSplash(pinned);
    // The reader link is resolved through the package manager, so the manifest's link filter for
    // DoaActivity is checked as well.
    assertEquals(DoaActivity.class.getName(), app.getPackageManager().resolveActivity(page, 0).activityInfo.name);
    assertEquals("babonnaeim://doa?page=4", page.getDataString());
    // HomeActivity must also have been started, so the reader opens over home.
    assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void linksAndExtrasOpenTheirTab() {
    // Profile and media links and the destination extra each pick their own tab at start-up.
    assertEquals(R.id.menu_item_navigation_bar_profile,
        selectedTab(home(new Intent(Intent.ACTION_VIEW, Uri.parse("babonnaeim://profile"), app, HomeActivity.class))));
    assertEquals(R.id.menu_item_navigation_media,
        selectedTab(home(new Intent(Intent.ACTION_VIEW, Uri.parse("babonnaeim://media"), app, HomeActivity.class))));
    assertEquals(R.id.menu_item_navigation_dratalor,
        selectedTab(home(new Intent(app, HomeActivity.class).putExtra("destination", "dratalor"))));
  }

  @Test
  public void catalogueLinkWithAPageThatIsNoNumberOpensTheCatalogue() {
    // page=first is no number, yet the catalogue link still selects the catalogue tab.
    assertEquals(R.id.menu_item_navigation_dratalor,
        selectedTab(home(new Intent(Intent.ACTION_VIEW, Uri.parse("babonnaeim://dratalor?page=first"), app, HomeActivity.class))));
  }

  @Test
  public void eachTabOpensByATap() {
    HomeActivity activity = home(new Intent(app, HomeActivity.class));
    // The list ends on the home tab, so going back to home is checked as well.
    for (int tab : new int[] {R.id.menu_item_navigation_dratalor, R.id.menu_item_navigation_media,
        R.id.menu_item_navigation_bar_profile, R.id.menu_item_navigation_home}) {
      activity.findViewById(tab).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(tab, selectedTab(activity));
    }
  }

  @Test
  public void backOnHomeClosesTheDrawerThenAsksOnceThenASecondBackWithinThreeSecondsExits() {
    HomeActivity activity = home(new Intent(app, HomeActivity.class));
    // The first fragment in the manager is taken as the home fragment.
    HomeFragment fragment = (HomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
    activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
    slide(activity);
    assertTrue(fragment.isDrawerMenuOpen());
    // With the drawer open, back only closes it.
    activity.onBackPressed();
    slide(activity);
    assertFalse(fragment.isDrawerMenuOpen());
    // The first back with the drawer closed shows the exit toast and leaves the activity running.
    activity.onBackPressed();
    assertFalse(activity.isFinishing());
    assertEquals(app.getString(R.string.dialog_message_exit), ShadowToast.getTextOfLatestToast());
    // 3.5 s of looper time passes the 3 s window, so the next back asks again instead of exiting.
    ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
    activity.onBackPressed();
    assertFalse(activity.isFinishing());
    // A second back inside the window finishes the activity.
    activity.onBackPressed();
    assertTrue(activity.isFinishing());
  }

  /** the drawer slides a step on each frame drawn */
  private static void slide(HomeActivity activity) {
    Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
    // 60 drawn frames with 16 ms of looper time each come to about 960 ms of animation time for
    // the slide.
    for (int i = 0; i < 60; i++) {
      activity.getWindow().getDecorView().draw(canvas);
      ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
    }
  }
}
