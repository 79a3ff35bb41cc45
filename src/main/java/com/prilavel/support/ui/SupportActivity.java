/*
 * Picks the support screen's starting tab and question type from the launching intent, then shows
 * MainSupportFragment with both in R.id.container. A data URI takes precedence over extras; with
 * neither, the field defaults stay (QuestionPage and an empty type). super.onCreate runs first,
 * and the layout is set before the fragment transaction that targets the container.
 */
package com.prilavel.support.ui;

import com.prilavel.babonnaeim.R;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.prilavel.support.ui.fragment.MainSupportFragment;

public class SupportActivity extends Hilt_SupportActivity {

    public static final String TAB = "tab";
    public static final int QUESTION_PAGE_POSITION = 1;
    public static final int TICKET_PAGE_POSITION = 0;
    public static final int QuestionPage = 1;
    public static final int SupportPage = 0;
    private int currentTab = QuestionPage;
    private String questionType = "";

    private void manageBundle() {
        Uri data = getIntent().getData();
        if (data != null) {
            initBundle(data);
        } else {
            if (getIntent().getExtras() != null)
                manageIntent(getIntent().getExtras());
        }
    }

    /**
     * The text between the first and second '=' is parsed as the tab: 'x?tab=0' gives 0, while
     * 'x?tab=abc' or a trailing 'x?tab=' fall back to QuestionPage. In the trailing case split
     * drops the empty tail, so q[1] is out of range. A URI with no '=' opens SupportPage.
     */
    private void initBundle(Uri data) {
        currentTab = QuestionPage;
        if (data != null) {
            String stringUri = data.toString();
            if (stringUri.contains("=")) {
                String[] q = stringUri.split("=");
                try {
                    currentTab = Integer.parseInt(q[1]);
                } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                    currentTab = QuestionPage;
                }
            } else
                currentTab = SupportPage;
        }
    }

    private void manageIntent(Bundle bundle) {
        if (bundle != null) {
            // A missing tab extra yields 0, SupportPage, not the field's QuestionPage default.
            currentTab = bundle.getInt(TAB, 0);
            questionType = bundle.getString("type", "");
        }
    }

    private void OpenMainSupportFragment() {
        Fragment mainSupportFragment = MainSupportFragment.newInstance(currentTab, questionType);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.setReorderingAllowed(true);
        transaction.replace(R.id.container, mainSupportFragment, null);
        transaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_support, "View_Support");
        manageBundle();
        OpenMainSupportFragment();
    }

}
