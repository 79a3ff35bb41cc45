/*
 * Routes LiveData updates to static handlers chosen by the integer type given at construction, so
 * one class serves every observer GiftPaymentFragment registers; the value is cast to what that
 * handler expects, and pairing a type with the wrong LiveData fails with ClassCastException on the
 * first update.
 */
package com.prilavel.payment.pay.ui.gift;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.prilavel.payment.PaymentActivity;

import payment.purchase.PaymentNavigation;
import payment.purchase.ProductPurchaseInfo;

public final class GiftObserver implements Observer {
    public final int type;
    public final Object target;

    public GiftObserver(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(final Object value) {
        switch (this.type) {
            case 0:
                GiftPaymentFragment.handleAlert((GiftPaymentFragment) this.target);
                return;
            case 1:
                GiftPaymentFragment.handleProgressBar((GiftPaymentFragment) this.target, (Boolean) value);
                return;
            case 2:
                GiftPaymentFragment.handleFragmentNavigator((GiftPaymentFragment) this.target, (Fragment) value);
                return;
            case 3:
                GiftPaymentFragment.handlePaymentNavigator((GiftPaymentFragment) this.target, (PaymentNavigation) value);
                return;
            case 4:
                GiftPaymentFragment.handlePrepareAppStore((GiftPaymentFragment) this.target, (ProductPurchaseInfo) value);
                return;
            case 5:
                GiftPaymentFragment.handleSendPayInfoDialog((GiftPaymentFragment) this.target, (Boolean) value);
                return;
            // Any type other than 0 to 5 treats the target as a PaymentActivity, not a
            // GiftPaymentFragment, and passes the value on as the Fragment to navigate to.
            default:
                PaymentActivity.navigateToFragment((PaymentActivity) this.target, (Fragment) value);
                return;
        }
    }
}
