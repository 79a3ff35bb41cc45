/*
 * Switches the gift payment screen among its three layouts: internet error, activation and payment
 * error. Each method sets one root visible and the other two GONE, or all three GONE in
 * hideAllLayouts. Every method reaches the views through GiftPaymentFragment.bindingOf, so the
 * fragment's binding must exist when they run. Retries go back to the fragment's giftPayment.
 */
package com.prilavel.payment.pay.ui.gift;

import com.prilavel.babonnaeim.R;
import android.view.View;

import com.prilavel.payment.pay.util.gift.GiftPaymentListener;

public final class GiftPaymentViews implements GiftPaymentListener {

    public final GiftPaymentFragment fragment;

    public GiftPaymentViews(GiftPaymentFragment fragment) {
        this.fragment = fragment;
    }

    public static void onRetryRequested(GiftPaymentViews paymentViews) {
        paymentViews.fragment.giftPayment.retry();
    }

    public void hideAllLayouts() {
        GiftPaymentFragment.bindingOf(this.fragment).layoutInternetError.getRoot().setVisibility(View.GONE);
        GiftPaymentFragment.bindingOf(this.fragment).layoutActivation.getRoot().setVisibility(View.GONE);
        GiftPaymentFragment.bindingOf(this.fragment).layoutPaymentError.getRoot().setVisibility(View.GONE);
    }

    public void showActivationLayout() {
        GiftPaymentFragment.bindingOf(this.fragment).layoutInternetError.getRoot().setVisibility(View.GONE);
        GiftPaymentFragment.bindingOf(this.fragment).layoutActivation.getRoot().setVisibility(View.VISIBLE);
        GiftPaymentFragment.bindingOf(this.fragment).layoutPaymentError.getRoot().setVisibility(View.GONE);
    }

    public void onPaymentSuccess() {
        showActivationLayout();
    }

    public void showPaymentError(int errorCode) {
        GiftPaymentFragment.bindingOf(this.fragment).layoutInternetError.getRoot().setVisibility(View.GONE);
        GiftPaymentFragment.bindingOf(this.fragment).layoutActivation.getRoot().setVisibility(View.GONE);
        GiftPaymentFragment.bindingOf(this.fragment).layoutPaymentError.getRoot().setVisibility(View.VISIBLE);
        // For 400 or 500 the try-again button is hidden; other codes leave its visibility as it
        // was.
        if (errorCode == 400 || errorCode == 500) {
            GiftPaymentFragment.bindingOf(this.fragment).layoutPaymentError.btnPaymentTryAgain.setVisibility(View.GONE);
        }
        // Any code but -1000 replaces the message with the formatted error string, e.g. 404 is
        // passed as the format argument; for -1000 the layout keeps its current text.
        if (errorCode != -1000) {
            GiftPaymentFragment.bindingOf(this.fragment).layoutPaymentError.tvErrorWhileActivateSubscription.setText(this.fragment.getString(R.string.gift_payment_error_message, errorCode));
        }
    }

    public void showInternetError() {
        GiftPaymentFragment.bindingOf(this.fragment).layoutInternetError.getRoot().setVisibility(View.VISIBLE);
        GiftPaymentFragment.bindingOf(this.fragment).layoutActivation.getRoot().setVisibility(View.GONE);
        GiftPaymentFragment.bindingOf(this.fragment).layoutPaymentError.getRoot().setVisibility(View.GONE);

        // Each call sets a new listener on btnTryAgain, replacing the previous one, and that
        // listener calls giftPayment.retry through onRetryRequested.
        GiftPaymentFragment.bindingOf(this.fragment).layoutInternetError.btnTryAgain.setOnClickListener(v -> onRetryRequested(this));
    }
}
