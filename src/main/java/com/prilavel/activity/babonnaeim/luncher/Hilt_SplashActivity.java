/*
 * Base class that wires Hilt injection into the splash activity. The constructor registers a
 * listener that runs inject() once a context is available. inject() gets the generated component
 * from an ActivityComponentManager, which is created on first use, and injects the concrete
 * SplashActivity into it. The default view-model factory is also wrapped so Hilt can supply view
 * models.
 */
package com.prilavel.activity.babonnaeim.luncher;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.prilavel.base.mvvm.BaseMVVMActivity;
import com.prilavel.base.mvvm.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import v4.SplashActivityInjector;

public abstract class Hilt_SplashActivity<V extends BaseViewModel<?>> extends BaseMVVMActivity<V> implements GeneratedComponentManager {

    // Hilt helper fields
    private volatile ActivityComponentManager componentManager;
    /**
     * Dedicated monitor for the double-checked creation in lazyComponentManager. It is used
     * instead of locking on the activity itself.
     */
    private final Object componentManagerLock = new Object();
    /**
     * Guard that makes inject() run its injection at most once, even if the context-available
     * callback fires again.
     */
    private boolean injected = false;


    public GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }


    public void inject() {
        if (!injected) {
            injected = true;
            // The cast assumes the generated component implements SplashActivityInjector, and this
            // cast assumes this instance is a SplashActivity, the only concrete subclass shown.
            SplashActivityInjector injector = (SplashActivityInjector) generatedComponent();
            SplashActivity activity = (SplashActivity) this;
            injector.injectSplashActivity(activity);
        }
    }

    // Lazily creates the component manager that holds the generated component
    public final ActivityComponentManager lazyComponentManager() {
        // Double-checked locking: the field is volatile, so a thread that sees a non-null value
        // also sees a fully built manager. The second check inside the lock stops two threads from
        // each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    // Hilt helper methods
    private void _initHiltInternal() {
        // Injection is deferred to the context-available callback because the component manager
        // needs a usable activity. Calling inject() directly in the constructor would happen
        // before that point.
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }
    public Hilt_SplashActivity() {
        super();
        _initHiltInternal();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass default factory with Hilt's activity factory. Every caller of
        // getDefaultViewModelProviderFactory, including DefaultFactoryProvider, receives the
        // wrapped one.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
