/*
 * Hilt base class for ZekrHistoryListFragment. Attaching builds a context wrapper from a
 * FragmentComponentManager that is created lazily, then injects, once, a
 * ZekrHistoryListRecyclerAdapter built with DrawableColors from the singleton component, plus a
 * new ToolbarBuilder. The fragment's context, layout inflater and default view model factory all
 * go through that same component. Injection therefore needs the fragment to be attached first; the
 * manager itself sits behind a lock so any thread can reach it.
 */
package com.prilavel.zekrCounter.ui.zekrHistory;

import com.prilavel.zekrCounter.ui.zekrHistory.adapter.ZekrHistoryListRecyclerAdapter;
import ui.drawable.DrawableColors;
import app.di.FragmentComponent;
import toolbar.ToolbarBuilder;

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

import zekrhistory.ZekrHistoryFragmentComponent;

/**
 * Base class for ZekrHistoryListFragment. It supplies the fragment-scoped component and its view model factory;
 * inject() gives the fragment its list adapter and toolbar.
 */
public abstract class Hilt_ZekrHistoryListFragment<V extends BaseViewModel> extends BaseMVVMFragment<V> implements GeneratedComponentManagerHolder {
    /**
     * Built on first attach and kept after detach; onAttach(Activity) uses it to reject a
     * different host.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    /**
     * Read by getContext to choose between null and the old wrapper once the host is gone.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Keeps the second onAttach overload from building a second adapter and toolbar.
     */
    private boolean injected = false;

    /**
     * The wrapper and the flag are built only once.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        return getComponentManager();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With the fix on, a detached fragment reports a null context; with it off, the wrapper
        // from the last attach is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory handles the view models it knows and hands the rest to the default
        // factory passed in.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ZekrHistoryFragmentComponent zekrHistoryListComponent = (ZekrHistoryFragmentComponent) generatedComponent();
        ZekrHistoryListFragment zekrHistoryListFragment = (ZekrHistoryListFragment) this;
        FragmentComponent fragmentComponent = (FragmentComponent) zekrHistoryListComponent;
        // getClass() throws NullPointerException if the cast gave null, so it fails before the
        // adapter is built.
        fragmentComponent.getClass();
        // The colors are taken from a provider on the singleton component, not built by this
        // fragment.
        zekrHistoryListFragment.recyclerAdapter = new ZekrHistoryListRecyclerAdapter((DrawableColors) fragmentComponent.singletonComponent.drawableColorsProvider.get());
        zekrHistoryListFragment.toolbar = new ToolbarBuilder();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Attaching again to another activity fails here, because the kept wrapper still points to
        // the first one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflating through the cloned inflater gives the list's views the component's context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Double-checked locking; at most one manager is ever created.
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
}
