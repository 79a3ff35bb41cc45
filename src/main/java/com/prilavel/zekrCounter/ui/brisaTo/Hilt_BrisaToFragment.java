package com.prilavel.zekrCounter.ui.brisaTo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.e_2;
import com.prilavel.base.mvvm.BaseMVVMFragment;
import com.prilavel.base.mvvm.BaseViewModel;
import com.prilavel.zekrCounter.ui.brisaTo.adapter.BrisaToRecyclerAdapter;

import component.ComponentProvider;

import coroutines.CoroutineScopeUtils;

import dagger.hilt.android.internal.managers.j_2;
import dagger.hilt.android.internal.managers.l_2;

import di.FragmentGraph;

import ui.drawable.DrawableColors;

import toolbar.ToolbarManager;

import viewmodel.HiltViewModelFactories;

import brisato.BrisaToFragment_GeneratedInjector;

/**
 * Injection base for BrisaToFragment. inject() casts this to BrisaToFragment, so no other
 * subclass can use it.
 */
public abstract class Hilt_BrisaToFragment<V extends BaseViewModel> extends BaseMVVMFragment<V> implements ComponentProvider {
    private ContextWrapper componentContext;
    private final Object componentManagerLock = new Object();
    private boolean disableGetContextFix;
    private volatile j_2 componentManager = null;
    private boolean injected = false;

    /**
     * The wrapper is built once. Later calls keep it, even across reattachment.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new l_2(super.getContext(), this);
            this.disableGetContextFix = CoroutineScopeUtils.shouldDisableGetContextFix(super.getContext());
        }
    }

    public ComponentProvider componentManager() {
        return fragmentComponentManager();
    }

    public j_2 createComponentManager() {
        return new j_2(this);
    }

    @Override // component.ComponentProvider
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Returns null while detached unless disableGetContextFix is set. In that case the wrapper
        // is returned, or built around a null base.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Both onAttach overloads call this. The injected flag limits it to one run per instance.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            BrisaToFragment_GeneratedInjector injector = (BrisaToFragment_GeneratedInjector) generatedComponent();
            BrisaToFragment brisaToFragment = (BrisaToFragment) this;
            FragmentGraph fragmentGraph = (FragmentGraph) injector;
            brisaToFragment.recyclerAdapter = new BrisaToRecyclerAdapter((DrawableColors) fragmentGraph.singletonComponent.backgroundUtilProvider.get());
            brisaToFragment.toolbar = new ToolbarManager();
        }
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
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone inflates views with the component wrapper, so inflated views can reach the
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(new l_2(onGetLayoutInflater, this));
    }

    /**
     * Double-checked locking. The volatile field lets the lock-free read see only a fully built
     * manager.
     */
    public final j_2 fragmentComponentManager() {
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
        ContextWrapper contextWrapper = this.componentContext;
        // Fails if a second attach brings a different activity, since retained fragments are not
        // supported.
        e_2.e(contextWrapper == null || j_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
