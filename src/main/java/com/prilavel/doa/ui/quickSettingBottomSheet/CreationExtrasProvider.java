/*
 * Supplies the CreationExtras for the lazily created view model. It resolves the shared owner lazy
 * and returns that owner's default creation extras, or CreationExtras.Empty when the owner does
 * not implement HasDefaultViewModelProviderFactory. DoaQuickSettingBottomSheet hands the same
 * ownerDelegate to the store, extras and factory providers, so all three see one owner.
 */
package com.prilavel.doa.ui.quickSettingBottomSheet;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy ownerDelegate;

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerDelegate.getValue());
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        return hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }

    public CreationExtrasProvider(Lazy ownerDelegate) {
        super(0);
        this.ownerDelegate = ownerDelegate;
    }
}
