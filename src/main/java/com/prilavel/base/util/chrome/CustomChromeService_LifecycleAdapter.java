/*
 * Routes lifecycle events to CustomChromeService: ON_CREATE calls onCreate, ON_DESTROY calls
 * onDestroy, and every other event does nothing. When a MethodCallsLogger is supplied, a method
 * runs only if the logger approves that name and call type.
 */
package com.prilavel.base.util.chrome;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class CustomChromeService_LifecycleAdapter implements GeneratedAdapter
{
    final CustomChromeService mReceiver;

    public CustomChromeService_LifecycleAdapter(CustomChromeService receiver) {
        this.mReceiver = receiver;
    }

    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            // Neither observer method listens to ON_ANY, so the any-event pass has nothing to
            // call.
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            if (!hasLogger || logger.approveCall("onCreate", 1)) {
                this.mReceiver.onCreate();
            }
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                this.mReceiver.onDestroy();
            }
        }
    }
}
