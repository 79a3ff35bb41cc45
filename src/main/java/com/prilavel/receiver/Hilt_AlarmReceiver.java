package com.prilavel.receiver;

import ad.b_2;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import alarm.GeneratedComponent;
import app.di.SingletonComponent;
import okio.s_2;
import extras.q_2;
import app.reminder.ReminderRepository;
import zekr.notification.ZekrNotificationHelper;

/**
 * Injects AlarmReceiver's fields once, on the first broadcast. Subclasses must call
 * super.onReceive before using those fields.
 */
public abstract class Hilt_AlarmReceiver extends BroadcastReceiver {
    public volatile boolean injected = false;
    public final Object componentLock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Double-checked locking. The volatile flag lets later broadcasts skip the lock. The
        // second check stops two concurrent first broadcasts from injecting twice.
        if (!injected) {
            synchronized (componentLock) {
                if (!injected) {
                    Application application = s_2.h(context.getApplicationContext());
                    Class<?> clazz = application.getClass();
                    // Any other Application type fails fast, and its class name goes in the
                    // message.
                    if (!(application instanceof b_2)) {
                        throw new IllegalArgumentException(
                                "Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: "
                                        + clazz);
                    }
                    GeneratedComponent component =
                            (GeneratedComponent) ((b_2) application).generatedComponent();
                    // This cast assumes AlarmReceiver is the only subclass.
                    AlarmReceiver alarmReceiver = (AlarmReceiver) this;
                    SingletonComponent singletonComponent = (SingletonComponent) component;
                    alarmReceiver.reminderScheduler =
                            (ReminderRepository) singletonComponent.reminderSchedulerProvider.get();
                    Context appContext = singletonComponent.applicationContextModule.a;
                    // fails when the provided application context is null
                    q_2.k(appContext);
                    alarmReceiver.reminderStore = new ZekrNotificationHelper(appContext);
                    alarmReceiver.alarmNotifier = singletonComponent.createInstance();
                    // The flag is set last. If any step above throws, it stays false and injection
                    // is tried again on the next broadcast.
                    injected = true;
                }
            }
        }
    }
}
