/*
 * View model behind the splash screen. At construction it reads the stored subscription info and
 * publishes either null, meaning the default splash, or the active gift subscription to show
 * instead. Its public methods count app runs, install an already downloaded forced update APK when
 * that update is newer than the installed version, and launch the startup coroutine. Preferences
 * are created lazily on first use.
 */
package com.prilavel.splash;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.core.AppSettings;
import app.core.StorageHelper;
import app.prefs.AppPreferences;
import app.splash.SplashStartupCoroutine;
import app.update.UpdateChecker;

import com.prilavel.base.mvvm.BaseViewModel;
import com.prilavel.payment.consumeproduct.data.model.ActiveSubscription;
import com.prilavel.payment.consumeproduct.data.model.SubscriptionInfo;
import com.prilavel.service.worker.ForceUpdateDlWorker;

import java.io.File;
import java.io.PrintStream;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.text.StringsKt;

import app.provider.ProviderLambda;

public final class SplashActivityViewModel extends BaseViewModel {
   public final Application myApplication;
   private final MutableLiveData<ActiveSubscription> _splashUiConfig;
   public final MutableLiveData<Boolean> _canGoNextStep;
   private final UpdateChecker updateFromSplash;
   private final Lazy preferencesDelegate;

   public SplashActivityViewModel(Application myApplication, UpdateChecker updateFromSplash) {
      super(myApplication);
      this.myApplication = myApplication;
      this.updateFromSplash = updateFromSplash;
      this._splashUiConfig = new MutableLiveData<>();
      this._canGoNextStep = new MutableLiveData<>();
      // The lazy holder builds the preferences on the first getPreferences call, and showSplashUi
      // in the constructor makes that call.
      this.preferencesDelegate = LazyKt.lazy(new ProviderLambda(12, this));
      // The splash config is set before any observer can subscribe.
      this.showSplashUi();
   }

   public final void addNumberOfRun() {
      // The count defaults to 0. A first run prints 0 and stores 1.
      int runCount = this.getPreferences().sharedPreferences.getInt("RunNumber_type", 0);
      PrintStream out = System.out;
      StringBuilder message = new StringBuilder();
      message.append(" count run :");
      message.append(runCount);
      out.println(message.toString());
      int nextRunCount = runCount + 1;
      this.getPreferences().sharedPreferences.edit().putInt("RunNumber_type", nextRunCount).apply();
   }

   public final void checkExitsUpdateFile() {
      String versionName = this.getPreferences().sharedPreferences.getString("updateForceName", "");
      int forceVersion = this.getPreferences().sharedPreferences.getInt("updateForceVersion", 0);
      StorageHelper.getInstance();
      Application application = this.myApplication;
      int versionCode = StorageHelper.getVersionCode(application);
      // For example, stored version 12 against installed code 10 with a non-empty name goes on to
      // look for the file. An equal or lower version, or an empty name, is skipped.
      boolean hasNewerUpdate = versionName.length() > 0 && forceVersion > versionCode;
      if (hasNewerUpdate) {
         String pathOfSave = ForceUpdateDlWorker.getPathOfSave(this.myApplication, versionName, forceVersion);
         // Installation starts only if the APK already exists at the path where the worker saves
         // it.
         if ((new File(pathOfSave)).exists()) {
            StorageHelper.getInstance();
            application = this.myApplication;
            StorageHelper.installApk(application, pathOfSave);
         }
      }
   }

   public final AppPreferences getPreferences() {
      Object value = this.preferencesDelegate.getValue();
      return (AppPreferences) value;
   }

   /**
    * Returns false only when AppSettings.enabled is false, the active subscription is a gift, and
    * its gift image is non-blank. Every other case returns true.
    */
   private final boolean shouldShowDefaultSplash(SubscriptionInfo info) {
      if (!AppSettings.enabled) {
         ActiveSubscription active;
         if (info != null) {
            active = info.getActive();
         } else {
            active = null;
         }

         // A non-null active value means info was non-null, so calling info.getActive() again here
         // is safe.
         if (active != null && info.getActive().isGift()) {
            String giftImage = info.getActive().getGiftImage();
            if (giftImage != null && !StringsKt.isBlank(giftImage)) {
               return false;
            }
         }
      }

      return true;
   }

   private final void showSplashUi() {
      SubscriptionInfo info = this.getPreferences().getSubscriptionInfo();
      if (this.shouldShowDefaultSplash(info)) {
         // A null value tells observers to show the default splash.
         this._splashUiConfig.setValue(null);
      } else {
         MutableLiveData<ActiveSubscription> splashUiConfig = this._splashUiConfig;
         SubscriptionInfo currentInfo = this.getPreferences().getSubscriptionInfo();
         ActiveSubscription active;
         if (currentInfo != null) {
            active = currentInfo.getActive();
         } else {
            active = null;
         }

         // The active gift subscription, including its gift image, is published for the custom
         // splash.
         splashUiConfig.setValue(active);
      }
   }

   public final void endSplash() {
      // The coroutine runs in viewModelScope, so it is cancelled when the view model is cleared.
      new SplashStartupCoroutine(this).launchIn(ViewModelKt.getViewModelScope(this));
   }

   public final LiveData<Boolean> getCanGoNextStep() {
      return this._canGoNextStep;
   }

   public final LiveData<ActiveSubscription> getSplashUiConfig() {
      return this._splashUiConfig;
   }

   public final UpdateChecker getUpdateFromSplash() {
      return this.updateFromSplash;
   }
}
