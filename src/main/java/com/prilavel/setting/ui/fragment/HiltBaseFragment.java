/*
 * Base for a fragment that gets its dependencies from a Hilt-generated fragment component. The
 * component manager is created lazily under a lock and then cached. The fragment's context is
 * wrapped so that framework lookups reach that component. Either onAttach overload first builds
 * the context wrapper and then calls inject. inject runs once, casts the instance to
 * BackupRestoreFragment, builds the restore and backup helpers from the activity and singleton
 * components, and writes them into that fragment's fields.
 */
package com.prilavel.setting.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.backup.BackupSession;
import app.backup.RestoreOptionsHandler;
import app.database.ZekrMigrator;
import app.di.ActivityComponent;
import app.di.FragmentComponent;
import app.di.SingletonComponent;
import app.reminder.ZekrRepository;
import app.reminder.db.BaseDao;
import app.reminder.db.ZekrDao;
import app.reminder2.ReminderTableRestorer;
import app.telralor.TelralorRefreshUseCase;

import com.prilavel.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentManagerHolder {
   private ContextWrapper componentContext;
   /**
    * Volatile so a manager published inside the synchronized block in fragmentComponentManager is
    * seen by threads that skip the lock.
    */
   private volatile FragmentComponentManager componentManager;
   private boolean disableGetContextFix;
   private final Object componentManagerLock = new Object();
   /**
    * Both onAttach overloads call inject, and this flag keeps the wiring to a single run per
    * instance.
    */
   private boolean injected = false;

   @Override
   public final FragmentComponentManager componentManager() {
      return this.fragmentComponentManager();
   }

   /**
    * Overridable factory; fragmentComponentManager calls it at most once per fragment, under the
    * lock.
    */
   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.fragmentComponentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // disableGetContextFix stays false until initializeComponentContext runs. So with the fix
      // enabled, a detached fragment returns null rather than the cached wrapper. With the fix
      // disabled, the old wrapper is still returned.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's factory wraps the default one so that view models it knows about are built from the
      // component.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void initializeComponentContext() {
      // The wrapper is built only once and kept. onAttach(Activity) compares a later attach
      // against the activity found through this first wrapper.
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public void inject() {
      if (!this.injected) {
         this.injected = true;
         // The casts require a component that implements SettingFragmentMarker and a concrete
         // instance that is a BackupRestoreFragment. Any other combination throws
         // ClassCastException.
         SettingFragmentMarker component = (SettingFragmentMarker) this.generatedComponent();
         BackupRestoreFragment fragment = (BackupRestoreFragment) this;
         FragmentComponent fragmentCImpl = (FragmentComponent) component;
         ActivityComponent activityCImpl = fragmentCImpl.activityComponent;
         Activity activity = activityCImpl.activity;
         SingletonComponent singletonCImpl = fragmentCImpl.singletonComponent;
         Context applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
         Preconditions.checkNotNull(applicationContext);
         ZekrDao backupDao = SingletonComponent.provideZekrDao(singletonCImpl);
         BaseDao restoreDao = SingletonComponent.provideZekrTelralorDao(singletonCImpl);
         // Only the DAOs and the repository come from the singleton component. The migrator,
         // restorer and handler are new objects for each injected fragment.
         ZekrRepository dataStore = (ZekrRepository) singletonCImpl.zekrRepositoryProvider.get();
         // Chain of construction: repository, then refresh use case, then migrator, then restorer,
         // then options handler. Each step takes the one before it.
         TelralorRefreshUseCase repository = new TelralorRefreshUseCase(dataStore);
         ZekrMigrator useCase = new ZekrMigrator(applicationContext, backupDao, restoreDao, repository);
         ReminderTableRestorer restoreDataHandler = new ReminderTableRestorer(activity, useCase);
         fragment.restoreAllDataAndSetting = new RestoreOptionsHandler(activity, restoreDataHandler);
         // The host activity from the activity component is used for both the options handler and
         // the backup session.
         Activity hostActivity = activityCImpl.activity;
         fragment.resetRestorePref = new BackupSession(hostActivity);
      }
   }

   @CallSuper
   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // The cloned inflater carries the component context wrapper, so views inflated through it
      // see the same component as getContext.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final FragmentComponentManager fragmentComponentManager() {
      // Double-checked locking. The first null check skips the lock once the manager exists, and
      // the second check stops two racing threads from each creating one.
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
      // A retained fragment that is reattached to a different activity would keep a wrapper bound
      // to the old one. This check throws IllegalStateException in that case.
      Preconditions.checkState(
         this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );
      this.initializeComponentContext();
      this.inject();
   }
}
