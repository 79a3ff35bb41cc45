/*
 * Share-intent handler: it parses the page, video URL and title out of the launching data URI,
 * closes itself, and shares the title and URL as text when the page is the video-share page.
 */
package com.prilavel.share.ui;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.core.StorageHelper;

public class ShareActivity extends AppCompatActivity {
    public static final String SHARE_VIDEO = "video_share";
    private static final String SEPARATOR_URI_TAG = "&";
    private String page;
    private String videoTitle;
    private String videoUrl;

    private void initUri() {
        try {
            Uri data = getIntent().getData();
            if (data != null) {
                String uri = data.toString();
                if (uri.contains(SEPARATOR_URI_TAG)) {
                    // Expected layout: three key=value segments split by "&". Page comes before
                    // the first "&", the URL lies between the first and last "&", and the title
                    // comes after the last "&". The URL uses a split limit of 2, so "=" and "&"
                    // inside it are kept.
                    this.page = uri.substring(0, uri.indexOf(SEPARATOR_URI_TAG)).split("=")[1];
                    this.videoUrl = uri.substring(uri.indexOf(SEPARATOR_URI_TAG) + 1, uri.lastIndexOf(SEPARATOR_URI_TAG)).split("=", 2)[1];
                    this.videoTitle = uri.substring(uri.lastIndexOf(SEPARATOR_URI_TAG) + 1).split("=")[1];
                    shareVideo();
                }
            }
        } catch (NumberFormatException | IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    private void shareVideo() {
        // The activity finishes whatever the page value is. Text is shared only for the
        // video-share page, and the title is URL-decoded.
        finish();
        if (SHARE_VIDEO.equalsIgnoreCase(this.page)) {
            StorageHelper.getInstance();
            StorageHelper.shareText(this, " 🎬  " + Uri.decode(this.videoTitle) + "\n 🌐  " + this.videoUrl);
        }
    }

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, androidx.core.app.ComponentActivity, android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initUri();
    }
}
