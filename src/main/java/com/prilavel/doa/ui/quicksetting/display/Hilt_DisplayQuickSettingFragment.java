/*
 * Links the display quick-settings fragment to Hilt's dependency graph. On attach, it wraps the
 * host context in a component context and runs inject once. getContext and the layout inflater
 * both hand out that wrapped context, so views and lookups made from the fragment resolve against
 * the fragment's component. The component manager is created lazily under a lock. The default
 * view-model factory is swapped for Hilt's fragment factory, so @HiltViewModel view models are
 * built with their injected constructor arguments.
 */
package com.prilavel.doa.ui.quicksetting.display;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.prilavel.base.mvvm.BaseMVVMFragment;
import com.prilavel.base.mvvm.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import fragment.viewmodel.DisplayQuickSettingComponent;


public abstract class Hilt_DisplayQuickSettingFragment<V extends BaseViewModel> extends BaseMVVMFragment<V> implements GeneratedComponentManagerHolder {
    /**
     * This stays null until the first attach, and is then kept and reused for the fragment's
     * lifetime.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * disableGetContextFix is read from the same host context and decides whether getContext may
     * still return the wrapper when the fragment has no host context.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInternal().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        return componentManagerInternal();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }


    /**
     * This is double-checked locking: the volatile read skips the lock once the manager exists,
     * and the second check inside the lock stops two threads from each creating a manager.
     */
    public final FragmentComponentManager componentManagerInternal() {
        if (this.componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public void inject() {
        // The injected flag makes repeated attaches, such as both onAttach overloads running,
        // perform the injection step only once.
        if (!injected) {
            this.injected = true;
            // nothing is injected; the casts only check the component and fragment types
            DisplayQuickSettingComponent displayQuickSettingComponent = ((DisplayQuickSettingComponent) this.generatedComponent());
            DisplayQuickSettingFragment fragment = (DisplayQuickSettingFragment) this;
            displayQuickSettingComponent.getClass();
        }
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        final ContextWrapper contextWrapper = componentContext;
        // A fragment reattached to a different activity would keep a wrapper around the old one,
        // so checkState throws IllegalStateException when the wrapped activity is not the new one.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        initializeComponentContext();
        inject();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public Context getContext() {
        // With no host context and the fix enabled, null is returned as for a detached fragment;
        // otherwise the wrapper is returned, and it is built now if it is missing.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a component wrapper makes the views this fragment inflates see
        // the fragment's component context.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework's default factory is passed as the delegate for view models that Hilt does
        // not build itself.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }


}
