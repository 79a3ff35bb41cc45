package payment;

/**
 * Companion of ConfirmPaymentMth; it has no members.
 */
public final class ConfirmPaymentCompanion {
}
