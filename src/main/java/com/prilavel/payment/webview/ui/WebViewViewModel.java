package com.prilavel.payment.webview.ui;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.prilavel.base.mvvm.BaseViewModel;
import com.prilavel.payment.main.data.model.CheckUidResponse;
import com.prilavel.payment.main.data.model.GetUrlRequest;

import app.notify.CheckUserListener;
import app.navigation3.DeepLinkTarget;
import app.navigation3.MessageKind;
import repository.PaymentRepository;
import f5.NetworkUtils;

/**
 * Screen state for the payment web view. Gets the target url from the bundle or from the server,
 * then publishes it to either the web view or the browser LiveData. Server results come back
 * through the CheckUserListener callbacks below.
 */
public class WebViewViewModel extends BaseViewModel<PaymentRepository> implements CheckUserListener {
    //Parameters as get url request body.
    private GetUrlRequest getUrlRequest;
    //open in web view if true, else open in browser.
    private boolean okWebView = true;
    //show page title.
    private final MutableLiveData<String> pageTitle = new MutableLiveData<>();
    //open path in web view if web view is true.
    private final MutableLiveData<String> webView = new MutableLiveData<>();
    //open path in browser if web view is false.
    private final MutableLiveData<String> browser = new MutableLiveData<>();

    //show progressBar.
    private final MutableLiveData<Boolean> progressBar = new MutableLiveData<>();
    //show no internet.
    private final MutableLiveData<Boolean> noInternet = new MutableLiveData<>();

    private final MutableLiveData<Boolean> isFirstTime = new MutableLiveData<>();

    private final MutableLiveData<String> showErrorMessage = new MutableLiveData<>();

    //Url for open web view or browser, set from the bundle or from the result of the get url request.
    private String webViewUrl;

    private final MutableLiveData<MessageKind> showConfirmDialog = new MutableLiveData<>();

    /**
     * Starts false and is only ever set to true.
     */
    private final MutableLiveData<Boolean> showManageActiveDeviceScreen = new MutableLiveData<>(false);

    private DeepLinkTarget target;

    public WebViewViewModel(Application application) {
        super(application);
        PaymentRepository repository = new PaymentRepository(getApplication().getApplicationContext());
        setRepository(repository);
    }

    public void manageBundle(Bundle bundle) {
        if (bundle != null) {
            // A missing "url" becomes "", not null, so loadPage asks the server for the link.
            webViewUrl = bundle.getString("url", "");
            target = (DeepLinkTarget) bundle.getSerializable("url_target_key");
            // Each field is null when its key is absent. With no bundle, getUrlRequest and target
            // stay null and are still passed to the server request.
            getUrlRequest = new GetUrlRequest(bundle.getString("product_id_key", null), bundle.getString("discount_code_key", null), bundle.getString("gift_id_key", null), bundle.getString("meta_data_key", null));
            String title = bundle.getString("title");
            if (title != null && !title.isEmpty()) {
                pageTitle.setValue(title);
            }
        } else {
            // An empty url makes loadPage fetch the link from the server.
            webViewUrl = "";
        }
    }

    public void loadPage(boolean okWebView) {
        // Stored before the request because the async callbacks read this field later to pick web
        // view or browser.
        this.okWebView = okWebView;
        if (webViewUrl == null || webViewUrl.isEmpty()) {
            callGetLink(getTarget());
        }//we already have the url, now we open web view or browser with it.
        else {
            if (okWebView) {
                setOpenWeb(webViewUrl);
            } else {
                setOpenBrowser(webViewUrl);
            }
        }
    }

    /**
     * choose where open our path.
     *
     * @param path the path to open in web view or browser.
     */
    private void openWebView(String path) {
        if (okWebView) {
            setOpenWeb(path);
        } else {
            setOpenBrowser(path);
        }
    }

    @Override
    public void onAfterActivateUser(String message, String ssoUrl, boolean isFirstTime) {
        setProgressBar(false);
        setFirstTime(isFirstTime);
        // Kept even when the confirm dialog is shown instead, so getWebViewUrl can open it after
        // the user confirms.
        webViewUrl = ssoUrl;
        //open confirm alert if message from active user requets is not empty.
        if (message != null && !message.equals("") && isFirstTime) {
            // The url is not opened on this path. The dialog is shown only when the message is
            // non-empty and isFirstTime is true.
            MessageKind messageKind = MessageKind.CONFIRM;
            messageKind.Message(message);
            showConfirmDialog(messageKind);
        }
        //open web view.
        else {
            openWebView(ssoUrl);
        }
    }

    @Override()
    public void onOpenPaymentOrGiftWebView(CheckUidResponse checkUidResponse) {
        setProgressBar(false);
        // On a null response the progress bar is hidden and nothing is opened.
        if (checkUidResponse != null) {
            webViewUrl = checkUidResponse.getUrl();
            if (okWebView) {
                setOpenWeb(webViewUrl);
            } else {
                setOpenBrowser(webViewUrl);
            }
        }
    }

    @Override
    public void onShowError(String errorMessage) {
        setProgressBar(false);
        showErrorMessage.setValue(errorMessage);
    }

    @Override
    public void onShowManageActiveDevicesScreen() {
        setShowManageActiveDeviceScreen();
    }

    //requests the link from server if internet is connected.
    private void callGetLink(DeepLinkTarget target) {

        // Without a network no request is made. Only noInternet is raised and the progress bar is
        // not shown.
        boolean isInternetConnected = NetworkUtils.isConnected(getApplication().getApplicationContext());
        if (isInternetConnected) {
            setProgressBar(true);
            // The repository reports back through this listener's callbacks, each of which hides
            // the progress bar, except onShowManageActiveDevicesScreen.
            getRepository().dataSource.checkUserId(this, target, getGetUrlRequest());
        } else {
            setNoInternet();
        }
    }

    public MutableLiveData<String> openWeb() {
        return webView;
    }

    public MutableLiveData<String> openBrowser() {
        return browser;
    }

    public MutableLiveData<String> getPageTitle() {
        return pageTitle;
    }

    public MutableLiveData<Boolean> showProgressBar() {
        return progressBar;
    }

    public MutableLiveData<Boolean> getNoInternet() {
        return noInternet;
    }

    public MutableLiveData<Boolean> getIsFirstTime() {
        return isFirstTime;
    }

    public MutableLiveData<String> errorMessage() {
        return showErrorMessage;
    }

    private void setOpenWeb(String path) {
        webView.setValue(path);
    }

    public void setWebViewUrl(String webViewUrl) {
        this.webViewUrl = webViewUrl;
    }


    private void setOpenBrowser(String path) {
        browser.setValue(path);
    }

    private void setProgressBar(boolean show) {
        progressBar.setValue(show);
    }

    /**
     * Only ever set to true; nothing here clears it.
     */
    private void setNoInternet() {
        noInternet.setValue(true);
    }

    public void setFirstTime(boolean isFirstTime) {
        this.isFirstTime.setValue(isFirstTime);
    }

    public void showConfirmDialog(MessageKind messageKind) {
        showConfirmDialog.setValue(messageKind);
    }

    public MutableLiveData<MessageKind> getShowConfirmDialog() {
        return showConfirmDialog;
    }

    private void setShowManageActiveDeviceScreen() {
        showManageActiveDeviceScreen.setValue(true);
    }

    public MutableLiveData<Boolean> showManageActiveDeviceScreen() {
        return showManageActiveDeviceScreen;
    }

    public GetUrlRequest getGetUrlRequest() {
        return getUrlRequest;
    }

    /**
     * Return url that we use for load web view or open browser.
     */
    public String getWebViewUrl() {
        return webViewUrl;
    }

    public DeepLinkTarget getTarget() {
        return target;
    }

}
