/*
 * Lifecycle adapter that forwards ON_DESTROY to GiftPayment.destroy(). It skips the catch-all
 * onAny pass. When a MethodCallsLogger is supplied, it calls destroy only if approveCall allows
 * it, which keeps one event from running destroy twice.
 */
package com.prilavel.payment.pay.util.gift;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class GiftPayment_LifecycleAdapter implements GeneratedAdapter {
    final GiftPayment mReceiver;

    public GiftPayment_LifecycleAdapter(GiftPayment receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("destroy", 1)) {
                mReceiver.destroy();
            }
        }
    }
}
