/*
 * Opens an in-app link passed as the "uri" extra, then closes itself. onCreate finishes at once
 * when there are no extras or no uri string. Otherwise manageUri rewrites the link and starts an
 * ACTION_VIEW intent for it, finishing whether or not an activity could handle it.
 */
package com.prilavel.uriHandler;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.prilavel.base.BaseActivity;

public class FcmUriHandler extends BaseActivity {

    public static final String pathPrefix = "b/";
    public static final String verTypeApp = "&v=";
    private static final String schemeBase = "babonnaeim://";

    private void manageUri(Uri uri) {

        String fullUrl = uri.toString();
        String scheme = "";
        String appUrl;

        int schemeIndex;
        // "b/" counts only as a whole path segment: at the start or right after a "/".
        schemeIndex = ("/" + fullUrl).indexOf("/" + pathPrefix);
        if (schemeIndex > -1) {
            scheme = schemeBase;
        }

        // A match at index 0 counts as absent and keeps the string to its end; otherwise
        // everything from "&v=" on is dropped.
        int verCodeIndex = fullUrl.indexOf(verTypeApp);
        int endUrl = 0;
        if (verCodeIndex > 0) {
            endUrl = verCodeIndex;
        } else {
            endUrl = fullUrl.length();
        }

        appUrl = scheme + (schemeIndex > -1 ? fullUrl.substring(schemeIndex + pathPrefix.length(), endUrl) : fullUrl.substring(0, endUrl));
        Uri appUri = Uri.parse(appUrl);

        Intent intent = new Intent(Intent.ACTION_VIEW, appUri);

        // A missing handler is only logged, and finish still runs.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (this.getIntent().getExtras() != null) {

            String uri = this.getIntent().getExtras().getString("uri");

            if (uri != null) {
                manageUri(Uri.parse(uri));
            } else {
                finish();
            }
        } else {
            finish();
        }

    }
}
