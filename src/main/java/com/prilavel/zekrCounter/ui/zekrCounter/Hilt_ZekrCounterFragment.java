package com.prilavel.zekrCounter.ui.zekrCounter;

import component.ComponentProvider;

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
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import app.di.FragmentComponent;

import viewmodel.HiltViewModelFactories;

import toolbar.ToolbarBuilder;

import zekr.counter.ZekrCounterComponent;

/**
 * Base class for ZekrCounterFragment. It supplies the fragment-scoped component and injects its
 * fields on attach. inject casts this to ZekrCounterFragment, so no other subclass can be
 * attached.
 */
public abstract class Hilt_ZekrCounterFragment<V extends BaseViewModel> extends BaseMVVMFragment<V> implements ComponentProvider {
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * The wrapper and the flag are built only once. Later calls keep the first context even if the
     * fragment is attached again.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = CoroutineScopeUtils.needsContextFix(super.getContext());
        }
    }

    public ComponentProvider componentManager() {
        return getComponentManager();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override // component.ComponentProvider
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // With no host context this returns null, unless the flag taken at first init is set; in
        // that case the earlier wrapper is returned instead.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The injected flag lets both onAttach overloads call this. Fields are assigned only on the
     * first call.
     */
    public void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((FragmentComponent) ((ZekrCounterComponent) generatedComponent())).getClass();
        ((ZekrCounterFragment) this).toolbar = new ToolbarBuilder();
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater gives views inflated by this fragment the fragment-scoped wrapper,
        // not the bare activity context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    /**
     * Double-checked locking. The volatile field publishes the manager to other threads, and at
     * most one manager is ever created.
     */
    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This is read before initializeComponentContext, so the check compares against the
        // activity from an earlier attach. A null value means this is the first attach.
        ContextWrapper contextWrapper = this.componentContext;
        e_2.e(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
