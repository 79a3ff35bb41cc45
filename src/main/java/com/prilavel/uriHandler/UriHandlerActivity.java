/*
 * Receives a link as the intent's data, reissues it as ACTION_VIEW under the fixed scheme and
 * finishes; with no data it just finishes.
 */
package com.prilavel.uriHandler;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.prilavel.base.BaseActivity;

public class UriHandlerActivity extends BaseActivity {

    public static final String verTypeApp = "&v=";

    private void manageUri(Uri uri) {

        String fullUrl = uri.toString();
        String scheme = "";

        int schemeIndex;
        schemeIndex = fullUrl.indexOf("?");
        scheme = "babonnaeim://";

        int verCodeIndex = fullUrl.indexOf(verTypeApp);
        int endUrl = 0;
        if (verCodeIndex > 0) {
            endUrl = verCodeIndex;
        } else {
            endUrl = fullUrl.length();
        }

        Uri appUri = Uri.parse(scheme + (schemeIndex > -1 ? fullUrl.substring(schemeIndex + 1, endUrl) : fullUrl.substring(0, endUrl)));

        Intent intent = new Intent(Intent.ACTION_VIEW, appUri);

        startActivity(intent);

        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (this.getIntent().getData() != null) {
            manageUri(this.getIntent().getData());
        } else {
            finish();
        }

    }
}
