/*
 * Hosts one fragment at a time in R.id.container: the main fragment, a list fragment for one of
 * the codes 0..4, or a personal NoteFragment. onCreate picks the starting code from the launch URI
 * or from saved state, builds the NavigationHeaderManager, shows the fragment and registers a
 * local receiver that refreshes list and note fragments when "sound_Download" is broadcast. Every
 * switch goes through switchFragment, which records the code in currentFragment and updates the
 * header, and the header's category callback toggles between the main and personal lists. Back is
 * offered to a list fragment first, and activity results may open DayAmmalActivity.
 */
package com.prilavel.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.BaseActivity;
import com.prilavel.dratalor.ui.list.DratalorListFragment;
import com.prilavel.dratalor.ui.main.DratalorMainFragment;
import com.prilavel.note.ui.fragment.NoteFragment;

import h5.DayInfo;

import jc.CardActionHelper;

import t4.FragmentSwitcher;

import j5.NavigationHeaderManager;

import java.util.List;

/**
 * این کلاس فهرست‌ها را مدیریت میکنه
 * mDratalorTypeShow نوع فهرستی که نشون داده میشه رو مشخص میکنه
 */
public class DratalorActivity extends BaseActivity implements NavigationHeaderManager.CategoryListener, FragmentSwitcher {

    /**
     * Values 0..4 also index indexDratalor; MAIN_DRATALOR and PERSONAL_DRATALOR have no entry there,
     * so they must never be used as an index into it.
     */
    public static final int KOLIAT_DRATALOR = 0;
    public static final int DOA_DRATALOR = 1;
    public static final int ZIARAT_DRATALOR = 2;
    public static final int AAMAL_DRATALOR = 3;
    public static final int PRAY_DRATALOR = 4;
    /**
     * MAIN_DRATALOR is the default code for currentFragment, and in initShowFragment any code
     * outside 0..4 ends up showing DratalorMainFragment.
     */
    public static final int MAIN_DRATALOR = 5;
    public static final int PERSONAL_DRATALOR = 6;
    //structur data for each dratalor
    public static final int[] indexDratalor = new int[]{2, 1306, 1439, 1937, 1837};
    /**
     * Holds {indexDratalor[0], indexDratalor[1]}, which is {2, 1306}.
     */
    public static final int[] MinMaxMainDratalor = new int[]{indexDratalor[KOLIAT_DRATALOR], indexDratalor[DOA_DRATALOR]};//min & max
    /**
     * These are the values this class assigns to mDratalorTypeShow; PERSONAL_LIST is also cast to
     * byte and passed to NoteFragment.newInstance.
     */
    public static final int MAIN_LIST = 0;
    public static final int PERSONAL_LIST = 1;
    /**
     * Static, so every instance shares one value; initBundle resets it to MAIN_LIST each time the
     * activity is first created.
     */
    public static int mDratalorTypeShow = 0;
    public static final int indexStartWeekAmaal = 1938;
    public static final int indexStartMonthAmaal = 2050;
    public static final int indexStartZekrOfDay = 3161;
    public final static int[] DOA_DAY_PAGE_NUMBER = {92, 86, 87, 88, 89, 90, 91};
    public final static int[] ZIARAT_DAY_PAGE_NUMBER = {167, 169, 172, 174, 175, 176, 177};
    private NoteFragment personalListFragment;
    /**
     * Built in initView; switchFragment calls setHeaderForFragment on it, so initView must run
     * before the first switchFragment, as onCreate arranges.
     */
    private NavigationHeaderManager manageNavigationAndHeader;

    /**
     * Code of the fragment in the container, one of the *_DRATALOR constants; switchFragment
     * updates it, onSaveInstanceState saves it and onCreate restores it with MAIN_DRATALOR as the
     * default.
     */
    private int currentFragment = 0;

    public DratalorActivity() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setLayoutView runs before initView, which looks up the drawer and header views through
        // currView.
        setLayoutView(R.layout.drawer_layout_dratalor, "View_dratalor");
        // A fresh launch reads the code from the URI; after recreation the saved values win, which
        // also puts the static mDratalorTypeShow back to what this instance had.
        if (savedInstanceState == null) {
            initBundle();
        } else {
            currentFragment = savedInstanceState.getInt("currentFragment", MAIN_DRATALOR);
            mDratalorTypeShow = savedInstanceState.getInt("dratalorTypeShow", MAIN_LIST);
        }
        // initView must come first because it creates the header manager that switchFragment,
        // called from initShowFragment, uses.
        initView();
        initShowFragment();
        registerReceiver();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreate.
        outState.putInt("currentFragment", currentFragment);
        outState.putInt("dratalorTypeShow", mDratalorTypeShow);
    }

    /**
     * Reads the fragment code from the text after the first "=" in the launch URI. For example,
     * "...=3" opens AAMAL_DRATALOR. Without a URI or an "=", the main list is shown.
     */
    private void initBundle() {
        Uri data = getIntent().getData();
        // Defaults are set before parsing, so a launch without a URI shows the main fragment and
        // the main list.
        currentFragment = MAIN_DRATALOR;
        mDratalorTypeShow = MAIN_LIST;
        if (data != null) {
            String strStartHashTag = data.toString();
            if (strStartHashTag.contains("=")) {
                String[] tmp = strStartHashTag.split("=");
                String startHashTag = tmp[1];
                // Text that is not an integer makes parseInt throw NumberFormatException, which is
                // not caught here; an integer outside 0..4, such as 9, later shows the main
                // fragment.
                currentFragment = Integer.parseInt(startHashTag);
            } else {
                currentFragment = MAIN_DRATALOR;
            }
        }
    }

    private void initView() {
        personalListFragment = null;
        // The activity is passed as the CategoryListener, so the manager's category action comes
        // back here as switchCategory.
        NavigationHeaderManager headerManager = new NavigationHeaderManager(this, currView, this);
        manageNavigationAndHeader = headerManager;
        // wire the drawer, the navigation items and the header buttons to the manager
        headerManager.drawerLayout = (DrawerLayout) currView.findViewById(R.id.drawer_layout);
        View navigationView = headerManager.layoutView.findViewById(R.id.drawer_layout_linear_navigation_right);
        int[] navigationItemIds = {R.id.navigation_item_subscriber_status, R.id.navigation_item_gift_subscription,
                R.id.navigation_item_dratalor, R.id.navigation_item_telralor, R.id.navigation_item_search,
                R.id.navigation_item_news, R.id.navigation_item_setting, R.id.navigation_item_support};
        // All eight drawer items share the manager as their click listener, so a click on any of
        // them reaches the manager's onClick.
        for (int navigationItemId : navigationItemIds) {
            ((LinearLayout) navigationView.findViewById(navigationItemId)).setOnClickListener(headerManager);
        }
        // The header views are stored on the manager; only the menu, back and more icons get click
        // listeners, the title does not.
        headerManager.drawerMenuIcon = (TextView) headerManager.layoutView.findViewById(R.id.fi_drawer_menu);
        headerManager.backIcon = (TextView) headerManager.layoutView.findViewById(R.id.action_back);
        headerManager.popupMoreIcon = (TextView) headerManager.layoutView.findViewById(R.id.fi_popup_more);
        headerManager.titleText = (TextView) headerManager.layoutView.findViewById(R.id.fi_title_text);
        headerManager.drawerMenuIcon.setOnClickListener(headerManager);
        headerManager.backIcon.setOnClickListener(headerManager);
        headerManager.popupMoreIcon.setOnClickListener(headerManager);
    }

    private void initShowFragment() {

        // After recreation the fragment manager has already restored the fragment tagged "", so
        // that one is shown again instead of a new one; this path passes a null tag and uses the
        // slide animations.
        if (manageFragmentOrientation() != null) {
            switchFragment(manageFragmentOrientation(), false, null, true, currentFragment);
        } else {

            Fragment fragment;
            // Only codes 0..4 open a list, each starting at its own indexDratalor entry. Any other
            // code shows the main fragment.
            switch (currentFragment) {
                case KOLIAT_DRATALOR:
                    fragment = DratalorListFragment.newInstance(KOLIAT_DRATALOR, indexDratalor[KOLIAT_DRATALOR]);
                    break;
                case DOA_DRATALOR:
                    fragment = DratalorListFragment.newInstance(DOA_DRATALOR, indexDratalor[DOA_DRATALOR]);
                    break;
                case ZIARAT_DRATALOR:
                    fragment = DratalorListFragment.newInstance(ZIARAT_DRATALOR, indexDratalor[ZIARAT_DRATALOR]);
                    break;
                case AAMAL_DRATALOR:
                    fragment = DratalorListFragment.newInstance(AAMAL_DRATALOR, indexDratalor[AAMAL_DRATALOR]);
                    break;
                case PRAY_DRATALOR:
                    fragment = DratalorListFragment.newInstance(PRAY_DRATALOR, indexDratalor[PRAY_DRATALOR]);
                    break;
                default:
                    fragment = DratalorMainFragment.newInstance();
                    break;
            }

            // Tag "" lets manageFragmentOrientation find this fragment after a recreation; the
            // first screen is not put on the back stack, so an unconsumed Back from it finishes
            // the activity.
            switchFragment(fragment, false, "", false, currentFragment);
        }
    }

    /**
     * Returns the fragment tagged "", or null when none is attached; initShowFragment calls it
     * twice and gets the same result both times.
     */
    private Fragment manageFragmentOrientation() {
        return getSupportFragmentManager().findFragmentByTag("");
    }


    /**
     * replace removes whatever the container held; isBackPress only chooses the slide animations,
     * and tag also names the back-stack entry. commit only schedules the transaction, while
     * currentFragment and the header change at once.
     */
    public void switchFragment(Fragment fragment, boolean addToBackStack, String tag, boolean isBackPress, int currentFragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (isBackPress)
            transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_left);
        transaction.replace(R.id.container, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
        // The parameter shadows the field, so this. is required to store the new code.
        this.currentFragment = currentFragment;
        manageNavigationAndHeader.setHeaderForFragment(currentFragment);
    }

    @Override
    public void onSwitch(Fragment fragment, boolean addToBackStack, String tag, boolean isBackPress) {

    }

    /**
     * Refreshes every attached DratalorListFragment and NoteFragment; the action is compared
     * ignoring case, and a NullPointerException from one fragment is caught so the rest are still
     * refreshed.
     */
    public BroadcastReceiver viewpagerDoaReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("sound_Download".equalsIgnoreCase(action)) {
                List<Fragment> currentFragmentManager = getSupportFragmentManager().getFragments();
                for (Fragment currFragment : currentFragmentManager) {
                    try {
                        if (currFragment instanceof DratalorListFragment) {
                            ((DratalorListFragment) currFragment).refreshPage();
                        } else if (currFragment instanceof NoteFragment) {
                            ((NoteFragment) currFragment).refreshPage();
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    private void registerReceiver() {
        // Local broadcasts reach only this process; this registration is paired with
        // unRegisterReviver in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(viewpagerDoaReceiver,
                new IntentFilter("sound_Download"));
    }

    private void unRegisterReviver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(viewpagerDoaReceiver);
    }

    /**
     * Toggles mDratalorTypeShow. Example: on MAIN_LIST the flag becomes PERSONAL_LIST and a new
     * NoteFragment is pushed onto the back stack; a second call pops that entry and replaces the
     * container with a new main fragment.
     */
    private void changePageShow() {
        if (mDratalorTypeShow == MAIN_LIST) {
            mDratalorTypeShow = PERSONAL_LIST;
        } else {
            mDratalorTypeShow = MAIN_LIST;
        }
        // manage fragments for tagets
        if (mDratalorTypeShow == PERSONAL_LIST) {
            personalListFragment = NoteFragment.newInstance((byte) PERSONAL_LIST);
            switchFragment(personalListFragment, true, "", false, PERSONAL_DRATALOR);
        } else {
            // popBackStack drops the personal-list entry first; it and the following replace are
            // both queued, so they run in that order, and the main fragment is not added to the
            // back stack.
            getSupportFragmentManager().popBackStack();
            switchFragment(DratalorMainFragment.newInstance(), false, "", false, MAIN_DRATALOR);
        }

    }

    @Override
    public void switchCategory() {
        // Reached from NavigationHeaderManager through the CategoryListener this activity passed
        // to it.
        changePageShow();
    }


    //manage onBackPress in Personal list page
    private void manageBackPressPersonalList() {
        // Only leaving the personal list resets the flag and the header; on the main list this
        // does nothing.
        if (mDratalorTypeShow == PERSONAL_LIST) {
            mDratalorTypeShow = MAIN_LIST;
            manageNavigationAndHeader.resetHeader();
        }
    }

    /**
     * On the main list, only the first DratalorListFragment found is asked (break); if it consumes
     * Back, nothing else runs. The personal list skips this lookup entirely.
     */
    @Override
    public void onBackPressed() {
        // Trace on the personal list: no fragment is asked, super.onBackPressed pops the personal
        // entry, the flag returns to MAIN_LIST and the header is set for MAIN_DRATALOR, while
        // currentFragment itself is not changed here.
        boolean isUsed = false;
        if (mDratalorTypeShow != PERSONAL_LIST) {
            List<Fragment> currentFragmentManager = getSupportFragmentManager().getFragments();
            for (Fragment currFragment : currentFragmentManager) {
                try {
                    if (currFragment instanceof DratalorListFragment) {
                        isUsed = ((DratalorListFragment) currFragment).manageBackPressed();
                        break;
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        }

        if (!isUsed) {
            super.onBackPressed();
            manageBackPressPersonalList();
            manageNavigationAndHeader.setHeaderForFragment(MAIN_DRATALOR);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, is handed to prepareDataForCardActs after
        // super.
        prepareDataForCardActs(requestCode, resultCode, data);
    }

    private void prepareDataForCardActs(int requestCode, int resultCode, Intent data) {
        CardActionHelper cardActionHelper = new CardActionHelper(this, 13);
        // When resolveResult returns a DayInfo, its fields go into the month, day, dayOfWeek and
        // mday extras for DayAmmalActivity; a null result starts nothing.
        DayInfo resultDay = cardActionHelper.resolveResult(requestCode, resultCode, data);
        if (resultDay != null) {
            Intent intent = new Intent(this, DayAmmalActivity.class);
            intent.putExtra("month", resultDay.a);
            intent.putExtra("day", resultDay.b);
            intent.putExtra("dayOfWeek", resultDay.d);
            intent.putExtra("mday", resultDay.c);
            startActivity(intent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                // Menu closes the drawer when closeDrawerIfOpen reports it open, otherwise opens
                // it from the right edge, and in both cases the key still goes to super.
                if (!manageNavigationAndHeader.closeDrawerIfOpen()) {
                    manageNavigationAndHeader.drawerLayout.openDrawer(Gravity.RIGHT);
                }
                return super.onKeyDown(keyCode, event);

            case KeyEvent.KEYCODE_BACK:
                // Back is consumed only to close an open drawer; with the drawer closed it falls
                // through to super.
                if (manageNavigationAndHeader.closeDrawerIfOpen())
                    return true;
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with registerReceiver in onCreate, so the receiver stops refreshing
        // fragments once the activity is destroyed.
        unRegisterReviver();
    }
}
