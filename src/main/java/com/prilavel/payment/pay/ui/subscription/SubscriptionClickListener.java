/*
 * Routes a click by the index given at construction: 0 to onCancelClick, 1 to onCloseClick, 2 to
 * onRetryPressed, and any other value to onRetryTapped. In the fragment, 0 and 1 finish the
 * activity, while 2 and 3 retry the market payment.
 */
package com.prilavel.payment.pay.ui.subscription;

import android.view.View;

public final class SubscriptionClickListener implements View.OnClickListener {

    public final int index;
    public final SubscriptionPaymentFragment fragment;

    public SubscriptionClickListener(SubscriptionPaymentFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                SubscriptionPaymentFragment.onCancelClick(fragment, view);
                break;
            case 1:
                SubscriptionPaymentFragment.onCloseClick(fragment, view);
                break;
            case 2:
                SubscriptionPaymentFragment.onRetryPressed(fragment, view);
                break;
            default:
                SubscriptionPaymentFragment.onRetryTapped(fragment, view);
                break;
        }
    }
}
