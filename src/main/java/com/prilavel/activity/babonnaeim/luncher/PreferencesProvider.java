/*
 * Builds an AccountManager for the given application when invoked. SplashActivityViewModel wraps
 * it in a Kotlin lazy, so creation happens on the first preferences read and the instance is then
 * reused.
 */
package com.prilavel.activity.babonnaeim.luncher;

import android.app.Application;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import prefs.AccountManager;

public final class PreferencesProvider extends Lambda implements Function0 {
    public final Application application;

    public PreferencesProvider(Application application) {
        super(0);
        this.application = application;
    }

    @Override
    public final Object invoke() {
        return AccountManager.create(application);
    }
}
