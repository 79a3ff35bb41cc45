/*
 * Hosts settings screens in R.id.container. onCreate sets the layout, picks a tab key from the
 * intent extras or the data URI, and shows the matching fragment. If the container already holds a
 * fragment after recreation, that one is kept. Later swaps go through the static switchFragment,
 * which uses the static fragmentManager set in initShowFragment, so it works only after an
 * instance has run onCreate. On back, it lets font fragments write their changes and sends local
 * "page_setting" or "player_setting" broadcasts for the display and sound fragments before the
 * default back handling.
 */
package com.prilavel.setting.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.prilavel.babonnaeim.R;
import com.prilavel.setting.ui.devicemanager.DeviceManagerFragment;
import com.prilavel.setting.ui.fragment.AppSettingFragment;
import com.prilavel.setting.ui.fragment.BackupRestoreFragment;
import com.prilavel.setting.ui.fragment.SettingDisplayFragment;
import com.prilavel.setting.ui.fragment.SettingFontArabicFragment;
import com.prilavel.setting.ui.fragment.SettingFontFarsiFragment;
import com.prilavel.setting.ui.fragment.SettingMainFragment;
import com.prilavel.setting.ui.fragment.SettingPlaySoundFragment;

import java.util.List;

import navigation.FragmentSwitchListener;

public class SettingActivity extends Hilt_SettingActivity implements FragmentSwitchListener {

    /**
     * Static, and replaced by each instance's initShowFragment, so static callers always act on
     * the most recently created activity.
     */
    public static FragmentManager fragmentManager;
    public static final String MAIN_SETTING = "main";
    public static final String QURAN_SHOW_SETTING = "display";
    public static final String QURAN_PLAY_SETTING = "sound";
    public static final String TRANSLATE_SHOW_SETTING = "tarjomeh";
    public static final String APP_SETTING = "app";
    public static final String ACCOUNT_SETTING = "account";
    public static final String BACKUP_RESTORE_MANAGE_SETTING = "backup";
    public static final String KEY_FRAGMENT = "keyFragment";
    private String tab;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setLayoutView(R.layout.setting, "View_Setting");

        initBundle();

        initShowFragment();
    }

    private void initBundle() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing KEY_FRAGMENT extra falls back to the main settings tab.
            tab = bundle.getString(KEY_FRAGMENT, MAIN_SETTING);
        } else
            tab = MAIN_SETTING;

        Uri data = getIntent().getData();
        if (data != null) {
            String[] tabs = data.toString().toLowerCase().split("=");
            if(!data.toString().contains("&") && tabs.length > 1)
                tab = tabs[1];
        }
    }

    private void initShowFragment() {

        fragmentManager = getSupportFragmentManager();

        Fragment fragment;
        // A fragment already in the container after recreation is reused, so the chosen tab does
        // not replace the screen the user was on.
        if (manageFragmentOrientation() != null)
            fragment = manageFragmentOrientation();
        else {
            // Keys are matched exactly against the lower-case constants; "main" and any unknown
            // key both open the main settings fragment.
            switch (tab) {
                case QURAN_SHOW_SETTING:
                    fragment = SettingDisplayFragment.newInstance();
                    break;
                case QURAN_PLAY_SETTING:
                    fragment = SettingPlaySoundFragment.newInstance();
                    break;
                case TRANSLATE_SHOW_SETTING:
                    fragment = SettingFontFarsiFragment.newInstance();
                    break;
                case ACCOUNT_SETTING:
                    fragment = DeviceManagerFragment.newInstance();
                    break;
                case BACKUP_RESTORE_MANAGE_SETTING:
                    fragment = BackupRestoreFragment.newInstance();
                    break;
                case APP_SETTING:
                    fragment = AppSettingFragment.newInstance();
                    break;
                case MAIN_SETTING:
                default:
                    fragment = SettingMainFragment.newInstance();
                    break;
            }
        }

        // The first screen is not put on the back stack, so pressing back from it leaves the
        // activity.
        switchFragment(fragment, false, null);
    }

    private Fragment manageFragmentOrientation() {
        return getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * The backStack name also serves as the fragment tag, and both may be null.
     */
    public static void switchFragment(Fragment fragment, boolean addBackStack, String backStack) {

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment, backStack);
        // Only back-stacked swaps can be undone with back; others replace the current screen for
        // good.
        if (addBackStack)
            fragmentTransaction.addToBackStack(backStack);
        fragmentTransaction.commit();
    }

    @Override
    public void onSwitch(Fragment fragment, boolean addBackStack, String backStack, boolean popFirst) {
        switchFragment(fragment, addBackStack, backStack);
    }

    @Override
    public void onBackPressed() {
        // Visits every fragment the manager currently holds, so each matching screen gets its save
        // or broadcast.
        final List<Fragment> fragments = getSupportFragmentManager().getFragments();

        for (Fragment frg : fragments) {
            try {
                if (frg instanceof SettingFontFarsiFragment)
                    ((SettingFontFarsiFragment) frg).writeChange();
                else if (frg instanceof SettingFontArabicFragment)
                    ((SettingFontArabicFragment) frg).writeChange();
                else if (frg instanceof SettingDisplayFragment) {
                    Intent pageSettingIntent = new Intent("page_setting");
                    LocalBroadcastManager.getInstance(this)
                            .sendBroadcast(pageSettingIntent);
                } else if (frg instanceof SettingPlaySoundFragment) {
                    Intent playerSettingIntent = new Intent("player_setting");
                    LocalBroadcastManager.getInstance(this)
                            .sendBroadcast(playerSettingIntent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Runs after the saves and broadcasts, so listeners see them before the fragment or
        // activity goes away.
        super.onBackPressed();
    }
}
