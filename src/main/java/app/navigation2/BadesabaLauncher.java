/*
 * Starts the Badesaba app to pick a lunar date and decodes the packed integer date it returns.
 * launchBadesaba chooses the installed package and a request code; parseLunarDate takes one of
 * those request codes with a result intent and splits the date into an IntBounds, or returns null.
 */
package app.navigation2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Calendar;
import java.util.TimeZone;

import app.core.StorageHelper;
import app.database2.TreeDatabase;
import app.navigation.IntBounds;

public final class BadesabaLauncher {
    public static final int[] lunarRequestCodes = {92, 86, 87, 88, 89, 90, 91};
    public static final int[] solarRequestCodes = {167, 169, 172, 174, 175, 176, 177};
    public final Context context;

    public BadesabaLauncher(Context context) {
        this.context = context;
        TreeDatabase.getInstance();
    }

    // Request code 1 returns month * 100 + day, codes 2 and 3 return year * 10000 + month * 100 + day
    public static IntBounds parseLunarDate(int requestCode, int lunarDate, Intent intent) {
        // Extras, when present, replace the lunarDate passed in. A missing "date_lunar" key reads as 0,
        // which fails the > 100 checks and returns null.
        if (intent != null && intent.getExtras() != null) {
            lunarDate = intent.getExtras().getInt("date_lunar");
        }
        // For code 1 the value is month * 100 + day, so 912 gives month 9 and day 12; values of
        // 100 or less, including 0, fall through to null.
        if (requestCode == 1) {
            if (lunarDate > 100) {
                int month = lunarDate / 100;
                int day = lunarDate % 100;
                IntBounds intBounds = new IntBounds();
                intBounds.startX = month;
                intBounds.startY = day;
                // DAY_OF_WEEK runs from Sunday 1 to Saturday 7. Adding 1 after % 7 makes
                // Saturday 1, Sunday 2 and Friday 7.
                intBounds.endY = (Calendar.getInstance(TimeZone.getTimeZone(TimeZone.getDefault().getID())).get(Calendar.DAY_OF_WEEK) % 7) + 1;
                return intBounds;
            }
        } else if ((requestCode == 2 || requestCode == 3) && lunarDate > 100) {
            int year = lunarDate / 10000;
            int monthDay = lunarDate % 10000;
            int month = monthDay / 100;
            int day = monthDay % 100;
            IntBounds intBounds = new IntBounds();
            intBounds.startX = month;
            intBounds.startY = day;
            intBounds.endX = year;
            // As in the code 1 branch, the weekday is today's on the device clock, not the weekday
            // of the returned date.
            intBounds.endY = (Calendar.getInstance(TimeZone.getTimeZone(TimeZone.getDefault().getID())).get(Calendar.DAY_OF_WEEK) % 7) + 1;
            return intBounds;
        }
        return null;
    }

    /**
     * The request code sets the result format that parseLunarDate reads. It is 3 when forDayAmal is true,
     * otherwise 2 if version ≥ 17, else 1. Returns true only if the activity started.
     */
    public final boolean launchBadesaba(AppCompatActivity activity, boolean forDayAmal) {
        boolean useMainPackage;
        boolean launched = false;
        int requestCode;
        StorageHelper.getInstance().getClass();
        Context context = this.context;
        // The main package counts only from version code 14; an older or missing install falls
        // through to the play package check below.
        boolean installed = StorageHelper.isAppInstalled(context, "com.prilavel.badesaba");
        int versionCode = StorageHelper.getAppVersionCode(context, "com.prilavel.badesaba");
        if (installed && versionCode >= 14) {
            useMainPackage = true;
        } else {
            useMainPackage = false;
        }
        // Stays 1 for main-package versions 14 to 16 when the launch is not for day amal.
        int versionRequestCode = 1;
        if (useMainPackage) {
            if (forDayAmal) {
                requestCode = 3;
            } else {
                StorageHelper.getInstance().getClass();
                if (StorageHelper.getAppVersionCode(context, "com.prilavel.badesaba") >= 17) {
                    versionRequestCode = 2;
                }
                requestCode = versionRequestCode;
            }
            // The URI carries no query values; parseLunarDate reads the date from a "date_lunar"
            // extra.
            Uri uri = Uri.parse("badesaba://lunardate?");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage("com.prilavel.badesaba");
            try {
                // A missing handler throws ActivityNotFoundException, which is caught and logged
                // so the method returns false instead of crashing.
                activity.startActivityForResult(intent, requestCode);
                launched = true;
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            // Returns here even on failure, so an eligible main package never falls back to the
            // play package.
            return launched;
        }
        StorageHelper.getInstance().getClass();
        // The play package is used without any version check and never gets request code 1.
        if (StorageHelper.isAppInstalled(context, "com.prilavel.badesaba.play")) {
            int playRequestCode;
            if (forDayAmal) {
                playRequestCode = 3;
            } else {
                playRequestCode = 2;
            }
            Uri playUri = Uri.parse("badesaba://lunardate?");
            Intent playIntent = new Intent(Intent.ACTION_VIEW, playUri);
            playIntent.setPackage("com.prilavel.badesaba.play");
            try {
                activity.startActivityForResult(playIntent, playRequestCode);
                launched = true;
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
        return launched;
    }
}
