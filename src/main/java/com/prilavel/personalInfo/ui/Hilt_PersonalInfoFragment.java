/*
 * Hilt-style base for the personal info fragment. On attach it wraps the host context once and
 * resolves the fragment component, and it sends view model creation through Hilt's fragment
 * factory. The component manager is created lazily on first request with double-checked locking,
 * and getContext() hands out the wrapper instead of the host context.
 */
package com.prilavel.personalInfo.ui;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.prilavel.base.mvvm.BaseMVVMFragment;
import com.prilavel.base.mvvm.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Injection base for PersonalInfoFragment, in the style of the other generated fragment bases.
 * PersonalInfoFragment has no injected members; the base gives it the Hilt view model factory.
 */
public abstract class Hilt_PersonalInfoFragment<V extends BaseViewModel> extends BaseMVVMFragment<V> implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    private final Object componentManagerLock = new Object();
    private boolean disableGetContextFix;
    /**
     * Volatile so a thread that skips the lock still sees the manager fully built.
     */
    private volatile FragmentComponentManager componentManager = null;
    private boolean injected = false;

    /**
     * Only the first call does anything; the wrapper and the fix flag stay tied to the context
     * seen then, even across later attaches.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public GeneratedComponentManager<Object> componentManager() {
        return fragmentComponentManager();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null while no host is attached, unless the fix flag was read as disabled on an
        // earlier attach; then the stored wrapper is still returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default factory and falls back to it for view models
        // it does not provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            // The component is still resolved on first attach; the cast throws ClassCastException
            // if it is of another type.
            personalinfo.PersonalInfoFragmentComponent injector = (personalinfo.PersonalInfoFragmentComponent) generatedComponent();
            injector.getClass();
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // The host context must be set by super.onAttach before initializeComponentContext reads
        // it, and the wrapper must exist before inject() resolves the component.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager fragmentComponentManager() {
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
