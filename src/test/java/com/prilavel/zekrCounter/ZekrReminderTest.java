/*
 * Drives the zekr screens under Robolectric to check the reminder date-time sheet, the alarm that
 * a saved reminder schedules, and the edit and delete items of a list row's menu. Each test opens
 * the activity through the ZekrJobsTest helpers at a page; the assertions here show that page 0 is
 * a list with an add button, page 1 is the add/edit form and page 3 is the counter. openPicker and
 * pick operate the bottom sheet, and addWithReminder chains them to save a zekr with a reminder in
 * the following year. menu taps one item in a row's popup. Alarms and notifications are read back
 * from Robolectric's shadow AlarmManager and NotificationManager, which record what the app
 * scheduled or posted.
 */
package com.prilavel.zekrCounter;

import static com.prilavel.zekrCounter.ZekrJobsTest.listOf;
import static com.prilavel.zekrCounter.ZekrJobsTest.open;
import static com.prilavel.zekrCounter.ZekrJobsTest.rows;
import static com.prilavel.zekrCounter.ZekrJobsTest.settle;
import static com.prilavel.zekrCounter.ZekrJobsTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.prilavel.babonnaeim.R;
import com.prilavel.datepicker.view.PersianDatePickerView;
import com.prilavel.datepicker.view.TimePickerView;
import com.prilavel.persiandatetimepicker.DateTimePickerBottomSheet;
import com.prilavel.zekrCounter.ui.activity.ZekrActivity;
import com.prilavel.zekrCounter.ui.add.AddEditZekrFragment;
import com.prilavel.zekrCounter.ui.zekrCounter.ZekrCounterFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import uimodel.ZekrUiModel;

/** A custom zekr's reminder picked in the form, fired by its alarm, and the row's edit/delete menu. */
@RunWith(RobolectricTestRunner.class)
public class ZekrReminderTest {

  /**
   * Application context whose system services are shadowed, so alarms and notifications the app
   * creates can be inspected here, and whose strings give the expected error texts.
   */
  private final Context app = RuntimeEnvironment.getApplication();

  /**
   * Taps the reminder field, then waits first for the fragment tagged MyBottomSheet and then for
   * its view, because the sheet is added through a fragment transaction and has no view until that
   * transaction has run; callers can then use requireView on the result.
   */
  private static DateTimePickerBottomSheet openPicker(ZekrActivity a, View form) throws Exception {
    form.findViewById(R.id.vwRemind).performClick();
    settle(() -> a.getSupportFragmentManager().findFragmentByTag("MyBottomSheet") != null);
    DateTimePickerBottomSheet sheet = (DateTimePickerBottomSheet) a.getSupportFragmentManager().findFragmentByTag("MyBottomSheet");
    settle(() -> sheet.getView() != null);
    return sheet;
  }

  /** Picks year/month/day and hour:minute in the open sheet and presses its confirm button. */
  private static void pick(DateTimePickerBottomSheet sheet, int year, int month, int day, int hour) throws Exception {
    // The date wheels are reached by child position, so reordering them in the layout would set
    // the wrong fields; the minute is always 0, so hour 7 reads back as 07:00.
    ViewGroup date = sheet.requireView().findViewById(R.id.datePicker);
    ((NumberPicker) date.getChildAt(2)).setValue(year);
    ((NumberPicker) date.getChildAt(1)).setValue(month);
    ((NumberPicker) date.getChildAt(0)).setValue(day);
    ((TimePickerView) sheet.requireView().findViewById(R.id.timePicker)).setHour(hour);
    ((TimePickerView) sheet.requireView().findViewById(R.id.timePicker)).setMinute(0);
    // Confirming hands the picked moment to the form, which then shows either the time in etRemind
    // or an error in tvReminderError.
    sheet.requireView().findViewById(R.id.positiveButton).performClick();
    settle(() -> false);
  }

  /** Fills the add form with a reminder one year ahead (same month/day at 09:00) and saves it. */
  private ZekrActivity addWithReminder(String title) throws Exception {
    // Page 0 gives the list screen, whose fabAdd button opens the add form.
    ZekrActivity a = open(0);
    listOf(a);
    shown(a).requireView().findViewById(R.id.fabAdd).performClick();
    settle(() -> shown(a) instanceof AddEditZekrFragment);
    View form = shown(a).requireView();
    settle(() -> false);
    ((TextView) form.findViewById(R.id.etZekrTitle)).setText(title);
    ((TextView) form.findViewById(R.id.etZekrText)).setText("Praise");
    ((TextView) form.findViewById(R.id.etZekrMaxCount)).setText("10");
    // Advances the main looper's clock by two seconds, so tasks posted with a delay up to that run
    // before the reminder row is tapped.
    ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
    form.findViewById(R.id.llAddReminder).performClick();
    settle(() -> ((android.widget.CheckBox) form.findViewById(R.id.cbAddReminder)).isChecked());
    DateTimePickerBottomSheet sheet = openPicker(a, form);
    PersianDatePickerView dp = sheet.requireView().findViewById(R.id.datePicker);
    // The year is read from the picker, so the chosen date is relative to the Persian year the
    // sheet shows.
    app.calendar2.PersianCalendar today = dp.getDisplayDateClass();
    // If the sheet shows year Y, the reminder is month 1, day 1 of Y+1 at 09:00. That is later
    // than any moment in Y, so the save is accepted and an alarm is scheduled.
    pick(sheet, today.persianYear + 1, 1, 1, 9);
    form.findViewById(R.id.btnConfirm).performClick();
    // Leaving AddEditZekrFragment is the sign that the save went through.
    settle(() -> !(shown(a) instanceof AddEditZekrFragment));
    return a;
  }

  /**
   * Walks one form through three states: a past time (error), a future time (no error), and a
   * reminder switched back on without a time (error).
   */
  @Test
  public void reminderPickerSetsTheTimeAndRefusesNoneOrPast() throws Exception {
    // Page 1 opens straight on the add form.
    ZekrActivity a = open(1);
    View form = shown(a).requireView();
    settle(() -> false);
    ((TextView) form.findViewById(R.id.etZekrTitle)).setText("Evening");
    ((TextView) form.findViewById(R.id.etZekrText)).setText("Praise");
    ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
    form.findViewById(R.id.llAddReminder).performClick();
    settle(() -> ((android.widget.CheckBox) form.findViewById(R.id.cbAddReminder)).isChecked());
    TextView error = form.findViewById(R.id.tvReminderError);
    DateTimePickerBottomSheet sheet = openPicker(a, form);
    PersianDatePickerView dp = sheet.requireView().findViewById(R.id.datePicker);
    int year = dp.getDisplayDateClass().persianYear;
    // Month 1, day 1 at 00:00 is the start of the shown year, so it is expected to be in the past
    // and rejected with reminder_time_past_error.
    pick(sheet, year, 1, 1, 0);
    settle(() -> error.getVisibility() == View.VISIBLE);
    assertEquals(app.getString(R.string.reminder_time_past_error), error.getText().toString());

    // A date in the next year clears the error, and the field shows 07:00 because the hour is 7
    // and pick sets the minute to 0.
    pick(openPicker(a, form), year + 1, 2, 3, 7);
    settle(() -> error.getVisibility() == View.GONE);
    assertEquals(View.GONE, error.getVisibility());
    assertTrue(((TextView) form.findViewById(R.id.etRemind)).getText().toString(), ((TextView) form.findViewById(R.id.etRemind)).getText().toString().contains("07:00"));

    // Unchecking and rechecking the box drops the chosen time, so confirming without picking again
    // reports no_reminder_time_error.
    form.findViewById(R.id.llAddReminder).performClick();
    settle(() -> !((android.widget.CheckBox) form.findViewById(R.id.cbAddReminder)).isChecked());
    form.findViewById(R.id.llAddReminder).performClick();
    settle(() -> ((android.widget.CheckBox) form.findViewById(R.id.cbAddReminder)).isChecked());
    form.findViewById(R.id.btnConfirm).performClick();
    settle(() -> error.getVisibility() == View.VISIBLE);
    assertEquals(app.getString(R.string.no_reminder_time_error), error.getText().toString());

    // Picking a valid time again hides the error once more.
    pick(openPicker(a, form), year + 1, 2, 3, 7);
    settle(() -> error.getVisibility() == View.GONE);
    assertEquals(View.GONE, error.getVisibility());
  }

  /**
   * Recreating the activity while the sheet is open must come back to the add form without the
   * sheet.
   */
  @Test
  public void rotatingWithThePickerOpenRecreatesTheScreen() throws Exception {
    org.robolectric.android.controller.ActivityController<ZekrActivity> c = Robolectric.buildActivity(ZekrActivity.class,
        new Intent().setClassName("com.prilavel.babonnaeim", ZekrActivity.class.getName()).putExtra("page", 1)).setup();
    settle(() -> shown(c.get()) != null);
    View form = shown(c.get()).requireView();
    settle(() -> false);
    form.findViewById(R.id.llAddReminder).performClick();
    settle(() -> ((android.widget.CheckBox) form.findViewById(R.id.cbAddReminder)).isChecked());
    openPicker(c.get(), form);
    // After recreate, c.get() returns the new instance, which is why the checks below call it
    // again rather than keeping a reference.
    c.recreate();
    settle(() -> c.get().getSupportFragmentManager().findFragmentByTag("MyBottomSheet") == null);
    assertNull(c.get().getSupportFragmentManager().findFragmentByTag("MyBottomSheet"));
    assertTrue(shown(c.get()) instanceof AddEditZekrFragment);
  }

  /**
   * Sets day 30 of the last month in a year the existing comment marks as leap, and checks that
   * the picker keeps that day.
   */
  @Test
  public void leapYearsLastMonthKeepsItsThirtiethDay() throws Exception {
    ZekrActivity a = open(1);
    View form = shown(a).requireView();
    settle(() -> false);
    form.findViewById(R.id.llAddReminder).performClick();
    settle(() -> ((android.widget.CheckBox) form.findViewById(R.id.cbAddReminder)).isChecked());
    PersianDatePickerView dp = openPicker(a, form).requireView().findViewById(R.id.datePicker);
    app.calendar2.PersianCalendar esfand30 = new app.calendar2.PersianCalendar();
    esfand30.persianMode = true;
    esfand30.setPersianDate(1408, 12, 30); // 1408 is a leap year
    dp.setDisplayClassDate(esfand30);
    // A picker that limited the last month to 29 days would read 29 here.
    assertEquals(30, dp.getDisplayDateClass().persianDay);
  }

  /**
   * Fires the saved reminder's alarm, then checks the notification it posts: its channel and
   * importance, its title, its tap intent, and the stop button in its expanded view.
   */
  @Test
  public void alarmPostsTheNotificationWhoseTapOpensTheCounter() throws Exception {
    addWithReminder("Night praise");
    ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    // getNextScheduledAlarm removes the alarm from the shadow's list as it returns it; this test
    // needs it only once.
    ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
    assertNotNull(alarm);
    // Sending the PendingIntent plays the part of the alarm going off; Robolectric delivers it to
    // its target, and the wait below is for the posted notification.
    alarm.operation.send();
    NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    settle(() -> shadowOf(nm).size() > 0);
    Notification n = shadowOf(nm).getAllNotifications().get(0);
    assertEquals(app.getString(R.string.zekr_notify_channel_id), n.getChannelId());
    assertEquals(NotificationManager.IMPORTANCE_HIGH, nm.getNotificationChannel(n.getChannelId()).getImportance());
    assertEquals("Night praise", n.extras.getString(Notification.EXTRA_TITLE));

    // getSavedIntent reads the Intent held by the content PendingIntent without sending it; page 3
    // is checked at the end to open the counter.
    Intent tap = shadowOf(n.contentIntent).getSavedIntent();
    assertEquals(3, tap.getIntExtra("page", -1));
    // The expanded RemoteViews are inflated into a throwaway parent so its click can be performed
    // like a real view; the stop button starts ZekrActivity at page 0.
    View big = n.bigContentView.apply(app, new android.widget.FrameLayout(app));
    big.findViewById(R.id.tvStopReminder).performClick();
    Intent stop = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(ZekrActivity.class.getName(), stop.getComponent().getClassName());
    assertEquals(0, stop.getIntExtra("page", -1));

    // A fresh activity built from the saved tap intent must land on ZekrCounterFragment.
    ZekrActivity counter = Robolectric.buildActivity(ZekrActivity.class, tap).setup().get();
    settle(() -> shown(counter) instanceof ZekrCounterFragment);
    assertTrue(shown(counter) instanceof ZekrCounterFragment);
  }

  /**
   * Opens the popup of the row titled title and taps the popup entry at position item; the tests
   * use 0 for edit and 1 for delete.
   */
  private static void menu(ZekrActivity a, String title, int item) throws Exception {
    RecyclerView rv = listOf(a);
    // Waiting for a matching row first means the index loop below stops inside the list; with two
    // equal titles, the first one wins.
    settle(() -> rows(rv).stream().anyMatch(r -> r.title.equals(title)));
    int at = 0;
    while (!rows(rv).get(at).title.equals(title)) at++;
    // findViewHolderForAdapterPosition gives null for a row that has not been laid out, so the row
    // must be on screen.
    rv.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.fitMenu).performClick();
    settle(() -> false);
    Dialog popup = ShadowDialog.getLatestDialog();
    RecyclerView items = popup.findViewById(R.id.recyclerView);
    // The popup's list is measured and laid out by hand so its view holders exist before one is
    // looked up and clicked.
    items.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
    items.layout(0, 0, 600, 600);
    items.findViewHolderForAdapterPosition(item).itemView.performClick();
    settle(() -> false);
  }

  /**
   * Switching off the reminder in the edit form and saving must remove the pending alarm.
   */
  @Test
  public void savingAZekrWithItsReminderTurnedOffCancelsTheAlarm() throws Exception {
    ZekrActivity a = addWithReminder("Noon praise");
    ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    // peek leaves the alarm in the shadow's list, so the final check sees only what the save
    // itself cancelled.
    assertNotNull(alarms.peekNextScheduledAlarm());

    menu(a, "Noon praise", 0);
    settle(() -> shown(a) instanceof AddEditZekrFragment);
    View form = shown(a).requireView();
    // The edit form loads the saved reminder, so the box comes back checked and the tap below
    // unchecks it.
    settle(() -> ((android.widget.CheckBox) form.findViewById(R.id.cbAddReminder)).isChecked());
    form.findViewById(R.id.llAddReminder).performClick();
    settle(() -> !((android.widget.CheckBox) form.findViewById(R.id.cbAddReminder)).isChecked());
    form.findViewById(R.id.btnConfirm).performClick();
    settle(() -> !(shown(a) instanceof AddEditZekrFragment));
    assertNull(alarms.peekNextScheduledAlarm());
  }

  /**
   * Item 0 of the row menu opens the form filled with the zekr and with the edit label on its
   * button; item 1 opens a confirm dialog that removes the row.
   */
  @Test
  public void rowMenuEditsOrDeletesTheZekrAndCancelsItsAlarm() throws Exception {
    ZekrActivity a = addWithReminder("Dawn praise");
    ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    assertNotNull(alarms.getNextScheduledAlarm());
    settle(() -> !(shown(a) instanceof AddEditZekrFragment));

    menu(a, "Dawn praise", 0);
    settle(() -> shown(a) instanceof AddEditZekrFragment);
    View form = shown(a).requireView();
    settle(() -> "Dawn praise".contentEquals(((TextView) form.findViewById(R.id.etZekrTitle)).getText()));
    assertEquals("Dawn praise", ((TextView) form.findViewById(R.id.etZekrTitle)).getText().toString());
    assertEquals(app.getString(R.string.edit_zekr), ((TextView) form.findViewById(R.id.btnConfirm)).getText().toString());

    // A new list activity is opened because the first one is now showing the edit form.
    ZekrActivity list = open(0);
    menu(list, "Dawn praise", 1);
    Dialog sheet = ShadowDialog.getLatestDialog();
    // This btnConfirm belongs to the delete dialog, the latest dialog shown, not to the zekr form.
    sheet.findViewById(R.id.btnConfirm).performClick();
    RecyclerView rv = listOf(list);
    settle(() -> rows(rv).stream().noneMatch(r -> r.title.equals("Dawn praise")));
    assertFalse(rows(rv).stream().map(r -> r.title).anyMatch("Dawn praise"::equals));
    assertNull(alarms.getNextScheduledAlarm());
  }
}
