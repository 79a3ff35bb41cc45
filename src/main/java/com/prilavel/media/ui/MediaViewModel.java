package com.prilavel.media.ui;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.prilavel.base.mvvm.BaseViewModel;

import repository.MediaRepository;

/**
 * Exposes one URL (the setting media.url, else the media page) through two LiveData streams, so the screen can open it in an in-app web
 * view or in an external browser.
 */
public final class MediaViewModel extends BaseViewModel {
    private final MutableLiveData<String> browser;
    private final String webViewUrl;
    private final MutableLiveData<String> webView;

    public MediaViewModel(Application application, MediaRepository mediaRepository) {
        super(application);
        this.webView = new MutableLiveData();
        this.browser = new MutableLiveData();
        this.webViewUrl = System.getProperty("media.url", "http://content.example/media");
    }

    /**
     * Only one of the two streams changes per call. The other keeps its last value.
     */
    public final void loadPage(boolean openInWebView) {
        if (openInWebView) {
            setOpenWeb(this.webViewUrl);
        } else {
            setOpenBrowser(this.webViewUrl);
        }
    }

    private final void setOpenWeb(String url) {
        this.webView.setValue(url);
    }

    private final void setOpenBrowser(String url) {
        this.browser.setValue(url);
    }

    public final MutableLiveData<String> openWeb() {
        return this.webView;
    }

    public final MutableLiveData<String> openBrowser() {
        return this.browser;
    }
}
