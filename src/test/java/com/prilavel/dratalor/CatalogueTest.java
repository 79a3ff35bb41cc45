/*
 * Navigates the catalogue tab of HomeActivity: it selects the tab through the bottom navigation,
 * opens the supplications card, and asserts that DratalorMainFragment or DratalorListFragment is
 * on top of the fragment manager. top() idles two seconds before each read, so callers see the
 * results of earlier clicks. The remaining helpers force layout on item_list, run view animations
 * to their end by hand, and poll with await for work that finishes off the main thread, such as
 * search results and a SessionTracker event.
 */
package com.prilavel.dratalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.prilavel.babonnaeim.R;
import com.prilavel.dratalor.ui.list.DratalorListFragment;
import com.prilavel.dratalor.ui.main.DratalorMainFragment;
import com.prilavel.home.ui.activity.HomeActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The catalogue tab of the home screen, a category list, a folder, the title search. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

  /**
   * Appends " | " and the text of each visible TextView with non-empty text, depth-first. It is
   * package-private so CatalogueRowTest can reuse it, and empty labels add nothing.
   */
  static void texts(View v, StringBuilder s) {
    if (v.getVisibility() != View.VISIBLE) return;
    if (v instanceof TextView && ((TextView) v).getText().length() > 0) s.append(" | ").append(((TextView) v).getText());
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), s);
  }

  /**
   * The idle comes first, so pending fragment transactions are committed before the last fragment
   * is taken as the top one.
   */
  private static Fragment top(HomeActivity a) {
    ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    List<Fragment> f = a.getSupportFragmentManager().getFragments();
    return f.get(f.size() - 1);
  }

  /**
   * No idle happens here; the first top() call performs it.
   */
  private static HomeActivity catalogueTab() {
    HomeActivity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
    ((BottomNavigationView) a.findViewById(R.id.bnvHomeActivity)).setSelectedItemId(R.id.menu_item_navigation_dratalor);
    return a;
  }

  private static RecyclerView list(Fragment f) {
    // Measured at exactly 1080 by 8000 and laid out, so its rows exist as children.
    RecyclerView r = f.requireView().findViewById(R.id.item_list);
    r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
    r.layout(0, 0, 1080, 8000);
    return r;
  }

  private static String shown(View v) {
    StringBuilder s = new StringBuilder();
    texts(v, s);
    return s.toString();
  }

  /**
   * Polls up to 100 times, each round giving 50 ms of looper time and 50 ms of real sleep (about 5
   * seconds at most), and stops early once done is true; the final assertion fails if it never
   * becomes true.
   */
  private static void await(java.util.function.BooleanSupplier done) {
    for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
      ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
      try { Thread.sleep(50); } catch (InterruptedException e) { throw new RuntimeException(e); }
    }
    assertTrue(done.getAsBoolean());
  }

  /** Runs the list's slide animations to their end, as drawn frames would. */
  private static void slide(View v) {
    // Children are finished first and then the view's own animation.
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) slide(((ViewGroup) v).getChildAt(i));
    // Up to 4 rounds per view. The first getTransformation starts the animation at the current
    // time, and the call 60 seconds later lies past its end. The idle then runs what its end
    // posted, and the loop stops once there is no animation or it has ended.
    for (int i = 0; i < 4; i++) {
      android.view.animation.Animation an = v.getAnimation();
      if (an == null || an.hasEnded()) break;
      long t = android.view.animation.AnimationUtils.currentAnimationTimeMillis();
      an.getTransformation(t, new android.view.animation.Transformation());
      an.getTransformation(t + 60000, new android.view.animation.Transformation());
      ShadowLooper.idleMainLooper();
    }
  }

  private static Fragment openSupplications(HomeActivity a) {
    // The catalogue tab must show the main fragment before the card is clicked.
    Fragment main = top(a);
    assertTrue(main instanceof DratalorMainFragment);
    main.requireView().findViewById(R.id.dratalor_main_ll_list_adiye).performClick();
    Fragment f = top(a);
    assertTrue(f instanceof DratalorListFragment);
    return f;
  }

  @Test
  public void catalogueTabShowsCountsAndBrowsesToTheReader() {
    HomeActivity a = catalogueTab();
    // The count is read before leaving, while the main fragment's view is still on top.
    String count = ((TextView) top(a).requireView().findViewById(R.id.dratalor_main_tv_list_adiye_count)).getText().toString();
    RecyclerView r = list(openSupplications(a));
    // The supplications list has 4 entries, matching the card's count text.
    assertEquals(4, r.getAdapter().getItemCount());
    assertEquals(a.getString(R.string.count_spare, 4), count);
    assertTrue(shown(r).contains("7 sub-items"));
    // The fourth row opens a folder; after its slide finishes, the list shows the folder's 7
    // entries.
    r.getChildAt(3).findViewById(R.id.item).performClick();
    slide(top(a).requireView());
    r = list(top(a));
    assertEquals(7, r.getAdapter().getItemCount());
    // The folder's first entry starts DoaActivity.
    r.getChildAt(0).findViewById(R.id.item).performClick();
    ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    android.content.Intent doa = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
    assertEquals(com.prilavel.doa.ui.doa.DoaActivity.class.getName(), doa.getComponent().getClassName());
  }

  @Test
  public void lunarDateOpensDayAmalAfterComingBackFromAList() throws Exception {
    HomeActivity a = catalogueTab();
    openSupplications(a);
    // Goes back to the main fragment, so the event below is handled after returning from a list.
    a.getSupportFragmentManager().popBackStackImmediate();
    assertTrue(top(a) instanceof DratalorMainFragment);
    Thread.sleep(300); // the tracker subscribes on the io thread
    // Submits a navigateToDayAmal item carrying the parsed lunar date through the session tracker.
    app.session.SessionTracker.getInstance().submit(new app.model.ShareItem(
        app.navigation2.BadesabaLauncher.parseLunarDate(3, 0, new android.content.Intent().putExtra("date_lunar", 14450713)), "", "navigateToDayAmal"));
    // Delivery is asynchronous, so the test polls until an activity start has been recorded.
    await(() -> org.robolectric.Shadows.shadowOf(a).peekNextStartedActivity() != null);
    assertEquals(com.prilavel.dayAmal.DayAmmalActivity.class.getName(),
        org.robolectric.Shadows.shadowOf(a).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void titleSearchListsMatchesOrSaysNoResult() {
    HomeActivity a = catalogueTab();
    Fragment f = openSupplications(a);
    View v = f.requireView();
    ((EditText) v.findViewById(R.id.edt_dratalor_search_box)).setText("zzzz");
    // A title matching nothing fills search_result_tv with the no_result string.
    v.findViewById(R.id.search_btn).performClick();
    TextView none = v.findViewById(R.id.search_result_tv);
    // Waits until the result text is filled.
    await(() -> none.getText().length() > 0);
    assertEquals(a.getString(R.string.no_result), none.getText().toString());

    // the next search with hits shows the list again
    ((EditText) v.findViewById(R.id.edt_dratalor_search_box)).setText("صبح");
    v.findViewById(R.id.search_btn).performClick();
    // list(f) is measured again on each poll; the search for the second term must leave exactly
    // one row.
    await(() -> list(f).getAdapter().getItemCount() == 1);
    assertEquals(View.VISIBLE, list(f).getVisibility());
    assertTrue(shown(list(f)).contains("دعای صبح"));
  }
}
