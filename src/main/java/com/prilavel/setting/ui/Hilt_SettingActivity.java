/*
 * Base class for SettingActivity that wires in Hilt. The constructor registers a
 * SettingActivityInjector, so inject() runs once a context is available. component() lazily
 * creates one ActivityComponentManager per activity. onCreate fetches the SavedStateHandleHolder
 * when the application is a GeneratedComponentManager, and hands it default creation extras if it
 * is invalid. onDestroy clears that holder. The default ViewModel factory is wrapped by Hilt's
 * DefaultViewModelFactories around the superclass factory.
 */
package com.prilavel.setting.ui;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.prilavel.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import settings.SettingsActivityComponent;


abstract class Hilt_SettingActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked locking in component() publishes a fully built manager to other
   * threads.
   */
  private volatile ActivityComponentManager componentManager;

  private SavedStateHandleHolder savedStateHandleHolder;

  private final Object componentManagerLock = new Object();

  /**
   * Ensures the component lookup in inject() runs at most once, even if the context becomes
   * available again.
   */
  private boolean injected = false;

  public Hilt_SettingActivity() {
    addOnContextAvailableListener(new SettingActivityInjector(this));
  }

  @Override
  public final ActivityComponentManager componentManager() {
    return component();
  }

  public final ActivityComponentManager component() {
    if (componentManager == null) {
      // The second null check inside the lock stops two threads that both saw null from creating
      // two managers.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return component().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without a Hilt-enabled application there is no component to supply a holder, so the field
    // stays null and onDestroy skips clearing.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = component().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Reads the field into a local before the null check and clear.
    SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  public void inject() {
    if (!injected) {
      injected = true;
      // The component has nothing to inject into this activity
      SettingsActivityComponent component = (SettingsActivityComponent) generatedComponent();
    }
  }

}
