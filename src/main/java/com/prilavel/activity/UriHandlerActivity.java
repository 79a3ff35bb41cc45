package com.prilavel.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.prilavel.base.BaseActivity;

public class UriHandlerActivity extends BaseActivity {

    public static final String verTypeApp = "&v=";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri mainUri = getIntent().getData();
        if (mainUri!=null)
            manageUri(mainUri);
    }

    private void manageUri(Uri mainUri) {
        String uriStr = mainUri.toString();
        int start = uriStr.indexOf("?");
        int end;
        int endVerType = uriStr.indexOf(verTypeApp);
        // "&v=" ends the kept part only when it occurs after position 0.
        if (endVerType > 0)
            end = endVerType;
        else end = uriStr.length();
        String str = "babonnaeim://"+uriStr.substring(start + 1, end);
        Uri uri = Uri.parse(str);
        Intent mIntent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(mIntent);
        finish();
    }
}
