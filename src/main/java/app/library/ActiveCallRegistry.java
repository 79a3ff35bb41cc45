package app.library;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import okhttp3.h0_2;

public final class ActiveCallRegistry {
    public static volatile ActiveCallRegistry sInstance;
    public final HashSet calls;

    /**
     * type 1 gives a LinkedHashSet that keeps insertion order; any other value gives a plain
     * HashSet.
     */
    public ActiveCallRegistry(int type) {
        if (type != 1) {
            this.calls = new HashSet();
            return;
        }
        this.calls = new LinkedHashSet();
    }

    public final synchronized void removeCall(h0_2 call) {
        this.calls.remove(call);
    }

    /**
     * The returned set is a read-only copy taken under the same lock as removeCall, so it can be
     * iterated while calls are removed; later additions and removals do not show through it.
     */
    public final Set getCalls() {
        Set unmodifiableSet;
        synchronized (this) {
            unmodifiableSet = Collections.unmodifiableSet(new LinkedHashSet(this.calls));
        }
        return unmodifiableSet;
    }
}
