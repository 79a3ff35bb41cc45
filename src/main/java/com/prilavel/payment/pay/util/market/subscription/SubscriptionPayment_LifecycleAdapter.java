/*
 * Relays lifecycle events to a SubscriptionPayment, calling destroy on ON_DESTROY so the billing
 * client disconnects.
 */
package com.prilavel.payment.pay.util.market.subscription;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class SubscriptionPayment_LifecycleAdapter implements GeneratedAdapter {

    final SubscriptionPayment mReceiver;

    public SubscriptionPayment_LifecycleAdapter(SubscriptionPayment subscriptionPayment) {
        this.mReceiver = subscriptionPayment;
    }

    @Override // androidx.lifecycle.GeneratedAdapter
    public void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean z10, MethodCallsLogger methodCallsLogger) {
        boolean z11 = methodCallsLogger != null;
        // When z10 is true it returns before looking at the event, so nothing is called.
        if (z10) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Without a logger destroy always runs; with one, approveCall decides whether it runs.
            if (!z11 || methodCallsLogger.approveCall("destroy", 1)) {
                this.mReceiver.destroy();
            }
        }
    }
}
