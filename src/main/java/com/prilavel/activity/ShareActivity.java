package com.prilavel.activity;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import apphelper.AppHelper;

/**
 * This screen has no layout. It reads a share deep link, hands the text to AppHelper.shareText and
 * finishes.
 */
public class ShareActivity extends AppCompatActivity {


    public static final String SHARE_VIDEO = "video_share";
    private static final String SEPARATOR_URI_TAG = "&";
    private String page, videoUrl, videoTitle;

    private void initUri() {
        try {
            Uri myUri = getIntent().getData();
            if (myUri != null) {
                // The expected form is three "&"-separated key=value parts: page, video URL, then
                // title. For "s?p=video_share&u=U&t=T", page is "video_share", the URL is "U" and
                // the title is "T". Each value is the text between the first and second "=" of its
                // part; the URL keeps all the text after its first "=".
                String stringUri = myUri.toString();
                if (stringUri.contains(SEPARATOR_URI_TAG)) {
                    page = stringUri.substring(0, stringUri.indexOf("&"));
                    page = page.split("=")[1];
                    videoUrl = stringUri.substring(stringUri.indexOf("&") + 1, stringUri.lastIndexOf("&"));
                    videoUrl = videoUrl.split("=", 2)[1];
                    videoTitle = stringUri.substring(stringUri.lastIndexOf("&") + 1);
                    videoTitle = videoTitle.split("=")[1];
                    shareVideo();
                }
            }
        } catch (NumberFormatException | IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    private void shareVideo() {
        // The activity finishes whether or not anything is shared.
        finish();
        if (SHARE_VIDEO.equalsIgnoreCase(page)) {
            // Only the title is URL-decoded. The URL is shared exactly as it appeared in the link.
            String message = new StringBuilder(" \uD83C\uDFAC  ").append(Uri.decode(videoTitle)).append("\n").
                    append(" \uD83C\uDF10  ").append(videoUrl).toString();
            AppHelper.getInstance().shareText(this, message);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUri();
    }
}
