package com.prilavel.payment.consumeproduct.ui;

import android.app.Application;

import com.prilavel.base.mvvm.BaseViewModel;

import kotlin.Unit;

/**
 * Adds nothing to BaseViewModel beyond binding its type parameter to Unit.
 */
public final class ProductConsumeDialogViewModel extends BaseViewModel<Unit> {
    public ProductConsumeDialogViewModel(Application application) {
        super(application);
    }
}
