/*
 * Runs searches on SearchActivity in a fixed phone-size configuration and checks what taps on the
 * results do. searched types WORD, fires the search editor action and polls until the result
 * adapter has rows. laidOut measures and lays out a RecyclerView at 1080x8000 so its rows get view
 * holders that can be clicked. hitOfGroup counts header rows (view type 0) to find the first hit
 * after a given header. The tests cover opening DoaActivity at the match with MusicService bound,
 * the more sheet's add-to-list, copy and share entries, the effect of the search-type sheet on the
 * hit count, and a title hit that opens without search data.
 */
package com.prilavel.search;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.groupdb.GroupDatabase;
import com.prilavel.babonnaeim.R;
import com.prilavel.doa.ui.doa.DoaActivity;
import com.prilavel.playsound.MusicService;
import com.prilavel.search.ui.activity.SearchActivity;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** A full-text hit opens the reader with the match highlighted; its "more" sheet lists, copies, shares. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchHitTest {

  /**
   * The same word is searched, expected back in the reader's searchWord extra and expected in the
   * copied text.
   */
  private static final String WORD = "الله";
  private final Application app = RuntimeEnvironment.getApplication();

  private static RecyclerView laidOut(RecyclerView r) {
    // Exact 1080x8000 sizes let the layout manager bind many rows at once. Without a layout pass,
    // findViewHolderForAdapterPosition returns null.
    r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
    r.layout(0, 0, 1080, 8000);
    return r;
  }

  /** The search screen after a search for WORD, with its grouped hits shown. */
  private static RecyclerView searched(SearchActivity a) {
    EditText box = a.findViewById(R.id.search_box_edit);
    box.setText(WORD);
    box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    RecyclerView hits = a.findViewById(R.id.rcSearchResult);
    // Up to 100 rounds of 50 ms looper time plus a 50 ms sleep for the background search; the loop
    // stops once an adapter is set and has rows.
    for (int i = 0; i < 100 && (hits.getAdapter() == null || hits.getAdapter().getItemCount() == 0); i++) {
      ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
      try { Thread.sleep(50); } catch (InterruptedException e) { throw new RuntimeException(e); }
    }
    return laidOut(hits);
  }

  /** The first hit row of the Arabic-text group (the rows after the second group header). */
  private static View arabicHit(RecyclerView hits) {
    // Group 2 means the rows after the second header.
    return hitOfGroup(hits, 2);
  }

  /** The first hit row after the group-th group header. */
  private static View hitOfGroup(RecyclerView hits, int group) {
    // Example: view types 0,1,1,0,1 with group 2 return the row at position 4. Hit rows that come
    // before the wanted header are skipped.
    int headers = 0;
    for (int i = 0; i < hits.getAdapter().getItemCount(); i++) {
      int type = hits.getAdapter().getItemViewType(i);
      if (type == 0) headers++;
      else if (headers == group) return hits.findViewHolderForAdapterPosition(i).itemView;
    }
    throw new AssertionError("no hit in group " + group);
  }

  /** Taps entry i of the "more" sheet the hit opened. */
  private static void more(SearchActivity a, int i) {
    // The list is laid out again on each call, since earlier taps may have changed it.
    arabicHit(laidOut(a.findViewById(R.id.rcSearchResult))).findViewById(R.id.tv_search_list_item_more).performClick();
    ShadowLooper.idleMainLooper();
    java.util.List<Fragment> f = a.getSupportFragmentManager().getFragments();
    // The last fragment is taken to be the sheet that the tap just opened.
    View sheet = f.get(f.size() - 1).requireView();
    // In these tests entry 0 adds to a list, entry 1 copies and entry 2 shares.
    laidOut(sheet.findViewById(R.id.rvListOfItems)).getChildAt(i).performClick();
    ShadowLooper.idleMainLooper();
  }

  @Test
  public void hitOpensReaderAtTheMatchHighlighted() {
    SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
    arabicHit(searched(a)).performClick();
    ShadowLooper.idleMainLooper();
    Intent open = shadowOf(a).getNextStartedActivity();
    assertEquals(DoaActivity.class.getName(), open.getComponent().getClassName());
    assertTrue(open.getBooleanExtra("isSearch", false));
    assertEquals(1, open.getIntExtra("searchMode", -1));
    assertArrayEquals(new String[] {WORD}, open.getStringArrayExtra("searchWord"));
    // A positive position shows that the reader is sent to a part beyond the start.
    assertTrue(open.getIntExtra("last_part_position", 0) > 0);

    // The service's binder is registered for a MusicService intent, so a bind from the reader gets
    // this binder back.
    MusicService service = Robolectric.setupService(MusicService.class);
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, MusicService.class),
        new ComponentName(app, MusicService.class), service.onBind(null));
    DoaActivity reader = Robolectric.buildActivity(DoaActivity.class, open).setup().get();
    // Three seconds of looper time let the reader reach the match and show the search navigation.
    ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    assertEquals(View.VISIBLE, reader.binding.layoutDoa.includeSearchNavigation.getRoot().getVisibility());
    assertTrue(Integer.parseInt(reader.binding.layoutDoa.includeSearchNavigation.tvTotalResult.getText().toString()) > 0);
  }

  @Test
  public void hitMoreSheetAddsToListCopiesAndShares() {
    SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
    searched(a);
    // Type-1 rows are deleted first, so the count after the add is exactly 1; they are deleted
    // again at the end.
    GroupDatabase.getDatabase().delete("Re_Pe_tbl", "type=1", null);
    more(a, 0);
    Dialog lists = ShadowDialog.getLatestDialog();
    RecyclerView groups = laidOut(lists.findViewById(R.id.reminder_dialog_lv_show_groups));
    // The first group in the dialog is chosen, then confirmed.
    groups.getChildAt(0).findViewById(R.id.item_view).performClick();
    lists.findViewById(R.id.confirm_btn).performClick();
    android.database.Cursor c = GroupDatabase.getDatabase().rawQuery("select count(*) from Re_Pe_tbl where type=1", null);
    c.moveToFirst();
    assertEquals(1, c.getInt(0));
    c.close();

    more(a, 1);
    CharSequence copied = ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getText();
    assertTrue(String.valueOf(copied), copied.toString().contains(WORD));

    more(a, 2);
    // Share goes through a chooser intent.
    assertEquals(Intent.ACTION_CHOOSER, shadowOf(a).getNextStartedActivity().getAction());
    GroupDatabase.getDatabase().delete("Re_Pe_tbl", "type=1", null);
  }

  /** The type sheet's choice sets the search type: the exact phrase finds fewer hits than any of its words. */
  @Test
  public void typeSheetChoiceSetsExactOrAnyWord() {
    SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
    EditText box = a.findViewById(R.id.search_box_edit);
    box.setText("دعای صبح");
    // Index 0 on the type sheet is the exact phrase and index 2 is any word. The exact count must
    // be above 3 and below the any-word count.
    int exact = hitsOfType(a, box, 0);
    int any = hitsOfType(a, box, 2);
    assertTrue(exact + " < " + any, exact > 3 && exact < any);
  }

  /** Searches the box's text with the type at index i of the type sheet; the number of rows shown. */
  private static int hitsOfType(SearchActivity a, EditText box, int i) {
    box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    ShadowLooper.idleMainLooper();
    java.util.List<Fragment> f = a.getSupportFragmentManager().getFragments();
    laidOut(f.get(f.size() - 1).requireView().findViewById(R.id.rvListOfItems)).getChildAt(i).performClick();
    RecyclerView hits = a.findViewById(R.id.rcSearchResult);
    // The old adapter is kept, so the wait ends only when a new adapter is set; otherwise the
    // earlier search's results would end it at once.
    RecyclerView.Adapter<?> before = hits.getAdapter();
    for (int n = 0; n < 100 && (hits.getAdapter() == before || hits.getAdapter().getItemCount() == 0); n++) {
      ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
      try { Thread.sleep(50); } catch (InterruptedException e) { throw new RuntimeException(e); }
    }
    // After 100 rounds the current count is returned even if the adapter was not replaced.
    return hits.getAdapter().getItemCount();
  }


  /** A title hit opens its page without search data, so nothing is highlighted. */
  @Test
  public void titleHitOpensPageWithoutSearchData() {
    SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
    EditText box = a.findViewById(R.id.search_box_edit);
    box.setText("صبح");
    box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    RecyclerView hits = a.findViewById(R.id.rcSearchResult);
    for (int i = 0; i < 100 && (hits.getAdapter() == null || hits.getAdapter().getItemCount() == 0); i++) {
      ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
      try { Thread.sleep(50); } catch (InterruptedException e) { throw new RuntimeException(e); }
    }
    // Group 1 is the title group, the rows after the first header.
    hitOfGroup(laidOut(hits), 1).performClick();
    ShadowLooper.idleMainLooper();
    Intent open = shadowOf(a).getNextStartedActivity();
    assertEquals(DoaActivity.class.getName(), open.getComponent().getClassName());
    // The first nameIndex entry is the title of the page that was opened.
    assertEquals("دعای صبح", open.getStringArrayExtra("nameIndex")[0]);
    assertTrue(!open.hasExtra("isSearch") && !open.hasExtra("searchWord"));
  }

}
