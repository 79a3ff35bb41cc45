/*
 * Gives the application one Hilt ApplicationComponentManager, created with an
 * ApplicationComponentSupplier for this instance, and exposes both it and its generated component.
 * onCreate runs a one-time injection step before handing over to the superclass.
 */
package app.di;

import androidx.multidex.MultiDexApplication;

import com.MyApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class HiltApplicationBase extends MultiDexApplication implements GeneratedComponentManagerHolder {
    private boolean injected = false;
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ApplicationComponentSupplier(this));

    @Override
    public final ApplicationComponentManager componentManager() {
        return getComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public void hiltInternalInject() {
        // The flag lets the body run at most once per instance, so calling this again, before or
        // after onCreate, does nothing.
        if (!injected) {
            injected = true;
            ((MediaNotificationManager) generatedComponent()).getClass();
            ((MyApplication) this).getClass();
        }
    }

    @Override
    public void onCreate() {
        hiltInternalInject();
        super.onCreate();
    }

    public final ApplicationComponentManager getComponentManager() {
        return componentManager;
    }
}
