/*
 * Receives SMS Retriever broadcasts and passes the outcome to whatever OtpListener is in the
 * public field: the message text on success, or a timeout callback.
 */
package com.prilavel.activation.auth.smsretriever.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import core.app.activation.auth.smsretriever.listener.OtpListener;

public class SmsBroadcastReceiver extends BroadcastReceiver {

    /**
     * Stays null until a caller assigns it; while it is null, incoming messages and timeouts are
     * read and then dropped.
     */
    public OtpListener listener = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("SmsBroadcastReceiver", "onReceive: ");
        // Broadcasts with any other action are ignored.
        if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
            // Only SUCCESS and TIMEOUT are forwarded; any other status code produces no
            // callback.
            switch (status.getStatusCode()) {
                case CommonStatusCodes.SUCCESS:
                    // Get SMS message contents
                    String message = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                    if (listener != null) {
                        // The raw message text is passed on unparsed, so pulling a code out of it
                        // is left to the listener.
                        listener.onMsgReceived(message);
                    }
                    break;
                case CommonStatusCodes.TIMEOUT:
                    if (listener != null) {
                        listener.onOtpTimeout();
                    }
                    break;
            }
        }
    }
}
