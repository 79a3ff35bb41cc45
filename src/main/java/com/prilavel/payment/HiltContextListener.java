/*
 * Runs the owning activity's injection as soon as a context becomes available; the activity
 * registers it in its own constructor.
 */
package com.prilavel.payment;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Context listener to add to the activity.
 */
public final class HiltContextListener implements OnContextAvailableListener {

    public final Hilt_PaymentActivity activity;

    public HiltContextListener(Hilt_PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}
