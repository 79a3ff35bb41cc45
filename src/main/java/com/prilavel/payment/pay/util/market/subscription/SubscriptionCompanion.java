/*
 * Empty class; SubscriptionPayment keeps one instance in its static Companion field.
 */
package com.prilavel.payment.pay.util.market.subscription;

public final class SubscriptionCompanion {
}
