/*
 * Shows a header text above a table-style list of entries with five column titles, applying the
 * app typeface to the text and each title. When the static headerText is null or empty, the text
 * area is hidden and collapsed to weight 0 so the list container takes the remaining height. The
 * list adapter is built from telralorNames and this activity, and the registration state is
 * refreshed into AppGlobals at the end of onCreate.
 */
package com.prilavel.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.prilavel.babonnaeim.R;
import com.prilavel.util.AppGlobals;
import com.prilavel.util.AppUtils;
import com.prilavel.webservice.Telralor;

public class ShowAllTelralorActivity extends BaseActivity {
    public static Telralor[] telralorList;
    /**
     * Read once in onCreate, so it has to be assigned before the activity is created to be shown.
     */
    public static String headerText;
    private String[] telralorNames = new String[0];
    private View contentView;
    private ScrollView scrollView;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.telralor_all_list, null);
        AppUtils.setHeaderTitle(contentView, getResources().getString(R.string.Telralor));
        setContentView(contentView);
        scrollView = findViewById(R.id.sc_text);
        ListView listView = findViewById(R.id.ListID2);
        TextView messageView = findViewById(R.id.tv_text);
        messageView.setTypeface(AppGlobals.typeface);

        if (headerText != null && headerText.length() != 0) {
            messageView.setText(headerText);
        } else {
            scrollView.setVisibility(View.INVISIBLE);

            // Weight 0 collapses the hidden scroll view and weight 1 gives the list container all
            // remaining height.
            if (headerText == null || headerText.length() == 0) {
                LinearLayout linearLayoutScroll = findViewById(R.id.ll);
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
                params1.weight = 0f;
                params2.weight = 1f;

                scrollView.setLayoutParams(params1);
                linearLayoutScroll.setLayoutParams(params2);
            }
        }

        listView.setAdapter(new TelralorAllAdapter(this, this, telralorNames));
        ((TextView) findViewById(R.id.name_title)).setTypeface(AppGlobals.typeface);
        ((TextView) findViewById(R.id.count_user_title)).setTypeface(AppGlobals.typeface);
        ((TextView) findViewById(R.id.status_title)).setTypeface(AppGlobals.typeface);
        ((TextView) findViewById(R.id.page_title)).setTypeface(AppGlobals.typeface);
        ((TextView) findViewById(R.id.countTotal)).setTypeface(AppGlobals.typeface);
        // The registration state is refreshed into AppGlobals each time the activity is created.
        AppGlobals.registered = AppGlobals.manager.registration.isRegistered();
    }

    protected void onResume() {
        super.onResume();
        AppUtils.applyWindowSettings(getWindow());
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

}
