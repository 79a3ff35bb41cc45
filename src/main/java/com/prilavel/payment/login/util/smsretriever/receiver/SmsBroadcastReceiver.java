/*
 * Receives SMS Retriever broadcasts and, when retrieval succeeds, passes the message text to the
 * OTP fragment held in otpFragmentRef and writes the code it returns into that fragment's OTP
 * view. The owner must set the holder before a message arrives; while it is null, a successful
 * message is dropped. Broadcasts with any other action change nothing.
 */
package com.prilavel.payment.login.util.smsretriever.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.prilavel.babonnaeim.databinding.FragmentOtpBinding;
import com.prilavel.payment.login.ui.otp.OtpFragment;

import otp.OtpFragmentHolder;

public class SmsBroadcastReceiver extends BroadcastReceiver {

    /**
     * Read on every broadcast, so setting it back to null stops any later message from filling the
     * view.
     */
    @Nullable
    public OtpFragmentHolder otpFragmentRef = null;

    @Override
    public final void onReceive(Context context, Intent intent) {

        Log.d("SmsBroadcastReceiver", "onReceive: ");

        if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            BaseBundle extras = intent.getExtras();
            Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

            // Status codes other than SUCCESS and TIMEOUT match no case and are ignored as well.
            switch (status.getStatusCode()) {
                case CommonStatusCodes.SUCCESS:
                    // Extract the one-time code from the message and fill it into the OTP view
                    String message = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                    if (otpFragmentRef != null) {
                        OtpFragment otpFragment = otpFragmentRef.fragment;
                        String otp = otpFragment.extractOTPFromMessage(message);
                        FragmentOtpBinding binding = otpFragment.binding;
                        binding.otpView.setOTP(otp);
                    }
                    break;

                case CommonStatusCodes.TIMEOUT:
                    // Nothing is done when retrieval times out
                    break;
            }
        }
    }

}
