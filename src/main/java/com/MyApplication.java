/*
 * Application entry point that starts crash reporting first, then prepares databases, display
 * metrics, data migration, storage and background work. attachBaseContext runs before onCreate, so
 * initAcra makes the reporter active before the rest of startup. onCreate stores the application
 * context in a static field that getAppContext and getFireBaseAnalytics read, and later steps such
 * as networkSchedulerJob and the version-type check also read it. Display and preference values
 * are copied into static AppSettings fields for use elsewhere in the app.
 */
package com;

import android.app.UiModeManager;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;

import org.acra.ACRA;
import org.acra.ReportField;
import org.acra.config.CoreConfigurationBuilder;
import org.acra.config.HttpSenderConfigurationBuilder;

import app.factory.StringHelper;
import f5.NetworkUtils;
import app.data.ValueDispatcher;
import app.holder.DynamicHolder;
import app.page.PartDataLoader;
import app.files.FileManager;
import app.core.AppSettings;
import app.core.StorageHelper;
import app.di.HiltApplicationBase;
import app.reminder2.LicenseUtils;
import app.bundled.db.InfoDatabase;
import app.bundled.db.LlDatabase;
import app.prefs.AppPreferences;
import y0.CacheConfig;

public class MyApplication extends HiltApplicationBase {

    private static Context context;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Called here rather than in onCreate so that crashes during onCreate can already be
        // reported.
        initAcra();
    }

    private void initAcra() {
        // Reports are posted to the address of the acra.uri setting (a system property); with no
        // address the HTTP sender stays off.
        String reportUri = System.getProperty("acra.uri");
        // Each report holds the six listed fields; the empty URI is only passed while the HTTP
        // sender is disabled.
        ACRA.init(this, new CoreConfigurationBuilder()
                .withReportContent(ReportField.APP_VERSION_CODE, ReportField.ANDROID_VERSION,
                        ReportField.APP_VERSION_NAME, ReportField.PHONE_MODEL,
                        ReportField.CUSTOM_DATA, ReportField.STACK_TRACE)
                .withPluginConfigurations(new HttpSenderConfigurationBuilder()
                        .withHttpMethod(org.acra.sender.HttpSender.Method.POST)
                        .withUri(reportUri != null ? reportUri : "")
                        .withEnabled(reportUri != null)
                        .build()));
        new DynamicHolder(15);
        // Stores the unique id under the ANDROID_ID key, so every later report carries it in
        // CUSTOM_DATA.
        ACRA.getErrorReporter().putCustomData("ANDROID_ID", AppPreferences.getInstance(this).getUniqueId());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Night mode is switched off before any activity is created, so screens start in the light
        // theme.
        disableDarkModeForApp();
        // Set before the later steps because networkSchedulerJob, isJobNotExist and the
        // version-type reset read this static field rather than this.
        context = getApplicationContext();

        // Both bundled databases are opened outside the try block, so an exception here is not
        // caught and ends startup.
        LlDatabase.getInstance().openDatabase();
        InfoDatabase.getInstance().openDatabase();
        try {
            AppSettings.pageSize = AppPreferences.getInstance(this).getFontSizeArabi();

            // textScale stays -1 when no WindowManager is available; otherwise it is
            // scaledDensity, which is density times font scale, for example 2.0 × 1.15 = 2.3.
            float scale = -1;
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                DisplayMetrics metrics = new DisplayMetrics();
                wm.getDefaultDisplay().getRealMetrics(metrics);
                scale = metrics.scaledDensity;
            }
            AppSettings.textScale = scale;
            // density gets the same scaledDensity value from a second lookup; any exception in
            // this block is printed by the catch below, leaving density unchanged and skipping
            // PartDataLoader, while pageSize and textScale keep the values already set.
            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getRealMetrics(metrics);
            AppSettings.density = metrics.scaledDensity;
            PartDataLoader.getInstance(this);

        } catch (Exception exception) {
            exception.printStackTrace();
        }

        synchronized(new NetworkUtils(14)) {
            AppPreferences appPreferences = AppPreferences.getInstance(this);
            SharedPreferences pref = appPreferences.sharedPreferences;
            // versionCode defaults to 8 when it has never been written, so on a first install the
            // package version is compared against 8.
            int current = pref.getInt("versionCode", 8);

            // Runs only after an update: with stored 8 and installed version code 12, the database
            // is migrated from 8 and the old data directory is then deleted; an equal or lower
            // version skips both.
            if (StorageHelper.getInstance().getPackageVersionCode(this, getPackageName()) > current) {
                    new ValueDispatcher(16).migrateDatabase(this, current);
                LicenseUtils deleter = new LicenseUtils(1);
                File oldDataDir = StorageHelper.getInstance().getDataDirectory(this);
                if (oldDataDir != null)
                    deleter.deleteRecursively(oldDataDir);
            }
        }

        // Make sure the app's data directory exists in storage
        FileManager fileManager = new FileManager(this, 0);
        File storageDir = StorageHelper.getInstance().getStorageDirectory(fileManager.context, 1);
        if (storageDir != null) {
            String absolutePath = storageDir.getAbsolutePath();
            // The folder name is appended only when the path does not already end with it, with a
            // separator added first if needed: /storage/x becomes /storage/x/ followed by the
            // name, and /storage/x/ only gains the name.
            if (!absolutePath.endsWith("BabonNaeim_Data")) {
                if (absolutePath.charAt(absolutePath.length() - 1) != '/') {
                    absolutePath = absolutePath.concat("/");
                }
                absolutePath = StringHelper.concat(absolutePath, "BabonNaeim_Data");
            }
            // mkdirs also creates any missing parent directories, its result is not checked, and
            // an existing directory is left as it is.
            new File(absolutePath).mkdirs();
        }

        // isJobNotExist calls JobScheduler.getPendingJob, which needs API 24, hence this guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            networkSchedulerJob();
        }

        changeMyketVersionTypeToMthOnAndroidBelow6();
    }

    private void disableDarkModeForApp() {
        // Turn off night mode through UiModeManager on Android 12 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            UiModeManager uiModeManager = (UiModeManager) getSystemService(Context.UI_MODE_SERVICE);
            if (uiModeManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                uiModeManager.setApplicationNightMode(UiModeManager.MODE_NIGHT_NO);
            }
        }

        // Explicitly disable dark mode for the whole app
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    /**
     * Returns null, after printing the error, when getInstance throws, so callers must handle
     * null.
     */
    public static FirebaseAnalytics getFireBaseAnalytics() {
        FirebaseAnalytics mFirebaseAnalytics = null;
        try {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(getAppContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mFirebaseAnalytics;
    }

    /**
     * Null until onCreate has run, because only onCreate assigns the field.
     */
    public static Context getAppContext() {
        return context;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void networkSchedulerJob() {
        // The job is scheduled only when none with CacheConfig.JOB_ID is pending, so it is not
        // scheduled again on every launch.
        if (isJobNotExist()) {
            CacheConfig job = new CacheConfig(2);
            job.context = context;
            job.schedule();
        }
    }

    /**
     * The stored version type is reset only when AppSettings reports type 5 and the device runs
     * API 23 or lower.
     */
    private void changeMyketVersionTypeToMthOnAndroidBelow6() {
        // Myket builds running on Android 6.0 or below reset their version type
        if (isMyketVersionType() && androidVersionIsEqualOrBelow6()) {
            AppPreferences.getInstance(context).resetVersionType();
        }
    }

    private boolean androidVersionIsEqualOrBelow6() {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.M;
    }

    private boolean isMyketVersionType() {
        return AppSettings.getVersionType() == 5;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private boolean isJobNotExist() {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // When there is no JobScheduler, this counts as no pending job, so scheduling is still
        // attempted.
        return (scheduler == null) || (scheduler.getPendingJob(CacheConfig.JOB_ID) == null);
    }

}
