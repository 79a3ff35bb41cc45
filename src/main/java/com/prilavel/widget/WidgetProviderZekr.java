/*
 * Handles home-screen widget broadcasts. Each broadcast either refreshes all widgets through the
 * shared helper or, for custom click actions, opens today's doa or ziarat page or a
 * further-content screen. onReceive stores the context in a field before dispatching, because
 * openDayPage starts its activity through that field. openDayPage maps the weekday to an index
 * into two parallel id tables, looks up page names in the tree database, and passes the chosen
 * page as one-element arrays.
 */
package com.prilavel.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.prilavel.babonnaeim.R;

import com.prilavel.dayAmal.DayAmmalActivity;
import com.prilavel.doa.ui.doa.DoaActivity;

import java.util.Calendar;
import java.util.TimeZone;

import app.core.StorageHelper;
import app.database2.TreeDatabase;
import daycontent.DayAmalIds;
import app.prefs.AppPreferences;
import app.utils.SharedFactoryHelper;

public class WidgetProviderZekr extends AppWidgetProvider {

	public Context con;
	public RemoteViews remoteViews;
	public int dayIndex = 1;

	public void openDayPage(boolean isDoa) {

		// day of week mapped to 1..7 starting from Saturday
		dayIndex = Calendar.getInstance(TimeZone.getTimeZone(TimeZone.getDefault().getID())).get(Calendar.DAY_OF_WEEK) % 7 + 1;
		TreeDatabase treeDatabase = TreeDatabase.getInstance();
		int[] arrayIndex = new int[2];
		// Both id tables need at least seven entries, one for each day index minus one.
		arrayIndex[0] = DayAmalIds.doaIds[dayIndex - 1];
		arrayIndex[1] = DayAmalIds.ziaratIds[dayIndex - 1];
		String[] nameIndex = new String[2];
		// Both names are looked up, though only the one matching isDoa is passed on.
		nameIndex[0] = treeDatabase.getNameForPage(arrayIndex[0]);
		nameIndex[1] = treeDatabase.getNameForPage(arrayIndex[1]);

		String[] tempNameIndex = new String[1];
		int[] tempArrayIndex = new int[1];
		int tempCurrentIndex = 0;
		if (isDoa) {
			tempArrayIndex[0] = arrayIndex[0];
			tempNameIndex[0] = nameIndex[0];
		} else {
			tempArrayIndex[0] = arrayIndex[1];
			tempNameIndex[0] = nameIndex[1];
		}

		Intent intent = new Intent(con, DoaActivity.class);
		// With one-element arrays and current index 0, the activity receives exactly the one
		// chosen page.
		intent.putExtra("currIndex", tempCurrentIndex);
		intent.putExtra("arrayIndex", tempArrayIndex);
		intent.putExtra("nameIndex", tempNameIndex);
		// NEW_TASK is needed because the activity is started from a broadcast receiver's context
		// rather than from an activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

		con.startActivity(intent);
	}


	@Override
	public void onEnabled(Context context) {

		SharedFactoryHelper.getInstance().updateWidgets(context);

		//set prefKey
		AppPreferences appPreferences = AppPreferences.getInstance(context);
		appPreferences.updateHintKey(12);
		super.onEnabled(context);
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		SharedFactoryHelper.getInstance().updateWidgets(context);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		con = context;
		String action = intent.getAction();
		if (Intent.ACTION_DATE_CHANGED.equalsIgnoreCase(action)
				|| Intent.ACTION_BOOT_COMPLETED.equalsIgnoreCase(action)) {
			SharedFactoryHelper.getInstance().updateWidgets(context);
		} else if ("DoaDayAction".equalsIgnoreCase(action)) {
			openDayPage(true);
		} else if ("ZiaratDayAction".equalsIgnoreCase(action)) {
			openDayPage(false);
		} else if ("MoreAction".equalsIgnoreCase(action)) {
			String packName = "com.prilavel.badesaba";
			boolean installed = StorageHelper.getInstance().isAppInstalled(con, packName);
			int versionCode = StorageHelper.getInstance().getVersionCode(con, packName);

			// The screen opens only if the other package is installed with version code 14 or
			// higher. Otherwise a long toast is shown.
			if (!installed || versionCode < 14) {
				Toast.makeText(con, con.getString(R.string.missingVersionBadesaba), Toast.LENGTH_LONG).show();
			} else {
				Intent moreIntent = new Intent(con, DayAmmalActivity.class);
				moreIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				moreIntent.putExtra("moreWidget", true);
				con.startActivity(moreIntent);
			}
		}
		// This refresh runs after every action, so date-change and boot broadcasts refresh twice.
		// super.onReceive then routes the standard widget broadcasts to onUpdate or onEnabled,
		// which refresh again.
		SharedFactoryHelper.getInstance().updateWidgets(context);
		super.onReceive(context, intent);
	}
}
