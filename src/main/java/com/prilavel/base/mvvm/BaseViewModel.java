/*
 * Gives each screen's view model a repository slot, a container for Rx subscriptions, and access
 * to application strings and network state. Once added as an observer to an owner's lifecycle, as
 * BaseMVVMActivity does in onCreate, its empty hooks run on that owner's start, resume, pause,
 * stop and destroy events. Subclasses override only the hooks they need.
 */
package com.prilavel.base.mvvm;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.CompositeDisposable;

/**
 * View model base: holds the screen's repository, its Rx subscriptions (cleared with the view
 * model) and the view lifecycle callbacks that BaseViewModel_LifecycleAdapter dispatches.
 */
public abstract class BaseViewModel<R> extends AndroidViewModel implements LifecycleObserver {

    /**
     * Null until setRepository is called; getRepository never creates one.
     */
    private R repository;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public BaseViewModel(Application application) {
        super(application);
    }

    public R getRepository() {
        return repository;
    }

    public void setRepository(R repository) {
        this.repository = repository;
    }

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    public String getString(int resId) {
        return getApplication().getString(resId);
    }

    public boolean isNetworkConnected() {
        // Returns false when the system supplies no ConnectivityManager or there is no active
        // network. Only an active network that reports connected counts.
        ConnectivityManager manager = (ConnectivityManager) getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStartView() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResumeView() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPauseView() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStopView() {
    }

    /**
     * Fires on the observed owner's ON_DESTROY, which is separate from onCleared, where the view
     * model itself is discarded.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes every subscription added so far but leaves the container usable for new
        // ones.
        compositeDisposable.clear();
    }
}
