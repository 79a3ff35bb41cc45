/*
 * Holds the home screen's state as LiveData that the activity observes: profile menu state,
 * deep-link destination, and the subscription, reserve, update and notification dialogs.
 * Construction checks for an expired subscription, starts the initial-config and subscription-info
 * coroutines on the IO dispatcher, and publishes the first menu state. callCheckUid sends a
 * request whose result comes back on the main thread through onSuccess or onError, and both of
 * these reset isCheckUidCalling. Whether the notification permission dialog appears depends on the
 * update-message value and the content-path flag, which are set elsewhere in the class.
 */
package com.prilavel.home.ui.activity;

import app.activation.ActivationManager;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import bf.ModuleScope;

import api.ApiResponseCallback;
import api.PaymentConfirmSubscriber;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import com.MyApplication;
import com.bumptech.glide.ApiClientRegistry;
import com.google.android.gms.internal.measurement.KindRepository;
import com.google.gson.Gson;
import com.prilavel.base.mvvm.BaseViewModel;
import com.prilavel.general.network.APIError;
import com.prilavel.general.network.retrofit.APIInterface;
import com.prilavel.payment.consumeproduct.data.model.ReserveSubscription;
import com.prilavel.payment.consumeproduct.data.model.SubscriptionInfo;
import com.prilavel.payment.main.data.model.CheckUidResponse;
import com.prilavel.payment.main.data.model.GetUrlRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.TimeZone;

import kotlin.text.StringsKt;

import app.startup.StartupRepository;

import app.payment.flow.SubscriptionInfoRepository;
import app.payment.flow.SubscriptionRepository;

import home.CheckStorageCoroutine;
import home.DefaultAction;
import home.DratalorAction;
import home.HomeAction;
import home.InitialAppConfigCoroutine;
import home.MainAction;
import home.ProfileAction;
import home.SubscriptionInfoCoroutine;

import app.menu.item.ProfileMenuItem;
import app.menu.item.MenuItemVariant;
import app.menu.item.RemainingDaysMenuItem;

import app.contentpath.ContentPathDialogHelper;

import app.core.AppSettings;
import app.core.AudioPanelManager;

import kotlin.jvm.internal.Intrinsics;

import app.content.DownloadRegistry;

import app.reminder2.LicenseUtils;

import app.bundled.db.InfoDatabase;

import app.navigation3.DeepLinkTarget;

import app.prefs.AppPreferences;

public final class HomeActivityViewModel extends BaseViewModel<StartupRepository> implements ApiResponseCallback {

    public final AppPreferences preferences;

    public final StartupRepository homeRepository;

    public final SubscriptionInfoRepository subscriptionInfoRepository;

    private final MutableLiveData<ProfileMenuItem> _profileMenuItemState = new MutableLiveData<>();

    private final MutableLiveData<HomeAction> _uriDestination = new MutableLiveData<>();

    private final MutableLiveData<Boolean> _showNotificationPermissionDialog = new MutableLiveData<>();

    private final MutableLiveData<Boolean> _showUpdateMessage = new MutableLiveData<>();

    private final MutableLiveData<Boolean> _showSubscriptionDialog = new MutableLiveData<>();

    private final MutableLiveData<Boolean> _showReserveSubscriptionDialog = new MutableLiveData<>(Boolean.FALSE);
    private boolean isContentPathShowing;
    private boolean isCheckUidCalling;

    public HomeActivityViewModel(Application application, StartupRepository homeRepository, SubscriptionInfoRepository subscriptionInfoRepository, AppPreferences preferences) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(homeRepository, "homeRepository");
        Intrinsics.checkNotNullParameter(subscriptionInfoRepository, "subscriptionInfoRepository");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        this.homeRepository = homeRepository;
        this.subscriptionInfoRepository = subscriptionInfoRepository;
        this.preferences = preferences;
        // Set before anything else because maybeShowNotificationPermissionDialog requires this
        // value to be non-null.
        this._showUpdateMessage.setValue(Boolean.FALSE);
        controlSubscription();
        callInitialAppConfig();
        getSubscriptionInfoIfNeeded();
        // Computed last, while isCheckUidCalling is still false, so the first state never shows
        // the in-progress variant.
        this._profileMenuItemState.setValue(computeProfileMenuItemState());
    }

    private final void activeUser(CheckUidResponse checkUidResponse) {
        ActivationManager activationManager = new ActivationManager(getApplication());
        // Stores the activation data from the response. The two false arguments are passed
        // unchanged to ActivationManager.
        activationManager.storeActivation(checkUidResponse.getRegisterId(), checkUidResponse.getEquation(), checkUidResponse.getExpireDate(), false, checkUidResponse.getProductId(), checkUidResponse.getUserId(), false);
        // Recomputed from the stored license so that the next computeProfileMenuItemState, called
        // by onSuccess, sees the new subscription status.
        AppSettings.enabled = LicenseUtils.isConfigured();
        if (!AppSettings.enabled) {
            AudioPanelManager audioPanelManager = AudioPanelManager.getInstance();
            getApplication();
            audioPanelManager.getClass();
        }
    }

    private final void callInitialAppConfig() {
        new InitialAppConfigCoroutine(this, null).launchIn(ViewModelKt.getViewModelScope(this), Dispatchers.getIO());
    }

    private final boolean checkReserveSubscription() {
        SubscriptionInfo subscriptionInfo = this.preferences.getSubscriptionInfo();
        String str = null;
        ReserveSubscription reserve = subscriptionInfo == null ? null : subscriptionInfo.getReserve();
        if (reserve != null) {
            str = reserve.getProductCode();
        }
        // True only when a reserve exists and its product code is non-blank; a missing info, a
        // missing reserve, or a code of spaces all give false.
        boolean z = !(str == null || StringsKt.isBlank(str));
        // The result is published as the reserve dialog flag as well as returned, so the caller
        // does not set it again.
        this._showReserveSubscriptionDialog.setValue(Boolean.valueOf(z));
        return z;
    }

    private final void controlSubscription() {
        boolean expireSubscriptionStatus = getExpireSubscriptionStatus();
        // homeRepository must be a KindRepository; any other implementation throws ClassCastException here.
        KindRepository repositoryImpl = (KindRepository) this.homeRepository;
        AppPreferences appPreferences = (AppPreferences) repositoryImpl.c;
        // The key defaults to true when absent, so the expiry dialog can show until the flag is
        // first cleared below.
        if (appPreferences.sharedPreferences.getBoolean("expire_dialog_key", true) && expireSubscriptionStatus) {
            if (checkReserveSubscription()) {
                // When a reserve subscription exists, the reserve dialog replaces the expiry
                // dialog and the flag stays set, so this check runs again on later launches.
                return;
            }
            SharedPreferences.Editor editor = ((AppPreferences) ((KindRepository) this.homeRepository).c).sharedPreferences.edit();
            // Clearing the flag makes the expiry dialog and the download wipe below happen only
            // once.
            editor.putBoolean("expire_dialog_key", false);
            editor.apply();
            this._showSubscriptionDialog.setValue(Boolean.TRUE);
            DownloadRegistry.getInstance(MyApplication.getAppContext()).clearAll();
        }
    }

    private final boolean getExpireSubscriptionStatus() {
        // Counts as expired only when a license is present and LicenseUtils reports it expired.
        return LicenseUtils.checkLicense() && LicenseUtils.isExpired();
    }

    public final ProfileMenuItem computeProfileMenuItemState() {
        ProfileMenuItem menuItem;
        Context appContext = MyApplication.getAppContext();
        Intrinsics.checkNotNullExpressionValue(appContext, "getAppContext()");
        InfoDatabase.getInstance().openDatabase();
        // Any token other than the empty string counts as logged in.
        boolean isLoggedIn = !Intrinsics.areEqual(AppPreferences.getInstance(appContext).getToken(), "");
        boolean isSubscribed = AppSettings.enabled;
        // Checks run in priority order: a check-uid request in progress wins, then login state,
        // then active subscription, then expiry soon, then the fallback variant.
        if (this.isCheckUidCalling) {
            menuItem = new MenuItemVariant(2);
        } else if (!isLoggedIn) {
            menuItem = new MenuItemVariant(1);
        } else if (isSubscribed) {
            menuItem = new MenuItemVariant(0);
        } else if (((SubscriptionRepository) this.subscriptionInfoRepository).isExpiringSoon()) {
            String expireDate = ((SubscriptionRepository) this.subscriptionInfoRepository).getPreference().sharedPreferences.getString("expire_date", "");
            Intrinsics.checkNotNullExpressionValue(expireDate, "it");
            // The stored expiry date is in seconds; count whole days left, today included.
            long expireTimeMillis = (StringsKt.isBlank(expireDate) ? 0L : Long.parseLong(expireDate)) * 1000L;
            TimeZone.getDefault();
            // Integer division truncates, so an expiry 2.5 days away gives 216000000 / 86400000 =
            // 2, plus 1 = 3; one only 10 hours away gives 0 + 1 = 1.
            int remainingDays = (int) ((expireTimeMillis - Calendar.getInstance(TimeZone.getDefault()).getTimeInMillis()) / 86400000L + 1L);
            menuItem = new RemainingDaysMenuItem(remainingDays);
        } else {
            menuItem = new MenuItemVariant(3);
        }
        return menuItem;
    }

    private final void getSubscriptionInfoIfNeeded() {
        new SubscriptionInfoCoroutine(this, null).launchIn(ViewModelKt.getViewModelScope(this), Dispatchers.getIO());
    }

    private final void saveUserId(String str) {
        // Null or empty ids are ignored, so an earlier stored value is never overwritten with
        // nothing.
        if (str == null || Intrinsics.areEqual(str, "")) {
            return;
        }
        AppPreferences.getInstance(getApplication()).saveEncryptedUi(str);
    }

    public final void callCheckUid() {
        Context appContext = MyApplication.getAppContext();
        Intrinsics.checkNotNullExpressionValue(appContext, "getAppContext()");
        InfoDatabase.getInstance().openDatabase();
        // The request is sent only for logged-in users; otherwise nothing changes and the flag
        // stays as it was.
        if (!Intrinsics.areEqual(AppPreferences.getInstance(appContext).getToken(), "")) {
            // Set before the state is recomputed so the menu switches to the in-progress variant
            // while the request is pending.
            this.isCheckUidCalling = true;
            // The request that follows Base64-encodes the JSON of a new GetUrlRequest. It runs on
            // the IO scheduler and delivers its result on the main thread, where setValue is
            // allowed, through PaymentConfirmSubscriber to onSuccess or onError under the method
            // name "check_user_id".
            this._profileMenuItemState.setValue(computeProfileMenuItemState());
            ((APIInterface) ApiClientRegistry.client("payment_retrofit_client").buildService(APIInterface.class)).callCheckUserId(DeepLinkTarget.SUBSCRIPTION.target, Base64.encodeToString(new Gson().toJson(new GetUrlRequest()).getBytes(), 0)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PaymentConfirmSubscriber(this, "check_user_id"));
        }
    }

    public final void checkContentPath(ContentPathDialogHelper contentPathAtOpeningApp) {
        Intrinsics.checkNotNullParameter(contentPathAtOpeningApp, "contentPathAtOpeningApp");
        // Launched in viewModelScope with no extra context, so the coroutine uses the scope's
        // dispatcher and is cancelled when the ViewModel is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CheckStorageCoroutine(contentPathAtOpeningApp, null));
    }

    public final void contentPathShowingStatusChanged(boolean isContentPathShowing) {
        // Read by maybeShowNotificationPermissionDialog, which keeps the permission dialog hidden
        // while the content path is showing.
        this.isContentPathShowing = isContentPathShowing;
    }

    public final LiveData<ProfileMenuItem> getProfileMenuItemState() {
        return this._profileMenuItemState;
    }

    public final LiveData<Boolean> getShowNotificationPermissionDialog() {
        return this._showNotificationPermissionDialog;
    }

    public final LiveData<Boolean> getShowReserveSubscriptionDialog() {
        return this._showReserveSubscriptionDialog;
    }

    public final LiveData<Boolean> getShowSubscriptionDialog() {
        return this._showSubscriptionDialog;
    }

    public final LiveData<Boolean> getShowUpdateMessage() {
        return this._showUpdateMessage;
    }

    public final LiveData<HomeAction> getUriDestination() {
        return this._uriDestination;
    }

    /**
     * A missing or unknown destination leaves the current value unchanged. For "dratalor", a
     * missing page key reads as 0.
     */
    public final void handleExtras(Bundle extras) {
        Intrinsics.checkNotNullParameter(extras, "extras");
        String destination = extras.getString("destination");
        HomeAction homeAction = null;
        if (destination != null) {
            switch (destination) {
                case "dratalor":
                    homeAction = new DratalorAction(extras.getInt("page"));
                    break;
                case "profile":
                    // The action string may be null when the extras carry no "action" key.
                    homeAction = new ProfileAction(extras.getString("action"));
                    break;
                case "main":
                    homeAction = new MainAction(false);
                    break;
                case "media":
                    homeAction = DefaultAction.INSTANCE;
                    break;
                default:
                    homeAction = null;
                    break;
            }
        }
        if (homeAction != null) {
            this._uriDestination.setValue(homeAction);
        }
    }

    public final void handleUri(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        // An unparseable URI gives null and leaves the current destination in place.
        HomeAction destination = ModuleScope.parseUri(uri);
        if (destination != null) {
            this._uriDestination.setValue(destination);
        }
    }

    public final boolean isCheckUidCalling() {
        return this.isCheckUidCalling;
    }

    public final void maybeShowNotificationPermissionDialog() {
        boolean showDialog = false;
        // The runtime notification permission exists only from API 33; on older versions the flag
        // is always published as false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Context appContext = MyApplication.getAppContext();
            if (!NotificationManagerCompat.from(appContext).areNotificationsEnabled()) {
                Boolean value = getShowUpdateMessage().getValue();
                // Cannot be null because the constructor sets this value to false before any
                // caller can reach here.
                Intrinsics.checkNotNull(value);
                // Holds the dialog back while an update message or the content path is showing;
                // updateMessageShowed rechecks once the message is dismissed.
                if (!value.booleanValue() && !this.isContentPathShowing) {
                    showDialog = true;
                }
            }
        }
        // A value is published on every call, so observers also receive false when the dialog
        // should not show.
        this._showNotificationPermissionDialog.setValue(Boolean.valueOf(showDialog));
    }

    public final void maybeShowUpdateMessage() {
        if (AppSettings.debugMode) {
            this._showUpdateMessage.setValue(Boolean.TRUE);
            // Clearing the global flag makes the message show only on the first call after
            // debugMode is set.
            AppSettings.debugMode = false;
        }
    }

    @Override
    public void onError(APIError error, String method, int statusCode, String message) {
        // Only clears the in-progress flag so a later callCheckUid can run.
        this.isCheckUidCalling = false;
    }

    @Override
    public void onSuccess(Object obj, String method, int statusCode, String message) {
        // Other result types skip straight to resetting the flag and refreshing the menu state.
        if (obj != null && (obj instanceof CheckUidResponse)) {
            CheckUidResponse checkUidResponse = (CheckUidResponse) obj;
            int code = checkUidResponse.getCode();
            // Code 100 activates the user and code 105 saves the returned user id; any other code
            // changes nothing.
            if (code != 100) {
                if (code == 105) {
                    saveUserId(checkUidResponse.getUserId());
                }
            } else {
                activeUser(checkUidResponse);
            }
        }
        // Reset before recomputing, otherwise the menu would stay on the in-progress variant.
        this.isCheckUidCalling = false;
        this._profileMenuItemState.setValue(computeProfileMenuItemState());
    }

    public final void setCheckUidCalling(boolean isCheckUidCalling) {
        // Changes only the flag; the menu state is not republished until the next recompute.
        this.isCheckUidCalling = isCheckUidCalling;
    }

    public final void updateMessageShowed() {
        // Cleared first so the following check can show the permission dialog that the update
        // message was holding back.
        this._showUpdateMessage.setValue(Boolean.FALSE);
        maybeShowNotificationPermissionDialog();
    }
}
