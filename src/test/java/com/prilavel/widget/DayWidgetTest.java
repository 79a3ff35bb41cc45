/*
 * Places the day widget through the AppWidgetManager shadow and checks its rendered views and tap
 * targets. The title must match today's entry in the day-name array. The supplication and
 * pilgrimage labels each open the supplication screen with today's id and their own label as the
 * name. The launch area opens the splash screen, and the more area shows the toast named
 * missingVersionBadesaba.
 */
package com.prilavel.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.prilavel.babonnaeim.R;
import com.prilavel.doa.ui.doa.DoaActivity;
import com.prilavel.splash.SplashActivity;
import daycontent.DayAmalIds;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The day widget placed on the home screen shows today's weekday, supplication and pilgrimage; its taps open their screens. */
@RunWith(RobolectricTestRunner.class)
public class DayWidgetTest {

  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void widgetShowsTodayAndTapsOpenTheirScreens() {
    ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
    // Creates a widget instance of the provider with its layout; getViewFor then returns the views
    // the provider filled in.
    int id = widgets.createWidget(WidgetProviderZekr.class, R.layout.widget_zekr);
    View v = widgets.getViewFor(id);
    // DAY_OF_WEEK runs from 1 on Sunday to 7 on Saturday, so the modulo maps Saturday to 0, Sunday
    // to 1 and Friday to 6. That is the index used for the names and the id tables.
    int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) % 7;
    assertEquals(app.getResources().getStringArray(R.array.list_dayT)[day],
        ((TextView) v.findViewById(R.id.widget_title)).getText().toString());
    // each label names the page its tap opens
    String doa = ((TextView) v.findViewById(R.id.widget_dayDoa)).getText().toString();
    assertFalse(doa.isEmpty());
    v.findViewById(R.id.widget_dayDoa).performClick();
    // The tap fires a pending intent; draining the looper lets the started activity be recorded.
    ShadowLooper.idleMainLooper();
    Intent opened = shadowOf(app).getNextStartedActivity();
    assertEquals(DoaActivity.class.getName(), opened.getComponent().getClassName());
    // The first element of the index array is today's supplication id.
    assertEquals(DayAmalIds.doaIds[day], opened.getIntArrayExtra("arrayIndex")[0]);
    assertEquals(doa, opened.getStringArrayExtra("nameIndex")[0]);

    String ziarat = ((TextView) v.findViewById(R.id.widget_dayZiaret)).getText().toString();
    assertFalse(ziarat.isEmpty());
    v.findViewById(R.id.widget_dayZiaret).performClick();
    ShadowLooper.idleMainLooper();
    opened = shadowOf(app).getNextStartedActivity();
    // The pilgrimage label opens with today's pilgrimage id and its own label.
    assertEquals(DayAmalIds.ziaratIds[day], opened.getIntArrayExtra("arrayIndex")[0]);
    assertEquals(ziarat, opened.getStringArrayExtra("nameIndex")[0]);

    v.findViewById(R.id.ll_launchApplication).performClick();
    ShadowLooper.idleMainLooper();
    assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

    v.findViewById(R.id.ll_Morezekr).performClick();
    ShadowLooper.idleMainLooper();
    // This tap starts no screen; it shows the toast with the missingVersionBadesaba text instead.
    assertEquals(app.getString(R.string.missingVersionBadesaba), ShadowToast.getTextOfLatestToast());
  }
}
