/*
 * Declares no methods; SubscriptionPayment casts its listener to NotificationContent before
 * calling it.
 */
package com.prilavel.payment.pay.util.market.subscription;

public interface SubscriptionListener {
}
