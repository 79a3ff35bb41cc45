/*
 * Checks under Robolectric that DayAmmalActivity, started with a lunar month, day, weekday and
 * month length as extras, shows that date in its header and lists its sections.
 */
package com.prilavel.dayAmal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.prilavel.babonnaeim.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Day amal for a lunar date, opened with the extras AppNavigator.openDayAmmalScreen puts. */
@RunWith(RobolectricTestRunner.class)
public class DayAmalTest {

  @Test
  public void lunarDateShowsTitleAndSections() {
    // Month 7 and day 13 are passed in. The expected title is the prefix string, then the day,
    // then the month name at index 6, because the month is 1-based and the name array is 0-based.
    Intent i = new Intent(RuntimeEnvironment.getApplication(), DayAmmalActivity.class)
        .putExtra("month", 7).putExtra("day", 13).putExtra("dayOfWeek", 5).putExtra("mday", 30);
    DayAmmalActivity a = Robolectric.buildActivity(DayAmmalActivity.class, i).setup().get();
    assertEquals(a.getString(R.string.AamalRoozStr) + " 13 " + a.getResources().getStringArray(R.array.lunarMonthName)[6],
        ((TextView) a.findViewById(R.id.header_title)).getText().toString());
    RecyclerView sections = a.findViewById(R.id.item_recycler_view);
    // The test checks only a lower bound of two sections, not their content.
    assertTrue(sections.getAdapter().getItemCount() >= 2);
  }
}
