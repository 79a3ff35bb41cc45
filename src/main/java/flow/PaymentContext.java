package flow;

import android.app.Activity;

/**
 * State of a store purchase being activated: the screen (context), what was bought (target,
 * a DeepLinkTarget) and the store client (marketPayment).
 */
public final class PaymentContext {
    public Object context;
    public Object target;
    public Object marketPayment;

    /** Ends the purchase screen. */
    public static void finishPayment(PaymentContext holder) {
        if (holder.context instanceof Activity) {
            ((Activity) holder.context).finish();
        }
    }
}
