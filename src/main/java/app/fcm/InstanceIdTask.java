/*
 * Builds a new InstanceIdJob each time call() runs, passing along its fixed dependencies plus an
 * InstanceIdCache shared across tasks. The cache is held only through a WeakReference in
 * InstanceIdCache.cacheRef. Once nothing else holds it, the next call creates, initializes and
 * publishes a new one. All of this happens under the InstanceIdCache class lock, so two tasks
 * never create caches at the same time.
 */
package app.fcm;

import android.content.Context;
import android.content.SharedPreferences;

import auth.CredentialsProvider;

import notification.NotificationContent;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class InstanceIdTask implements Callable {

    public final Context context;
    public final ScheduledExecutorService executor;
    public final FirebaseMessaging messaging;
    public final CredentialsProvider credentialsProvider;
    public final Settings settings;
    public final NotificationContent notificationContent;

    public InstanceIdTask(Context context, NotificationContent notificationContent, CredentialsProvider credentialsProvider, FirebaseMessaging messaging, Settings settings, ScheduledThreadPoolExecutor executor) {
        this.context = context;
        this.executor = executor;
        this.messaging = messaging;
        this.credentialsProvider = credentialsProvider;
        this.settings = settings;
        this.notificationContent = notificationContent;
    }

    @Override
    public final Object call() {
        InstanceIdCache cache;
        // reuse the shared cache while it is still reachable, otherwise create and initialize a new one
        synchronized (InstanceIdCache.class) {
            Reference ref = InstanceIdCache.cacheRef;
            if (ref != null) {
                cache = (InstanceIdCache) ref.get();
            } else {
                cache = null;
            }
            if (cache == null) {
                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences preferences = this.context.getSharedPreferences("com.google.android.gms.appid", 0);
                cache = new InstanceIdCache(preferences, this.executor);
                // Initialized before it is published, so another task that takes the lock never
                // receives an uninitialized cache.
                cache.initialize();
                InstanceIdCache.cacheRef = new WeakReference<>(cache);
            }
        }
        return new InstanceIdJob(this.messaging, this.credentialsProvider, this.settings, cache, this.notificationContent, this.context, this.executor);
    }
}
