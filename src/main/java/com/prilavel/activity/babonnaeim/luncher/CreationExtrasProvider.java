/*
 * Supplies the activity's default view-model creation extras as a no-argument Kotlin function, so
 * a ViewModelLazy can fetch them only when it first builds its view model.
 */
package com.prilavel.activity.babonnaeim.luncher;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public CreationExtrasProvider(ComponentActivity componentActivity) {
        super(0);
        activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        // The extras are read on every invoke and are not cached here, and a null result fails the
        // check before anything is returned.
        CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
