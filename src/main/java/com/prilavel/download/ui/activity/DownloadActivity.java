/*
 * Host activity for the download screens: it picks a start tab from a URI or an intent extra,
 * shows one of four fragments in the container, and swaps fragments when children ask through
 * FragmentSwitchListener. Back presses are first offered to the queue fragment, which can keep the
 * activity from handling them. updateChild with false refreshes whichever download fragments are
 * attached. A local broadcast receiver for "sound_Download" is registered in onCreate and
 * unregistered in onDestroy.
 */
package com.prilavel.download.ui.activity;

import com.prilavel.babonnaeim.R;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.manager.KindBroadcastReceiver;
import com.prilavel.base.BaseActivity;
import com.prilavel.download.ui.list.DownloadSoundFragment;
import com.prilavel.download.ui.main.DownloadMainFragment;
import com.prilavel.download.ui.queue.DownloadQueueFragment;

import navigation.FragmentSwitchListener;

public class DownloadActivity extends BaseActivity implements View.OnClickListener, FragmentSwitchListener {

    public static final String DOWNLOAD_TYPE_KEY = "dl_type";
    /**
     * Tab codes read from the extra or the URI; any other value, such as 7, falls to the default
     * branch and shows the main fragment.
     */
    public static final int QUEUE_DOWNLOAD = 0;
    public static final int DOA_DOWNLOAD = 1;
    public static final int MADAH_DOWNLOAD = 2;
    public static final int MAIN_DOWNLOAD = 3;
    public static final String ID_MADAH_KEY = "idMadah";
    public static final String ID_CONTENT_KEY = "idContent";
    private int currentTab;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.base_fragment_container, "View_Download");
        // Must run before initShowFragment, which reads currentTab to choose the fragment.
        initBundle();
        initShowFragment();
        registerReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterReviver();
    }

    private void initShowFragment() {
        // After the activity is recreated, the fragment tagged "" is shown again with animations
        // instead of a new one being built from currentTab.
        if (manageFragmentOrientation() != null)
            switchFragment(manageFragmentOrientation(), false, null, true);
        else {
            Fragment fragment;
            switch (currentTab) {
                case QUEUE_DOWNLOAD:
                    fragment = DownloadQueueFragment.newInstance();
                    break;
                case DOA_DOWNLOAD:
                    fragment = DownloadSoundFragment.newInstance(1);
                    break;
                case MADAH_DOWNLOAD:
                    fragment = DownloadSoundFragment.newInstance(2);
                    break;
                default:
                    fragment = DownloadMainFragment.newInstance();
                    break;
            }
            // The empty tag lets manageFragmentOrientation find this fragment later; it is not
            // added to the back stack, so back leaves the activity.
            switchFragment(fragment, false, "", false);
        }
    }

    private Fragment manageFragmentOrientation() {
        return getSupportFragmentManager().findFragmentByTag("");
    }

    @Override
    public void onSwitch(Fragment nextFragment, boolean addToBack, String nameFragment, boolean isForRotate) {
        switchFragment(nextFragment, addToBack, nameFragment, isForRotate);
    }

    public void switchFragment(Fragment nextFragment, boolean addToBack, String nameFragment, boolean isForRotate) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        // Animations run only on the recreation path; the first fragment of a fresh start appears
        // without them.
        if (isForRotate)
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_left);
        // Replace removes whatever fragment is in the container before adding the next one.
        fragmentTransaction.replace(R.id.container, nextFragment, nameFragment);
        if (addToBack)
            fragmentTransaction.addToBackStack(nameFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs only when updateChild returns true; a queue fragment can
        // return false to keep the back press for itself.
        boolean isActionBack = updateChild(true);
        if (isActionBack)
            super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.header_action_navigation_back)
            finish();
    }

    public boolean updateChild(boolean isBackPressed) {
        boolean isCalledActionBack = true;
        // With no queue fragment the result stays true; with several, the last one checked decides
        // it.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment == null)
                continue;
            if (isBackPressed) {
                // When isBackPressed is true only queue fragments are consulted; the refresh
                // branches run only when it is false.
                if (fragment instanceof DownloadQueueFragment)
                    isCalledActionBack = ((DownloadQueueFragment) fragment).manageBackPressed();
            } else if (fragment instanceof DownloadSoundFragment) {
                ((DownloadSoundFragment) fragment).refreshAdapter();
            } else if (fragment instanceof DownloadQueueFragment) {
                ((DownloadQueueFragment) fragment).updateAdapter();
            } else if (fragment instanceof DownloadMainFragment) {
                ((DownloadMainFragment) fragment).updateCountQueue();
            }
        }
        return isCalledActionBack;
    }

    private void initBundle() {
        currentTab = MAIN_DOWNLOAD;
        Bundle bundle = getIntent().getExtras();
        Uri data = getIntent().getData();
        // A URI takes precedence; the extra is read only when the intent has no data.
        if (data != null) {
            String dataStr = data.toString();
            // Parses the text between the first "=" and the next "=" or "&". For example, "x?t=2"
            // gives 2. A missing or non-numeric value opens the main tab.
            try {
                currentTab = dataStr.contains("=") ? Integer.parseInt(dataStr.split("=")[1].split("&")[0]) : MAIN_DOWNLOAD;
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                currentTab = MAIN_DOWNLOAD;
            }
        } else if (bundle != null) {
            // A missing key yields MAIN_DOWNLOAD.
            currentTab = bundle.getInt(DOWNLOAD_TYPE_KEY, MAIN_DOWNLOAD);
        }
    }

    private void registerReceiver() {
        // Receives only local broadcasts with the "sound_Download" action, from onCreate until
        // onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(viewpagerDoaReceiver,
                new IntentFilter("sound_Download"));
    }

    private void unRegisterReviver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(viewpagerDoaReceiver);
    }

    /**
     * A field initializer runs before onCreate, so the receiver exists by the time it is
     * registered.
     */
    private BroadcastReceiver viewpagerDoaReceiver = new KindBroadcastReceiver(
            3,
            this
    );
}
