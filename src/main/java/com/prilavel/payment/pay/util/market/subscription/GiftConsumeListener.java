/*
 * Handles the outcome of consuming a market purchase for a PaymentContext. A completed consume
 * records the product id in preferences, in a store chosen by the context's target, and then
 * finishes the payment. A cancelled consume does nothing, so the payment stays open.
 */
package com.prilavel.payment.pay.util.market.subscription;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.internal.measurement.KindRepository;

import callback.ConsumeListener;
import flow.PaymentContext;
import app.holder.DynamicHolder;
import app.navigation3.DeepLinkTarget;
import app.prefs.AppPreferences;

public final class GiftConsumeListener implements ConsumeListener {
    public final PaymentContext holder;

    public GiftConsumeListener(PaymentContext holder) {
        this.holder = holder;
    }

    @Override
    public final void onCancelled() {
    }

    // Stores the consumed product for subscriptions or gift payments, then ends the payment.
    @Override
    public final void onConsumed(String str) {
        PaymentContext holder = this.holder;
        Context context = (Context) holder.context;
        // Only SUBSCRIPTION takes the KindRepository path; any other target, null included, is
        // stored as a gift consume.
        if ((DeepLinkTarget) holder.target == DeepLinkTarget.SUBSCRIPTION) {
            KindRepository subscriptionStore = new KindRepository(context, 27);
            subscriptionStore.loadLicence();
            ((AppPreferences) subscriptionStore.b).saveIsMasraf(true);
            ((AppPreferences) subscriptionStore.b).saveProId(str);
        } else {
            AppPreferences prefs = AppPreferences.getInstance(context);
            new DynamicHolder(15).getDeviceId(context);
            // The flag is saved with apply, which returns before writing to disk, while the
            // product id uses commit, which completes its write before finishPayment runs.
            prefs.sharedPreferences.edit().putBoolean("isGiftPaymentConsume", true).apply();
            SharedPreferences.Editor edit = prefs.sharedPreferences.edit();
            edit.putString("giftproId", str);
            edit.commit();
        }
        PaymentContext.finishPayment(holder);
    }
}
