/*
 * Supplies the activity's default ViewModelProvider.Factory as a no-argument Kotlin function for
 * ViewModelLazy, which calls it when it first creates its view model.
 */
package com.prilavel.activity.babonnaeim.luncher;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public DefaultFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        // This call is virtual, so for SplashActivity it goes through Hilt_SplashActivity's
        // override and returns the Hilt-wrapped factory rather than the plain ComponentActivity
        // one.
        ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
