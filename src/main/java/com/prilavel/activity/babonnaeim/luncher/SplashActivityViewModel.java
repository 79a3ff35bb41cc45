/*
 * Decides at construction which splash UI the activity should show and performs the end-of-splash
 * bookkeeping. Preferences come from an AccountManager created lazily on first use. The
 * constructor publishes either null, meaning the default animation, or the stored SplashConfig's
 * uiConfig, through a LiveData. endSplash, called by the activity after the animation, first
 * installs a previously downloaded forced update if present, then handles the first-run flag, then
 * increments the run counter.
 */
package com.prilavel.activity.babonnaeim.luncher;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prilavel.base.mvvm.BaseViewModel;
import com.prilavel.service.worker.ForceUpdateDlWorker;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.File;

import prefs.AccountManager;
import util.AppHelper;
import config.AppConfig;
import setup.FirstRunSetup;
import splash.SplashConfig;
import splash.SplashUiConfig;

public final class SplashActivityViewModel extends BaseViewModel {
    private final MutableLiveData<SplashUiConfig> _splashUiConfig;

    private final Lazy preferencesDelegate;

    public SplashActivityViewModel(Application application) {
        super(application);
        // Both fields must be assigned before showSplashUi runs, because it reads preferences and
        // writes this LiveData. Moving that call earlier would hit null fields.
        this._splashUiConfig = new MutableLiveData<>();
        Intrinsics.checkNotNullParameter(application, "application");
        // The AccountManager is not created here but on the first getPreferences() call, which
        // happens immediately in showSplashUi.
        this.preferencesDelegate = LazyKt.lazy(new PreferencesProvider(application));
        showSplashUi();
    }

    private final void addNumberOfRun() {
        // Reads the current run count and adds one. For example, a stored 4 becomes 5. commit()
        // writes synchronously before returning.
        int runNumber = getPreferences().runNumber() + 1;
        SharedPreferences.Editor edit = getPreferences().preferences.edit();
        edit.putInt("RunNumber_type", runNumber);
        edit.commit();
    }

    private final void checkExitsUpdateFile() {
        // The defaults "" and 0 mean no update was recorded, and both fail the check below.
        String string = getPreferences().preferences.getString("updateForceName", "");
        int i10 = getPreferences().preferences.getInt("updateForceVersion", 0);
        int versionCode = AppHelper.instance().versionCode(getApplication());
        Intrinsics.checkNotNullExpressionValue(string, "versionName");
        // An install is attempted only for a named update newer than the running build. For
        // example, stored version 42 against installed 40 proceeds, while 40 against 40 does not.
        if ((string.length() > 0) && i10 > versionCode) {
            String pathOfSave = ForceUpdateDlWorker.getPathOfSave(getApplication(), string, i10);
            // The saved file path is built from the name and version, and nothing happens if the
            // download is not on disk.
            if (new File(pathOfSave).exists()) {
                AppHelper.instance().installUpdate(getApplication(), pathOfSave);
            }
        }
    }

    private final void showSplashUi() {
        if (shouldShowDefaultSplash(getPreferences().splashConfig())) {
            // null tells the activity to play the default animation.
            this._splashUiConfig.setValue(null);
            return;
        }
        MutableLiveData<SplashUiConfig> mutableLiveData = this._splashUiConfig;
        SplashConfig splashConfig = getPreferences().splashConfig();
        mutableLiveData.setValue(splashConfig != null ? splashConfig.uiConfig() : null);
    }

    public final void endSplash() {
        checkExitsUpdateFile();
        // "first" defaults to true. When it is true, it is flipped to false and the current
        // version code is saved; otherwise FirstRunSetup runs. The run counter is incremented in
        // both cases.
        if (getPreferences().preferences.getBoolean("first", true)) {
            SharedPreferences.Editor edit = getPreferences().preferences.edit();
            edit.putBoolean("first", false);
            edit.commit();
            getPreferences().saveVersion(AppHelper.instance().versionCode(getApplication()));
        } else {
            new FirstRunSetup(getApplication()).run();
        }
        addNumberOfRun();
    }

    private final AccountManager getPreferences() {
        Object value = this.preferencesDelegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-preferences>(...)");
        return (AccountManager) value;
    }

    // The custom splash is used only when it is active and has a non-blank image url
    private final boolean shouldShowDefaultSplash(SplashConfig splashConfig) {
        // Returns false only when skipSplash is off and the config, its uiConfig, an active flag
        // and a non-blank image URL are all present. For example, an active config whose URL is "
        // " still falls back to the default.
        if (!AppConfig.skipSplash) {
            if (splashConfig == null ? false : splashConfig.uiConfig() != null) {
                if (splashConfig.uiConfig().isActive()) {
                    String imageUrl = splashConfig.uiConfig().imageUrl();
                    if (imageUrl != null && !StringsKt.isBlank(imageUrl)) {
                        return false;
                    }
                    return true;
                }
                return true;
            }
        }
        return true;
    }

    /**
     * Exposed as read-only LiveData, so only this view model can change the value.
     */
    public final LiveData<SplashUiConfig> getSplashUiConfig() {
        return this._splashUiConfig;
    }
}
