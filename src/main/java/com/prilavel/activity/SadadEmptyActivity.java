/*
 * Starts a token-based payment from intent extras, reports the outcome to PaymentResultBus, and
 * then closes. onCreate calls startSadad, which reads the token, phone, amount, terminal and
 * merchant and passes them to setupWithToken. If the payment module rejects the setup with one of
 * the caught exceptions, a failure result is emitted at once and the activity finishes. Otherwise
 * the outcome returns through onActivityResult: request code 100 is turned into a PaymentResult
 * with the extras flattened to JSON strings and emitted, and the activity finishes whatever the
 * request code.
 */
package com.prilavel.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.prilavel.babonnaeim.R;
import com.prilavel.base.BaseActivity;

import ir.draritra.paymentmodule.Exceptions.AmountException;
import ir.draritra.paymentmodule.Exceptions.BuyTokenException;
import ir.draritra.paymentmodule.Exceptions.MerchantIdException;
import ir.draritra.paymentmodule.Exceptions.NullActivityException;
import ir.draritra.paymentmodule.Exceptions.PhoneNumberException;
import ir.draritra.paymentmodule.Exceptions.TerminalIdException;
import ir.draritra.paymentmodule.SadadPay;

import se.PaymentResultListener;
import w9.PaymentResult;
import x9.PaymentResultBus;

public class SadadEmptyActivity extends BaseActivity
{

    private static final int PAYMENT_SUCCESS = 0;

    public static final int PREPARE_ERROR = 1;
    public static final int TRANSACTION_FAILED = -1;
    /**
     * Extra keys read by startSadad. AMOUNT, TERMINAL and MERCHANT are read as int extras, and a
     * missing one becomes 0.
     */
    public static final String TOKEN = "token";
    public static final String AMOUNT = "amount";
    public static final String MERCHANT = "merchant";
    public static final String TERMINAL = "terminal";
    public static final String TEL = "tel";
    public static final int INFO_INVALID = -5;
    public static final int USER_CANCEL = -6;
    public static final int TIME_UP = -7;
    public static final int THIS_VERSION_IS_DEACTIVE = 5;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setLayoutView(R.layout.sadad_empty_activty);

        startSadad();

    }

    private void startSadad()
    {
        Intent intent = getIntent();
        String token = intent.getStringExtra(TOKEN);
        String tel = intent.getStringExtra(TEL);

        // The amount is read as an int extra and widened to long for the payment call.
        long amount = intent.getIntExtra(AMOUNT, 0);

        int terminal = intent.getIntExtra(TERMINAL, 0);
        int merchant = intent.getIntExtra(MERCHANT, 0);

        // Terminal and merchant are passed as decimal strings, so 12345 becomes "12345".
        setupWithToken(
                this,
                token,
                String.valueOf(terminal),
                String.valueOf(merchant),
                tel,
                amount,
                false
        );
    }

    private void emitInfo(PaymentResult paymentResult)
    {
        PaymentResultBus paymentResultBus = PaymentResultBus.getInstance();
        // Locks on the bus singleton so that results emitted at the same time reach the listener
        // one after another. The emitter is cast to PaymentResultListener, and the cast throws
        // ClassCastException if it is any other type.
        synchronized (paymentResultBus) {
            ((PaymentResultListener) paymentResultBus.emitter).onResult(paymentResult);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            PaymentResult paymentResult = generateData(resultCode, data);
            emitInfo(paymentResult);
        }
        // Finishes for every request code, so this activity never outlives one payment round trip.
        finish();
    }

    private PaymentResult generateData(int resultCode, Intent data)
    {
        PaymentResult paymentResult = new PaymentResult();
        paymentResult.resultCode = resultCode;
        // success depends only on whether a result intent came back. resultCode is passed through
        // unchanged for listeners to interpret.
        if (data != null) {
            paymentResult.success = true;

            Bundle bundle = data.getExtras();
            JsonObject info = convertDataToJson(bundle);
            paymentResult.data = info;
        } else
            paymentResult.success = false;

        return paymentResult;
    }

    private JsonObject convertDataToJson(Bundle bundle)
    {

        JsonObject dataToJson = new JsonObject();

        if (bundle != null) {
            for (String key : bundle.keySet()) {
                // Every value is stored as its string form, so an int 5 becomes "5" and a null
                // value becomes "null".
                String value = String.valueOf(bundle.get(key));
                dataToJson.addProperty(key, value);
            }
        }

        return dataToJson;
    }

    public void setupWithToken(AppCompatActivity currentActivity, String token, String terminalId, String merchantId, String mobileNumber, long amount, boolean isAffective)
    {
        // Set by any of the six caught setup exceptions. Other runtime exceptions are not caught
        // here and propagate to the caller.
        boolean isInfoInvalid = false;
        try {
            SadadPay.setup_buy_withToken(
                    currentActivity,
                    token,
                    terminalId,
                    merchantId,
                    mobileNumber,
                    amount,
                    isAffective);
        } catch (PhoneNumberException e) {
            e.printStackTrace();
            isInfoInvalid = true;
        } catch (AmountException e) {
            e.printStackTrace();
            isInfoInvalid = true;
        } catch (NullActivityException e) {
            e.printStackTrace();
            isInfoInvalid = true;
        } catch (BuyTokenException e) {
            e.printStackTrace();
            isInfoInvalid = true;
        } catch (MerchantIdException e) {
            e.printStackTrace();
            isInfoInvalid = true;
        } catch (TerminalIdException e) {
            e.printStackTrace();
            isInfoInvalid = true;
        }
        if (isInfoInvalid) {
            //notify the payment result listeners that the setup failed
            PaymentResult paymentResult = new PaymentResult(isInfoInvalid);
            emitInfo(paymentResult);
            // Closes at once, because no activity result will follow a failed setup.
            finish();
        }


    }
}
