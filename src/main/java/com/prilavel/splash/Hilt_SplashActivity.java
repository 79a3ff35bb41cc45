/*
 * Hilt base for the splash activity. It lazily creates an ActivityComponentManager under a lock.
 * It registers a context-available listener from the constructor. It keeps a
 * SavedStateHandleHolder from onCreate until onDestroy. View models come through Hilt's activity
 * factory, which wraps the default one.
 */
package com.prilavel.splash;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.splash.SplashActivityComponent;

import com.prilavel.base.mvvm.BaseMVVMActivity;
import com.prilavel.base.mvvm.BaseViewModel;
import com.prilavel.doa.ui.doa.ActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_SplashActivity<V extends BaseViewModel<?>> extends BaseMVVMActivity<V> implements GeneratedComponentManagerHolder {
   private volatile ActivityComponentManager componentManager;
   private final Object componentManagerLock;
   private boolean injected;
   private SavedStateHandleHolder savedStateHandleHolder;

   public Hilt_SplashActivity() {
      this.componentManagerLock = new Object();
      this.injected = false;
      this._initHiltInternal();
   }

   private void _initHiltInternal() {
      // Registered in the constructor, so the listener is in place before the activity's context
      // becomes available during onCreate.
      this.addOnContextAvailableListener(new ActivityInjector(this, 3));
   }

   private void initSavedStateHandleHolder() {
      // The holder is fetched only when the application holds a generated component. Otherwise it
      // stays null, and onDestroy skips clearing it.
      if (this.getApplication() instanceof GeneratedComponentManager) {
         SavedStateHandleHolder holder = this.activityComponentManager().getSavedStateHandleHolder();
         this.savedStateHandleHolder = holder;
         // An invalid holder is given the default view-model creation extras.
         if (holder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
         }
      }
   }

   @Override
   public GeneratedComponentManager<?> componentManager() {
      return this.activityComponentManager();
   }

   public ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.activityComponentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void inject() {
      // The flag makes repeated calls no-ops after the first.
      if (!this.injected) {
         this.injected = true;
         // Nothing is injected; the casts only validate the component and the host.
         SplashActivityComponent component = (SplashActivityComponent) this.generatedComponent();
         SplashActivity activity = (SplashActivity) (Object) this;
      }
   }

   @CallSuper
   @Override
   public void onCreate(@Nullable Bundle bundle) {
      super.onCreate(bundle);
      this.initSavedStateHandleHolder();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      SavedStateHandleHolder holder = this.savedStateHandleHolder;
      if (holder != null) {
         // The holder is cleared once the activity is destroyed.
         holder.clear();
      }
   }

   public final ActivityComponentManager activityComponentManager() {
      // Double-checked locking, as the volatile field and dedicated lock allow.
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
   }
}
