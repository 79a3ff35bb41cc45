/*
 * Hosts the support screen by placing a MainSupportFragment in the container, built with a tab
 * index and a question type taken from the launching intent. A data URI is checked first, and its
 * tab number comes from the text after the first "="; only when there is no URI are the "tab" and
 * "type" extras read. With neither, tab 1 and an empty type are used.
 */
package com.prilavel.activity;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.prilavel.babonnaeim.R;
import com.prilavel.support.ui.fragment.MainSupportFragment;

import baseactivity.BaseSupportActivity;

public class SupportActivity extends BaseSupportActivity {

    public static final String TAB = "tab";
    public static final int TICKET_PAGE_POSITION = 0;
    public static final int QUESTION_PAGE_POSITION = 1;

    public static final int SupportPage = 0;
    public static final int QuestionPage = 1;
    /**
     * Default when the intent carries no URI and no extras.
     */
    private int currentTab = 1;
    private String questionType = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_support, "View_Support");
        // Bundle
        manageBundle();
        // Main Page
        OpenMainSupportFragment();
    }

    private void OpenMainSupportFragment() {
        //set main support fragment
        MainSupportFragment mainSupportFragment = MainSupportFragment.newInstance(currentTab,
                questionType);
        FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace empties the container first, so a repeated onCreate does not stack a second copy
        // of the fragment.
        fragmentTransaction.setReorderingAllowed(true);
        fragmentTransaction.replace(R.id.container, mainSupportFragment, null);
        fragmentTransaction.commit();
    }

    private void manageBundle() {

        Uri mUri = getIntent().getData();
        // A URI wins over extras; questionType stays empty on the URI path.
        if (mUri != null) initBundle(mUri);
        else if (getIntent().getExtras() != null)
            manageIntent(getIntent().getExtras());
    }

    private void initBundle(Uri uri) {
        String uriStr;
        currentTab = 1;
        if (uri != null) {
            uriStr = uri.toString();
            // The tab is the text after the first "=" up to any "&", e.g. "...?tab=0" gives 0. It
            // must be an integer or parseInt throws. A URI without "=" opens tab 0.
            if (uriStr.contains("=")) {
                currentTab = Integer.parseInt(uriStr.split("=")[1].split("&")[0]);
            } else currentTab = 0;
        }
    }

    private void manageIntent(Bundle data) {
        if (data != null) {
            // Missing keys fall back to tab 0 and an empty type.
            currentTab = data.getInt(TAB, 0);
            questionType = data.getString("type", "");
        }
    }
}
