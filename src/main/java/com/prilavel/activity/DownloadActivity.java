/*
 * Hosts the download screens in one fragment container. The start tab comes from a deep-link URI
 * or, without one, from an int extra, and selects the queue, one of two sound lists, or the main
 * download page. A local broadcast with action sound_Download makes the attached child fragments
 * refresh their lists or queue count. Back presses are first offered to the queue fragment, which
 * may keep the activity open. The receiver is registered in onCreate and unregistered in
 * onDestroy, so the refresh path lasts exactly as long as the activity.
 */
package com.prilavel.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.BaseActivity;
import com.prilavel.download.ui.list.DownloadSoundFragment;
import com.prilavel.download.ui.main.DownloadMainFragment;
import com.prilavel.download.ui.queue.DownloadQueueFragment;

import java.util.List;

import navigation.FragmentSwitchListener;

public class DownloadActivity extends BaseActivity implements View.OnClickListener, FragmentSwitchListener {

    /**
     * These are the tab ids read from the intent; any value other than 0, 1 or 2 falls through to
     * the main page.
     */
    public static final int MAIN_DOWNLOAD = 3;
    public static final int DOA_DOWNLOAD = 1;
    public static final int MADAH_DOWNLOAD = 2;
    public static final String DOWNLOAD_TYPE_KEY = "dl_type";
    public static final String ID_CONTENT_KEY = "idContent";
    public static final String ID_MADAH_KEY = "idMadah";
    public static final int QUEUE_DOWNLOAD = 0;
    private int currentTab;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.header_action_navigation_back)
            finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.base_fragment_container, "View_Download");
        initBundle();
        initShowFragment();
        registerReceiver();
    }

    private void initBundle() {
        Intent intent = getIntent();
        Uri data = intent.getData();
        Bundle ActivityDownload = intent.getExtras();


        // The main page is the default whenever neither source gives a usable number.
        currentTab = MAIN_DOWNLOAD;

        // A URI takes priority, and the extras are then ignored even if they carry a tab.
        if (data != null) {
            // the tab number follows the first "="
            String str = data.toString();
            if (str.contains("=")) {
                // Only the piece between the first and second '=' is parsed. 'x?tab=2' gives 2,
                // while 'a=b=3' gives 'b' and throws NumberFormatException. A trailing '=' leaves
                // a single element, so arr[1] throws ArrayIndexOutOfBoundsException. Both failures
                // fall back to the main page.
                String[] arr = str.split("=");
                try {
                    currentTab = Integer.parseInt(arr[1]);
                } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                    currentTab = MAIN_DOWNLOAD;
                }
            } else {
                currentTab = MAIN_DOWNLOAD;
            }
        } else {
            if (ActivityDownload != null) {
                currentTab = ActivityDownload.getInt(DOWNLOAD_TYPE_KEY, MAIN_DOWNLOAD);
            }
        }
    }

    private void initShowFragment() {
        Fragment toShowFragment;
        // A fragment already tagged with the empty string is one kept from an earlier instance of
        // this activity, so it is reused instead of building a new one from the intent.
        if (manageFragmentOrientation() != null) {
            toShowFragment = manageFragmentOrientation();
            switchFragment(toShowFragment, false, null, true);
        } else {
            switch (currentTab) {
                case QUEUE_DOWNLOAD:
                    toShowFragment = DownloadQueueFragment.newInstance();
                    break;
                case DOA_DOWNLOAD:
                    toShowFragment = DownloadSoundFragment.newInstance(DOA_DOWNLOAD);
                    break;
                case MADAH_DOWNLOAD:
                    toShowFragment = DownloadSoundFragment.newInstance(MADAH_DOWNLOAD);
                    break;
                default:
                case MAIN_DOWNLOAD:
                    toShowFragment = DownloadMainFragment.newInstance();
                    break;
            }
            // The new fragment is tagged "" so that manageFragmentOrientation can find it later.
            switchFragment(toShowFragment, false, "", false);
        }
    }

    private Fragment manageFragmentOrientation() {
        return getSupportFragmentManager().findFragmentByTag("");
    }

    @Override
    public void onBackPressed() {
        boolean isFinish = updateChild(true);
        if (isFinish)
            super.onBackPressed();
    }

    /**
     * With isBackPressed true, the result is the answer of the last DownloadQueueFragment found,
     * or true when none is attached; true lets the default back handling run. With false, each
     * attached sound list, queue or main fragment refreshes, and the result stays true.
     */
    public boolean updateChild(boolean isBackPressed) {
        boolean isFinish = true;
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                if (isBackPressed) {
                    if (fragment instanceof DownloadQueueFragment)
                        isFinish = ((DownloadQueueFragment) fragment).manageBackPressed();
                } else {
                    if (fragment instanceof DownloadSoundFragment) {
                        ((DownloadSoundFragment) fragment).refreshAdapter();
                    } else if (fragment instanceof DownloadQueueFragment) {
                        ((DownloadQueueFragment) fragment).updateAdapter();
                    } else if (fragment instanceof DownloadMainFragment)
                        ((DownloadMainFragment) fragment).updateCountQueue();
                }
            }
        }
        return isFinish;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        unRegisterReviver();
    }

    private void registerReceiver() {
        LocalBroadcastManager.getInstance(this).registerReceiver(viewpagerDoaReceiver, new IntentFilter("sound_Download"));
    }

    private void unRegisterReviver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(viewpagerDoaReceiver);
    }

    /**
     * The action check repeats the filter, so only sound_Download triggers updateChild(false).
     */
    private BroadcastReceiver viewpagerDoaReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null) {
                if (action.equalsIgnoreCase("sound_Download")) {
                    updateChild(false);
                }
            }
        }
    };

    @Override
    public void onSwitch(Fragment fragment, boolean isAddToBackStack, String tag, boolean hasShake) {
        switchFragment(fragment, isAddToBackStack, tag, hasShake);
    }

    /**
     * hasShake adds slide animations for enter and exit and for their back-stack reversals. The
     * fragment replaces whatever is in R.id.container, and the back-stack entry takes the same
     * tag. commit schedules the change rather than running it at once.
     */
    public void switchFragment(Fragment fragment, boolean isAddToBackStack, String tag, boolean hasShake) {

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (hasShake) {
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_left);
        }
        fragmentTransaction.replace(R.id.container, fragment, tag);

        if (isAddToBackStack) {
            fragmentTransaction.addToBackStack(tag);
        }
        fragmentTransaction.commit();
    }
}
