/*
 * Answers a page's file input by launching the system picker for the owning fragment and storing
 * WebView's callback in that fragment. The fragment's onActivityResult later delivers the picked
 * files under REQUEST_SELECT_FILE.
 */
package com.prilavel.base.mvvm;

import com.prilavel.babonnaeim.R;

import android.content.ActivityNotFoundException;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

public final class FileChooserChromeClient extends WebChromeClient {
    public final BaseMVVMWebView owner;

    public FileChooserChromeClient(BaseMVVMWebView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {

        // Double check that we don't have any existing callbacks
        BaseMVVMWebView.clearShouldReloadPage(owner);

        // An earlier unanswered request receives null first, so WebView is not left waiting on it.
        if (BaseMVVMWebView.getUploadMessage(owner) != null) {
            BaseMVVMWebView.getUploadMessage(owner).onReceiveValue(null);
            BaseMVVMWebView.setUploadMessage(owner, null);
        }

        BaseMVVMWebView.setUploadMessage(owner, valueCallback);

        try {
            // The request code REQUEST_SELECT_FILE lets onActivityResult deliver the result to this
            // callback.
            owner.startActivityForResult(fileChooserParams.createIntent(), BaseMVVMWebView.REQUEST_SELECT_FILE);
            return true;
        } catch (ActivityNotFoundException e) {
            // With no picker app, the stored callback is dropped and false tells WebView no
            // chooser was shown.
            BaseMVVMWebView.setUploadMessage(owner, null);
            Toast.makeText(owner.requireContext(), R.string.file_chooser_failed_to_load, Toast.LENGTH_LONG).show();
            return false;
        }
    }

}
