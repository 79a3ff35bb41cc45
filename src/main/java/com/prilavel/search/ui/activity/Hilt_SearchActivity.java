package com.prilavel.search.ui.activity;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import ad.b_2;

import com.prilavel.base.mvvm.BaseMVVMActivity;
import com.prilavel.base.mvvm.BaseViewModel;
import com.prilavel.doa.ui.doa.ActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Base for SearchActivity. It owns the lazily built component manager and the saved-state holder,
 * and routes view-model creation through the Hilt factory.
 */
public abstract class Hilt_SearchActivity<V extends BaseViewModel<?>> extends BaseMVVMActivity<V> implements b_2 {
    /**
     * Volatile so the unlocked first read in getOrCreateComponentManager sees a manager fully
     * built by another thread.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean injected;
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_SearchActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Registered in the constructor so injection is tied to the context-available event, not
        // to a later explicit call.
        addOnContextAvailableListener(new ActivityInjector(this, 2));
    }

    private void initSavedStateHandleHolder() {
        // The holder is set up only when the application passes this check. Otherwise it stays
        // null and onDestroy skips clearing it.
        if (getApplication() instanceof b_2) {
            this.savedStateHandleHolder = getOrCreateComponentManager().b();
            if (this.savedStateHandleHolder.a()) {
                this.savedStateHandleHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    public b_2 componentManager() {
        return getOrCreateComponentManager();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getOrCreateComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt-provided view models are created here and all others
        // fall back to the superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag limits injection to one run per instance, even if the listener fires again.
        if (!this.injected) {
            this.injected = true;
            ((SearchActivityComponent) generatedComponent()).getClass();
            SearchActivity searchActivity = (SearchActivity) this;
        }
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, once the activity's creation extras exist.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            // Drops the stored extras so they are not held after the activity is gone.
            savedStateHandleHolder.a = null;
        }
    }

    public final ActivityComponentManager getOrCreateComponentManager() {
        // Double-checked locking: only the first caller builds the manager, and later callers skip
        // the lock.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
