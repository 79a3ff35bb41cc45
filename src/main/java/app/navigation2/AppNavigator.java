/*
 * Opens other screens and apps from one activity: the external Badesaba app, with a
 * launch-or-install fallback, and the day amal screen with a date passed as intent extras.
 */
package app.navigation2;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import app.core.AppLinkHandler;
import app.navigation.IntBounds;

import com.prilavel.dayAmal.DayAmmalActivity;

public final class AppNavigator {
    public final AppCompatActivity activity;

    public AppNavigator(AppCompatActivity appCompatActivity) {
        this.activity = appCompatActivity;
    }

    public final void openBadesabaApp() {
        AppCompatActivity appCompatActivity = this.activity;
        // launchBadesaba returns false when neither package could be started, and only then is the
        // main package launched or installed through AppLinkHandler.
        if (new BadesabaLauncher(appCompatActivity).launchBadesaba(appCompatActivity, true)) {
            return;
        }
        new AppLinkHandler(appCompatActivity).launchOrInstall("com.prilavel.badesaba");
    }

    public final void openDayAmmalScreen(IntBounds intBounds) {
        AppCompatActivity appCompatActivity = this.activity;
        Intent intent = new Intent(appCompatActivity, (Class<?>) DayAmmalActivity.class);
        // Extras follow the layout parseLunarDate fills: startX month, startY day, endY day of
        // week and endX year, which request code 1 does not set.
        intent.putExtra("month", intBounds.startX);
        intent.putExtra("day", intBounds.startY);
        intent.putExtra("dayOfWeek", intBounds.endY);
        intent.putExtra("mday", intBounds.endX);
        if (appCompatActivity != null) {
            appCompatActivity.startActivity(intent);
        }
    }
}
