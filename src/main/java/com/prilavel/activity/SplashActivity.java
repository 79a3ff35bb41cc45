/*
 * Shows the splash layout, then creates and executes a SplashLoadTask built with this activity.
 * openMainMenu updates launch state through AppGlobals.manager's preferences: the first-run flag,
 * stored version code, update message and run counter. It then refreshes any loaders that exist
 * and replaces the splash with MainMenuActivity. AppGlobals.manager and its preferences must be
 * set before openMainMenu runs.
 */
package com.prilavel.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.prilavel.babonnaeim.R;
import com.prilavel.core.AppGlobals;
import com.prilavel.core.DataManager;

public class SplashActivity extends Activity {

    DataManager dataManager;
    private SplashLoadTask loadTask;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.splash);
        dataManager = DataManager.getInstance(this);

        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
        // The task is given this activity and started asynchronously with execute.
        loadTask = new SplashLoadTask(this);
        loadTask.execute();

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    // Records first run or version upgrade, counts the run, then opens the main menu.
    void openMainMenu() {
        if (AppGlobals.isFirstRun) {
            // Clearing the flag before writing means the "first" key is stored as false.
            AppGlobals.isFirstRun = false;
            SharedPreferences.Editor editor = AppGlobals.manager.preferences.sharedPreferences.edit();
            editor.putBoolean("first", AppGlobals.isFirstRun);
            editor.commit();
            int currentVersionCode = AppGlobals.manager.appInfo.getVersionCode(this);
            AppGlobals.manager.preferences.setVersionCode(currentVersionCode);
        } else {
            // With no stored value, 8 is used as the saved version code.
            int savedVersionCode = AppGlobals.manager.preferences.sharedPreferences.getInt("versionCode", 8);
            int versionCode;
            try {
                versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            } catch (Exception e) {
                e.printStackTrace();
                versionCode = 3;
            }
            // Example: saved 4 and current 6 marks an update; since 4 is below 5, the old feature
            // is disabled, the new one enabled, and update_info_txt is shown.
            if (versionCode > savedVersionCode) {
                AppGlobals.manager.preferences.setVersionCode(versionCode);
                AppGlobals.isUpdated = true;
                if (savedVersionCode < 5) {
                    AppGlobals.manager.preferences.setOldFeatureEnabled(false);
                    AppGlobals.manager.preferences.setNewFeatureEnabled(true);
                    MainMenuActivity.updateMessage = getString(R.string.update_info_txt);
                } else {
                    MainMenuActivity.updateMessage = getString(R.string.update_info_txt2);
                }
            }
        }
        // Example: if getRunNumber returns 4, 5 is written under "RunNumber_type".
        int runNumber = AppGlobals.manager.preferences.getRunNumber() + 1;
        SharedPreferences.Editor editor = AppGlobals.manager.preferences.sharedPreferences.edit();
        editor.putInt("RunNumber_type", runNumber);
        editor.commit();
        if (AppGlobals.manager != null) {
            if (AppGlobals.manager.primaryLoader != null) {
                AppGlobals.manager.primaryLoader.refresh();
            }
            if (AppGlobals.manager.secondaryLoader != null) {
                AppGlobals.manager.secondaryLoader.refresh();
            }
        }
        startActivity(new Intent(this, MainMenuActivity.class));
        // finish removes the splash so Back from the main menu does not return here.
        finish();
    }

}
