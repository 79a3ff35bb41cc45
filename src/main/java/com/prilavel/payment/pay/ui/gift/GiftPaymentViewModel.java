/*
 * Holds gift payment state for GiftPaymentFragment: manageBundle reads the fragment arguments,
 * manageGotoPayment picks a route and posts it to LiveData the fragment observes, and
 * getSupportMessage builds a signed support text. A version type other than 1 always takes the
 * app-store route, while version type 1 starts the gateway route only for port 108.
 */
package com.prilavel.payment.pay.ui.gift;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.mvvm.BaseViewModel;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.security.Keys;

import javax.crypto.SecretKey;

import app.downloads.MultiAction;
import app.font.KeyTable;
import billing.Purchase;
import app.core.AppSettings;
import payment.purchase.AlertInfo;
import payment.purchase.PaymentNavigation;
import payment.purchase.ProductPurchaseInfo;
import app.prefs.AppPreferences;

public class GiftPaymentViewModel extends BaseViewModel<MultiAction> {

    private int paymentPort;
    private String productID;
    private String payload;
    private String dynamicPriceToken;
    private Purchase purchase;
    /**
     * 0 means no code, and getSupportMessage appends the code only when it is non-zero.
     */
    private int errorCode = 0;

    private final MutableLiveData<PaymentNavigation> paymentNavigator = new MutableLiveData<>();
    private final MutableLiveData<Fragment> navigator = new MutableLiveData<>();
    private final MutableLiveData<ProductPurchaseInfo> prepareAppStore = new MutableLiveData<>();
    private final MutableLiveData<Boolean> progressBar = new MutableLiveData<>();
    private final MutableLiveData<AlertInfo> showAlert = new MutableLiveData<>();
    private Lifecycle lifecycle;
    private final MutableLiveData<Boolean> showSendPayInfoDialog = new MutableLiveData<>();

    public GiftPaymentViewModel(Application application) {
        super(application);
        setRepository(new MultiAction(7));
    }

    public MutableLiveData<PaymentNavigation> paymentNavigator() {
        return paymentNavigator;
    }

    public MutableLiveData<Fragment> navigator() {
        return navigator;
    }

    public MutableLiveData<ProductPurchaseInfo> getPrepareAppStore() {
        return prepareAppStore;
    }

    public MutableLiveData<Boolean> getProgressBar() {
        return progressBar;
    }

    public void setLifeCycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    public MutableLiveData<AlertInfo> getAlert() {
        return showAlert;
    }

    public MutableLiveData<Boolean> getShowSendPayInfoDialog() {
        return showSendPayInfoDialog;
    }

    public String getProductID() {
        return productID;
    }

    public String getUserId() {
        return AppPreferences.getInstance(getContext()).getDecryptedUi();
    }

    public Purchase getPurchase() {
        return purchase;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Uses the application context, so the view model keeps no reference to an activity.
     */
    private Context getContext() {
        return getApplication().getApplicationContext();
    }

    public void manageBundle(Bundle bundle) {
        // With a null bundle the port stays 0, which matches no gateway, and the ids stay null;
        // getInt also returns 0 when the port key is missing.
        if (bundle != null) {
            paymentPort = bundle.getInt(GiftPaymentFragment.PAYMENT_PORT_KEY);
            productID = bundle.getString(GiftPaymentFragment.PRODUCT_ID_KEY);
            payload = bundle.getString(GiftPaymentFragment.PAYLOAD);
            // The literal key is not one newInstance sets, so the token is null unless a caller
            // adds it to the arguments.
            dynamicPriceToken = bundle.getString("dynamicPriceToken");
        }
    }

    public void manageGotoPayment() {
        if (AppSettings.getVersionType() != 1)
            prepareForAppStore();
        else
            manageRedirectToPayment();
    }

    private void manageRedirectToPayment() {
        // 108 is the Sadad payment port
        if (paymentPort == 108) {
            setupSadadPayment();
        }
    }

    private void setupSadadPayment() {
        PaymentNavigation paymentNavigation = new PaymentNavigation();
        paymentNavigation.port = paymentPort;
        // setValue delivers synchronously and must run on the main thread; the fragment calls this
        // path from setupView.
        paymentNavigator.setValue(paymentNavigation);
    }

    private void prepareForAppStore() {
        prepareAppStore.setValue(new ProductPurchaseInfo(productID, dynamicPriceToken, payload));
    }

    public String getSupportMessage() {
        String header = getContext().getResources().getString(R.string.result_gift_faild) + "\n";

        // Builds key = value lines, with the purchase token only when a purchase exists; for
        // example, no purchase, user u1 and product p1 give "userId = u1\nproductId =
        // p1\npackageName = ...".
        String result = (getPurchase() != null ? ("purchase_token = " + getPurchase().token + "\n") : "") +
                "userId = " + getUserId() + "\n" +
                "productId = " + getProductID() + "\n" +
                "packageName = " + "com.prilavel.babonnaeim";


        if (getErrorCode() != 0)
            result += "errorCode = " + getErrorCode();

        // hmacShaKeyFor picks an HMAC-SHA algorithm from the key length and rejects keys shorter
        // than 256 bits.
        SecretKey key = Keys.hmacShaKeyFor(KeyTable.secondKey);

        // The text becomes the JWT subject and is signed but not encrypted, so the readable header
        // is followed by a compact token whose payload is readable, and which only holders of the
        // same key can verify.
        return header + Jwts.builder().setSubject(result).signWith(key).compact();
    }
}
