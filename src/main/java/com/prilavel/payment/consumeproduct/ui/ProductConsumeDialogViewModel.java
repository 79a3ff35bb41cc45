package com.prilavel.payment.consumeproduct.ui;

import android.app.Application;

import com.prilavel.base.mvvm.BaseViewModel;

import je.o_2;

/**
 * Adds nothing to BaseViewModel beyond binding its type parameter to o_2.
 */
public final class ProductConsumeDialogViewModel extends BaseViewModel<o_2> {
    public ProductConsumeDialogViewModel(Application application) {
        super(application);
    }
}
