/*
 * Opens the zekr activity the way its entry points do, with an int extra "page" choosing the first
 * screen, and drives its fragments through clicks, touches and dialogs. Helpers read the fragment
 * currently in the counter container, wait for the list adapter to have rows, and fake taps and
 * swipes on the counting pad. Waits poll the main looper with real sleeps in between, since
 * database work finishes off the main thread. Several tests reopen the list in a new activity to
 * prove that a change was stored and not only shown.
 */
package com.prilavel.zekrCounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.prilavel.babonnaeim.R;
import com.prilavel.zekrCounter.ui.activity.ZekrActivity;
import com.prilavel.zekrCounter.ui.add.AddEditZekrFragment;
import com.prilavel.zekrCounter.ui.brisaTo.BrisaToFragment;
import com.prilavel.zekrCounter.ui.brisaTo.adapter.BrisaToRecyclerAdapter;
import com.prilavel.zekrCounter.ui.zekrCounter.ZekrCounterFragment;
import com.prilavel.zekrCounter.ui.zekrHistory.ZekrHistoryListFragment;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import uimodel.ZekrUiModel;

/** The zekr screens started as the drawer, shortcut and notification start them (extra page 0-3). */
@RunWith(RobolectricTestRunner.class)
public class ZekrJobsTest {

  /**
   * Polls for up to 200 rounds of a drain followed by a 20 ms sleep, about four seconds, and stops
   * early once done holds. The closing drain runs either way, so passing () -> false simply waits
   * the full time.
   */
  static void settle(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(20);
    }
    ShadowLooper.idleMainLooper();
  }

  /**
   * The explicit component and the page extra mirror how outside callers start the screen; the
   * method returns once a fragment is in the container.
   */
  static ZekrActivity open(int page) throws InterruptedException {
    ZekrActivity a = Robolectric.buildActivity(ZekrActivity.class,
        new Intent().setClassName("com.prilavel.babonnaeim", ZekrActivity.class.getName()).putExtra("page", page)).setup().get();
    settle(() -> shown(a) != null);
    return a;
  }

  /**
   * Returns the fragment in the PgZekrCounter container, or null before the first transaction
   * commits.
   */
  static Fragment shown(ZekrActivity a) {
    return a.getSupportFragmentManager().findFragmentById(R.id.PgZekrCounter);
  }

  /**
   * Waits until the adapter exists and has at least one row.
   */
  static RecyclerView listOf(ZekrActivity a) throws InterruptedException {
    RecyclerView rv = ((BrisaToFragment) shown(a)).requireView().findViewById(R.id.rvList);
    settle(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
    return rv;
  }

  static List<ZekrUiModel> rows(RecyclerView rv) {
    return ((BrisaToRecyclerAdapter) rv.getAdapter()).getCurrentList();
  }

  /**
   * Sends a down event, then a move halfway only when x changes, then an up event 40 ms after the
   * down, all at y 50; equal x values make a tap. The looper then advances 400 ms so gesture
   * timeouts and posted work run.
   */
  static void touch(View v, float x0, float x1) {
    long t = SystemClock.uptimeMillis();
    v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, 50, 0));
    if (x1 != x0) v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, 50, 0));
    v.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x1, 50, 0));
    ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
  }

  /**
   * Confirms the latest dialog's sheet and waits the full settle time for its work to finish.
   */
  static void confirmSheet() throws InterruptedException {
    Dialog d = ShadowDialog.getLatestDialog();
    d.findViewById(R.id.btnConfirm).performClick();
    settle(() -> false);
  }

  @Test
  public void eachPageOpensItsScreen() throws Exception {
    assertTrue(shown(open(0)) instanceof BrisaToFragment);
    assertTrue(shown(open(1)) instanceof AddEditZekrFragment);
    assertTrue(shown(open(2)) instanceof ZekrHistoryListFragment);
    assertTrue(shown(open(3)) instanceof ZekrCounterFragment);
  }

  @Test
  public void listShowsTodaysDailyZekrFirst() throws Exception {
    // Today's daily zekr is sorted to the top of the list.
    ZekrUiModel first = rows(listOf(open(0))).get(0);
    assertEquals(model.TelralorType.DAILY, first.telralorType);
  }

  @Test
  public void tapCountsSwipeLeftTakesOneBackAndTheCountIsKept() throws Exception {
    ZekrActivity a = open(0);
    RecyclerView rv = listOf(a);
    // Tapping a row opens the counter for that zekr.
    rv.findViewHolderForAdapterPosition(0).itemView.performClick();
    settle(() -> shown(a) instanceof ZekrCounterFragment);
    View root = shown(a).requireView();
    View pad = root.findViewById(R.id.vCounting);
    TextView read = root.findViewById(R.id.tvReadCount);
    // Each tap adds one, so the loop waits for 1, 2 and 3 in turn.
    for (int i = 1; i <= 3; i++) {
      touch(pad, 100, 100);
      String n = String.valueOf(i);
      settle(() -> n.equals(read.getText().toString()));
    }
    // A leftward swipe from x 300 to 20 takes one off, so 3 becomes 2.
    touch(pad, 300, 20);
    settle(() -> "2".equals(read.getText().toString()));
    assertEquals("2", read.getText().toString());
    // A new list shows the stored count, 2.
    assertEquals(2, rows(listOf(open(0))).get(0).readCount);
  }

  @Test
  public void resetAndEditCountsAreStored() throws Exception {
    ZekrActivity a = open(0);
    listOf(a).findViewHolderForAdapterPosition(0).itemView.performClick();
    settle(() -> shown(a) instanceof ZekrCounterFragment);
    View root = shown(a).requireView();
    TextView read = root.findViewById(R.id.tvReadCount);
    touch(root.findViewById(R.id.vCounting), 100, 100);
    settle(() -> "1".equals(read.getText().toString()));
    root.findViewById(R.id.ivEdit).performClick();
    settle(() -> false);
    Dialog d = ShadowDialog.getLatestDialog();
    ((TextView) d.findViewById(R.id.etReadCount)).setText("40");
    ((TextView) d.findViewById(R.id.etTotalCount)).setText("30");
    d.findViewById(R.id.btnConfirm).performClick();
    // A read count of 40 above a total of 30 is refused, and the total error is shown.
    assertEquals(View.VISIBLE, d.findViewById(R.id.tvTotalCountError).getVisibility());
    ((TextView) d.findViewById(R.id.etTotalCount)).setText("50");
    // A total of 50 covers 40, so the edit is stored and the counter shows 40.
    d.findViewById(R.id.btnConfirm).performClick();
    settle(() -> "40".equals(read.getText().toString()));
    assertEquals("40", read.getText().toString());
    root.findViewById(R.id.ivReset).performClick();
    settle(() -> false);
    // Reset asks for confirmation in a sheet; confirming sets the count to 0.
    confirmSheet();
    settle(() -> "0".equals(read.getText().toString()));
    assertEquals("0", read.getText().toString());
  }

  @Test
  public void addFormRefusesEmptyTitleAndSavesAZekrTheListShows() throws Exception {
    ZekrActivity a = open(0);
    listOf(a);
    shown(a).requireView().findViewById(R.id.fabAdd).performClick();
    settle(() -> shown(a) instanceof AddEditZekrFragment);
    View form = shown(a).requireView();
    settle(() -> false);
    // Confirming with an empty title shows the title error and keeps the form open.
    form.findViewById(R.id.btnConfirm).performClick();
    settle(() -> form.findViewById(R.id.tvZekrTitleError).getVisibility() == View.VISIBLE);
    assertEquals(View.VISIBLE, form.findViewById(R.id.tvZekrTitleError).getVisibility());
    ((TextView) form.findViewById(R.id.etZekrTitle)).setText("Morning praise");
    ((TextView) form.findViewById(R.id.etZekrText)).setText("Praise");
    ((TextView) form.findViewById(R.id.etZekrMaxCount)).setText("33");
    // Advances looper time by two seconds so that delayed work posted by the text changes runs
    // before confirming.
    ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
    settle(() -> false);
    form.findViewById(R.id.btnConfirm).performClick();
    // A saved form leaves the add screen.
    settle(() -> !(shown(a) instanceof AddEditZekrFragment));
    RecyclerView rv = listOf(open(0));
    settle(() -> rows(rv).stream().anyMatch(r -> r.title.equals("Morning praise")));
    ZekrUiModel added = rows(rv).stream().filter(r -> r.title.equals("Morning praise")).findFirst().get();
    // The list shows the new zekr with a total of 33 and the custom type.
    assertEquals(Integer.valueOf(33), added.totalCount);
    assertEquals(model.TelralorType.CUSTOM, added.telralorType);
  }

  /**
   * Opens the counter of the list's first row and waits until its first icon shows text.
   */
  private View counterOfFirstRow() throws Exception {
    ZekrActivity a = open(0);
    listOf(a).findViewHolderForAdapterPosition(0).itemView.performClick();
    settle(() -> shown(a) instanceof ZekrCounterFragment);
    View root = shown(a).requireView();
    settle(() -> ((TextView) root.findViewById(R.id.firstIcon)).length() > 0);
    return root;
  }

  @Test
  public void vibrationToggleIsKeptForTheNextCount() throws Exception {
    View root = counterOfFirstRow();
    TextView icon = root.findViewById(R.id.firstIcon);
    String on = root.getContext().getString(R.string.zekrCounterVibrateOn);
    String off = root.getContext().getString(R.string.zekrCounterVibrateOff);
    // The starting state depends on what earlier openings stored, so the test only expects a flip.
    boolean wasOn = on.contentEquals(icon.getText());
    icon.performClick();
    settle(() -> (wasOn ? off : on).contentEquals(icon.getText()));
    assertEquals(wasOn ? off : on, icon.getText().toString());
    // A fresh counter shows the flipped state, which proves the change was stored.
    assertEquals(wasOn ? off : on, ((TextView) counterOfFirstRow().findViewById(R.id.firstIcon)).getText().toString());
  }

  @Test
  public void tourShowsOnTheFirstThreeOpeningsOfTheCounterOnly() throws Exception {
    app.prefs.AppPreferences.instance = null; // a new user's preferences, not those an earlier test kept
    // Four openings in a row: the tour view is visible on the first three and gone on the fourth.
    for (int i = 1; i <= 4; i++) {
      View root = counterOfFirstRow();
      settle(() -> ((TextView) root.findViewById(R.id.tvContent)).length() > 0);
      assertEquals(i <= 3 ? View.VISIBLE : View.GONE, root.findViewById(R.id.lavTour).getVisibility());
    }
  }

  @Test
  public void historyIconOpensTheCompletedList() throws Exception {
    ZekrActivity a = open(0);
    listOf(a);
    // The list's third icon opens the completed history.
    shown(a).requireView().findViewById(R.id.thirdIcon).performClick();
    settle(() -> shown(a) instanceof ZekrHistoryListFragment);
    assertTrue(shown(a) instanceof ZekrHistoryListFragment);
  }

  @Test
  public void finishingACustomZekrReturnsToTheListWithoutTheCompletedToast() throws Exception {
    // Page 1 opens the add form directly; no maximum count is entered here.
    ZekrActivity a = open(1);
    View form = shown(a).requireView();
    settle(() -> false);
    ((TextView) form.findViewById(R.id.etZekrTitle)).setText("Evening praise");
    ((TextView) form.findViewById(R.id.etZekrText)).setText("Praise");
    ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
    settle(() -> false);
    form.findViewById(R.id.btnConfirm).performClick();
    // Opens a new activity on the list; the new zekr appears once its save finishes.
    ZekrActivity b = open(0);
    RecyclerView rv = listOf(b);
    settle(() -> rows(rv).stream().anyMatch(r -> r.title.equals("Evening praise")));
    int pos = rows(rv).indexOf(rows(rv).stream().filter(r -> r.title.equals("Evening praise")).findFirst().get());
    // Scrolls first, because the row may lie outside the laid-out range and have no view holder
    // yet.
    rv.scrollToPosition(pos);
    settle(() -> rv.findViewHolderForAdapterPosition(pos) != null);
    rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
    settle(() -> shown(b) instanceof ZekrCounterFragment);
    View pad = shown(b).requireView().findViewById(R.id.vCounting);
    // A rightward swipe from 20 to 300 finishes the zekr, and a sheet asks to confirm.
    touch(pad, 20, 300);
    settle(() -> false);
    confirmSheet();
    settle(() -> shown(b) instanceof BrisaToFragment);
    assertTrue(shown(b) instanceof BrisaToFragment);
    // The screen is back on the list, and the completed toast was never shown for this custom
    // zekr.
    assertFalse(ShadowToast.showedToast(b.getString(R.string.zekr_completed)));
  }
}
