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
    public static IntBounds parseLunarDate(int i, int i2, Intent intent) {
        // Extras, when present, replace the i2 passed in. A missing "date_lunar" key reads as 0,
        // which fails the > 100 checks and returns null.
        if (intent != null && intent.getExtras() != null) {
            i2 = intent.getExtras().getInt("date_lunar");
        }
        // For code 1, 915 gives month 9 and day 15. For codes 2 and 3, 14450915 gives year 1445,
        // month 9 and day 15. Values of 100 or less, and any other code, return null.
        if (i == 1) {
            if (i2 > 100) {
                int i4 = i2 / 100;
                int i5 = i2 % 100;
                IntBounds intBounds = new IntBounds();
                intBounds.startX = i4;
                intBounds.startY = i5;
                // Field 7 is DAY_OF_WEEK (Sunday 1 to Saturday 7). Adding 1 after % 7 makes
                // Saturday 1, Sunday 2 and Friday 7.
                intBounds.endY = (Calendar.getInstance(TimeZone.getTimeZone(TimeZone.getDefault().getID())).get(7) % 7) + 1;
                return intBounds;
            }
        } else if ((i == 2 || i == 3) && i2 > 100) {
            int i6 = i2 / 10000;
            int i7 = i2 % 10000;
            int i8 = i7 / 100;
            int i9 = i7 % 100;
            IntBounds intBounds2 = new IntBounds();
            intBounds2.startX = i8;
            intBounds2.startY = i9;
            intBounds2.endX = i6;
            intBounds2.endY = (Calendar.getInstance(TimeZone.getTimeZone(TimeZone.getDefault().getID())).get(7) % 7) + 1;
            return intBounds2;
        }
        return null;
    }

    /**
     * The request code sets the result format that parseLunarDate reads. It is 3 when z is true,
     * otherwise 2 if version ≥ 17, else 1. Returns true only if the activity started.
     */
    public final boolean launchBadesaba(AppCompatActivity activity, boolean z) {
        boolean z2;
        boolean launched = false;
        int i;
        StorageHelper.getInstance().getClass();
        Context context = this.context;
        boolean installed = StorageHelper.isAppInstalled(context, "com.prilavel.badesaba");
        int versionCode = StorageHelper.getAppVersionCode(context, "com.prilavel.badesaba");
        // The main package is used only from version 14 on. Below that, only the play package is
        // tried.
        if (installed && versionCode >= 14) {
            z2 = true;
        } else {
            z2 = false;
        }
        int i2 = 1;
        if (z2) {
            if (z) {
                i = 3;
            } else {
                StorageHelper.getInstance().getClass();
                if (StorageHelper.getAppVersionCode(context, "com.prilavel.badesaba") >= 17) {
                    i2 = 2;
                }
                i = i2;
            }
            Uri parse = Uri.parse("badesaba://lunardate?");
            Intent intent = new Intent("android.intent.action.VIEW", parse);
            intent.setPackage("com.prilavel.badesaba");
            try {
                activity.startActivityForResult(intent, i);
                launched = true;
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            return launched;
        }
        StorageHelper.getInstance().getClass();
        // The play package is tried without a version check, and its code is never 1.
        if (StorageHelper.isAppInstalled(context, "com.prilavel.badesaba.play")) {
            int i3;
            if (z) {
                i3 = 3;
            } else {
                i3 = 2;
            }
            Uri parse2 = Uri.parse("badesaba://lunardate?");
            Intent intent2 = new Intent("android.intent.action.VIEW", parse2);
            intent2.setPackage("com.prilavel.badesaba.play");
            try {
                activity.startActivityForResult(intent2, i3);
                launched = true;
            } catch (ActivityNotFoundException e2) {
                e2.printStackTrace();
            }
        }
        return launched;
    }
}
