/*
 * Hosts the payment flow's fragments in R.id.container and routes in-app purchase results back to
 * their listener. The PaymentViewModel reads the launch intent and publishes the fragment to show,
 * and a null fragment finishes the activity. launchPurchase and launchMarketPurchase keep the
 * PurchaseHelper in mHelper and let the view model start the purchase; onActivityResult then uses
 * that helper to decode, verify and report the billing result. Back leads to the home screen while
 * authentication is needed and is otherwise offered to web and auth fragments first.
 */
package com.prilavel.activity;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import b6.PurchaseHelper;
import b6.PurchaseResult;
import b6.Purchase;

import c.SignatureVerifier;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.mvvm.BaseMVVMActivity;
import com.prilavel.payment.login.ui.AuthFragment;
import com.prilavel.payment.main.ui.PaymentViewModel;
import com.prilavel.payment.pay.ui.subscription.SubscriptionPaymentFragment;
import com.prilavel.payment.profile.ui.ProfileInfoFragment;
import com.prilavel.payment.webview.ui.WebViewFragment;

import g7.PurchaseLauncher;

import org.json.JSONException;

import t4.FragmentSwitcher;

import java.util.List;

public class PaymentActivity extends BaseMVVMActivity<PaymentViewModel>
        implements PurchaseLauncher, SubscriptionPaymentFragment.OnSubscriptionListener, ProfileInfoFragment.OnProfileFinishListener, FragmentSwitcher {

    /**
     * Set only by the two launch methods; until then onActivityResult ignores every result and
     * does not call super either.
     */
    private PurchaseHelper mHelper;

    @Override
    public int getStyleId() {
        return 0;
    }


    @Override
    public PaymentViewModel getViewModel() {
        // ViewModelProvider scoped to this activity returns the same PaymentViewModel for it, also
        // across configuration changes.
        return new ViewModelProvider(this).get(PaymentViewModel.class);
    }


    @Nullable
    @Override
    public ViewBinding getViewBinding() {
        return null;
    }

    @Override
    public int getLayoutId() {
        // Provides the R.id.container that navigate and switchFragment place fragments into.
        return R.layout.base_fragment_container;
    }

    @Nullable
    @Override
    public String getLayoutName() {
        return null;
    }

    @Override
    public void setupView() {
        // manageBundle reads the launch intent before the fragment LiveData is observed.
        mViewModel.manageBundle(getIntent());
        observeFragmentToNavigate();
    }

    private void observeFragmentToNavigate() {
        // The observer is tied to this activity's lifecycle, so a fragment published while it is
        // stopped is delivered once it is active again.
        mViewModel.getFragment().observe(this, this::navigateToFragment);
    }

    private void navigateToFragment(Fragment fragment) {
        // A null fragment from the view model ends the activity instead of navigating.
        if (fragment != null) {
            navigate(fragment, R.id.container, false, "", false);
        } else {
            finish();
        }
    }

    private void switchFragment(Fragment fragment, String tag) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_left);
        // add places the fragment over whatever the container holds and records no back-stack
        // entry, so earlier fragments stay attached and triggerBackPress still sees them.
        transaction.add(R.id.container, fragment, tag);
        transaction.commit();
    }


    @Override
    public void launchPurchase(PurchaseHelper mHelper, PurchaseHelper.OnPurchaseFinishedListener OnPurchaseFinishedListener) {
        // Stored so onActivityResult can match the helper's requestCode; launchMarketPurchase does
        // the same.
        this.mHelper = mHelper;
        mViewModel.manageLaunch(this, this.mHelper, OnPurchaseFinishedListener);
    }

    @Override
    public void launchMarketPurchase(PurchaseHelper mHelper, PurchaseHelper.OnPurchaseFinishedListener OnPurchaseFinishedListener) {
        this.mHelper = mHelper;
        mViewModel.manageLaunch(PaymentActivity.this, this.mHelper, OnPurchaseFinishedListener);
    }

    @Override
    public void onSwitch(Fragment fragment, boolean addToBackStack, String tag, boolean isBackPress) {
        // Only the fragment and tag are used; addToBackStack and isBackPress are ignored and the
        // slide animations always apply.
        switchFragment(fragment, tag);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result whose request code equals helper.requestCode is handled here; anything
        // else goes to super.
        PurchaseHelper helper = mHelper;
        if (helper == null) {
            return;
        }
        boolean handled = false;
        if (requestCode == helper.requestCode) {
            // The helper's checks run first, and flagEndAsync is called before parsing, so it has
            // already run even if handlePurchaseResult returns early or throws.
            helper.checkNotDisposed();
            helper.checkSetupDone("handleActivityResult");
            helper.flagEndAsync();
            handlePurchaseResult(helper, resultCode, data);
            handled = true;
        }
        if (!handled) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    // reads the billing response from the result intent, verifies it and reports it to the purchase listener
    private void handlePurchaseResult(PurchaseHelper helper, int resultCode, Intent data) {
        if (data == null) {
            helper.logError("Null data in IAB activity result.");
            notifyPurchaseFinished(helper, new PurchaseResult(-1002, "Null data in IAB result"), null);
            return;
        }

        // RESPONSE_CODE may come as Integer or Long; a missing code counts as 0, and any other
        // type throws a RuntimeException out of onActivityResult.
        Object responseCodeObject = data.getExtras().get("RESPONSE_CODE");
        int responseCode;
        if (responseCodeObject == null) {
            helper.logError("Intent with no response code, assuming OK (known issue)");
            responseCode = 0;
        } else if (responseCodeObject instanceof Integer) {
            responseCode = (Integer) responseCodeObject;
        } else if (responseCodeObject instanceof Long) {
            // The Long is narrowed to int, keeping only its low 32 bits.
            responseCode = (int) ((Long) responseCodeObject).longValue();
        } else {
            helper.logError("Unexpected type for intent response code.");
            helper.logError(responseCodeObject.getClass().getName());
            throw new RuntimeException("Unexpected type for intent response code: "
                    + responseCodeObject.getClass().getName());
        }

        String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
        String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
        // Success needs both RESULT_OK and response 0. Example: RESULT_OK with response 7 reports
        // 7 with the problem message, RESULT_CANCELED reports -1005 whatever the response, and any
        // other result code reports -1006.
        if (resultCode == RESULT_OK && responseCode == 0) {
            helper.logDebug("Purchase data: " + purchaseData);
            helper.logDebug("Data signature: " + dataSignature);
            helper.logDebug("Extras: " + data.getExtras());
            helper.logDebug("Expected item type: " + helper.purchasingItemType);
            // Without purchase data or signature nothing is parsed and -1008 is reported.
            if (purchaseData == null || dataSignature == null) {
                helper.logError("BUG: either purchaseData or dataSignature is null.");
                helper.logDebug("Extras: " + data.getExtras().toString());
                notifyPurchaseFinished(helper,
                        new PurchaseResult(-1008, "IAB returned null purchaseData or dataSignature"), null);
                return;
            }
            Purchase purchase;
            try {
                // The Purchase constructor parses purchaseData; a JSONException is reported as
                // -1002 with no purchase.
                purchase = new Purchase(helper.purchasingItemType, purchaseData, dataSignature);
                String sku = purchase.sku;
                // A failed signature check reports -1003 but still passes the parsed purchase to
                // the listener.
                if (!SignatureVerifier.verifyPurchase(helper.publicKey, purchaseData, dataSignature)) {
                    helper.logError("Purchase signature verification FAILED for sku " + sku);
                    notifyPurchaseFinished(helper,
                            new PurchaseResult(-1003, "Signature verification failed for sku " + sku), purchase);
                    return;
                }
            } catch (JSONException e) {
                helper.logError("Failed to parse purchase data.");
                e.printStackTrace();
                notifyPurchaseFinished(helper, new PurchaseResult(-1002, "Failed to parse purchase data."), null);
                return;
            }
            // Only this branch reports 0 together with a verified purchase.
            notifyPurchaseFinished(helper, new PurchaseResult(0, "Success"), purchase);
        } else if (resultCode == RESULT_OK) {
            helper.logDebug("Result code was OK but in-app billing response was not OK: "
                    + PurchaseHelper.getResponseDesc(responseCode));
            notifyPurchaseFinished(helper, new PurchaseResult(responseCode, "Problem purchashing item."), null);
        } else if (resultCode == RESULT_CANCELED) {
            helper.logDebug("Purchase canceled - Response: " + PurchaseHelper.getResponseDesc(responseCode));
            notifyPurchaseFinished(helper, new PurchaseResult(-1005, "User canceled."), null);
        } else {
            helper.logError("Purchase failed. Result code: " + Integer.toString(resultCode)
                    + ". Response: " + PurchaseHelper.getResponseDesc(responseCode));
            notifyPurchaseFinished(helper, new PurchaseResult(-1006, "Unknown purchase response."), null);
        }
    }

    private void notifyPurchaseFinished(PurchaseHelper helper, PurchaseResult result, Purchase purchase) {
        // With no listener on the helper, the result is dropped without any other notice.
        PurchaseHelper.OnPurchaseFinishedListener listener = helper.purchaseListener;
        if (listener != null) {
            listener.onPurchaseFinished(result, purchase);
        }
    }


    /**
     * Every WebViewFragment or AuthFragment present is asked, and Back counts as used if any of
     * them uses it. Exceptions are swallowed per fragment.
     */
    private void triggerBackPress() {
        boolean isUsed = false;
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        for (Fragment currFragment : fragmentList) {
            try {
                if (currFragment instanceof WebViewFragment) {
                    isUsed |= ((WebViewFragment) currFragment).handleBack();
                } else if (currFragment instanceof AuthFragment) {
                    isUsed |= ((AuthFragment) currFragment).manageOnBackPressed();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        if (!isUsed) {
            // isActive comes from the base class; while it is false an unused Back does nothing at
            // all.
            if (isActive)
                super.onBackPressed();
        }
    }

    private void startPermissionProcessActivity() {
        startActivity(new Intent(this, PermissionAndPathManagerAfterActivationActivity.class));
        // finish removes this activity, so Back from the permission screen does not return to
        // payment.
        finish();
    }

    private void redirectUserToFirstPlaceOnApp() {
        // Opens the home screen in a new task; this activity is not finished here.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // While the view model needs authentication, Back never reaches the fragments or the
        // normal back handling.
        if (mViewModel.needAuthentication()) redirectUserToFirstPlaceOnApp();
        else triggerBackPress();
    }

    @Override
    public void onFinishProfile(boolean isUpdateProfileRequestSendSuccessful) {
        // Only a successful profile request moves on; on failure the activity stays as it is.
        if (isUpdateProfileRequestSendSuccessful) {
            startPermissionProcessActivity();
        }
    }


}
