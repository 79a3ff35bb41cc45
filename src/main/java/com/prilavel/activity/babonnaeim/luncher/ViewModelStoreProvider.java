/*
 * Supplies the activity's ViewModelStore as a no-argument Kotlin function, so ViewModelLazy stores
 * and reuses its view model in the activity's own store.
 */
package com.prilavel.activity.babonnaeim.luncher;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        // The store is looked up on each invoke, and a null store fails the check before being
        // returned.
        ViewModelStore viewModelStore = activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
