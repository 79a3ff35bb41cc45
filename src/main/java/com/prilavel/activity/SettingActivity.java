/*
 * Hosts the settings screens in one container and picks the first fragment from an intent extra or
 * a deep-link value. onCreate sets the layout, resolves tab in initBundle, then calls
 * initShowFragment. initShowFragment keeps a fragment already in the container or creates one for
 * the tab, with unknown values falling back to the main settings. Later switches go through the
 * static switchFragment, which needs the static fragmentManager assigned in initShowFragment. On
 * back, fragments in the manager can save changes or broadcast a refresh before normal back
 * handling.
 */
package com.prilavel.activity;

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

import fragmentswitch.FragmentSwitchListener;

import settingbase.SettingBaseActivity;

public class SettingActivity extends SettingBaseActivity implements FragmentSwitchListener {

    public static final String KEY_FRAGMENT = "keyFragment";
    public static final String MAIN_SETTING = "main";
    public static final String QURAN_SHOW_SETTING = "display";
    public static final String QURAN_PLAY_SETTING = "sound";
    public static final String TRANSLATE_SHOW_SETTING = "tarjomeh";
    public static final String APP_SETTING = "app";
    public static final String ACCOUNT_SETTING = "account";
    public static final String BACKUP_RESTORE_MANAGE_SETTING = "backup";
    /**
     * Assigned in initShowFragment; switchFragment and onSwitch depend on it, so neither may run
     * before that.
     */
    public static FragmentManager fragmentManager;
    private String tab;

    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            //key ro az extra migirim
            tab = bundle.getString(KEY_FRAGMENT, MAIN_SETTING);
        } else {
            // Without extras, the main settings are the default, though a deep link can still
            // override them below.
            tab = MAIN_SETTING;
        }
        // A deep link without "&" and with a value after "=" overrides the extra. The lowercased text after the first "="
        // becomes the tab, so "...?x=Sound" yields "sound". Links containing "&" are ignored.
        Uri myUri = getIntent().getData();
        if (myUri != null) {
            String stringUri = myUri.toString().toLowerCase();
            if (!stringUri.contains("&")) {
                String[] parts = stringUri.split("=");
                if (parts.length > 1) {
                    tab = parts[1];
                }
            }
        }
    }

    private void initShowFragment() {
        fragmentManager = getSupportFragmentManager();
        // A fragment already in the container, as restored by the system after recreation, is
        // committed again instead of building a new one, so the user's current screen is kept.
        if (manageFragmentOrientation() != null) {                   /* dorost fhmidim ke onrientation avaz shode */
            switchFragment(manageFragmentOrientation(), false, null);
        } else {
            Fragment showFragment;
            // Values without a case, including "main" and unknown text such as "sound2", fall
            // through to the main settings fragment.
            switch (tab) {

                case QURAN_SHOW_SETTING:
                    showFragment = (SettingDisplayFragment.newInstance());
                    break;
                case QURAN_PLAY_SETTING:
                    showFragment = (SettingPlaySoundFragment.newInstance());
                    break;
                case TRANSLATE_SHOW_SETTING:
                    showFragment = (SettingFontFarsiFragment.newInstance());
                    break;
                case APP_SETTING:
                    showFragment = (AppSettingFragment.newInstance());
                    break;
                case ACCOUNT_SETTING:
                    showFragment = (DeviceManagerFragment.newInstance());
                    break;
                case BACKUP_RESTORE_MANAGE_SETTING:
                    showFragment = (BackupRestoreFragment.newInstance());
                    break;
                default:
                    showFragment = (SettingMainFragment.newInstance());
            }

            switchFragment(showFragment, false, null);
        }
    }

    /**
     * replace swaps out whatever is in the container. With inBackstack true, back returns to the
     * previous fragment. commit applies the change asynchronously.
     */
    public static void switchFragment(Fragment fragment, boolean inBackstack, String tag) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, fragment, tag);
        if (inBackstack) {
            transaction.addToBackStack(tag);
        }

        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            // Each fragment's handling has its own try, so an exception in one neither skips the
            // rest nor blocks the back navigation.
            try {
                if (fragment instanceof SettingFontFarsiFragment) {
                    ((SettingFontFarsiFragment) fragment).writeChange();
                } else if (fragment instanceof SettingFontArabicFragment) {
                    ((SettingFontArabicFragment) fragment).writeChange();
                } else if (fragment instanceof SettingDisplayFragment) {
                    // Local broadcasts stay inside the app. Receivers registered for
                    // "page_setting" or "player_setting" use them to refresh.
                    Intent actionIntent = new Intent("page_setting");
                    LocalBroadcastManager.getInstance(this).sendBroadcast(actionIntent);
                } else if (fragment instanceof SettingPlaySoundFragment) {
                    //refresh player setting
                    Intent actionIntent = new Intent("player_setting");
                    LocalBroadcastManager.getInstance(this).sendBroadcast(actionIntent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setLayoutView(R.layout.setting, "View_Setting");
        initBundle();
        initShowFragment();
    }

    /**
     * Returns the fragment currently in the container, or null when there is none.
     */
    private Fragment manageFragmentOrientation() {

        FragmentManager fragMgr;
        fragMgr = getSupportFragmentManager();
        return fragMgr.findFragmentById(R.id.container);
    }

    @Override
    public void onSwitch(Fragment fragment, boolean inBackstack, String tag, boolean isAddFragment)
    {
        // isAddFragment is ignored here, so every switch replaces the container's content.
        switchFragment(fragment, inBackstack, tag);
    }
}
