/*
 * Gift variant of the Sadad flow. startPayment and callFinishSadadPayment each hand the request to
 * a PaymentService built with this object as the callback, and show a progress dialog.
 * manageFinishSadadPayment turns the finish response into the listener's result.
 */
package com.prilavel.payment.pay.util.sadad;

import android.content.Context;

import app.remote.SyncSettings;

import com.prilavel.payment.pay.util.sadad.model.FinishSadadGiftResponse;

import payment.sadad.PaymentService;

import com.prilavel.babonnaeim.R;
public class GiftSadadManagement extends SadadManagement {
    public GiftSadadManagement(Context context) {
        super(context);
    }

    @Override
    public void startPayment(SadadPaymentListener sadadPaymentListener, String token, String mobile) {
        PaymentService service;
        // The listener and phone are stored in base class fields, which later success and error
        // callbacks rely on.
        mListener = sadadPaymentListener;
        phone = mobile;
        service = new PaymentService(this, 2);
        service.startPayment(token);
        showProgressbar();
    }

    @Override
    public void manageFinishSadadPayment(Object data) {
        FinishSadadGiftResponse response = (FinishSadadGiftResponse) data;
        // The status is compared without regard to case. A status that is neither DONE nor FAILED
        // produces no listener callback at all.
        if (DONE.equalsIgnoreCase(response.getStatus())) {
            // An empty server message is replaced by the local gift success text. The URL is
            // passed through either way.
            if (response.getMessage().equals("")) {
                mListener.sadadPaymentResult(true, mContext.getString(R.string.gift_payment_successful), response.getUrl());
            } else {
                mListener.sadadPaymentResult(true, response.getMessage(), response.getUrl());
            }
        } else if (FAILED.equalsIgnoreCase(response.getStatus())) {
            manageFailedPayment(response.getMessage(), response.getUrl());
        }
    }

    @Override
    public void callFinishSadadPayment(String paymentId, SyncSettings data) {
        PaymentService service = new PaymentService(this, 2);
        service.finishPayment(paymentId, data);
        showProgressbar();
    }
}
