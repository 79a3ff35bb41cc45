/*
 * Opens one telralor page inside a single fragment container. The page comes from a deep link's
 * page query parameter or, without a link, from the keyFragment int extra, with TELRALOR_MAIN as
 * the fallback. The chosen fragment goes onto the back stack as the first entry, so the back
 * handler finishes the activity instead of popping down to an empty container.
 */
package com.prilavel.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.BaseActivity;
import com.prilavel.telralor.ui.fragment.GroupArchiveTelralorFragment;
import com.prilavel.telralor.ui.fragment.TelralorListFavoriteFragment;
import com.prilavel.telralor.ui.fragment.TelralorListFragment;
import com.prilavel.telralor.ui.fragment.MyGroupTelralorFragment;
import com.prilavel.telralor.ui.fragment.SelectPageTelralorFragment;

import java.util.HashMap;

public class TelralorActivity extends BaseActivity {

    public static final String KEY_FRAGMENT = "keyFragment";

    public static final int TELRALOR_MAIN = 1;
    public static final int TELRALOR_POPULAR = 2;
    public static final int TELRALOR_AMAR = 3;
    public static final int TELRALOR_ARCHIVE_GROUP = 4;
    public static final int TELRALOR_SUGGEST = 5;
    public static final int TELRALOR_FAVORITE = 6;
    public static final int TELRALOR_NEW_GROUP = 7;
    /**
     * Because this is static, one value is shared by every instance of this activity; onCreate
     * resets it to 0 each time.
     */
    public static int Tag = 0;
    private static final String PAGE = "page";

    /**
     * Kept from onCreate so onBackPressed can read the back-stack size.
     */
    private FragmentManager fragmentManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.telralor_fragment, "View_telralor");
        fragmentManager = getSupportFragmentManager();
        Fragment khatFragment;
        Tag = 0;
        khatFragment = manageTelralorPage();
        switchFragment(fragmentManager, khatFragment, true, null);
    }

    private Fragment manageTelralorPage() {

        // TELRALOR_MAIN and any unknown number land on the default page. TELRALOR_AMAR opens the
        // same page type, passing true instead of false.
        switch (initBundle()) {
            case TELRALOR_POPULAR: {
                int fragmentType = 0;
                boolean isLeaderGroup = false;
                // The popular and new-group pages differ only in the last argument: 1 here and 0
                // for TELRALOR_NEW_GROUP.
                return TelralorListFragment.newInstance(fragmentType, isLeaderGroup, 1);
            }
            case TELRALOR_FAVORITE: {
                int fragmentType = 0;
                return TelralorListFavoriteFragment.newInstance(fragmentType, false, 1);
            }
            case TELRALOR_ARCHIVE_GROUP:
                return GroupArchiveTelralorFragment.newInstance();
            case TELRALOR_SUGGEST:
                return MyGroupTelralorFragment.newInstance();
            case TELRALOR_AMAR:
                return SelectPageTelralorFragment.newInstance(true);
            case TELRALOR_NEW_GROUP:
                int fragmentType = 0;
                boolean isLeaderGroup = false;
                return TelralorListFragment.newInstance(fragmentType, isLeaderGroup, 0);
            default:
                return SelectPageTelralorFragment.newInstance(false);
        }
    }

    /**
     * Being static, this works on any FragmentManager passed in; the back-stack entry takes the
     * same tag as the fragment.
     */
    public static void switchFragment(FragmentManager fragmentManager, Fragment fragment, boolean isAddToBackStack, String tag) {

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.telralor_fragment_container, fragment, tag);
        if (isAddToBackStack)
            fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.commit();
    }

    private int initBundle() {
        Intent intent = getIntent();
        Uri data = intent.getData();
        Bundle ActivityTelralor = intent.getExtras();
        int keyFragType;
        if (data != null) {
            String str = data.toString();
            // Only the text between the first and second '?' is treated as the query; without a
            // '?' the query is empty.
            String[] arr = str.trim().split("\\?");
            String param = arr.length > 1 ? arr[1] : "";
            HashMap<String, String> hashMap = null;
            if (!param.isEmpty()) {
                String[] subParams = param.split("&");
                hashMap = new HashMap<>();
                if (subParams.length > 0) {
                    for (String item : subParams) {
                        // A pair with no '=' or with an empty value is stored with a null value,
                        // so 'page=4&x' gives page→4 and x→null. A later duplicate key overwrites
                        // an earlier one.
                        String[] t = item.split("=");
                        if (t.length < 2 || t[1].isEmpty()) {
                            hashMap.put(t[0], null);
                        } else {
                            hashMap.put(t[0], t[1]);
                        }
                    }
                }
            }
            String page = "";
            // hashMap stays null when the query is empty, so the isEmpty check must run before
            // containsKey.
            if (!param.isEmpty() && hashMap.containsKey(PAGE)) {
                page = hashMap.get(PAGE);
                if (page == null) {
                    page = "";
                }
            }
            // blank when empty or only whitespace code points
            boolean isBlank = true;
            // The loop walks by code point, so characters outside the Basic Multilingual Plane are
            // tested whole.
            for (int i = 0; i < page.length(); ) {
                int codePoint = page.codePointAt(i);
                if (!Character.isWhitespace(codePoint)) {
                    isBlank = false;
                    break;
                }
                i += Character.charCount(codePoint);
            }
            if (isBlank) {
                keyFragType = TELRALOR_MAIN;
            } else {
                try {
                    // parseInt does not trim, so ' 4' throws and falls back to TELRALOR_MAIN, just
                    // like 'abc'.
                    keyFragType = Integer.parseInt(page);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    keyFragType = TELRALOR_MAIN;
                }
            }
            return keyFragType;

        } else {
            if (ActivityTelralor != null) {
                keyFragType = ActivityTelralor.getInt(KEY_FRAGMENT, TELRALOR_MAIN);
            } else
                keyFragType = TELRALOR_MAIN;
        }
        return keyFragType;
    }

    @Override
    public void onBackPressed() {
        // The first page is on the back stack too, so popping the last entry would leave the
        // container empty; in that case the activity closes instead.
        int entryCount = fragmentManager.getBackStackEntryCount();
        if (entryCount > 1)
            super.onBackPressed();
        else
            finish();
    }

}
