/*
 * Checks SearchActivity's query handling through search, which types a query, fires the search
 * editor action and idles the main looper for one second. An empty query and a query with '@' each
 * raise a toast. A query with a space opens a ListBottomSheetFragment for choosing the search
 * type. A single word fills the grouped result list.
 */
package com.prilavel.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import com.prilavel.babonnaeim.R;
import com.prilavel.search.ui.activity.SearchActivity;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The search screen as the home and catalogue toolbars open it: query checks, type sheet, results. */
@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest {

  private static void search(SearchActivity a, String q) {
    EditText box = a.findViewById(R.id.search_box_edit);
    box.setText(q);
    box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
  }

  @Test
  public void emptyOrAtQueryIsRefusedAndSpaceAsksSearchType() {
    SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
    search(a, "");
    // One toast, from the empty query.
    assertTrue(ShadowToast.shownToastCount() == 1);
    search(a, "a@b");
    // The toast count is cumulative, so 2 means the '@' query added one more.
    assertEquals(2, ShadowToast.shownToastCount());
    search(a, "دعای صبح");
    // The type sheet is the first fragment of the activity.
    assertTrue(a.getSupportFragmentManager().getFragments().get(0) instanceof com.prilavel.bottomSheets.ui.ListBottomSheetFragment);
  }

  @Test
  public void queryListsGroupedHits() {
    SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
    search(a, "صبح");
    androidx.recyclerview.widget.RecyclerView hits = a.findViewById(R.id.rcSearchResult);
    // Up to 100 rounds of 50 ms looper time plus a 50 ms sleep while the background search fills
    // the adapter.
    for (int i = 0; i < 100 && (hits.getAdapter() == null || hits.getAdapter().getItemCount() == 0); i++) {
      ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
      try { Thread.sleep(50); } catch (InterruptedException e) { throw new RuntimeException(e); }
    }
    // More than 3 rows: at least one header plus several hits.
    assertTrue(hits.getAdapter().getItemCount() > 3);
  }
}
