/*
 * Runs the subscription payment flow and turns its final server reply into a stored activation.
 * startPayment keeps the listener and phone, then asks a PaymentService built with this object and
 * the value 3 to start a payment for the register id. callFinishSadadPayment sends the token and
 * sync settings through the same kind of service, and the reply comes back to
 * manageFinishSadadPayment. A "done" status stores the activation and reports success to the
 * listener. A "failed" status is passed to manageFailedPayment.
 */
package com.prilavel.payment.pay.util.sadad;

import com.prilavel.babonnaeim.R;
import app.activation.ActivationManager;

import android.content.Context;

import app.core.AppSettings;
import app.core.StorageHelper;
import app.reminder2.LicenseUtils;
import app.remote.SyncSettings;
import com.prilavel.payment.pay.util.sadad.model.FinishSadadResponse;
import payment.sadad.PaymentService;

public class SubscriptionSadadManagement extends SadadManagement {

    public SubscriptionSadadManagement(Context mContext) {
        super(mContext);
    }

    @Override
    public void callFinishSadadPayment(String token, SyncSettings syncSettings) {
        new PaymentService(this, 3).finishPayment(token, syncSettings);
        showProgressbar();
    }

    @Override
    public void manageFinishSadadPayment(Object object) {
        // The cast assumes the reply is a FinishSadadResponse; any other object throws
        // ClassCastException here.
        FinishSadadResponse finishSadadResponse = (FinishSadadResponse) object;

        // Status checks ignore case, so "DONE" also activates; a status that is neither done nor
        // failed, null included, leads to no listener call at all.
        if ("done".equalsIgnoreCase(finishSadadResponse.getStatus())) {
            // Activation is stored before the listener hears of success.
            activeUser(finishSadadResponse);
            // An empty server message is replaced by the localized success text.
            if (finishSadadResponse.getMessage().isEmpty())
                mListener.sadadPaymentResult(true, mContext.getString(R.string.userActiveSuccess), finishSadadResponse.getUrl());
            else
                mListener.sadadPaymentResult(true, finishSadadResponse.getMessage(), finishSadadResponse.getUrl());
        } else if ("failed".equalsIgnoreCase(finishSadadResponse.getStatus()))
            manageFailedPayment(finishSadadResponse.getMessage(), finishSadadResponse.getUrl());
    }

    @Override
    public void startPayment(SadadPaymentListener sadadPaymentListener, String registerId, String phone) {
        // The listener is stored before the request starts, because manageFinishSadadPayment
        // reports through it.
        mListener = sadadPaymentListener;
        this.phone = phone;
        new PaymentService(this, 3).startPayment(registerId);
        showProgressbar();
    }

    /**
     * Stores the reply's register id, equation, expiry, product and user, then recomputes
     * AppSettings.enabled from LicenseUtils.isConfigured().
     */
    private void activeUser(FinishSadadResponse finishSadadResponse) {
        new ActivationManager(mContext).storeActivation(
                finishSadadResponse.getRegisterId(),
                finishSadadResponse.getEquation(),
                finishSadadResponse.getExpireDate(),
                true,
                finishSadadResponse.getProductId(),
                finishSadadResponse.getUserId(),
                false
        );
        AppSettings.enabled = LicenseUtils.isConfigured();
        if (!AppSettings.enabled) {
            StorageHelper.getInstance();
        }
    }
}
