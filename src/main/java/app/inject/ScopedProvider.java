/*
 * Wraps a Provider so its value is created once and then returned on every get(). The LOCK
 * sentinel in instance marks a value not yet created; the first get() calls the delegate under the
 * object's lock, stores the result and drops the delegate. scoped() returns an existing
 * ScopedProvider unchanged, so wrapping twice adds no layer.
 */
package app.inject;

import app.provider.Provider;

public final class ScopedProvider implements Provider {
    // marks an instance that has not been created yet
    public static final Object LOCK = new Object();

    public volatile Object instance;
    public volatile Provider delegate;

    public static Provider scoped(Provider delegate) {
        if (delegate instanceof ScopedProvider) {
            return delegate;
        }
        ScopedProvider scopedProvider =  new ScopedProvider();
        scopedProvider.instance = LOCK;
        scopedProvider.delegate = delegate;
        return scopedProvider;
    }

    @Override public final Object get() {
        // Reading the volatile field once lets calls after creation skip the lock.
        Object o = instance;
        if (o == LOCK) {
            // double-check idiom
            synchronized (this) {
                o = instance;
                if (o == LOCK) {
                    o = delegate.get();

                    Object old = instance;
                    // A reentrant get() on the same thread can store a value during
                    // delegate.get(); a different second value means a cycle, so it throws.
                    if (old != LOCK && old != o) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning "
                                        + "different results: " + old + " & "
                                        + o + ". This is likely due to a "
                                        + "circular dependency.");
                    }
                    instance = o;
                    delegate = null;
                }
            }
        }
        return o;
    }
}
