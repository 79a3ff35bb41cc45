/*
 * Wraps another zero-argument producer and casts its result to ViewModelStoreOwner, so a result
 * that is not an owner fails here. DoaQuickSettingBottomSheet feeds it a FragmentProvider inside
 * the shared lazy owner.
 */
package com.prilavel.doa.ui.quickSettingBottomSheet;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public ViewModelStoreOwnerProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.ownerProducer.invoke();
    }
}
