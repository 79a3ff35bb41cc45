package com.prilavel.doa.ui.quickSettingBottomSheet;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import ef.a_2;

import ff.m_2;

import ue.f_2;

/**
 * Provides the creation extras passed to the view model factory.
 */
public final class CreationExtrasProvider extends m_2 implements a_2 {
    public final f_2 $owner$delegate;

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = FragmentViewModelLazyKt._access$viewModels$lambda_1(this.$owner$delegate);
        // Owners without a default factory get the empty extras instead of null, so the factory
        // always receives a value.
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        return hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }

    public CreationExtrasProvider(f_2 ownerDelegate) {
        super(0);
        this.$owner$delegate = ownerDelegate;
    }
}
