/*
 * Hosts the payment flow in one fragment container, driven by a PaymentViewModel. setupView hands
 * that view model the launching intent and then observes the fragments it publishes. The activity
 * starts market purchases through an IabHelper supplied by the caller and keeps that helper. It
 * later turns the activity result for the helper's request code into a PurchaseResult for the
 * helper's listener. Back presses go to the home screen when the view model requires
 * authentication; otherwise they are first offered to web-view and login fragments. Finishing the
 * profile can hand over to the permission activity.
 */
package com.prilavel.payment;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.payment.PurchaseResultHandler;
import app.profile2.ProfileFinishListener;

import billing.IabHelper;
import billing.MarketPurchaseLauncher;
import billing.PurchaseListener;
import billing.PurchaseResult;

import com.prilavel.babonnaeim.R;
import com.prilavel.payment.login.ui.login.LoginFragment;
import com.prilavel.payment.main.ui.PaymentViewModel;
import com.prilavel.payment.pay.ui.gift.GiftObserver;
import com.prilavel.payment.webview.ui.WebViewFragment;
import com.prilavel.permission.activity.PermissionAndPathManagerAfterActivationActivity;

import java.util.Objects;

import navigation.FragmentSwitchListener;

import org.json.JSONException;

import billing.Purchase;

import security.PurchaseSecurity;

public class PaymentActivity
        extends Hilt_PaymentActivity<PaymentViewModel>
        implements MarketPurchaseLauncher,
        ProfileFinishListener, FragmentSwitchListener
{
    private static final int RC_REQUEST = 2008;

    /**
     * Set by launchMarketPurchase. Until then, onActivityResult forwards every result to the
     * superclass. Result handling reads this helper's request code, item type, signature key and
     * listener.
     */
    private IabHelper mHelper;

    @Override
    public PaymentViewModel getViewModel()
    {
        // A new provider is built on each call, but it is backed by this activity's
        // ViewModelStore. Each call therefore returns the same PaymentViewModel instance.
        return new ViewModelProvider(this).get(PaymentViewModel.class);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.base_fragment_container;
    }

    @Override
    public String getLayoutName()
    {
        return null;
    }

    @Override
    public ViewBinding getViewBinding()
    {
        return null;
    }

    @Override
    public int getStyleId()
    {
        return 0;
    }

    @Override
    public void setupView()
    {
        // The intent is handed to the view model before the fragment observer is attached.
        mViewModel.manageBundle(getIntent());
        observeFragmentToNavigate();
    }

    @Override
    public void launchMarketPurchase(IabHelper helper, PurchaseListener listener) {
        mHelper = helper;
        // The product ID comes from the view model, not from the helper.
        String sku = mViewModel.getProductID();
        // The helper is set up, marked busy with this operation and checked for disposal before
        // any service call. Both catch blocks below call endAsyncOp to close the operation opened
        // here.
        mHelper.ensureSetup();
        mHelper.startAsyncOp("launchPurchaseFlow");
        mHelper.checkNotDisposed("launchPurchaseFlow");

        try {
            String packageName = mHelper.context.getPackageName();
            // Asks the billing service, at API version 3 for in-app items, whether v2 purchase
            // intents are supported. A null bundle or a false flag both fall back to the legacy
            // flow.
            Bundle responseBundle = mHelper.service.getPurchaseConfig(3, packageName, "inapp");
            if (responseBundle != null) {
                boolean v2Supported =
                        responseBundle.getBoolean("INTENT_V2_SUPPORT");
                if (v2Supported) {
                    mHelper.launchPurchaseFlowV2(this, sku, listener);
                } else {
                    mHelper.launchLegacyPurchaseFlow(this, sku, listener);
                }
            } else {
                mHelper.launchLegacyPurchaseFlow(this, sku, listener);
            }
        } catch (IntentSender.SendIntentException e) {
            // The listener must implement PurchaseResultHandler, because it is cast before use. A
            // failed intent send is reported as -1004 with no purchase.
            IabHelper.logError("SendIntentException while launching purchase flow for sku " + sku);
            e.printStackTrace();
            mHelper.endAsyncOp();

            PurchaseResult result = new PurchaseResult(-1004, "Failed to send intent.");
            if (listener != null) {
                ((PurchaseResultHandler) listener).onPurchaseResult(result, null);
            }
        } catch (RemoteException e) {
            // A remote failure is reported as -1001, with the same cast and a null purchase.
            IabHelper.logError("RemoteException while launching purchase flow for sku " + sku);
            e.printStackTrace();
            mHelper.endAsyncOp();

            PurchaseResult result = new PurchaseResult(-1001,
                                                       "Remote exception while starting purchase flow");
            if (listener != null) {
                ((PurchaseResultHandler) listener).onPurchaseResult(result, null);
            }
        }
    }

    @Override
    public void onFinishProfile(boolean needOpenPermissionPage)
    {
        // With false nothing happens, and the activity stays open.
        if (needOpenPermissionPage)
            startPermissionProcessActivity();
    }

    private void startPermissionProcessActivity()
    {
        Intent intent = new Intent(this, PermissionAndPathManagerAfterActivationActivity.class);
        startActivity(intent);
        // Finishing removes the payment screen from the task, so Back from the permission screen
        // does not come back here.
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // With no helper, no purchase was launched from here, so every result goes to the
        // superclass.
        if (mHelper == null) {
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            // Only the helper's own request code is handled here. Any other code falls through to
            // the superclass in the final else.
            if (requestCode == mHelper.requestCode) {
                mHelper.ensureSetup();

                // Handle the result of a purchase
                mHelper.startAsyncOp("handleActivityResult");
                // The async operation is opened and closed at once, so none stays open while the
                // result is dispatched below.
                mHelper.endAsyncOp();

                // Missing data is reported as -1002, and handling stops.
                if (data == null) {
                    IabHelper.logError("Null data in IAB activity result.");
                    PurchaseResult result = new PurchaseResult(-1002,
                                                               "Null data in IAB result");
                    if (mHelper.listener != null) {
                        ((PurchaseResultHandler) mHelper.listener).onPurchaseResult(result, null);
                    }
                    return;
                }

                int responseCode = 0;

                Object responseObject = data.getExtras().get("RESPONSE_CODE");
                // A missing response code is kept as 0, meaning OK. An Integer is used as is. A
                // Long is narrowed by cast, so Long 7 becomes 7. Any other type throws.
                if (responseObject == null) {
                    IabHelper.logError("Intent with no response code, assuming OK (known issue)");
                } else if (responseObject instanceof Integer) {
                    responseCode = (Integer) responseObject;
                } else if (responseObject instanceof Long) {
                    responseCode = (int) ((Long) responseObject).longValue();
                } else {
                    IabHelper.logError("Unexpected type for intent response code.");
                    IabHelper.logError(responseObject.getClass().getName());
                    throw new RuntimeException("Unexpected type for intent response code: " +
                                                       responseObject.getClass().getName());
                }

                String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
                String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");

                // Success needs both RESULT_OK and response 0. RESULT_OK with response 7 fails
                // this test and is caught by the next branch, because RESULT_OK is -1.
                if (resultCode == RESULT_OK && responseCode == 0) {
                    Objects.toString(data.getExtras());

                    // The item type stored on the helper is passed into the parsed Purchase.
                    String purchaseType = mHelper.itemType;

                    // Retrieve product ID from purchase data
                    Purchase purchase = null;
                    // Both the purchase JSON and its signature are required. If either is null,
                    // the result is -1008.
                    if (purchaseData != null && dataSignature != null) {
                        try {
                            // The Purchase constructor throws JSONException on malformed data,
                            // which the catch below reports as -1002.
                            purchase =
                                    new Purchase(purchaseType, purchaseData, dataSignature);
                            String sku = purchase.sku;

                            // Verify signature
                            boolean verificationResult = PurchaseSecurity.verifyPurchase(
                                    mHelper.signatureKey, purchaseData, dataSignature);
                            if (!verificationResult) {
                                IabHelper.logError("Purchase signature verification FAILED for sku " +
                                                     sku);
                                PurchaseResult result = new PurchaseResult(
                                        -1003,
                                        "Signature verification failed for sku " +
                                                sku);
                                if (mHelper.listener != null) {
                                    ((PurchaseResultHandler) mHelper.listener).onPurchaseResult(result, purchase);
                                }
                                return;
                            }
                        } catch (JSONException e) {
                            IabHelper.logError("Failed to parse purchase data.");
                            e.printStackTrace();
                            PurchaseResult result =
                                    new PurchaseResult(-1002,
                                                       "Failed to parse purchase " +
                                                               "data.");
                            if (mHelper.listener != null) {
                                ((PurchaseResultHandler) mHelper.listener).onPurchaseResult(result, null);
                            }
                            return;
                        }
                    } else {
                        IabHelper.logError("BUG: either purchaseData or dataSignature is null.");
                        data.getExtras().toString();
                        PurchaseResult result = new PurchaseResult(-1008,
                                                                   "IAB returned null purchaseData " +
                                                                           "or dataSignature");
                        if (mHelper.listener != null) {
                            ((PurchaseResultHandler) mHelper.listener).onPurchaseResult(result, null);
                        }
                        return;
                    }

                    // Only a parsed and verified purchase reaches this point, and it is reported
                    // with code 0.
                    if (mHelper.listener != null) {
                        ((PurchaseResultHandler) mHelper.listener).onPurchaseResult(
                                new PurchaseResult(0,
                                                   "Success"), purchase);
                    }
                } else if (resultCode == -1) {
                    // result code was OK, but in-app billing response was not OK.
                    IabHelper.getResponseDesc(responseCode);
                    // Here the listener receives the raw billing response code instead of a fixed
                    // local code, for example 7 when the response was 7.
                    if (mHelper.listener != null) {
                        ((PurchaseResultHandler) mHelper.listener).onPurchaseResult(new PurchaseResult(
                                                                        responseCode,
                                                                        "Problem purchashing item."), null);
                    }
                } else if (resultCode == RESULT_CANCELED) {
                    // RESULT_CANCELED is reported as -1005 whatever the billing response code was.
                    IabHelper.getResponseDesc(responseCode);
                    PurchaseResult result = new PurchaseResult(
                            -1005,
                            "User canceled.");
                    if (mHelper.listener != null) {
                        ((PurchaseResultHandler) mHelper.listener).onPurchaseResult(result, null);
                    }
                } else {
                    // Any other result code is logged with its response description and reported
                    // as -1006.
                    IabHelper.logError("Purchase failed. Result code: "
                                         + Integer
                            .toString(resultCode)
                                         + ". Response: "
                                         + IabHelper.getResponseDesc(
                                    responseCode));
                    PurchaseResult result =
                            new PurchaseResult(-1006,
                                               "Unknown purchase response.");
                    if (mHelper.listener != null) {
                        ((PurchaseResultHandler) mHelper.listener).onPurchaseResult(result, null);
                    }
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    public void navigateByReplace(Fragment fragment, boolean isFirstSection, boolean needAnimation)
    {
        // Uses the shared container, an empty title and the caller's first-section and animation
        // flags.
        navigate(fragment, R.id.container, isFirstSection, "", needAnimation);
    }

    @Override
    public void onSwitch(Fragment fragment, boolean isFistSwitch, String title, boolean popFirst)
    {
        // Only the fragment and title are passed on.
        switchFragment(fragment, title);
    }

    private void switchFragment(Fragment fragment, String title)
    {
        // The four animations are, in order, enter, exit, pop-enter and pop-exit.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_left,
                                                R.anim.slide_out_right,
                                                R.anim.slide_in_right,
                                                R.anim.slide_out_left);
        // Uses add rather than replace, so earlier fragments remain in the container beneath the
        // new one. The title becomes the fragment tag. The transaction is not put on the back
        // stack.
        fragmentTransaction.add(R.id.container, fragment, title);
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed()
    {
        // While authentication is required, Back leaves for the home screen instead of navigating
        // within the payment flow.
        if (mViewModel.needAuthentication()) {
            redirectUserToFirstPlaceOnApp();
        } else {
            triggerBackPress();
        }
    }

    private void redirectUserToFirstPlaceOnApp()
    {
        // The home-category intent brings up the device launcher. This activity is not finished,
        // so it stays in its task.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void triggerBackPress()
    {
        boolean customBackHandled = false;
        // Each WebViewFragment or LoginFragment is asked in list order, and Back counts as handled
        // if any of them handles it. An exception from a handler is logged and leaves the flag
        // unchanged.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            try {
                if (fragment instanceof WebViewFragment) {
                    customBackHandled |= ((WebViewFragment) fragment).handleBack();
                } else if (fragment instanceof LoginFragment) {
                    customBackHandled |= ((LoginFragment) fragment).onBackPressed();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The default Back runs only when no fragment handled the press and the base class's
        // isActive flag is set.
        if (!customBackHandled && isActive) super.onBackPressed();
    }

    public static void navigateToFragment(
            PaymentActivity paymentActivity,
            Fragment fragment)
    {
        // Static entry point for code that holds the activity reference. It routes through the
        // same null check as the instance method.
        paymentActivity.onFragmentToNavigate(fragment);
    }

    private void onFragmentToNavigate(Fragment fragment)
    {
        // A null fragment finishes the activity instead of navigating.
        if (fragment != null) {
            navigate(fragment, R.id.container, false, "", false);
        } else {
            finish();
        }
    }

    private void observeFragmentToNavigate()
    {

        // The observer is given this activity. Observation is tied to the activity's lifecycle,
        // because the activity is passed as owner.
        mViewModel.getFragment()
                  .observe(this, new GiftObserver(6, this));

    }
}
