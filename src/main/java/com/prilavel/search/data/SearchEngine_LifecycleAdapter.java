/*
 * Relays lifecycle events to a SearchEngine: ON_DESTROY calls destroy, every other event does
 * nothing, and ON_ANY dispatches return at once.
 */
package com.prilavel.search.data;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class SearchEngine_LifecycleAdapter implements GeneratedAdapter {
    final SearchEngine mReceiver;

    public SearchEngine_LifecycleAdapter(SearchEngine receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
                            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // With a logger present, destroy runs only when the logger approves this name and call
            // type.
            if (!hasLogger || logger.approveCall("destroy", 1)) {
                this.mReceiver.destroy();
            }
        }
    }
}
