/*
 * Forwards lifecycle events to SadadManagement. Only ON_DESTROY is acted on, calling destroy,
 * which disposes the payment result subscription.
 */
package com.prilavel.payment.pay.util.sadad;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class SadadManagement_LifecycleAdapter implements GeneratedAdapter {
    final SadadManagement mReceiver;

    public SadadManagement_LifecycleAdapter(SadadManagement sadadManagement) {
        this.mReceiver = sadadManagement;
    }

    @Override // androidx.lifecycle.GeneratedAdapter
    public void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean z, MethodCallsLogger methodCallsLogger) {
        boolean z2 = methodCallsLogger != null;
        // When z is true the call does nothing and returns.
        if (z) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // With a logger present, destroy runs only if approveCall allows it; without one it
            // always runs.
            if (!z2 || methodCallsLogger.approveCall("destroy", 1)) {
                this.mReceiver.destroy();
            }
        }
    }
}
