/*
 * Picks the first fragment from the launch data and shows it in telralor_fragment_container.
 * onCreate resets the static Tag to 0. Only on a fresh start does it ask manageTelralorPage, which
 * uses initBundle's page number, for a fragment, and commit it through switchFragment onto the
 * back stack. After recreation the FragmentManager restores the fragment that was shown. Because
 * that first fragment is itself a back stack entry, onBackPressed finishes the activity when at
 * most one entry remains instead of popping to an empty container.
 */
package com.prilavel.telralor.ui;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.prilavel.base.BaseActivity;
import com.prilavel.telralor.ui.fragment.GroupArchiveTelralorFragment;
import com.prilavel.telralor.ui.fragment.TelralorListFavoriteFragment;
import com.prilavel.telralor.ui.fragment.TelralorListFragment;
import com.prilavel.telralor.ui.fragment.MyGroupTelralorFragment;
import com.prilavel.telralor.ui.fragment.SelectPageTelralorFragment;

import java.util.HashMap;

import com.prilavel.babonnaeim.R;
/**
 * Hosts the telralor fragments. The first one shown comes from the launch uri's "page" query value,
 * otherwise from the keyFragment extra.
 */
public class TelralorActivity extends BaseActivity {
    public static final String KEY_FRAGMENT = "keyFragment";
    public static final int TELRALOR_AMAR = 3;
    public static final int TELRALOR_ARCHIVE_GROUP = 4;
    public static final int TELRALOR_FAVORITE = 6;
    public static final int TELRALOR_MAIN = 1;
    public static final int TELRALOR_NEW_GROUP = 7;
    public static final int TELRALOR_POPULAR = 2;
    public static final int TELRALOR_SUGGEST = 5;
    private static final String PAGE = "page";
    public static int Tag;
    private FragmentManager fragmentManager;

    @Override
    public void onBackPressed() {
        if (fragmentManager.getBackStackEntryCount() > 1) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

    // Reads the page to show from the launch uri's query, or from the extras
    private int initBundle() {
        int page = 1;
        Uri uriLaunch = getIntent().getData();
        Bundle extras = getIntent().getExtras();
        if (uriLaunch != null) {
            String url = uriLaunch.toString();
            // Example: for a launch uri ending in "?page=4&x", the query is "page=4&x". The map
            // gets page→"4" and x→null, and 4 is returned.
            String[] params = url.trim().split("\\?");
            String query = params.length > 1 ? params[1] : "";
            HashMap<String, String> result = null;
            if (!query.isEmpty()) {
                String[] values = query.split("&");
                result = new HashMap<>();
                if (values.length > 0) {
                    for (String value : values) {
                        String[] keyValue = value.split("=");
                        // A pair with no '=' or with an empty value is stored with a null value.
                        if (keyValue.length < 2 || keyValue[1].isEmpty()) {
                            result.put(keyValue[0], null);
                        } else {
                            result.put(keyValue[0], keyValue[1]);
                        }
                    }
                }
            }
            String pageValue = "";
            // result is non-null whenever query is non-empty, so the isEmpty check also guards
            // against null.
            if (!query.isEmpty() && result.containsKey(PAGE)) {
                String pageParam = result.get(PAGE);
                if (pageParam != null) {
                    pageValue = pageParam;
                }
            }
            try {
                int checkPage = 0;
                // The value is parsed only if pageValue has a non-whitespace character, and an
                // empty or blank value leaves the loop and returns the default 1. A value that
                // Integer.parseInt rejects, such as "abc" or " 4" with a leading space, is caught
                // and also gives 1.
                for (int length = pageValue.length(); checkPage < length; checkPage += Character.charCount(pageValue.codePointAt(checkPage))) {
                    if (!Character.isWhitespace(pageValue.codePointAt(checkPage))) {
                        return Integer.parseInt(pageValue);
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else if (extras != null) {
            // Extras are read only when there is no launch uri, and a missing key gives 1.
            page = extras.getInt("keyFragment", 1);
        }
        return page;
    }

    private Fragment manageTelralorPage() {
        // The cases match the TELRALOR_* constants. TELRALOR_MAIN and any unknown value fall to the
        // default.
        switch (initBundle()) {
            case 2:
                // TELRALOR_POPULAR and TELRALOR_NEW_GROUP both use TelralorListFragment and differ
                // only in the last argument, 1 versus 0.
                return TelralorListFragment.newInstance(0, false, 1);
            case 3:
                return SelectPageTelralorFragment.newInstance(true);
            case 4:
                return GroupArchiveTelralorFragment.newInstance();
            case 5:
                return MyGroupTelralorFragment.newInstance();
            case 6:
                return TelralorListFavoriteFragment.newInstance(0, false, 1);
            case 7:
                return TelralorListFragment.newInstance(0, false, 0);
            default:
                return SelectPageTelralorFragment.newInstance(false);
        }
    }

    public static void switchFragment(FragmentManager manager, Fragment fragmentView, boolean addToBackStack, String name) {
        FragmentTransaction transaction = manager.beginTransaction();
        // replace removes whatever fragment is in the container. commit schedules the transaction
        // rather than running it at once.
        transaction.replace(R.id.telralor_fragment_container, fragmentView, name);
        if (addToBackStack) {
            transaction.addToBackStack(name);
        }
        transaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_telralor, "View_telralor");
        fragmentManager = getSupportFragmentManager();
        // Tag is static, so this reset is seen by every reader of TelralorActivity.Tag in the
        // process.
        Tag = 0;
        if (savedInstanceState == null) {
            switchFragment(fragmentManager, manageTelralorPage(), true, null);
        }
    }
}
