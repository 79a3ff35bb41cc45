/*
 * Injects AlarmReceiver's fields from the application's singleton component on the first
 * broadcast, using double-checked locking on a volatile flag so the injection runs once per
 * instance; AlarmReceiver calls this through super before using them.
 */
package com.prilavel.receiver;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.Contexts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import app.di.SingletonComponent;
import app.reminder.ReminderRepository;
import zekr.notification.ZekrNotificationHelper;

public abstract class Hilt_AlarmReceiver extends BroadcastReceiver {
    /**
     * Volatile so a thread that reads true also sees the field writes made before the flag was
     * set.
     */
    public volatile boolean injected = false;
    public final Object componentLock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!injected) {
            synchronized (componentLock) {
                // The second check inside the lock stops a thread that waited on the lock from
                // injecting again.
                if (!injected) {
                    Application application = Contexts.getApplication(context.getApplicationContext());
                    Class<?> clazz = application.getClass();
                    // The application must be the generated component holder; otherwise injection
                    // cannot proceed and an IllegalArgumentException names the class found.
                    if (!(application instanceof GeneratedComponentManager)) {
                        throw new IllegalArgumentException(
                                "Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: "
                                        + clazz);
                    }
                    Object component = ((GeneratedComponentManager<?>) application).generatedComponent();
                    AlarmReceiver alarmReceiver = (AlarmReceiver) this;
                    SingletonComponent singletonComponent = (SingletonComponent) component;
                    alarmReceiver.reminderScheduler =
                            (ReminderRepository) singletonComponent.repositoryProvider.get();
                    Context appContext = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule);
                    // fails when the provided application context is null
                    Preconditions.checkNotNull(appContext);
                    alarmReceiver.reminderStore = new ZekrNotificationHelper(appContext);
                    alarmReceiver.alarmNotifier = singletonComponent.createTelralorRepository();
                    // Set last, so an exception above leaves the flag false and the next broadcast
                    // retries injection.
                    injected = true;
                }
            }
        }
    }
}
