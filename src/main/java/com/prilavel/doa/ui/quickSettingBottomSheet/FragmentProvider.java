package com.prilavel.doa.ui.quickSettingBottomSheet;

import androidx.fragment.app.Fragment;

import ef.a_2;

import ff.m_2;

/**
 * Supplies this fragment itself as the view model store owner.
 */
public final class FragmentProvider extends m_2 implements a_2 {
    public final Fragment $this_viewModels;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final Object invoke() {
        return this.$this_viewModels;
    }
}
