package app.payment;

/**
 * Entry point of the activity graph for PaymentActivity. PaymentActivity has no injected members,
 * so the graph only has to implement this type.
 */
public interface PaymentActivityComponent {
}
