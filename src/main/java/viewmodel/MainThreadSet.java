/*
 * Holds a set of pending entries and checks them from the main thread.
 */
package viewmodel;

import android.os.Looper;

import java.util.HashSet;
import java.util.Iterator;

import customtabs.CustomTabsCache;

public final class MainThreadSet {

    public final HashSet pending = new HashSet<>();

    public final void dispatchPending() {
        // Cache the main thread on first use.
        if (CustomTabsCache.mainThread == null) {
            CustomTabsCache.mainThread = Looper.getMainLooper().getThread();
        }
        // Compares against the cached main thread, so a call from any other thread fails with
        // IllegalStateException before the set is touched.
        if (Thread.currentThread() != CustomTabsCache.mainThread) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        Iterator iterator = this.pending.iterator();
        if (iterator.hasNext()) {
            iterator.next();
            // Any registered entry ends in a NullPointerException here.
            throw null;
        }
    }
}
