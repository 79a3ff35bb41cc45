/*
 * A screen-less bridge to the SadadPay SDK. It reads the token, phone, amount, terminal and
 * merchant from its launch extras and starts the SDK purchase. The result arrives through
 * onActivityResult, is wrapped in a SyncSettings and is pushed onto ValueDispatcher's
 * PublishSubject, where SadadManagement is listening. If setup throws, a SyncSettings with forced
 * set is pushed instead, and the activity closes.
 */
package com.prilavel.payment.pay.util.sadad;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.data.ValueDispatcher;
import app.remote.SyncSettings;

import com.google.gson.JsonObject;
import com.prilavel.base.BaseActivity;

import io.reactivex.subjects.PublishSubject;

import ir.draritra.paymentmodule.Exceptions.AmountException;
import ir.draritra.paymentmodule.Exceptions.BuyTokenException;
import ir.draritra.paymentmodule.Exceptions.MerchantIdException;
import ir.draritra.paymentmodule.Exceptions.NullActivityException;
import ir.draritra.paymentmodule.Exceptions.PhoneNumberException;
import ir.draritra.paymentmodule.Exceptions.TerminalIdException;
import ir.draritra.paymentmodule.SadadPay;

import com.prilavel.babonnaeim.R;
public class SadadEmptyActivity
        extends BaseActivity {

    public static final String TOKEN = "token";

    public static final String TEL = "tel";

    public static final String AMOUNT = "amount";

    public static final String TERMINAL = "terminal";

    public static final String MERCHANT = "merchant";

    public static final int INFO_INVALID = -5;

    public static final int TRANSACTION_FAILED = -1;

    public static final int PREPARE_ERROR = 1;

    public static final int THIS_VERSION_IS_DEACTIVE = 5;

    public static final int USER_CANCEL = -6;

    public static final int TIME_UP = -7;

    private static final int PAYMENT_SUCCESS = 0;

    /**
     * Each extra becomes a string property through String.valueOf, so a null value becomes "null".
     * A null bundle yields an empty object.
     */
    private JsonObject convertDataToJson(Bundle bundle) {
        JsonObject jsonObject = new JsonObject();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                jsonObject.addProperty(key, String.valueOf(bundle.get(key)));
            }
        }
        return jsonObject;
    }

    private void emitInfo(SyncSettings data) {
        ValueDispatcher dispatcher = ValueDispatcher.getInstance();
        // Calls to onNext are serialized on the dispatcher, as Rx subjects require that emissions
        // not overlap.
        synchronized (dispatcher) {
            ((PublishSubject<Object>) dispatcher.delegate).onNext(data);
        }
    }

    /**
     * The version field carries the activity result code. A null result intent sets enabled to
     * false and leaves the payload unset.
     */
    private SyncSettings generateData(int version, Intent intent) {
        SyncSettings data = new SyncSettings();
        data.version = version;
        if (intent != null) {
            data.enabled = true;
            data.payload = convertDataToJson(intent.getExtras());
        }
        else {
            data.enabled = false;
        }
        return data;
    }

    private void startSadad() {
        Intent intent = getIntent();
        String token = intent.getStringExtra(TOKEN);
        String tel = intent.getStringExtra(TEL);
        // The amount is read as an int and widened to long; a missing extra gives 0.
        long amount = intent.getIntExtra(AMOUNT, 0);
        // A missing terminal or merchant extra becomes 0, then the string "0", when passed to
        // setupWithToken.
        int terminal = intent.getIntExtra(TERMINAL, 0);
        int merchant = intent.getIntExtra(MERCHANT, 0);

        setupWithToken(this,
                token,
                String.valueOf(terminal),
                String.valueOf(merchant),
                tel,
                amount,
                false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 100 are published. Whatever the code, the activity
        // finishes below.
        if (requestCode == 100) {
            emitInfo(generateData(resultCode, data));
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.sadad_empty_activty);
        startSadad();
    }

    public void setupWithToken(AppCompatActivity appCompatactivity, String token, String terminalId, String merchantId, String tel, long payableAmount, boolean inFront) {
        // forced is cleared only when the SDK setup returns without throwing. Any of the six
        // caught exceptions leaves it true, after its stack trace is printed.
        boolean forced = true;
        try {
            SadadPay.setup_buy_withToken(appCompatactivity, token, terminalId, merchantId, tel, payableAmount, inFront);
            forced = false;
        }
        catch (PhoneNumberException e) {
            e.printStackTrace();
        }
        catch (AmountException e2) {
            e2.printStackTrace();
        }
        catch (NullActivityException e3) {
            e3.printStackTrace();
        }
        catch (BuyTokenException e4) {
            e4.printStackTrace();
        }
        catch (MerchantIdException e5) {
            e5.printStackTrace();
        }
        catch (TerminalIdException e6) {
            e6.printStackTrace();
        }
        // SadadManagement.handleSadadResult turns this forced-only SyncSettings into a "payment
        // not completed" error with code 900.
        if (forced) {
            SyncSettings data = new SyncSettings();
            data.forced = forced;
            emitInfo(data);
            finish();
        }
    }
}
