package payment.purchase;

/**
 * A message the gift payment screen is asked to show.
 */
public final class AlertInfo {
}
