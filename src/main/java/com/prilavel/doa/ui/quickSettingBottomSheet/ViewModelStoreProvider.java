package com.prilavel.doa.ui.quickSettingBottomSheet;

import androidx.fragment.app.FragmentViewModelLazyKt;

import ef.a_2;

import ff.m_2;

import ue.f_2;

public final class ViewModelStoreProvider extends m_2 implements a_2 {
    public final f_2 $owner$delegate;

    public ViewModelStoreProvider(f_2 ownerDelegate) {
        super(0);
        this.$owner$delegate = ownerDelegate;
    }

    @Override
    public final Object invoke() {
        // The store comes from the owner held by the shared delegate, so it matches the owner used
        // for extras and factory.
        return FragmentViewModelLazyKt._access$viewModels$lambda_1(this.$owner$delegate).getViewModelStore();
    }
}
