/*
 * Base activity that ties Hilt's activity component to the payment screen. Its constructor
 * registers a context listener, and that listener calls inject() once a context exists. inject()
 * reaches the component through a manager that is created lazily and then shared. The same manager
 * supplies the saved-state holder, which onCreate prepares and onDestroy clears. View models come
 * from Hilt's activity factory, which wraps the superclass default factory.
 */
package com.prilavel.payment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.payment.PaymentActivityComponent;

import com.prilavel.base.mvvm.BaseMVVMActivity;
import com.prilavel.base.mvvm.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

abstract class Hilt_PaymentActivity<V extends BaseViewModel<?>> extends BaseMVVMActivity<V> implements GeneratedComponentManagerHolder {

    /**
     * Created on first use by componentManager_(). It is volatile so that a thread which reads it
     * as non-null also sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Makes inject() do its work once, even if the context-available callback fires again.
     */
    private boolean injected = false;

    public Hilt_PaymentActivity() {
        addOnContextAvailableListener(new HiltContextListener(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager_().generatedComponent();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public GeneratedComponentManager<Object> componentManager() {
        return componentManager_();
    }

    /**
     * This is double-checked locking. The unlocked null test skips the lock once the manager
     * exists. The second test, inside the lock, stops two threads that both saw null from each
     * building a manager.
     */
    public final ActivityComponentManager componentManager_() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public void inject() {
        if (!injected) {
            injected = true;
            PaymentActivityComponent injector = (PaymentActivityComponent) generatedComponent();
            PaymentActivity activity = (PaymentActivity) this;
            // There are no members to inject; only the component is checked to be present.
            injector.getClass();
        }
    }
    private SavedStateHandleHolder savedStateHandleHolder;

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is fetched only when the application is a generated component manager.
        // Otherwise the field stays null, and onDestroy checks for that.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager_().getSavedStateHandleHolder();
            // When the holder reports itself invalid, it is given this activity's default
            // view-model creation extras.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
