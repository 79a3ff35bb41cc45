package com.prilavel.setting.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.component.ComponentProvider;
import app.di.ActivityCImpl;
import app.di.FragmentCImpl;
import app.di.SingletonCImpl;

import backup.BackupRestoreUseCase;

import checks.ProvideChecks;

import com.bumptech.glide.StateChecks;
import com.prilavel.base.BaseFragment;

import coroutines.CoroutineScopeUtils;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import database.BackupDao;
import database.RestoreDao;

import datastore.BackupDataStore;

import repository.BackupRepository;

import restore.RestoreDataHandler;

import app.backup.ResetRestorePref;
import app.backup.RestoreAllDataAndSetting;

import viewmodel.ViewModelFactories;

/**
 * Hilt-style base for the backup and restore fragment. Its inject() casts itself to
 * BackupRestoreFragment and fills that fragment's restore fields, so it only works as that
 * subclass.
 */
public abstract class HiltBaseFragment extends BaseFragment implements ComponentProvider {
   private ContextWrapper componentContext;
   private volatile FragmentComponentManager componentManager;
   private boolean disableGetContextFix;
   private final Object componentManagerLock = new Object();
   private boolean injected = false;

   public ComponentProvider componentManager() {
      return this.fragmentComponentManager();
   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.fragmentComponentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // While detached, super.getContext() is null and null is returned, unless the context-fix
      // flag was set at first attach. Otherwise the caller gets the component-aware wrapper.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
   }

   public final void initializeComponentContext() {
      // The wrapper is built once, at the first attach, and later attaches reuse it. This is why
      // onAttach(Activity) insists the activity is unchanged.
      if (this.componentContext == null) {
         this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
         this.disableGetContextFix = CoroutineScopeUtils.needsContextFix(super.getContext());
      }
   }

   public void inject() {
      // Both onAttach overloads call inject(), so this flag keeps the fields from being built
      // twice.
      if (!this.injected) {
         this.injected = true;
         SettingFragmentComponent component = (SettingFragmentComponent) this.generatedComponent();
         BackupRestoreFragment fragment = (BackupRestoreFragment) this;
         FragmentCImpl fragmentCImpl = (FragmentCImpl) component;
         ActivityCImpl activityCImpl = fragmentCImpl.activityCImpl;
         Activity activity = activityCImpl.activity;
         SingletonCImpl singletonCImpl = fragmentCImpl.singletonCImpl;
         Context applicationContext = singletonCImpl.applicationContextModule.applicationContext;
         ProvideChecks.checkProvided(applicationContext);
         BackupDao backupDao = SingletonCImpl.backupDao(singletonCImpl);
         RestoreDao restoreDao = SingletonCImpl.restoreDao(singletonCImpl);
         // Only the DAOs and the data store come from the singleton component. The repository, use
         // case and handler are new objects for each injected fragment.
         BackupDataStore dataStore = (BackupDataStore) singletonCImpl.backupDataStoreProvider.get();
         BackupRepository repository = new BackupRepository(dataStore);
         BackupRestoreUseCase useCase = new BackupRestoreUseCase(applicationContext, backupDao, restoreDao, repository);
         RestoreDataHandler restoreDataHandler = new RestoreDataHandler(activity, useCase);
         fragment.restoreAllDataAndSetting = new RestoreAllDataAndSetting(activity, restoreDataHandler);
         Activity hostActivity = activityCImpl.activity;
         fragment.resetRestorePref = new ResetRestorePref(hostActivity);
      }
   }

   @CallSuper
   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      // The wrapper is set up before injection, so getContext() returns the wrapped context from
      // here on.
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Views inflated by this fragment get a context wrapping the fragment, so they can reach its
      // component.
      return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
   }

   public final FragmentComponentManager fragmentComponentManager() {
      // Double-checked locking. The volatile field lets the unlocked read see a fully built
      // manager, and only one manager is ever created.
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
   }

   @Override
   @CallSuper
   @MainThread
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      // A retained fragment reattached to a new activity would keep a wrapper around the old one.
      // This fails instead of injecting against a stale activity.
      StateChecks.checkState(
         this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );
      this.initializeComponentContext();
      this.inject();
   }
}
