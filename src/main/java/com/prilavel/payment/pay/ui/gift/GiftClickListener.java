package com.prilavel.payment.pay.ui.gift;

import android.view.View;

/**
 * Maps index to an action: 0 closes, 1 goes back, and any other value retries.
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
                GiftPaymentFragment.onCloseClick(fragment, view);
                break;
            case 1:
                GiftPaymentFragment.onBackClick(fragment, view);
                break;
            default:
                GiftPaymentFragment.onRetryClick(fragment, view);
                break;
        }
    }
}
