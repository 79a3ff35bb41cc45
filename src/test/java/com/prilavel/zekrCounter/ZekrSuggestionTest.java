/*
 * Checks the title-suggestion adapter inside a bare activity. The constructor's first callback
 * must receive a tapped row's item, and the second must receive the item whose delete icon was
 * tapped. Rows whose last constructor argument is true show no delete icon. The second test
 * removes a row through submitList and checks that another tap on that row's old delete icon is
 * not passed on.
 */
package com.prilavel.zekrCounter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.prilavel.babonnaeim.R;
import com.prilavel.zekrCounter.ui.add.adapter.ZekrSuggestionAdapter;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import model.SuggestionItemUi;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The add form's title suggestions: a pick passes the zekr, only a non-default one offers delete. */
@RunWith(RobolectricTestRunner.class)
public class ZekrSuggestionTest {

  @Test
  public void pickAndDeleteOnlyNonDefault() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    List<String> picked = new ArrayList<>(), deleted = new ArrayList<>();
    // Each lambda returns Unit because the adapter takes Kotlin functions; picks record the item's
    // text and deletes record its title, so the lists show which callback ran.
    ZekrSuggestionAdapter adapter = new ZekrSuggestionAdapter(
        i -> { picked.add(((SuggestionItemUi) i).text); return Unit.INSTANCE; },
        i -> { deleted.add(((SuggestionItemUi) i).title); return Unit.INSTANCE; });
    RecyclerView list = new RecyclerView(activity);
    list.setLayoutManager(new LinearLayoutManager(activity));
    list.setAdapter(adapter);
    activity.setContentView(list);
    // With no earlier list, submitList applies this one at once, and the manual measure and layout
    // then create the two row views read by getChildAt.
    adapter.submitList(List.of(new SuggestionItemUi(1, "Salawat", "salawat text", true),
        new SuggestionItemUi(20, "Mine", "my text", false)));
    list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 720, 1280);

    View first = list.getChildAt(0), second = list.getChildAt(1);
    assertEquals("Salawat", ((TextView) first.findViewById(R.id.tvZekrTitle)).getText().toString());
    assertEquals(View.GONE, first.findViewById(R.id.ivDeleteZekr).getVisibility());
    assertEquals(View.VISIBLE, second.findViewById(R.id.ivDeleteZekr).getVisibility());
    // The second row's delete is tapped before the first row is picked, so each list ends up
    // holding exactly one entry.
    second.findViewById(R.id.ivDeleteZekr).performClick();
    first.performClick();
    assertEquals(List.of("Mine"), deleted);
    assertEquals(List.of("salawat text"), picked);
  }

  @Test
  public void aSecondDeleteTapOnARemovedRowDeletesNothing() throws Exception {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    List<String> deleted = new ArrayList<>();
    ZekrSuggestionAdapter adapter = new ZekrSuggestionAdapter(i -> Unit.INSTANCE,
        i -> { deleted.add(((SuggestionItemUi) i).title); return Unit.INSTANCE; });
    RecyclerView list = new RecyclerView(activity);
    list.setLayoutManager(new LinearLayoutManager(activity));
    list.setAdapter(adapter);
    activity.setContentView(list);
    SuggestionItemUi kept = new SuggestionItemUi(21, "Kept", "kept text", false);
    adapter.submitList(List.of(kept, new SuggestionItemUi(20, "Mine", "my text", false)));
    list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 720, 1280);

    View delete = list.getChildAt(1).findViewById(R.id.ivDeleteZekr);
    delete.performClick();
    adapter.submitList(List.of(kept)); // the screen drops the deleted row
    // A later list is diffed off the main thread and posted back, so the loop idles the main
    // looper up to 200 times at 10 ms until the adapter holds one item.
    for (int i = 0; i < 200 && adapter.getItemCount() != 1; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    // delete still points at the removed row's icon view, so this tap must not report Mine a
    // second time.
    delete.performClick(); // a second tap while the row is being removed
    assertEquals(List.of("Mine"), deleted);
  }
}
