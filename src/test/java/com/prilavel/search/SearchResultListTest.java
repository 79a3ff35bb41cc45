/*
 * Builds a SearchResultAdapter directly over a pair of lists: the full hits and the shown rows,
 * where only three of the five category-0 hits appear under their header. tap creates and binds a
 * view holder as a RecyclerView would, then clicks its row. Tapping the header at position 0 is
 * expected to grow the shown list in place so that it holds each hit of that group once. A later
 * tap on a hit calls the open callback with that hit.
 */
package com.prilavel.search;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.prilavel.search.adapter.SearchResultAdapter;
import java.util.ArrayList;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import searchmodel.DoaItem;
import searchmodel.SearchCategory;
import searchmodel.SearchItem;

/** Grouped search results: three hits a group, "see all" lists every hit of the group once, a hit opens. */
@RunWith(RobolectricTestRunner.class)
public class SearchResultListTest {

  private static DoaItem hit(int category, int index) {
    DoaItem d = new DoaItem();
    d.category = category;
    d.index = index;
    // The title is "category-index", so hit(0, 4) is "0-4", the form that rows and opened compare.
    d.title = category + "-" + index;
    return d;
  }

  private static String rows(List<SearchItem> items) {
    StringBuilder s = new StringBuilder();
    // Headers are written in brackets and hits by title, joined by single spaces.
    for (SearchItem i : items) s.append(i instanceof SearchCategory ? "[" + ((SearchCategory) i).title + "]" : ((DoaItem) i).title).append(' ');
    return s.toString().trim();
  }

  /** Binds the row at position as the list does and taps it. */
  private static void tap(RecyclerView list, SearchResultAdapter adapter, int position) {
    // The row is created with the list as its parent but is not attached to it; binding alone sets
    // up the click.
    RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(position));
    adapter.bindViewHolder(row, position);
    row.itemView.performClick();
  }

  @Test
  public void seeAllListsEveryHitOnceAndHitOpens() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    List<SearchItem> full = new ArrayList<>();
    for (int i = 0; i < 5; i++) full.add(hit(0, i));
    full.add(hit(1, 0));
    ArrayList<SearchItem> shown = new ArrayList<>(List.of(new SearchCategory("titles", 5, 0),
        full.get(0), full.get(1), full.get(2), new SearchCategory("text", 1, 1), full.get(5)));
    List<String> opened = new ArrayList<>();
    SearchResultAdapter adapter = new SearchResultAdapter(new Pair<>(full, shown),
        d -> { opened.add(((DoaItem) d).title); return Unit.INSTANCE; }, d -> Unit.INSTANCE);
    RecyclerView list = new RecyclerView(activity);
    list.setLayoutManager(new LinearLayoutManager(activity));
    list.setAdapter(adapter);
    activity.setContentView(list);

    tap(list, adapter, 0);
    // After the header tap, 0-3 and 0-4 come right after 0-2, and the text group follows
    // unchanged.
    assertEquals("[titles] 0-0 0-1 0-2 0-3 0-4 [text] 1-0", rows(shown));
    // Position 5 now holds 0-4, so the open callback receives that hit.
    tap(list, adapter, 5);
    assertEquals(List.of("0-4"), opened);
  }
}
