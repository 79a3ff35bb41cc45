/*
 * Opens NoteActivity with different intents and reads the ViewPager2's current item, which is
 * compared with NoteActivity's type constants, so those constants also serve as tab indexes.
 */
package com.prilavel.note;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import androidx.viewpager2.widget.ViewPager2;
import com.prilavel.babonnaeim.R;
import com.prilavel.note.ui.NoteActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The notes screen opens on the tab its caller asks for (extra re_type, or a link's value after '='). */
@RunWith(RobolectricTestRunner.class)
public class NoteScreenTest {

  private int tabOf(Intent in) {
    NoteActivity a = Robolectric.buildActivity(NoteActivity.class, in).setup().get();
    ViewPager2 pager = a.findViewById(R.id.vp_note);
    // Every screen opened here must have exactly two tabs.
    assertEquals(2, pager.getAdapter().getItemCount());
    return pager.getCurrentItem();
  }

  @Test
  public void opensTheAskedTab() {
    assertEquals(NoteActivity.REMIND_TYPE, tabOf(new Intent().putExtra(NoteActivity.type_key, NoteActivity.REMIND_TYPE)));
    // No extra gives the personal list, a link with tab=1 gives it too, and a link without a query
    // gives reminders.
    assertEquals(NoteActivity.PERSONAL_LIST_TYPE, tabOf(new Intent()));
    assertEquals(NoteActivity.PERSONAL_LIST_TYPE, tabOf(new Intent(Intent.ACTION_VIEW, Uri.parse("babonnaeim://note?tab=1"))));
    assertEquals(NoteActivity.REMIND_TYPE, tabOf(new Intent(Intent.ACTION_VIEW, Uri.parse("babonnaeim://note"))));
  }
}
