/*
 * Fragment that shows payment pages in a web view and acts on what its view model and URL handler
 * decide. The factory arguments go to WebViewViewModel in onCreate, and setupView starts the page
 * load and subscribes to the view model's LiveData for progress, opened pages, browser links, the
 * device manager, connection errors, dialogs, first activation and the page title. Separately, a
 * SessionTracker subscription closes the host activity when it carries FINISH_PAGE_WEB_VIEW. Each
 * intercepted URL goes to a new PaymentDeepLinkHandler, which gets this fragment as its callback.
 * Back presses use the web history first and may then redirect to the profile page.
 */
package com.prilavel.payment.webview.ui;

import com.prilavel.babonnaeim.R;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.dialog.BehaviorDialog;
import app.dialog.BehaviorDialogListener;
import app.session.SessionTracker;
import com.prilavel.base.mvvm.BaseMVVMWebView;
import com.prilavel.payment.main.data.model.GetUrlRequest;
import com.prilavel.setting.ui.devicemanager.DeviceManagerFragment;
import app.core.StorageHelper;
import payment.purchase.PaymentDeepLinkHandler;
import app.model.ShareItem;
import navigation.FragmentSwitchListener;
import app.navigation3.DeepLinkTarget;
import app.navigation3.MessageKind;
import navigation.NavigationCallback;
import personalinfo.PersonalInfoFragmentFactory;
import io.reactivex.disposables.Disposable;

public class WebViewFragment extends BaseMVVMWebView<WebViewViewModel> implements View.OnClickListener, NavigationCallback, BehaviorDialogListener {
    /**
     * ShareItem.value is compared with this ignoring case; WebViewPayment listens for the same
     * value, so one signal can close both.
     */
    public static final String FINISH_PAGE_WEB_VIEW = "finisWebView";
    public static final String URL_KEY = "url";
    public static final String URL_TARGET_KEY = "url_target_key";
    public static final String GIFT_ID_KEY = "gift_id_key";
    public static final String PRODUCT_ID = "product_id_key";
    public static final String DISCOUNT_CODE_KEY = "discount_code_key";
    public static final String META_DATA_KEY = "meta_data_key";

    /**
     * Chooses what the dialog buttons do: CONFIRM reloads and ERROR finishes. The two-string
     * showConfirmDialog overload leaves it as it was.
     */
    private MessageKind dialogType;
    /**
     * Once the profile page has been opened, a later back press on a FACTOR target with no history
     * no longer redirects there.
     */
    private boolean gotoProfile = false;
    private boolean isFirstActivationTime = false;
    /**
     * Set when an intercepted URL contains "marketLink"; onResume then reloads once the market app
     * is reported installed.
     */
    private boolean checkMarketInstallOnResume = false;

    private Disposable finishDisposable;

    /**
     * The isDisposed check lets both finishPage and onDestroy call this without disposing twice.
     */
    private void disposeObserver() {
        if (finishDisposable != null && !finishDisposable.isDisposed()) {
            finishDisposable.dispose();
        }
    }

    /**
     * Requires mContext to be an Activity; any other context makes the cast throw
     * ClassCastException.
     */
    private void finishPage() {
        disposeObserver();
        ((Activity) mContext).finish();
    }


    private String getHeaderTitle() {
        return mContext.getString(R.string.headerBazaar);
    }

    private boolean isFirstActivation() {
        return isFirstActivationTime;
    }

    private void setFirstActivation(Boolean aBoolean) {
        isFirstActivationTime = aBoolean;
    }

    /**
     * Runs for every item SessionTracker emits; only FINISH_PAGE_WEB_VIEW closes the page, and all
     * other values are ignored.
     */
    private void handleFinishWebView(ShareItem shareItem) throws Exception {
        if (WebViewFragment.FINISH_PAGE_WEB_VIEW.equalsIgnoreCase(shareItem.value)) {
            finishPage();
        }
    }

    private void openBrowser(String url) {
        openInBrowser(url);
    }

    public static WebViewFragment newInstance(String url, DeepLinkTarget target) {
        WebViewFragment webViewFragment = new WebViewFragment();

        Bundle bundle = new Bundle();
        bundle.putString(URL_KEY, url);
        bundle.putSerializable(URL_TARGET_KEY, target);

        webViewFragment.setArguments(bundle);

        return webViewFragment;
    }

    /**
     * Copies the gift id, product code, discount code and data from the request into the arguments
     * that manageBundle reads; getUrlRequest must be non-null.
     */
    public static WebViewFragment newInstance(String url, DeepLinkTarget target, GetUrlRequest getUrlRequest) {
        WebViewFragment webViewFragment = new WebViewFragment();

        Bundle bundle = new Bundle();
        bundle.putString(URL_KEY, url);
        bundle.putSerializable(URL_TARGET_KEY, target);
        bundle.putString(GIFT_ID_KEY, getUrlRequest.getGiftId());
        bundle.putString(PRODUCT_ID, getUrlRequest.getProductCode());
        bundle.putString(DISCOUNT_CODE_KEY, getUrlRequest.getDiscountCode());
        bundle.putString(META_DATA_KEY, getUrlRequest.getData());

        webViewFragment.setArguments(bundle);

        return webViewFragment;
    }

    /**
     * Same as the three-argument factory, but also stores the title under the literal key "title".
     */
    public static WebViewFragment newInstance(String title, String url, DeepLinkTarget target, GetUrlRequest getUrlRequest) {
        WebViewFragment webViewFragment = new WebViewFragment();

        Bundle bundle = new Bundle();
        bundle.putString(URL_KEY, url);
        bundle.putSerializable(URL_TARGET_KEY, target);
        bundle.putString("title", title);
        bundle.putString(GIFT_ID_KEY, getUrlRequest.getGiftId());
        bundle.putString(PRODUCT_ID, getUrlRequest.getProductCode());
        bundle.putString(DISCOUNT_CODE_KEY, getUrlRequest.getDiscountCode());
        bundle.putString(META_DATA_KEY, getUrlRequest.getData());

        webViewFragment.setArguments(bundle);

        return webViewFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_payment_web_view;
    }

    @Override
    public int getLayoutIdBrowser() {
        return R.layout.item_close_view;
    }

    @Override
    public ViewBinding getBindView() {
        return null;
    }

    @Override
    public WebViewViewModel getViewModel() {
        return new ViewModelProvider(this).get(WebViewViewModel.class);
    }

    /**
     * When okWebView is true, the close header is hidden and progress is observed; otherwise the
     * progress bar is left as it is. Observers attach after loadPage, which is fine for LiveData:
     * a new observer receives the latest value once the fragment is started.
     */
    @Override
    public void setupView() {
        webView = currView.findViewById(R.id.webview);
        mViewModel.loadPage(okWebView);
        setTitleInChromeMode(getHeaderTitle());
        setDefaultHeaderTitle();
        if (okWebView) {
            currView.findViewById(R.id.closeView).setVisibility(View.GONE);
            observeProgressView();
        }
        observeFinishWebView();
        observeOpenWebView();
        observeOpenBrowser();
        observeShowManageActiveDeviceScreen();
        observeInternetStatus();
        observeErrorMessage();
        observeShowConfirmDialog();
        observeActivationStatus();
        observePageTitle();
    }

    /**
     * Passes the factory arguments to the view model; getArguments() returns null if the fragment
     * was created without newInstance.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        mViewModel.manageBundle(bundle);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Close first tries in-page back or the profile redirect, and finishes the activity only
        // when handleBack returns false.
        if (v.getId() == R.id.textViewHeaderClose) {
            if (handleBack())
                return;
            finishPage();
        }
    }

    @Override
    public void onWebPageStarted() {

    }

    @Override
    public void onWebPageFinished() {

    }

    /**
     * Returning true from the handler keeps the web view from loading the URL itself.
     */
    @Override
    public boolean shouldOverrideUrlLoading(String url) {
        if (url.contains("marketLink"))
            checkMarketInstallOnResume = true;

        return manageUri(url);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposeObserver();
    }

    /**
     * The reload flag is set after the check, so this resume's setting only affects the next
     * resume.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (shouldReloadWebView()) {
            webView.reload();
        }

        if (checkMarketInstallOnResume) {
            if (StorageHelper.getInstance().isMarketInstalled(mContext)) {
                // The flag is cleared first so the reload after a market install happens once.
                checkMarketInstallOnResume = false;
                mViewModel.setWebViewUrl("");
                mViewModel.loadPage(okWebView);
            }
        }
        super.setShouldReloadPage(true);
    }

    /**
     * Reloads only for FACTOR, GIFT_FACTOR and SUBSCRIPTION targets, only with a web view present,
     * and only while the base class's reload flag is set.
     */
    private boolean shouldReloadWebView() {
        return (mViewModel.getTarget() == DeepLinkTarget.FACTOR || (mViewModel.getTarget() == DeepLinkTarget.GIFT_FACTOR) || (mViewModel.getTarget() == DeepLinkTarget.SUBSCRIPTION)) && webView != null && super.getShouldReloadPage();
    }

    /**
     * Example: FACTOR target, no history, gotoProfile false → canGoBack false, profile opens,
     * returns true. A second back with no history → gotoProfile is now true, so it returns false
     * and the caller finishes, unless first activation is set, which keeps redirecting. A null
     * webView always returns false.
     */
    public boolean handleBack() {
        if (webView != null) {
            boolean isGoingBack = webView.canGoBack();
            if (isGoingBack) {
                webView.goBack();
            } else if ((mViewModel.getTarget() == DeepLinkTarget.FACTOR && !gotoProfile) || (isFirstActivation())) {
                isGoingBack = true;
                showProfilePage();
            }
            return isGoingBack;
        }
        return false;
    }

    private void showProfilePage() {
        gotoProfile = true;
        navigateToFragment(PersonalInfoFragmentFactory.newInstance(true), true);
    }

    /**
     * If the host does not implement FragmentSwitchListener, nothing happens.
     */
    private void navigateToFragment(Fragment fragment, boolean toBackStack) {
        if (mContext instanceof FragmentSwitchListener) {
            ((FragmentSwitchListener) mContext).onSwitch(fragment, toBackStack, "", false);
        }
    }

    private void setDefaultHeaderTitle() {
        setPageTitle(getHeaderTitle());
        TextView backHeaderText = currView.findViewById(R.id.textViewHeaderClose);
        backHeaderText.setOnClickListener(this);
    }

    private void setPageTitle(String title) {
        TextView headerTitle = currView.findViewById(R.id.textViewHeaderTitle);
        headerTitle.setText(title);
    }

    private void updateProgressView(Boolean show) {
        if (show) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    private void loadOpenWebView(String url) {
        currView.findViewById(R.id.closeView).setVisibility(View.GONE);
        loadWebView(url);
    }

    /**
     * The app name and the kind's message become the dialog's two content strings; the type is
     * kept for the button handlers.
     */
    private void showConfirmDialog(MessageKind type) {
        dialogType = type;
        showConfirmDialog(mContext.getString(R.string.app_name_self), type.getMessage());
    }

    private void reloadPage(View view) {
        mViewModel.loadPage(okWebView);
    }

    private void manageHeader() {
        currView.findViewById(R.id.closeView).setVisibility(View.VISIBLE);
        setPageTitle(getHeaderTitle());
        TextView textViewHeaderClose = currView.findViewById(R.id.textViewHeaderClose);
        textViewHeaderClose.setVisibility(View.VISIBLE);
    }

    /**
     * A fresh handler is built for each URL with this fragment as its callback, so it can reach
     * finish, isNavigateProfilePage and loadUrl below.
     */
    private boolean manageUri(String url) {
        PaymentDeepLinkHandler paymentDeepLinkHandler = new PaymentDeepLinkHandler(mContext, url, this);
        return paymentDeepLinkHandler.handleUri();
    }

    /**
     * Only the error case acts; false leaves the header and the reload button as they are.
     */
    private void showInternetError(boolean isError) {
        if (isError) {
            manageHeader();
            Button reloadView = currView.findViewById(R.id.noInternet);
            reloadView.setOnClickListener(v -> reloadPage(v));
        }
    }

    /**
     * Every error message sets ERROR, so either button then closes the page.
     */
    private void showConfirmDialog(String message) {
        dialogType = MessageKind.ERROR;
        BehaviorDialog dialog = new BehaviorDialog(mContext);
        dialog.setContent(getString(R.string.retry), message);
        dialog.listener = this;
        dialog.mode = 1;
        dialog.cancelable = true;
        dialog.cancelOnTouchOutside = true;
        dialog.show2();
    }

    private void openManageActiveDeviceScreen(boolean shouldOpen) {
        if (shouldOpen)
            navigateToFragment(new DeviceManagerFragment(), true);
    }

    /**
     * Unlike the error dialog, this one has cancelling and outside touches turned off and shows
     * its title.
     */
    private void showConfirmDialog(String computerName, String time) {
        BehaviorDialog behaviorDialog = new BehaviorDialog(mContext);
        behaviorDialog.cancelable = false;
        behaviorDialog.cancelOnTouchOutside = false;
        behaviorDialog.titleVisible = true;

        behaviorDialog.setContent(computerName, time);
        behaviorDialog.listener = this;
        behaviorDialog.mode = 1;
        behaviorDialog.show2();
    }

    public void observeInternetStatus() {
        mViewModel.getNoInternet().observe(this, this::showInternetError);
    }

    private void observeProgressView() {
        mViewModel.showProgressBar().observe(this, this::updateProgressView);
    }

    private void observeOpenBrowser() {
        mViewModel.openBrowser().observe(this, this::openBrowser);
    }

    private void observeOpenWebView() {
        mViewModel.openWeb().observe(this, this::loadOpenWebView);
    }

    /**
     * This is an Rx subscription, not LiveData, so it is not tied to the lifecycle and must be
     * disposed by hand.
     */
    private void observeFinishWebView() {
        finishDisposable = SessionTracker.getInstance().subscribe(this::handleFinishWebView);
    }

    private void observeShowManageActiveDeviceScreen() {
        mViewModel.showManageActiveDeviceScreen().observe(this, this::openManageActiveDeviceScreen);
    }

    private void observeErrorMessage() {
        mViewModel.errorMessage().observe(this, this::showConfirmDialog);
    }

    private void observeShowConfirmDialog() {
        mViewModel.getShowConfirmDialog().observe(this, this::showConfirmDialog);
    }

    private void observeActivationStatus() {
        // ViewModelProvider(this) returns the instance already stored for this fragment, not a new
        // one.
        getViewModel().getIsFirstTime().observe(this, this::setFirstActivation);
    }

    private void observePageTitle() {
        mViewModel.getPageTitle().observe(this, this::setPageTitle);
    }


    @Override
    public void behaviorDialogConfirmPressed(int tag) {
        // Any other dialog kind is ignored.
        if (dialogType == MessageKind.CONFIRM) {
            mViewModel.loadPage(okWebView);
        } else if (dialogType == MessageKind.ERROR) {
            finish();
        }
    }

    @Override
    public void behaviorDialogCancelPressed(boolean isCloseBehaviorDialog) {
        // Cancelling a CONFIRM dialog leaves the page open; only errors close it.
        if (dialogType == MessageKind.ERROR) {
            finish();
        }
    }

    @Override
    public void finish() {
        finishPage();
    }

    @Override
    public void isNavigateProfilePage() {
        // Stops handleBack from redirecting a FACTOR target to the profile page.
        gotoProfile = true;
    }

    @Override
    public void loadUrl() {
        mViewModel.loadPage(okWebView);
    }
}
