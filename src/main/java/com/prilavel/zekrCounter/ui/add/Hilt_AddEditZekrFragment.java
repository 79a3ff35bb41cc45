package com.prilavel.zekrCounter.ui.add;

import ad.ComponentProvider;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import coroutines.CoroutineScopeUtils;

import com.bumptech.glide.e_2;
import com.prilavel.base.mvvm.BaseMVVMFragment;
import com.prilavel.base.mvvm.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.FragmentContextWrapper;

import app.lorrario.edit.AddEditZekrFragmentComponent;

import extras.Preconditions;

import app.di.FragmentComponent;

import viewmodel.HiltViewModelFactories;

import z4.ToolbarBuilder;

import f5.KeyboardManager;

/**
 * Base for AddEditZekrFragment that wraps the host context for the component and performs field
 * injection on attach.
 */
public abstract class Hilt_AddEditZekrFragment<V extends BaseViewModel> extends BaseMVVMFragment<V> implements ComponentProvider {
    private ContextWrapper componentContext;

    private final Object componentManagerLock = new Object();
    private boolean disableGetContextFix;
    private boolean injected = false;
    private volatile FragmentComponentManager componentManager;

    private void initializeComponentContext() {
        // The wrapper is created only once. The flag is computed at the same moment from the
        // unwrapped context.
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = CoroutineScopeUtils.isCompatible(super.getContext());
        }
    }

    public ComponentProvider componentManager() {
        return requireComponentManager();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return requireComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // While detached this returns null unless the flag is set. Otherwise callers always get
        // the wrapper, never the raw host context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories
            .createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Runs once only. KeyboardManager is built from the application context, and checkNotNull
        // fails at once if that context is absent.
        if (!injected) {
            injected = true;
            AddEditZekrFragmentComponent component = (AddEditZekrFragmentComponent) generatedComponent();
            AddEditZekrFragment fragment = (AddEditZekrFragment) this;
            FragmentComponent fragmentComponent = (FragmentComponent) component;
            fragmentComponent.getClass();
            fragment.toolbarBuilder = new ToolbarBuilder();
            Context applicationContext = fragmentComponent.activityComponent.singletonComponent.applicationContext;
            Preconditions.checkNotNull(applicationContext);
            fragment.keyBoardManager = new KeyboardManager(applicationContext);
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads do this setup; the injected flag keeps injection from repeating.
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get the wrapped context, so they see this fragment's component.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    /**
     * Same double-checked lazy creation as in the activity: one manager per fragment.
     */
    public final FragmentComponentManager requireComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @MainThread
    @Override
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        boolean condition;
        // False only when an earlier wrapper belongs to a different activity. A first attach, or a
        // reattach to the same activity, passes.
        if (componentContext != null && FragmentComponentManager.findActivity(componentContext) != activity) {
            condition = false;
        } else {
            condition = true;
        }
        e_2.e(condition, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
