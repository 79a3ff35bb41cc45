/*
 * Routes one incoming link string to the screen or action it names, and returns whether it was
 * handled. handleUri parses url into uriParser. A payment link with a non-empty tab then either
 * opens PaymentActivity (with payment parameters or on its verify page), posts a gift purchase
 * check to the main thread, or switches to the personal info fragment. Other links go to the
 * account settings link, a confirm view, an external market link or AppLinkHandler. context and
 * listener are held as Object and cast to Context and NavigationCallback where used. The payment
 * fields are filled by loadPaymentParams and then read by openPaymentPage.
 */
package payment.purchase;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.prilavel.payment.PaymentActivity;
import com.prilavel.personalInfo.ui.PersonalInfoFragment;

import app.core.AppLinkHandler;
import app.core.AppSettings;
import app.core.IntentDataParser;
import app.navigation3.DeepLinkTarget;
import app.prefs.AppPreferences;
import navigation.FragmentSwitchListener;
import navigation.NavigationCallback;
import kotlin.jvm.internal.Intrinsics;
import personalinfo.PersonalInfoFragmentFactory;
import android.app.Activity;

import app.holder.DynamicHolder;
import app.payment.MarketBillingClient;
import com.prilavel.payment.pay.util.gift.PurchaseCheckListener;
import flow.PaymentContext;

public final class PaymentDeepLinkHandler {

    /**
     * Cast to Context at every use, so after the no-argument constructor a Context must be
     * assigned before handleUri runs.
     */
    public Object context;
    public String url;
    /**
     * Cast to NavigationCallback in the verify and personal branches.
     */
    public Object listener;
    public String productId;
    public String purpose;
    public String payload;
    public String dynamicPriceToken;
    public int paymentPort;
    /**
     * Set by handleUri to an IntentDataParser over url; loadPaymentParams casts it, so it must run
     * after handleUri.
     */
    public Object uriParser;

    public PaymentDeepLinkHandler(Context context, String url, NavigationCallback listener) {
        this.context = context;
        this.url = url;
        this.listener = listener;
    }

    public PaymentDeepLinkHandler() {}

    /**
     * paymentPort has no numeric default, so a missing or non-numeric value makes parseInt throw
     * after productId is already set and before the later fields change; handleUri catches it,
     * skips the page and still returns true.
     */
    public final void loadPaymentParams() {
        productId = ((IntentDataParser) uriParser).getParam("pID", "");
        paymentPort = Integer.parseInt(((IntentDataParser) uriParser).getParam("paymentPort", ""));
        dynamicPriceToken = ((IntentDataParser) uriParser).getParam("dynamicPriceToken", "");
        payload = ((IntentDataParser) uriParser).getParam("payload", "");
        purpose = ((IntentDataParser) uriParser).getParam("purpose", "");
    }

    public final boolean handleUri() {
        // A new parser is built on every call, so parameters always come from the current url.
        uriParser = new IntentDataParser(Uri.parse(url));
        String nameFragment = ((IntentDataParser) uriParser).getParam("tab", "");

        // A payment link without a tab skips the switch and falls through to the checks below.
        if (url != null && url.startsWith("babonnaeim://payment?") && !nameFragment.isEmpty()) {
            switch (((IntentDataParser) uriParser).getParam("tab", "")) {

                case "payment_page":
                    try {
                        loadPaymentParams();
                        openPaymentPage("payment_page");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;

                case "gift_payment_page":
                    try {
                        loadPaymentParams();
                        openPaymentPage("gift_payment_page");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;

                case "verify_page":
                    // target defaults to the subscription target, so any value other than the gift
                    // target opens the verify page with auth_change_key true; the listener is
                    // finished after either start.
                    String bodyType = ((IntentDataParser)
                            uriParser).getParam("target", DeepLinkTarget.SUBSCRIPTION.target);
                    if (bodyType.equals(DeepLinkTarget.GIFT.target)) {
                        Context mContext = (Context) context;
                        Intent intent = new Intent(mContext, PaymentActivity.class);
                        intent.putExtra("keyFragment", "verify_page");
                        intent.putExtra("auth_change_key", false);
                        intent.putExtra("auth_type_key", DeepLinkTarget.GIFT);
                        mContext.startActivity(intent);
                    } else {
                        Context mContext = (Context) context;
                        Intent intent = new Intent(mContext, PaymentActivity.class);
                        intent.putExtra("keyFragment", "verify_page");
                        intent.putExtra("auth_change_key", true);
                        intent.putExtra("auth_type_key", DeepLinkTarget.SUBSCRIPTION);
                        mContext.startActivity(intent);
                    }
                    ((NavigationCallback) listener).finish();
                    return true;

                case "consume":
                    Context mContext = (Context) context;
                    AppPreferences aboneData = AppPreferences.getInstance(mContext.getApplicationContext());
                    // The check runs only for version types 2, 5, 6 and 7; for other types, or
                    // when skipped, the case still returns true having done nothing.
                    if (AppSettings.getVersionType() == 2 ||
                            AppSettings.getVersionType() == 6 ||
                            AppSettings.getVersionType() == 7 ||
                            AppSettings.getVersionType() == 5) {
                        String proCode = ((IntentDataParser) uriParser).getParam("pCode", "");
                        String payloadValue = ((IntentDataParser) uriParser).getParam("payload", "");
                        // skip when this product's gift payment was already consumed
                        if (TextUtils.isEmpty(proCode) || !proCode.equals(aboneData.sharedPreferences.getString("giftproId", "")) ||
                                !aboneData.sharedPreferences.getBoolean("isGiftPaymentConsume", false)) {

                            Intrinsics.checkNotNullParameter(mContext, "mContext");

                            AppPreferences prefs = AppPreferences.getInstance(mContext);
                            new DynamicHolder(15).getDeviceId(mContext);
                            // The product is marked not yet consumed and proCode recorded before
                            // the store check is posted; giftproId uses commit, so it is written
                            // when the call returns, while the flag uses apply.
                            prefs.sharedPreferences.edit().putBoolean("isGiftPaymentConsume", false).apply();
                            prefs.sharedPreferences.edit().putString("giftproId", proCode).commit();

                            // Posting to the main looper runs connect and the purchase check on
                            // the UI thread, whatever thread handleUri was called on.
                            new Handler(Looper.getMainLooper()).post(() -> {
                                // Consumes the store's gift purchase of proCode; GiftConsumeListener
                                // stores it and ends the page.
                                PaymentContext paymentContext = new PaymentContext();
                                paymentContext.context = mContext;
                                paymentContext.target = DeepLinkTarget.GIFT;
                                // The billing client gets an Activity only when the context is
                                // one, otherwise null; the price token is empty and the payload
                                // comes from the link.
                                MarketBillingClient client = new MarketBillingClient(mContext,
                                        mContext instanceof Activity ? (Activity) mContext : null,
                                        new ProductPurchaseInfo(proCode, "", payloadValue));
                                paymentContext.marketPayment = client;
                                // connect precedes checkPurchases, and the listener gets
                                // paymentContext carrying the client and the gift target.
                                client.connect();
                                client.checkPurchases(new PurchaseCheckListener(1, paymentContext));
                            });
                        }
                    }
                    return true;

                case "personal_fragment":
                    ((NavigationCallback) listener).isNavigateProfilePage();
                    PersonalInfoFragment fragment = PersonalInfoFragmentFactory.newInstance(true);
                    Context mainContext = (Context) context;
                    // Without FragmentSwitchListener on the context nothing is shown, yet the case
                    // still returns true.
                    if (mainContext instanceof FragmentSwitchListener) {
                        ((FragmentSwitchListener) mainContext).onSwitch(fragment, true, "", false);
                    }
                    return true;

                default:
                    // Unknown tab values count as handled only when AppLinkHandler reports code 1.
                    return url != null && new AppLinkHandler((Context) context).openLink(url, (Context) context).code == 1;
            }
        }

        // The fixed settings link is opened, not the incoming url, so extra parameters on the
        // incoming link are dropped.
        String setting_url = "babonnaeim://setting?tab=account";
        if (url != null && url.startsWith(setting_url)) {
            Uri uri = Uri.parse(setting_url);
            final Intent intent = new Intent("android.intent.action.VIEW", uri);
            ((Context) context).startActivity(intent);
            return true;
        }

        String confirm_url = "babonnaeim://confirm?";
        if (url != null && url.startsWith(confirm_url)) {
            // Confirm links, unlike the settings link, are forwarded whole as the view intent's
            // data.
            Uri uri = Uri.parse(url);
            final Intent intent = new Intent("android.intent.action.VIEW", uri);
            ((Context) context).startActivity(intent);
            return true;
        }

        // marketLink is matched anywhere in the url, not only on the payment host; the target
        // comes from the marketLink parameter.
        if (url != null && url.contains("marketLink")) {
            String marketLink = ((IntentDataParser) uriParser).getParam("marketLink", "");

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketLink));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // Clearing component and selector leaves action, category and data for resolution;
            // when no activity matches, nothing starts but true is still returned.
            intent.setComponent(null);
            intent.setSelector(null);
            if (intent.resolveActivity(((Context) context).getPackageManager()) != null) {
                ((Context) context).startActivity(intent);
            }
            return true; // لینک از نوع marketLink بود و پردازش شد
        }

        if (url != null) {
            // Same rule as the default case: code 1 means handled.
            int resulst = new AppLinkHandler((Context) context).openLink(url, (Context) context).code;
            return resulst == 1;
        }
        return false;
    }

    /**
     * Call loadPaymentParams first; otherwise the extras carry null strings and port 0 on a fresh
     * object, or values from an earlier link.
     */
    public final void openPaymentPage(String fragmentName) {
        Context mContext = (Context) context;
        String mProductId = productId;
        int mPaymentPort = paymentPort;
        String mDynamicPriceToken = dynamicPriceToken;
        String mPayload = payload;
        String mCallFrom = purpose;

        Intent intent = new Intent(mContext, PaymentActivity.class);
        intent.putExtra("keyFragment", fragmentName);
        intent.putExtra("paymentPort", mPaymentPort);
        intent.putExtra("productID", mProductId);
        intent.putExtra("dynamicPriceToken", mDynamicPriceToken);
        intent.putExtra("payload", mPayload);
        intent.putExtra("purpose", mCallFrom);
        mContext.startActivity(intent);
    }
}
