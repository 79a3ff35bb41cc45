/*
 * Market purchase-status listener that holds the observer that started the flow and a type code;
 * it declares no methods of its own.
 */
package com.prilavel.payment.pay.util.gift;

import androidx.lifecycle.LifecycleObserver;
import market.MarketPurchaseStatusListener;

public final class LifecycleCallback implements MarketPurchaseStatusListener {

    public final LifecycleObserver observer;
    public final int type;

    public LifecycleCallback(LifecycleObserver observer, int type) {
        this.type = type;
        this.observer = observer;
    }
}
