/*
 * Maps each CheckUserListener answer to a new SubscriptionUiState set on the view model, each
 * carrying the phone number read from the view model. Both URL answers go through showUrl, which
 * records the URL and the current time in preferences before publishing the state.
 */
package app.profile;

import app.notify.CheckUserListener;
import app.ui.state.ErrorModel;
import app.ui.state.SubscriptionUiState;

import com.prilavel.payment.main.data.model.CheckUidResponse;
import com.prilavel.profile.ui.profile.ProfileViewModel;

import com.prilavel.babonnaeim.R;
/**
 * Answer of the profile's subscription lookup: the page URL is shown and kept for the rest of the
 * day, an error shows its message, and the device limit opens the active-device screen.
 */
public final class ProfileUiCallback implements CheckUserListener {
    public final ProfileViewModel viewModel;

    public ProfileUiCallback(ProfileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onAfterActivateUser(String message, String url, boolean isNewRegistration) {
        showUrl(url);
    }

    @Override
    public void onOpenPaymentOrGiftWebView(CheckUidResponse response) {
        showUrl(response.getUrl());
    }

    @Override
    public void onShowError(String message) {
        // The message argument is not shown: the state carries fixed no-internet title,
        // description and retry strings, with no URL.
        viewModel._profileSubscriptionUiState.setValue(new SubscriptionUiState(false, null,
                new ErrorModel(R.string.profile_error_no_internet, R.string.profile_error_no_internet_description, R.string.profile_error_retry, true), viewModel.getPhoneNumber(), false, 18));
    }

    @Override
    public void onShowManageActiveDevicesScreen() {
        viewModel._profileSubscriptionUiState.setValue(new SubscriptionUiState(false, null, null,
                viewModel.getPhoneNumber(), true, 6));
    }

    private void showUrl(String url) {
        // apply() writes in the background, so the URL and then the update time are stored without
        // blocking the main thread before the state changes.
        viewModel.getPreferences().sharedPreferences.edit()
                .putString("last_time_profile_subscription_url", url)
                .apply();
        viewModel.getPreferences().saveLastProfileSubscriptionUpdateTime(System.currentTimeMillis());
        // This state carries only the URL, with no error set.
        viewModel._profileSubscriptionUiState.setValue(new SubscriptionUiState(false, url, null,
                viewModel.getPhoneNumber(), false, 20));
    }
}
