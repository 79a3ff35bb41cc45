/*
 * Stand-in for the bank payment SDK's entry point. The bank gateway cannot be reached from here,
 * so a payment is never set up: every call ends with BuyTokenException, and the caller reports the
 * payment as not started (unpaid). No outside host is called.
 */
package ir.draritra.paymentmodule;

import androidx.appcompat.app.AppCompatActivity;

import ir.draritra.paymentmodule.Exceptions.AmountException;
import ir.draritra.paymentmodule.Exceptions.BuyTokenException;
import ir.draritra.paymentmodule.Exceptions.MerchantIdException;
import ir.draritra.paymentmodule.Exceptions.NullActivityException;
import ir.draritra.paymentmodule.Exceptions.PhoneNumberException;
import ir.draritra.paymentmodule.Exceptions.TerminalIdException;

public final class SadadPay {
    private SadadPay() {
    }

    public static void setup_buy_withToken(AppCompatActivity activity, String token, String terminalId,
            String merchantId, String tel, long payableAmount, boolean inFront)
            throws PhoneNumberException, AmountException, NullActivityException, BuyTokenException,
            MerchantIdException, TerminalIdException {
        if (activity == null) {
            throw new NullActivityException("activity is null");
        }
        throw new BuyTokenException("bank gateway not available");
    }
}
