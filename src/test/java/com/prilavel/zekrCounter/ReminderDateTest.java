package com.prilavel.zekrCounter;

import static org.junit.Assert.assertEquals;

import app.calendar2.PersianCalendar;
import java.util.Calendar;
import org.junit.Test;

/** P09: the reminder picker's solar (Persian) dates and the Gregorian date the alarm is set on. */
public class ReminderDateTest {

  @Test
  public void pickedSolarDateSetsGregorianDateAndBack() {
    PersianCalendar c = new PersianCalendar();
    c.persianMode = true;
    c.setPersianDate(1403, 1, 1);
    assertEquals("2024-2-20", c.get(Calendar.YEAR) + "-" + c.get(Calendar.MONTH) + "-" + c.get(Calendar.DATE));
    c.setPersianDate(1403, 9, 26);
    assertEquals("2024-11-16", c.get(Calendar.YEAR) + "-" + c.get(Calendar.MONTH) + "-" + c.get(Calendar.DATE));
    c.set(2024, Calendar.MARCH, 19);
    c.syncFields();
    assertEquals("1402/12/29", c.persianYear + "/" + c.persianMonth + "/" + c.persianDay);
  }
}
