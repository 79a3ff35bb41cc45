/*
 * Holder exposed as GiftPayment.Companion; it declares no members.
 */
package com.prilavel.payment.pay.util.gift;

public final class GiftPaymentCompanion {
}
