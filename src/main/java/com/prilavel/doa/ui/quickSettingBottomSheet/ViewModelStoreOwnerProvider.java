package com.prilavel.doa.ui.quickSettingBottomSheet;

import androidx.lifecycle.ViewModelStoreOwner;

import ef.a_2;

import ff.m_2;

/**
 * Returns the producer's result cast to ViewModelStoreOwner. A result that is not an owner fails
 * here.
 */
public final class ViewModelStoreOwnerProvider extends m_2 implements a_2 {
    public final a_2 $ownerProducer;

    public ViewModelStoreOwnerProvider(a_2 ownerProducer) {
        super(0);
        this.$ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.$ownerProducer.invoke();
    }
}
