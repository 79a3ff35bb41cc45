/*
 * Builds the phone number shown on the active-device guide screen from the country code and mobile
 * number stored in AppPreferences.
 */
package com.prilavel.setting.ui.activedevice;

import android.app.Application;

import com.prilavel.base.mvvm.BaseViewModel;


import kotlin.jvm.internal.Intrinsics;

import app.prefs.AppPreferences;

public final class ActiveDeviceGuideViewModel extends BaseViewModel {

    private final AppPreferences preferences;

    public ActiveDeviceGuideViewModel(Application application)
    {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        preferences=AppPreferences.getInstance(application);
    }

    public final String getUserPhoneNumber() {
        // The string starts with U+200E, the Unicode left-to-right mark. It is followed directly
        // by the country code and mobile number, with no separator between them.
        return "\u200e" + preferences.getCountryCode() + preferences.getMobile();
    }
}
