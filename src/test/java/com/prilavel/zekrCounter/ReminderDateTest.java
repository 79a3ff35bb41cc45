/*
 * Converts a solar date and time to epoch milliseconds in the default time zone and back again,
 * comparing against Gregorian calendars built in that same zone.
 */
package com.prilavel.zekrCounter;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.GregorianCalendar;
import model.ReminderTime;
import org.junit.Test;
import timeutil.ReminderTimeConverter;
import values.IntPair;
import values.IntTriple;

/** The solar (Persian) date and time picked for a reminder become the alarm moment and back. */
public class ReminderDateTest {

  @Test
  public void pickedSolarDateTimeIsTheAlarmMoment() {
    // 1403/1/1 at 08:30 is the first day of the solar year, 20 March 2024.
    long at = ReminderTimeConverter.toMillis(new IntTriple(1403, 1, 1), new IntPair(8, 30));
    assertEquals(new GregorianCalendar(2024, Calendar.MARCH, 20, 8, 30).getTimeInMillis(), at);
    // Nine hours earlier is 23:30 on the last day of the previous year, 1402/12/29.
    ReminderTime back = ReminderTimeConverter.fromMillis(at - 9 * 3600_000L);
    assertEquals("1402/12/29 23:30",
        back.date.first + "/" + back.date.second + "/" + back.date.third + " " + back.time.first + ":" + back.time.second);
    // 1403/9/26 at 00:05 is 16 December 2024, just after midnight.
    assertEquals(new GregorianCalendar(2024, Calendar.DECEMBER, 16, 0, 5).getTimeInMillis(),
        ReminderTimeConverter.toMillis(new IntTriple(1403, 9, 26), new IntPair(0, 5)));
  }
}
