package com.prilavel.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.prilavel.base.BaseActivity;

/*
 * رصد کار کلیک کردن روی اکشن های اعلانات اپ ب ن.
 */
public class FcmUriHandler extends BaseActivity {
    private static final String schemeBase = "babonnaeim://";
    public static final String pathPrefix = "b/";
    public static final String verTypeApp = "&v=";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getExtras() != null) {
            String str = getIntent().getExtras().getString("uri");
            if (str != null) {
                manageUri(Uri.parse(str));
            } else
                finish();
        } else
            finish();
    }

    private void manageUri(Uri data) {

        /*
         *  در حالت کامل به فرم
         *  [babonnaeim://]b/[...] &v=nn
         *  و در غیر این صورت به فرم
         *  [...] [&v=nn]
         */

        String path = data.toString();

        // "b/" counts only as a whole path segment: at the start or right after a "/".
        int indB = ("/" + path).indexOf("/" + pathPrefix);

        String prefix = "";
        int end = path.indexOf(verTypeApp);

        if (indB > -1)
            prefix = schemeBase;

        if (end <= 0)
            end = path.length();

        String newUri = prefix +
                path.substring(indB > -1 ? (indB + pathPrefix.length()) : 0, end);


        Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(newUri));
        try {

            startActivity(myIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }

        finish();
    }
}
