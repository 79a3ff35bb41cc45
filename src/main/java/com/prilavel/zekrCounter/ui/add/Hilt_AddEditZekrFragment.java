/*
 * Hilt wiring for AddEditZekrFragment on top of BaseMVVMFragment. Both onAttach overloads build a
 * context wrapper tied to this fragment and then call inject(). inject() takes the fragment
 * component from the lazily created FragmentComponentManager and fills the fragment's
 * toolbarBuilder and keyBoardManager fields. getContext and onGetLayoutInflater return wrapped
 * contexts, so views inflated here see the fragment's component.
 */
package com.prilavel.zekrCounter.ui.add;

import app.di.FragmentComponent;
import toolbar.ToolbarBuilder;
import keyboard.KeyboardManager;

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

import app.lorrario.edit.AddEditZekrFragmentComponent;

/**
 * Base class for AddEditZekrFragment. It supplies the fragment-scoped component and its view model factory;
 * inject() sets nothing and only casts the component and the host.
 */
public abstract class Hilt_AddEditZekrFragment<V extends BaseViewModel> extends BaseMVVMFragment<V> implements GeneratedComponentManagerHolder {
    /**
     * Stays null until the first onAttach or getContext call that gets past the null check. The
     * activity check in onAttach(Activity) relies on this field.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    /**
     * Read once, together with the wrapper, from the host context at its first initialization.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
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
        // Before attach, or after detach, this returns null like a plain fragment would. When the
        // flag is set, it skips that early return and initializes the wrapper instead.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            injected = true;
            // The injected flag keeps both onAttach paths from building the toolbar and keyboard
            // helpers a second time.
            AddEditZekrFragmentComponent component = (AddEditZekrFragmentComponent) generatedComponent();
            AddEditZekrFragment fragment = (AddEditZekrFragment) this;
            FragmentComponent fragmentComponent = (FragmentComponent) component;
            fragmentComponent.getClass();
            fragment.toolbarBuilder = new ToolbarBuilder();
            // The keyboard manager gets the application context, obtained from the singleton
            // component through the activity component. checkNotNull fails fast if that context is
            // missing.
            Context applicationContext = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(fragmentComponent.activityComponent.singletonComponent.applicationContextModule);
            Preconditions.checkNotNull(applicationContext);
            fragment.keyBoardManager = new KeyboardManager(applicationContext);
        }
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
        // A wrapper from an earlier attach must belong to the same activity. Re-attaching to
        // another activity fails here, before the wrapper is reused.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // A clone of the inflater with a fragment-bound wrapper, so views inflated for this
        // fragment resolve through its component.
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
