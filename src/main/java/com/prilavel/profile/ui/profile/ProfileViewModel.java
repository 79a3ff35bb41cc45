package com.prilavel.profile.ui.profile;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.notify.CheckUserPresenter;
import com.prilavel.base.mvvm.BaseViewModel;
import com.prilavel.payment.main.data.model.GetUrlRequest;
import com.prilavel.payment.pay.util.gift.PurchaseCheckListener;
import app.navigation3.DeepLinkTarget;
import devices.DeviceRemover;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.remote.callback.DeviceRemovalCallback;
import app.prefs.AppPreferences;
import profile.ProfileRepository;
import profiledata.ProfileRepositoryImpl;
import app.profile.ProfileUiCallback;
import app.ui.state.ErrorModel;
import app.ui.state.LogoutState;
import app.ui.state.SubscriptionUiState;

import java.util.Calendar;
import java.util.TimeZone;

import com.prilavel.babonnaeim.R;
/**
 * View model for the profile screen. Each mutable state field is paired with a read-only LiveData
 * view of the same object, which is what the getters hand out.
 */
public final class ProfileViewModel extends BaseViewModel {
    private final ProfileRepository repository;
    private final DeviceRemovalCallback logoutProcess;
    public final MutableLiveData<Boolean> _loginUiState;
    private final LiveData<Boolean> loginUiState; // Publicly observable state
    public final MutableLiveData<SubscriptionUiState> _profileSubscriptionUiState;
    private final LiveData<SubscriptionUiState> profileSubscriptionUiState;
    public final MutableLiveData<LogoutState> _logoutUiState;
    private final LiveData<LogoutState> logoutUiState; // Publicly observable state
    private final Lazy preferences;

    /**
     * Constructor to initialize the ViewModel with required dependencies.
     */
    public ProfileViewModel(Application application, ProfileRepository repository, DeviceRemovalCallback logoutProcess) {
        super(application);
        this.repository = repository;
        this.logoutProcess = logoutProcess;
        _loginUiState = new MutableLiveData<>();
        loginUiState = _loginUiState;
        _logoutUiState = new MutableLiveData<>();
        logoutUiState = _logoutUiState;
        preferences = LazyKt.lazy(() ->
                AppPreferences.getInstance(application));
        _profileSubscriptionUiState = new MutableLiveData<>();
        profileSubscriptionUiState = _profileSubscriptionUiState;
    }

    /**
     * Returns the user's phone number with country code.
     *
     * @return Phone number string.
     */
    public final String getPhoneNumber() {
        // U+200E is the left-to-right mark. Putting it first keeps the country code and mobile
        // number in left-to-right order when they are shown inside right-to-left text.
        String LTR = "\u200e";
        return LTR + getPreferences().getCountryCode() + getPreferences().getMobile();
    }

    /**
     * Returns the preferences instance, ensuring it is initialized lazily.
     *
     * @return AppPreferences instance.
     */
    public final AppPreferences getPreferences() {
        return (AppPreferences) preferences.getValue();
    }

    /**
     * Fetches the user's subscription information.
     * Updates the UI state to reflect loading, error, or success states.
     */
    private final void getProfileSubscription() {
        // There are three outcomes. Offline gives an error state. If there has been no update
        // since local midnight, it starts a new lookup. Otherwise it shows the URL saved earlier.
        if (isNetworkConnected()) {
            // Check if a subscription update is needed today
            long lastTimeUpdate = getPreferences().sharedPreferences.getLong("last_time_profile_subscription_update", 0L);
            TimeZone timeZone = TimeZone.getDefault();
            TimeZone.getDefault();
            // This truncates the current time to 00:00 in the device time zone. For example, 14:30
            // today becomes today at 00:00.
            long currentTimeInMills = Calendar.getInstance(TimeZone.getDefault()).getTimeInMillis();
            Calendar currentCalendar = Calendar.getInstance(timeZone);
            currentCalendar.setTimeInMillis(currentTimeInMills);
            currentCalendar.set(Calendar.HOUR_OF_DAY, 0);
            currentCalendar.set(Calendar.MINUTE, 0);
            currentCalendar.set(Calendar.SECOND, 0);
            currentCalendar.set(Calendar.MILLISECOND, 0);
            // Example: an update last made yesterday at 23:59 is before today's midnight, so it
            // fetches; one made today at 08:00 is not, so the saved URL is used. A stored 0 (never
            // saved, or reset by clearLastTimeUpdate) always triggers a fetch.
            if (lastTimeUpdate < currentCalendar.getTimeInMillis()) {
                // The first argument is true only on this path, which starts a fetch. The result
                // comes back through the ProfileUiCallback passed below.
                _profileSubscriptionUiState.setValue(
                        new SubscriptionUiState(
                                true,
                                null,
                                null,
                                getPhoneNumber(),
                                false,
                                22 // mask of the arguments left at their defaults
                        )
                );

                CheckUserPresenter checkUserPresenter = new CheckUserPresenter(getApplication());
                checkUserPresenter.checkUserId(
                        new ProfileUiCallback(this),
                        DeepLinkTarget.USER_PROFILE,
                        new GetUrlRequest()
                );
            } else {
                // The saved URL defaults to an empty string when none has been stored.
                _profileSubscriptionUiState.setValue(
                        new SubscriptionUiState(
                                false,
                                getPreferences().sharedPreferences.getString("last_time_profile_subscription_url", ""),
                                null,
                                getPhoneNumber(),
                                false,
                                20 // mask of the arguments left at their defaults
                        )
                );
            }
        } else {
            // No network check on time happens here, so being offline always yields the error
            // state even if a saved URL exists.
            _profileSubscriptionUiState.setValue(
                    new SubscriptionUiState(
                            false,
                            null,
                            // Error model for no internet connection
                            new ErrorModel(
                                    R.string.profile_error_no_internet,
                                    R.string.profile_error_no_internet_description,
                                    R.string.profile_error_retry,
                                    true
                            ),
                            getPhoneNumber(),
                            false,
                            18 // mask of the arguments left at their defaults
                    )
            );
        }
    }

    /**
     * Clears the saved last update time for the user's subscription.
     * Forces a fresh fetch of subscription details on the next load.
     */
    public final void clearLastTimeUpdate() {
        // Zero is earlier than any local midnight, so the next getProfileSubscription call always
        // fetches.
        getPreferences().saveLastProfileSubscriptionUpdateTime(0L);
    }

    /**
     * Checks if the user is logged in and updates the login UI state.
     * If logged in, initiates fetching the user's subscription information.
     */
    public final void getLoginState() {
        // This cast requires the repository to be a ProfileRepositoryImpl; any other
        // implementation throws ClassCastException.
        boolean hasToken = ((CheckUserPresenter) ((ProfileRepositoryImpl) repository).checkUserPresenter).hasToken();
        _loginUiState.setValue(hasToken);
        // Subscription data is loaded only when a token exists. Logged-out users get just the
        // login state.
        if (hasToken) {
            getProfileSubscription();
        }
    }

    /**
     * Returns the login state as a LiveData.
     *
     * @return HasToken UI state.
     */
    public final LiveData<Boolean> getLoginUiState() {
        return loginUiState;
    }

    /**
     * Returns the logout state as a LiveData.
     *
     * @return Logout UI state.
     */
    public final LiveData<LogoutState> getLogoutUiState() {
        return logoutUiState;
    }

    /**
     * Returns the subscription state as a LiveData.
     *
     * @return Subscription UI state.
     */
    public final LiveData<SubscriptionUiState> getProfileSubscriptionUiState() {
        return profileSubscriptionUiState;
    }

    /**
     * Initiates the logout process by removing the device.
     */
    public final void logout() {
        // The listener is set before removeDevice is called so that the removal result reaches
        // this view model.
        logoutProcess.listeners = new PurchaseCheckListener(0, this);
        ((DeviceRemover) logoutProcess.getApiClient().getValue())
                .removeDevice(AppPreferences.getInstance(logoutProcess.getContext()).getToken());
    }

    /**
     * Retries fetching the user's subscription information.
     */
    public final void retry() {
        // This runs the same date check again. If the stored update time is already today, a retry
        // shows the saved URL instead of fetching.
        getProfileSubscription();
    }
}
