/*
 * Returns the ViewModelStore of the owner held in the shared lazy, resolving that lazy on first
 * use. The view model is kept in this store, so later lookups on the same owner reuse it.
 */
package com.prilavel.doa.ui.quickSettingBottomSheet;

import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy ownerDelegate;

    public ViewModelStoreProvider(Lazy ownerDelegate) {
        super(0);
        this.ownerDelegate = ownerDelegate;
    }

    @Override
    public final Object invoke() {
        return ((androidx.lifecycle.ViewModelStoreOwner) this.ownerDelegate.getValue()).getViewModelStore();
    }
}
