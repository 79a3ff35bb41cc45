/*
 * Runs the gift payment screen: onCreate passes the arguments to GiftPaymentViewModel, and
 * setupView fills texts, asks the view model for a payment route, then registers GiftObserver
 * instances that turn its LiveData events into UI. The app-store route builds a
 * MarketBillingClient and GiftPayment, while port 108 starts GiftSadadManagement, which reports
 * back through sadadPaymentResult. Results end in a confirm dialog, the gift web view in a new
 * PaymentActivity, or finishing the host activity.
 */
package com.prilavel.payment.pay.ui.gift;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.prilavel.babonnaeim.R;
import com.prilavel.babonnaeim.databinding.SubscriptionPaymntFrgamentBinding;
import com.prilavel.base.mvvm.BaseMVVMFragment;
import com.prilavel.payment.PaymentActivity;
import com.prilavel.payment.pay.util.gift.GiftPayment;
import com.prilavel.payment.pay.util.sadad.GiftSadadManagement;
import com.prilavel.payment.pay.util.sadad.SadadPaymentListener;
import com.prilavel.support.ui.SupportActivity;

import app.model.ShareItem;
import app.navigation3.DeepLinkTarget;
import app.payment.MarketBillingClient;
import app.session.SessionTracker;
import payment.purchase.AlertInfo;
import payment.purchase.PaymentNavigation;
import payment.purchase.ProductPurchaseInfo;
import app.dialog.BehaviorDialog;
import app.dialog.BehaviorDialogListener;
import app.dialog.LoadingDialog;
import app.prefs.AppPreferences;

public class GiftPaymentFragment
        extends BaseMVVMFragment<GiftPaymentViewModel>
        implements SadadPaymentListener, BehaviorDialogListener, GiftPaymentListener {

    protected static final int PRE_NUMBER = 0;

    /**
     * dialogType value for which behaviorDialogConfirmPressed finishes the page.
     */
    public static final int NO_STATUS_TYPE = 3;

    public static final String PRODUCT_ID_KEY = "productID";

    public static final String PAYLOAD = "payload";

    /**
     * dialogType value set when a gateway result message is shown; confirm then always opens the
     * web view, and cancel does so only after success.
     */
    private static final int SHOW_MESSAGE_SADAD_TYPE = 2;

    public static final String PAYMENT_PORT_KEY = "paymentPort";
    /**
     * The last gateway result and URL are kept here because the dialog callbacks receive neither
     * and must act on them later.
     */
    private boolean sadadPaymentResult;
    private String webViewUrl = "";
    private LoadingDialog progressMyDialog = null;
    private SubscriptionPaymntFrgamentBinding binding;
    GiftPayment giftPayment;

    /**
     * Set by showConfirmDialog and read by both dialog callbacks; it starts at 0, which neither
     * callback acts on.
     */
    private int dialogType;

    /**
     * Packs the port, product id and payload into arguments under the keys that
     * GiftPaymentViewModel.manageBundle reads; fragment arguments are kept when the framework
     * re-creates the fragment.
     */
    public static GiftPaymentFragment newInstance(int port, String productID, String payload) {

        GiftPaymentFragment giftPaymentFragment = new GiftPaymentFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(GiftPaymentFragment.PAYMENT_PORT_KEY, port);
        bundle.putString(GiftPaymentFragment.PRODUCT_ID_KEY, productID);
        bundle.putString(GiftPaymentFragment.PAYLOAD, payload);

        giftPaymentFragment.setArguments(bundle);

        return giftPaymentFragment;
    }

    /**
     * These static methods are the entry points GiftObserver calls for each observer type, each
     * forwarding to a private instance method.
     */
    public static void handlePaymentNavigator(GiftPaymentFragment fragment, PaymentNavigation paymentNavigation) {
        fragment.handlePaymentNavigation(paymentNavigation);
    }

    public static void handleFragmentNavigator(GiftPaymentFragment fragment, Fragment target) {
        fragment.changeFragment(target, Boolean.TRUE);
    }

    public static void handleAlert(GiftPaymentFragment fragment) {
        fragment.handleAlertEvent(null);
    }

    public static void handleProgressBar(GiftPaymentFragment fragment, Boolean isShow) {
        fragment.updateProgressBar(isShow);
    }

    public static void handleSendPayInfoDialog(GiftPaymentFragment fragment, Boolean show) {
        fragment.showSendPayInfoDialog();
    }

    public static void handlePrepareAppStore(GiftPaymentFragment fragment, ProductPurchaseInfo productPurchaseInfo) {
        fragment.prepareForAppStore(productPurchaseInfo);
    }

    /**
     * Gives other classes access to the binding, which is null until getBindView runs.
     */
    public static SubscriptionPaymntFrgamentBinding bindingOf(GiftPaymentFragment fragment) {
        return fragment.binding;
    }

    public static void openWebView(GiftPaymentFragment fragment, String url) {
        fragment.openGiftWebView(url);
    }

    @Override
    public ViewBinding getBindView() {
        // The binding is stored before it is returned because setupTextsForGift and
        // prepareForAppStore read the field later.
        this.binding = SubscriptionPaymntFrgamentBinding.inflate(getLayoutInflater(), null, false);
        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.subscription_paymnt_frgament;
    }

    @Override
    public GiftPaymentViewModel getViewModel() {
        // A ViewModelProvider scoped to this fragment returns the same instance across
        // configuration changes, so the parsed arguments survive.
        return new ViewModelProvider(this).get(GiftPaymentViewModel.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model must hold the port and product id before manageGotoPayment reads them.
        mViewModel.manageBundle(getArguments());
    }

    @Override
    public void setupView() {
        setupTextsForGift();
        setLifeCycle();
        // manageGotoPayment sets LiveData before any observer exists; this still works because
        // LiveData keeps the latest value and delivers it once the observers added by initObserver
        // become active.
        mViewModel.manageGotoPayment();
        initObserver();
    }

    @Override
    public void sadadPaymentResult(boolean isSuccessful, String message, String webViewUrl) {
        this.sadadPaymentResult = isSuccessful;
        this.webViewUrl = webViewUrl;
        if (message.length() > 0) {
            String okText;
            if (isSuccessful) {
                okText = mContext.getString(R.string.continue_subscription);
            } else {
                okText = mContext.getString(R.string.gift_payment_instakkard_msg_fail_confirm);
            }
            // okText goes in as the title argument, and an empty one would fall back to the
            // generic error title.
            showConfirmDialog(SHOW_MESSAGE_SADAD_TYPE, message, okText);
        } else {
            if (isSuccessful) {
                openGiftWebView(webViewUrl);
            } else
                finishPage();
        }
    }

    private void initObserver() {
        observerPaymentNavigator();
        observerMarketPayment();
        observerFragmentNavigator();
        observerAlert();
        observerProgressBar();
        observerShowSendPayInfoDialog();
    }

    private void observerShowSendPayInfoDialog() {
        mViewModel.getShowSendPayInfoDialog().observe(this, new GiftObserver(5, this));
    }

    private void observerPaymentNavigator() {
        mViewModel.paymentNavigator().observe(this, new GiftObserver(3, this));
    }

    private void observerMarketPayment() {
        mViewModel.getPrepareAppStore().observe(this, new GiftObserver(4, this));
    }

    private void prepareForAppStore(ProductPurchaseInfo productPurchaseInfo) {
        binding.layoutPaymentError.btnActiveErrorBack.setOnClickListener(v -> finishPage());
        binding.layoutInternetError.btnInternetBack.setOnClickListener(v -> finishPage());
        MarketBillingClient marketBillingClient = new MarketBillingClient(mContext, requireActivity(), productPurchaseInfo);
        // GiftPayment is added as a lifecycle observer before startMarketPayment, so it receives
        // this fragment's lifecycle events while the payment runs.
        giftPayment = new GiftPayment(requireActivity(), marketBillingClient, isActive, new GiftPaymentViews(this));
        getLifecycle().addObserver(giftPayment);
        giftPayment.startMarketPayment();

        // The lambda reads the giftPayment field at click time, so retry acts on the most recently
        // built instance.
        binding.layoutPaymentError.btnPaymentTryAgain.setOnClickListener(v -> giftPayment.retry());
    }

    private void observerFragmentNavigator() {
        mViewModel.navigator().observe(this, new GiftObserver(2, this));
    }

    private void observerProgressBar() {
        mViewModel.getProgressBar().observe(this, new GiftObserver(1, this));
    }

    private void updateProgressBar(Boolean isShow) {
        if (isShow) {
            showProgressbar();
        } else {
            closeProgressBar();
        }
    }

    private void observerAlert() {
        mViewModel.getAlert().observe(this, new GiftObserver(0, this));
    }

    private void handleAlertEvent(AlertInfo alertInfo) {
        throw new NullPointerException();
    }

    private void handlePaymentNavigation(PaymentNavigation paymentNavigation) {

        // 108 is the Sadad payment port
        if (paymentNavigation.port == 108) {
            callStartSadadPayment();
        }
    }

    private void callStartSadadPayment() {
        GiftSadadManagement giftSadadManagement = new GiftSadadManagement(mContext);
        String userMobileNumber = "0" + AppPreferences.getInstance(mContext).getMobile();
        giftSadadManagement.startPayment(this, mViewModel.getProductID(), userMobileNumber);
        // The manager is added as a lifecycle observer only after startPayment has been called on
        // it.
        getLifecycle().addObserver(giftSadadManagement);
    }

    private void setLifeCycle() {
        mViewModel.setLifeCycle(getLifecycle());
    }

    private void setupTextsForGift() {
        binding.layoutActivation.tvActivateSubscription.setText(getString(R.string.losing_balance_message));
        binding.layoutPaymentError.tvErrorWhileActivateSubscription.setText(getString(R.string.gift_payment_error_while_gift_activation));
        binding.layoutInternetError.tvErrorNoInternet.setText(getString(R.string.gift_payment_error_giving_gift_to_user_check_internet));
    }

    private void finishPage() {
        // getActivity returns null once the fragment is detached, and finishing is then skipped.
        if (getActivity() != null)
            getActivity().finish();
    }

    private void showProgressbar() {
        // Dismissing any earlier dialog first keeps at most one loading dialog on screen when show
        // events repeat.
        closeProgressBar();
        progressMyDialog = new LoadingDialog(mContext);
        progressMyDialog.show();
    }

    private void closeProgressBar() {
        if (progressMyDialog != null) {
            progressMyDialog.dismiss();
        }
    }

    @Override
    public void behaviorDialogConfirmPressed(int valueKey) {
        // After a gateway message, confirm opens the web view whatever the result; any type other
        // than the two handled does nothing.
        if (dialogType == SHOW_MESSAGE_SADAD_TYPE) {
            openGiftWebView(webViewUrl);
        } else if (dialogType == NO_STATUS_TYPE) {
            finishPage();
        }
    }

    @Override
    public void behaviorDialogCancelPressed(boolean isClose) {
        // After a failed gateway result, cancelling just closes the dialog without opening the web
        // view.
        if (dialogType == SHOW_MESSAGE_SADAD_TYPE && sadadPaymentResult) {
            openGiftWebView(webViewUrl);
        }
    }

    private void openGiftWebView(String url) {
        // Submits an item to SessionTracker, starts PaymentActivity on its web view page with the
        // gift target and URL, then finishes the host activity so the payment screen is closed.
        SessionTracker.getInstance().submit(new ShareItem("finisWebView", "finisWebView"));
        Intent intent = new Intent(mContext, PaymentActivity.class);
        intent.putExtra("keyFragment", "web_view_page");
        intent.putExtra("url_target_key", DeepLinkTarget.GIFT);
        intent.putExtra("url", url);
        mContext.startActivity(intent);
        finishPage();
    }

    private void showConfirmDialog(int dialogStatusType, String message, String title) {
        dialogType = dialogStatusType;
        String dialogTitle = title.isEmpty() ? mContext.getString(R.string.error_msg) : title;
        showConfirmDialog(dialogTitle, message);
    }

    private void showConfirmDialog(String title, String message) {
        BehaviorDialog confirmDialog = new BehaviorDialog(mContext);
        confirmDialog.setContent(title, message);
        // With this fragment as listener, the dialog's buttons reach behaviorDialogConfirmPressed
        // and behaviorDialogCancelPressed.
        confirmDialog.listener = this;
        confirmDialog.mode = 1;
        confirmDialog.cancelable = true;
        confirmDialog.cancelOnTouchOutside = true;
        confirmDialog.show2();
    }

    private void showSendPayInfoDialog() {
        // Shown when the view model posts to showSendPayInfoDialog; its listener receives
        // onSendInfo and onGotoQuestion.
        GiftPaymentView giftPaymentView = new GiftPaymentView(requireContext(), R.layout.gift_send_pay_info);
        giftPaymentView.listener = this;
        giftPaymentView.show2();
    }

    @Override
    public void onSendInfo() {
        // Opens support on tab 0 with the signed diagnostic text from getSupportMessage as the
        // message extra.
        Intent intent = new Intent(requireActivity(), SupportActivity.class);
        intent.putExtra("message", mViewModel.getSupportMessage());
        intent.putExtra("tab", 0);
        startActivity(intent);
    }

    @Override
    public void onGotoQuestion() {
        Intent intent = new Intent(requireActivity(), SupportActivity.class);
        intent.putExtra("tab", 1);
        intent.putExtra("type", "gift_fail");
        startActivity(intent);
    }
}
