package com.prilavel.payment.pay.ui.gift;

import android.view.View;

/**
 * Maps index to an action: 0 and 1 (the two error screens' back buttons) close the page, and any
 * other value retries the failed step.
 */
public final class GiftClickListener implements View.OnClickListener {

    public final int index;
    public final GiftPaymentFragment fragment;

    public GiftClickListener(GiftPaymentFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                fragment.giftPayment.finishPage();
                break;
            case 1:
                fragment.giftPayment.finishPage();
                break;
            default:
                fragment.giftPayment.retry();
                break;
        }
    }
}
