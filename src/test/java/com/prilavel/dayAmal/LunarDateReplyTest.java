/*
 * Tests BadesabaLauncher.parseLunarDate on replies in the date_lunar extra, where the first
 * argument selects how the number is split.
 */
package com.prilavel.dayAmal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import app.navigation.IntBounds;
import app.navigation2.BadesabaLauncher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The companion calendar app's reply, read by its request code; a date of 100 or less opens nothing. */
@RunWith(RobolectricTestRunner.class)
public class LunarDateReplyTest {

  @Test
  public void replyIsReadByRequestCode() {
    // Under request code 1, 915 is split into month 9 in startX and day 15 in startY, with no
    // year, so endX is 0.
    IntBounds monthDay = BadesabaLauncher.parseLunarDate(1, 0, new Intent().putExtra("date_lunar", 915));
    assertEquals(9, monthDay.startX);
    assertEquals(15, monthDay.startY);
    assertEquals(0, monthDay.endX);

    // Under request code 3, the eight-digit 14450713 yields year 1445 in endX, month 7 and day 13.
    IntBounds full = BadesabaLauncher.parseLunarDate(3, 0, new Intent().putExtra("date_lunar", 14450713));
    assertEquals(7, full.startX);
    assertEquals(13, full.startY);
    assertEquals(1445, full.endX);

    // A value of 100 gives null, and request code 4 gives null even for a full date.
    assertNull(BadesabaLauncher.parseLunarDate(3, 0, new Intent().putExtra("date_lunar", 100)));
    assertNull(BadesabaLauncher.parseLunarDate(4, 0, new Intent().putExtra("date_lunar", 14450713)));
  }
}
