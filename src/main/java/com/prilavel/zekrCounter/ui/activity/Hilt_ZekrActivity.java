package com.prilavel.zekrCounter.ui.activity;

import ad.ComponentProvider;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.prilavel.base.mvvm.BaseMVVMActivity;
import com.prilavel.base.mvvm.BaseViewModel;
import com.prilavel.doa.ui.doa.ActivityInjector;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import zekr.ZekrActivityComponent;

import viewmodel.HiltViewModelFactories;

/**
 * Base for ZekrActivity that lazily creates and caches its activity component, and supplies the
 * Hilt view-model factory.
 */
public abstract class Hilt_ZekrActivity<V extends BaseViewModel<?>> extends BaseMVVMActivity<V> implements ComponentProvider {
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_ZekrActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Registered in the constructor because the context-available callback fires before
        // onCreate; registering later would miss it.
        addOnContextAvailableListener(new ActivityInjector(this, 5));
    }

    private void initSavedStateHandleHolder() {
        Application application = this.getApplication();
        // When the application is not a ComponentProvider the holder stays null, which onDestroy
        // checks for.
        if (application instanceof ComponentProvider) {
            savedStateHandleHolder = requireComponentManager().getSavedStateHandleHolder();
            // Default creation extras are filled in only while the holder reports itself invalid;
            // otherwise it keeps what it already has.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.extras = this.getDefaultViewModelCreationExtras();
            }
        }
    }

    public ComponentProvider componentManager() {
        return requireComponentManager();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return requireComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories
            .createForActivity(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag makes injection run at most once, however often it is called.
        if (!injected) {
            injected = true;
            ZekrActivityComponent component = (ZekrActivityComponent) generatedComponent();
            ZekrActivity activity = (ZekrActivity) this;
            component.getClass();
        }
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            // Drops the extras reference on destroy so the holder does not keep them past this
            // activity.
            savedStateHandleHolder.extras = null;
        }
    }

    /**
     * Double-checked locking creates at most one manager; volatile lets the unlocked first read
     * see a fully built one.
     */
    public final ActivityComponentManager requireComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
