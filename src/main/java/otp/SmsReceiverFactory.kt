/*
 * Creates a fresh SmsBroadcastReceiver on every call, never reusing one.
 */
package otp

import com.prilavel.payment.login.util.smsretriever.receiver.SmsBroadcastReceiver

class SmsReceiverFactory : () -> SmsBroadcastReceiver {

    override fun invoke(): SmsBroadcastReceiver {
        return SmsBroadcastReceiver()
    }
}
