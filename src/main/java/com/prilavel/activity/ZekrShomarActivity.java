/*
 * Hosts the counter screens in a single fragment container. The first fragment is chosen from a
 * deep-link URI, then from the KEY_FRAGMENT extra, and otherwise defaults to the base screen. A
 * reference to the base fragment is kept only when it is the first screen; that fragment is told
 * when a fragment of another class replaces it, and again when back navigation leaves it as the
 * only fragment. Pressing back while a ZekrMainFragment is present posts a back event on the event
 * bus before the normal back handling runs.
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
import com.prilavel.general.customwidget.CustomViewPager;
import com.prilavel.zekrShomar.ui.fragment.BaseZekrFragment;
import com.prilavel.zekrShomar.ui.fragment.ZekrAddFragment;
import com.prilavel.zekrShomar.ui.fragment.ZekrMainFragment;

import java.util.List;

import rxbus.EventBus;

import busmodel.PermissionSettingResult;

import helper.AppHelper;

public class ZekrShomarActivity extends BaseActivity {

    /**
     * Fragment keys read from the URI or from the KEY_FRAGMENT extra; any other value opens the
     * base screen, just as BASE_ZEKR does.
     */
    public final static int BASE_ZEKR = 0;
    public final static int ZEKR_ADD = 1;
    public final static int ZEKR_ARCHIVE = 2;
    public static final String KEY_FRAGMENT = "keyFragment";
    public static final String ZEKR_SHOMAR_BACK = "zekrShomarBack";
    public static final String ZEKR_TYPE = "zekrType";

    private CustomViewPager pager;
    /**
     * Set only in the default branch of initShowFragment, so it stays null when the activity opens
     * on ZEKR_ADD or ZEKR_ARCHIVE, and then no exit or resume notices are sent.
     */
    private BaseZekrFragment baseZekrFragment;

    private void initShowFragment() {

        int key;
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        Uri uri = intent.getData();
        // A URI takes precedence; the extras are read only when the intent has no data.
        if (uri != null) {
            String url = uri.toString();
            // The key is the text between the first and second "=", e.g. "x?page=1" gives 1
            // (ZEKR_ADD). Non-digits such as "a=2&b=3" (giving "2&b") or an empty value fall back
            // to BASE_ZEKR.
            if (url.contains("=")) {
                try {
                    key = Integer.parseInt(url.split("=")[1]);
                } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                    key = BASE_ZEKR;
                }
            } else {
                key = BASE_ZEKR;
            }
        } else if (bundle != null)
            key = bundle.getInt(KEY_FRAGMENT, BASE_ZEKR);
        else
            key = BASE_ZEKR;

        Fragment fragment;
        switch (key) {
            case ZEKR_ADD:
                fragment = ZekrAddFragment.newInstance(null, 0);
                break;
            case ZEKR_ARCHIVE:
                fragment = BaseZekrFragment.newInstance(0);
                break;
            default:
                fragment = BaseZekrFragment.newInstance();
                baseZekrFragment = (BaseZekrFragment) fragment;
        }

        // The first fragment is never put on the back stack and is tagged "BaseZekrFragment"
        // whichever screen was chosen.
        switchFragments(fragment, false, "BaseZekrFragment");
    }

    /**
     * @param fragment  Fragment : Fragment that want switch
     * @param addToBack boolean : Can back it or not
     * @param name      String : Name of Fragment's Class
     */

    private void switchFragments(Fragment fragment, boolean addToBack, String name) {

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.replace(R.id.container, fragment, name);
        if (addToBack)
            fragmentTransaction.addToBackStack(name);

        // commit() only schedules the transaction, so the notice below runs before the replacement
        // is carried out.
        fragmentTransaction.commit();

        /* call method for notify fragments that exit of him*/
        if (baseZekrFragment != null && !fragment.getClass().getName().equals(baseZekrFragment.getClass().getName())) {
            baseZekrFragment.onExitOfYourFragment();
        }
    }

    /**
     * Public entry through which hosted fragments switch screens, choosing the back-stack
     * behaviour and the tag.
     */
    public void onSwitch(Fragment fragment, boolean addToBack, String name) {
        switchFragments(fragment, addToBack, name);
    }

    @Override
    public void onBackPressed() {

        //if the current fragment is ZekrMainFragment, notify listeners of going back
        AppHelper appHelper = AppHelper.getInstance();
        // This instance is used only for its class name and is never added to the manager.
        ZekrMainFragment zekrMainFragment = new ZekrMainFragment();
        ZekrMainFragment currentFragment = null;
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            try {
                if (zekrMainFragment.getClass().getName().equals(fragment.getClass().getName())) {
                    currentFragment = (ZekrMainFragment) fragment;
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (currentFragment != null) {
            // Posted before the default back handling runs.
            emitBackZekr();
        }

        super.onBackPressed();

        //call method for notify base fragment that it is shown again
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // E.g. the base plus one screen added with addToBack gives two fragments; once back pops
        // that screen, one fragment remains and the base gets onResumeOfYourFragment.
        if (baseZekrFragment != null && fragments.size() == 1) {
            baseZekrFragment.onResumeOfYourFragment();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setLayoutView(R.layout.setting, "View_ZekrShomar");
        initShowFragment();
    }

    private void emitBackZekr() {
        EventBus.getInstance().post(new PermissionSettingResult<>(ZekrShomarActivity.ZEKR_TYPE, ZekrShomarActivity.ZEKR_SHOMAR_BACK));
    }
}
