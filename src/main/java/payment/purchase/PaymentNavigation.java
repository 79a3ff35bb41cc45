package payment.purchase;

/**
 * Asks the gift payment screen to start the payment of the given port (108 = bank gateway).
 */
public final class PaymentNavigation {
    public int port;
}
