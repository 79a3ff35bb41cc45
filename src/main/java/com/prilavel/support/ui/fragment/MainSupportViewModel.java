/*
 * Holds no state or logic of its own beyond what BaseViewModel provides.
 */
package com.prilavel.support.ui.fragment;

import android.app.Application;

import com.prilavel.base.mvvm.BaseViewModel;

public final class MainSupportViewModel extends BaseViewModel {
    public MainSupportViewModel(Application application) {
        super(application);
    }
}
