package com.prilavel.ticket.ui.add_new_ticket_activity;

import ad.ComponentProvider;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.prilavel.base.mvvm.BaseMVVMActivity;
import com.prilavel.base.mvvm.BaseViewModel;
import com.prilavel.doa.ui.doa.ActivityInjector;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import newticket.NewTicketActivityComponent;

import app.di.ActivityComponent;

import viewmodel.HiltViewModelFactories;

import toolbar.ToolbarBuilder;
public abstract class Hilt_NewTicketActivity<V extends BaseViewModel<?>> extends BaseMVVMActivity<V> implements ComponentProvider {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_NewTicketActivity() {
        super();
        this._initHiltInternal();
    }

    private void _initHiltInternal() {
        this.addOnContextAvailableListener(
                new ActivityInjector(this, 4));
    }

    private void initSavedStateHandleHolder() {
        if (getApplication() instanceof ComponentProvider) {
            this.savedStateHandleHolder = this.getComponentManager().b();
            if (this.savedStateHandleHolder.a()) {
                this.savedStateHandleHolder.a = this.getDefaultViewModelCreationExtras();
            }
        }
    }

    public ComponentProvider componentManager() {
        return this.getComponentManager();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.a(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (injected) {
            return;
        }
        injected = true;
        NewTicketActivityComponent component = (NewTicketActivityComponent) this.generatedComponent();
        NewTicketActivity activity = (NewTicketActivity) this;
        ((ActivityComponent) component).getClass();
        activity.toolbarBuilder = new ToolbarBuilder();
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.a = null;
        }
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = this.createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
