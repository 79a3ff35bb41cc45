/*
 * Forwards lifecycle events to a SearchEngine: ON_DESTROY calls its destroy method, first checking
 * with the logger when one is given, and every other event, including the any-event pass, does
 * nothing.
 */
package com.prilavel.search;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class SearchEngine_LifecycleAdapter implements GeneratedAdapter {
    public final SearchEngine mReceiver;

    public SearchEngine_LifecycleAdapter(SearchEngine receiver) {
        this.mReceiver = receiver;
    }

    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("destroy", 1)) {
                this.mReceiver.destroy();
            }
        }
    }
}
