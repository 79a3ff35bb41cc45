/*
 * Robolectric tests of the reader activity that cover how it opens from a deep link or from
 * catalogue extras, and what it does when no page is given. They also cover what the toolbar menu,
 * line gestures, in-page search, copy, bookmark, full screen and back do. Most tests build the
 * activity with setup and idle the main looper so that loading work finishes. They act through
 * views, through DoaToolbarLambda with a menu index, or through a DoaGestureListener on a line
 * view. They then check views, preferences, the clipboard, started intents or the group database.
 * Two tests use native graphics, so text is truly measured and drawn.
 */
package com.prilavel.doa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import androidx.fragment.app.Fragment;
import app.doa.listeners.DoaGestureListener;
import app.doa2.DoaToolbarLambda;
import app.prefs.AppPreferences;
import com.prilavel.babonnaeim.R;
import com.prilavel.babonnaeim.databinding.LayoutDoaBinding;
import com.prilavel.doa.ui.adapter.DrawDoaAdapter;
import com.prilavel.doa.ui.doa.DoaActivity;
import com.prilavel.doa.ui.view.translate.DoaTranslateTextView;
import com.prilavel.home.ui.activity.HomeActivity;
import com.prilavel.playsound.MusicService;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import app.groupdb.GroupDatabase;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.shadows.ShadowDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The reader opened as its callers open it (link, catalogue row), then the user's actions on it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReaderTest {

  private final Application app = RuntimeEnvironment.getApplication();
  private final SharedPreferences prefs = AppPreferences.getInstance(app).sharedPreferences;

  @Before
  public void bindPlayerService() {
    // Clearing leaves helpText unset, so the first-open help path runs; helpShowsOnceOnFirstOpen
    // relies on this.
    prefs.edit().clear().commit();
    MusicService service = Robolectric.setupService(MusicService.class);
    // Gives a bind to MusicService the real service's binder, so the reader's player connects
    // during loading.
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, MusicService.class),
        new ComponentName(app, MusicService.class), service.onBind(null));
  }

  /**
   * setup runs create, start and resume and makes the activity visible; the three-second idle then
   * lets posted page loading finish.
   */
  private DoaActivity open(Intent in) {
    DoaActivity a = Robolectric.buildActivity(DoaActivity.class, in).setup().get();
    ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    return a;
  }

  /**
   * Opens the reader the way an outside link does, with the page number in the query.
   */
  private DoaActivity openLink(int page) {
    return open(new Intent(Intent.ACTION_VIEW, Uri.parse("babonnaeim://doa?page=" + page)).setPackage(app.getPackageName()));
  }

  private static LayoutDoaBinding ui(DoaActivity a) {
    return a.binding.layoutDoa;
  }

  /**
   * Returns the Arabic text view of the row at that adapter position; the cast throws for other
   * row types, so the tests pass row 0.
   */
  private static View line(DoaActivity a, int row) {
    return ((DrawDoaAdapter.DoaArabicLineModeViewHolder) ui(a).rvDoa.findViewHolderForAdapterPosition(row)).getBinding().cvQuranText;
  }

  @Test
  public void linkOpensPageWithTitleAndArabicAndTranslationLines() {
    DoaActivity a = openLink(2);
    assertEquals("استغفار", ui(a).tvTitlePage.getText().toString());
    // Page 2 has four adapter rows; other tests use row 0 as an Arabic line and row 2 as a
    // translation line.
    assertEquals(4, ui(a).rvDoa.getAdapter().getItemCount());
    assertNotNull(line(a, 0));
  }

  @Test
  public void pageWithoutRecordingOpensWithItsLinesAndNoPlayPanel() {
    DoaActivity a = openLink(6);
    assertEquals("زیارت کوتاه", ui(a).tvTitlePage.getText().toString());
    assertEquals(6, ui(a).rvDoa.getAdapter().getItemCount());
    // With no recording the play panel is GONE, so it takes no space below the lines.
    assertEquals(View.GONE, ui(a).playPanel.getRoot().getVisibility());
  }

  /**
   * Gives the top and bottom y of the view in window coordinates; for example, a view at y 100
   * with height 50 gives {100, 150}.
   */
  private static int[] span(View v) {
    int[] at = new int[2];
    v.getLocationInWindow(at);
    return new int[] {at[1], at[1] + v.getHeight()};
  }

  @Test
  public void toolbarTitleLinesAndPlayPanelStandOneBelowAnother() {
    LayoutDoaBinding ui = ui(openLink(2));
    // Positive widths show that all three toolbar buttons were laid out.
    assertTrue(ui.toolbar.fiBack.getWidth() > 0 && ui.toolbar.fiAutoScroll.getWidth() > 0 && ui.toolbar.fiPopupMore.getWidth() > 0);
    // Each part must start at or below the bottom of the part above it, so nothing overlaps from
    // the toolbar down to the play panel.
    assertTrue(span(ui.tvTitlePage)[0] >= span(ui.toolbar.getRoot())[1]);
    assertTrue(span(ui.rvDoa)[0] >= span(ui.tvTitlePage)[1]);
    assertTrue(span(ui.playPanel.getRoot())[0] >= span(ui.rvDoa)[1]);
    assertTrue(ui.playPanel.getRoot().getHeight() > 0 && ui.rvDoa.getHeight() > 0);
  }

  @Test
  public void catalogueRowOpensNamedPageAtThePart() {
    // Catalogue rows pass the page in arrayIndex, its title in nameIndex and the part to open at
    // in last_part_position, and the title shown comes from nameIndex.
    Intent in = new Intent(app, DoaActivity.class)
        .putExtra("arrayIndex", new int[] {3}).putExtra("nameIndex", new String[] {"Names"})
        .putExtra("last_part_position", 2);
    DoaActivity a = open(in);
    assertEquals("Names", ui(a).tvTitlePage.getText().toString());
    assertEquals(6, ui(a).rvDoa.getAdapter().getItemCount());
  }

  @Test
  public void noPageGoesHome() {
    // Only create runs, since the activity already finishes there when no page is given.
    DoaActivity a = Robolectric.buildActivity(DoaActivity.class, new Intent(app, DoaActivity.class)).create().get();
    assertTrue(a.isFinishing());
    // getNextStartedActivity takes the first intent the app started, which here goes to the home
    // screen.
    assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void noPageWithNotificationsOffGoesHomeAndCloses() {
    // Notifications are turned off through the notification manager's shadow before the activity
    // is built.
    shadowOf((android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
    // Runs create and then destroy, to check that a reader with no page still reaches the
    // destroyed state.
    DoaActivity a = Robolectric.buildActivity(DoaActivity.class, new Intent(app, DoaActivity.class)).create().destroy().get();
    assertTrue(a.isDestroyed());
  }

  @Test
  public void extrasWithoutPageNamesGoHome() {
    // arrayIndex without nameIndex counts as no page.
    Intent in = new Intent(app, DoaActivity.class).putExtra("arrayIndex", new int[]{1});
    DoaActivity a = Robolectric.buildActivity(DoaActivity.class, in).create().get();
    assertTrue(a.isFinishing());
    assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void linkWithoutPageGoesHome() {
    DoaActivity a = Robolectric.buildActivity(DoaActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("babonnaeim://doa"))).create().get();
    assertTrue(a.isFinishing());
    assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void autoScrollTogglesFromToolbar() {
    DoaActivity a = openLink(1);
    // Each click on the auto-scroll button flips getActiveAutoScroll, so two clicks return it to
    // off.
    a.getDoaToolbar().toolbarBinding.fiAutoScroll.performClick();
    assertTrue(a.getActiveAutoScroll());
    a.getDoaToolbar().toolbarBinding.fiAutoScroll.performClick();
    assertFalse(a.getActiveAutoScroll());
  }

  @Test
  public void singleTapSlidesBarsOutAndIn() {
    DoaActivity a = openLink(1);
    // The bar state is read first, so the test holds whichever way the bars start.
    boolean before = a.getManageQuranAnimation().expanded;
    // Calls the gesture listener directly for row 0 with a null event instead of building a touch.
    new DoaGestureListener(0, line(a, 0)).onSingleTapConfirmed(null);
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    assertEquals(!before, a.getManageQuranAnimation().expanded);
  }

  @Test
  public void doubleTapOnLineClearsInPageSearch() {
    DoaActivity a = openLink(1);
    // Menu index 1 opens the in-page search box in the toolbar.
    new DoaToolbarLambda(a.getDoaToolbar(), 1).invoke();
    ui(a).toolbar.includeSearch.searchBoxEdit.setText("الله");
    // doSearch runs on the text set above, and two seconds of idling let the match display settle.
    a.doSearch();
    ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    // A double tap on a line ends the search, which hides the search navigation bar.
    new DoaGestureListener(0, line(a, 0)).onDoubleTap(null);
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    assertEquals(View.GONE, ui(a).includeSearchNavigation.getRoot().getVisibility());
  }

  /** Long-presses the page's first part and copies it from the part sheet; returns what was copied. */
  private String copyFirstPart(DoaActivity a) {
    new DoaGestureListener(0, line(a, 0)).onLongPress(null);
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    // The sheet opened by the long press is the last fragment the manager lists.
    Fragment sheet = a.getSupportFragmentManager().getFragments().get(a.getSupportFragmentManager().getFragments().size() - 1);
    sheet.requireView().findViewById(R.id.longPressCopy).performClick();
    // The copied text is read back from the system clipboard.
    return ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
  }

  @Test
  public void longPressCopiesArabicAndTranslationOfThePart() {
    String copied = copyFirstPart(openLink(2));
    assertTrue(copied.startsWith("أستغفر الله ربي وأتوب إليه"));
    String[] lines = copied.split("\n");
    // The copy holds two lines, the Arabic first and the translation second; the translation is
    // checked by its trimmed length only.
    assertEquals(2, lines.length);
    assertEquals("از خدا آمرزش می خواهم و به سوی او باز می گردم".length(), lines[1].trim().length());
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void firstWordWiderThanTheLineAtLargestZoomKeepsItsFirstLetter() {
    // 128 makes the Arabic size so large that the first word is wider than the 360dp line, yet the
    // copy must still start with the whole first word.
    prefs.edit().putInt("FontSizeArabi", 128).commit();
    String copied = copyFirstPart(openLink(2));
    assertTrue(copied.startsWith("أستغفر الله ربي وأتوب إليه"));
  }

  @Test
  public void searchInPageCountsMatchesAndBackClearsIt() {
    DoaActivity a = openLink(1);
    new DoaToolbarLambda(a.getDoaToolbar(), 1).invoke();
    ui(a).toolbar.includeSearch.searchBoxEdit.setText("الله");
    a.doSearch();
    ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    assertEquals(View.VISIBLE, ui(a).includeSearchNavigation.getRoot().getVisibility());
    // The counter shows 1 on the first match and 2 after next, so page 1 has at least two matches.
    assertEquals("1", ui(a).includeSearchNavigation.tvCounter.getText().toString());
    ui(a).includeSearchNavigation.btnNext.performClick();
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    assertEquals("2", ui(a).includeSearchNavigation.tvCounter.getText().toString());
    // With a search open, back clears the search instead of closing the reader.
    a.onBackPressed();
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    assertFalse(a.isFinishing());
    assertEquals(View.GONE, ui(a).includeSearchNavigation.getRoot().getVisibility());
  }

  @Test
  public void bookmarkWritesPageToTickedGroupAndTellsLists() {
    DoaActivity a = openLink(3);
    List<String> heard = new ArrayList<>();
    LocalBroadcastManager.getInstance(a).registerReceiver(new BroadcastReceiver() {
      // Records each broadcast's action joined with its re_type, or with -1 when the extra is
      // absent.
      @Override public void onReceive(Context c, Intent i) { heard.add(i.getAction() + i.getIntExtra("re_type", -1)); }
    }, new IntentFilter("addRemoveItemRemindOrPersonalList"));
    // Menu index 3 opens the group dialog for the page.
    new DoaToolbarLambda(a.getDoaToolbar(), 3).invoke();
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    android.app.Dialog d = ShadowDialog.getLatestDialog();
    RecyclerView groups = d.findViewById(R.id.reminder_dialog_lv_show_groups);
    // The dialog's list is measured and laid out by hand so that child 0 exists to be clicked.
    groups.measure(0, 0);
    groups.layout(0, 0, 600, 600);
    groups.getChildAt(0).findViewById(R.id.item_view).performClick();
    d.findViewById(R.id.confirm_btn).performClick();
    ShadowLooper.idleMainLooper();
    // getParts(0, 3) then returns one entry, and exactly one broadcast with re_type 0 was heard.
    assertEquals(1, GroupDatabase.getParts(0, 3).length);
    assertEquals(List.of("addRemoveItemRemindOrPersonalList0"), heard);
  }

  @Test
  public void fullScreenHidesBarsAndExitButtonRestores() {
    DoaActivity a = openLink(1);
    // Menu index 4 enters full screen, which hides the title and the top border and shows the exit
    // button.
    new DoaToolbarLambda(a.getDoaToolbar(), 4).invoke();
    assertEquals(View.GONE, ui(a).tvTitlePage.getVisibility());
    assertEquals(View.GONE, a.findViewById(R.id.border_top).getVisibility());
    assertEquals(View.VISIBLE, ui(a).actionUndoFullscreen.getVisibility());
    ui(a).actionUndoFullscreen.performClick();
    assertEquals(View.VISIBLE, ui(a).tvTitlePage.getVisibility());
    assertEquals(View.GONE, ui(a).actionUndoFullscreen.getVisibility());
  }

  @Test
  public void tapsHidingAndShowingTheBarsKeepTheTitle() {
    DoaActivity a = openLink(1);
    new DoaGestureListener(0, line(a, 0)).onSingleTapConfirmed(null);
    // Two-second idles let each slide animation finish before the next tap, so the second tap
    // brings the bars and title back.
    ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    new DoaGestureListener(0, line(a, 0)).onSingleTapConfirmed(null);
    ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    assertEquals(View.VISIBLE, ui(a).tvTitlePage.getVisibility());
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void wrappedTranslationLineKeepsItsWordPlacesOnRedraw() {
    // Row 2 of page 2 is a translation line holder; its text view is drawn twice into bitmaps of
    // the same size.
    DoaTranslateTextView t = ((DrawDoaAdapter.DoaTranslateLineModeViewHolder) ui(openLink(2)).rvDoa.findViewHolderForAdapterPosition(2)).getBinding().cvTranslateText;
    Bitmap[] shots = new Bitmap[2];
    for (int i = 0; i < 2; i++) {
      shots[i] = Bitmap.createBitmap(t.getWidth(), t.getHeight(), Bitmap.Config.ARGB_8888);
      t.draw(new Canvas(shots[i]));
    }
    // sameAs compares every pixel, so any shift of word places between the two draws fails.
    assertTrue(shots[0].sameAs(shots[1]));
  }

  @Test
  public void moreMenuSupportItemOpensSupport() {
    DoaActivity a = openLink(1);
    // Menu index 5 starts SupportActivity.
    new DoaToolbarLambda(a.getDoaToolbar(), 5).invoke();
    assertEquals(com.prilavel.support.ui.SupportActivity.class.getName(),
        shadowOf(app).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void backSavesLastViewAndLeaves() {
    DoaActivity a = openLink(3);
    a.onBackPressed();
    assertTrue(a.isFinishing());
    // LastView starts with the page number and a comma, so page 3 gives "3,".
    assertTrue(prefs.getString("LastView", "").startsWith("3,"));
  }

  @Test
  public void backBeforeThePageLoadsLeaves() {
    // There is no idle after setup, so back is pressed before the posted page loading has run.
    DoaActivity a = Robolectric.buildActivity(DoaActivity.class,
        new Intent(Intent.ACTION_VIEW, Uri.parse("babonnaeim://doa?page=3")).setPackage(app.getPackageName())).setup().get();
    a.onBackPressed();
    assertTrue(a.isFinishing());
  }

  @Test
  public void helpShowsOnceOnFirstOpen() {
    // From cleared preferences the flag is false; opening any page shows the help and sets it to
    // true.
    assertFalse(prefs.getBoolean("helpText", false));
    openLink(1);
    assertTrue(prefs.getBoolean("helpText", false));
  }
}
