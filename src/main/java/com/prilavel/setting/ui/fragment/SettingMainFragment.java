package com.prilavel.setting.ui.fragment;

import com.prilavel.babonnaeim.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.MyApplication;
import com.prilavel.base.BaseFragment;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.payment.PaymentActivity;
import com.prilavel.setting.ui.SettingActivity;
import com.prilavel.setting.ui.devicemanager.DeviceManagerFragment;

import app.core.AppSettings;
import app.core.StorageHelper;
import app.navigation3.DeepLinkTarget;
import app.prefs.AppPreferences;

/**
 * The root settings page. Each row opens a sub-page through SettingActivity.switchFragment, except
 * the login row, which opens the login page in PaymentActivity; the header shows back and default
 * buttons.
 */
public class SettingMainFragment extends BaseFragment implements View.OnClickListener {

    public static Fragment newInstance() {
        return new SettingMainFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built and wired only once and reused afterwards. Account info is filled in
        // onResume instead.
        if (currView == null) {
            setLayoutView(R.layout.fragment_setting, inflater, container);


            initOnClick();
            setupView();
            manageHeaderPage();
        }

        return currView;
    }

    /**
     * go to display setting page
     */
    private void showArabicSetting() {
        SettingActivity.switchFragment(SettingDisplayFragment.newInstance(), true, "");
    }

    /**
     * go to play sound setting page
     */
    private void playSound() {
        SettingActivity.switchFragment(SettingPlaySoundFragment.newInstance(), true, "");
    }


    /**
     * go to backup-restore page
     */
    private void backupRestore() {
        SettingActivity.switchFragment(BackupRestoreFragment.newInstance(), true, "");
    }

    /**
     * go to app setting page
     */
    private void appSetting() {
        SettingActivity.switchFragment(AppSettingFragment.newInstance(), true, "");
    }

    /**
     * init onClick listener
     */
    private void initOnClick() {
        final int[] clickableViews = {
                R.id.linear_setting_arabic,
                R.id.linear_setting_audio,
                R.id.linear_setting_backup,
                R.id.linear_setting_softwareOpt,
                R.id.layout_setting_login,
                R.id.linear_account_info
        };

        for (int id : clickableViews) {
            currView.findViewById(id).setOnClickListener(this);
        }
    }

    /**
     * manage header page
     */
    private void manageHeaderPage() {
        TextView txtTitlePage = currView.findViewById(R.id.tv_title_item_container);
        txtTitlePage.setText(getString(R.string.setting_main_item_title));

        for (int img_container : new int[]{R.id.iv_back_item, R.id.iv_default_item}) {
            FontIconTextView imgBackItem = currView.findViewById(img_container);
            imgBackItem.setVisibility(View.VISIBLE);
            imgBackItem.setOnClickListener(this);
        }
    }

    /**
     * check if user sign in
     *
     * @return true if token exist
     */
    private boolean isUserLogin() {

        AppPreferences preferences = AppPreferences.getInstance(MyApplication.getAppContext());

        // A user counts as logged in when the stored token is non-empty. getToken must therefore
        // not return null.
        return !preferences.getToken().isEmpty();
    }

    /**
     * get phoneNumber by setting user
     *
     * @return user phoneNumber with country code
     */
    private String getPhoneNumber() {

        AppPreferences preferences = AppPreferences.getInstance(mContext);
        // Country code and mobile number are joined with no separator.
        return preferences.getCountryCode() + preferences.getMobile();
    }

    /**
     * show and fill of account user
     */
    private void manageShowAccountInfo() {
        View lAccountInfo = currView.findViewById(R.id.linear_account_info);
        // The row is hidden when no token is stored, or when the version type is 8, even if the
        // user is logged in.
        if (!isUserLogin() || AppSettings.getVersionType() == 8) {
            lAccountInfo.setVisibility(View.GONE);
        } else {
            lAccountInfo.setVisibility(View.VISIBLE);

            TextView tvTitle = currView.findViewById(R.id.tv_title_account_info);

            // Without the mark, the number can be reordered when it sits inside the right-to-left
            // title.
            String phoneNumber = "\u200e" + getPhoneNumber();// add LTR char to begin

            String title = mContext.getString(R.string.setting_account_info_title, phoneNumber);
            tvTitle.setText(title);
        }
    }

    /**
     * handle click listener when item click
     *
     * @param view view that handle click
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_item :
                ((Activity) mContext).onBackPressed();
                break;

            case R.id.linear_setting_arabic:
                showArabicSetting();
                break;

            case R.id.linear_setting_audio:
                playSound();
                break;

            case R.id.linear_setting_backup:
                backupRestore();
                break;

            case R.id.linear_setting_softwareOpt:
                appSetting();
                break;

            case R.id.layout_setting_login:
                openLogin();
                break;

            case R.id.linear_account_info:
                openDeviceManager();
                break;
            case R.id.iv_default_item:
                StorageHelper.getInstance().performDefaultAction(getContext());
                break;
        }
    }

    /**
     * go to login page
     */
    private void openLogin() {
        Intent intent = new Intent(mContext, PaymentActivity.class);
        intent.putExtra("keyFragment", "verify_page");
        intent.putExtra("auth_type_key", DeepLinkTarget.SUBSCRIPTION);
        mContext.startActivity(intent);
    }

    private void openDeviceManager() {
        SettingActivity.switchFragment(DeviceManagerFragment.newInstance(), true, "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume, so returning from login or the device manager shows the
        // current account state.
        manageShowAccountInfo();
    }

    /**
     * show version number and ability of sinchronize opration in app
     */
    public void setupView() {
        TextView textSync = currView.findViewById(R.id.settingSync);
        // enabled is read once, when the view is first built, so a later change does not
        // update this label.
        String title = getString(AppSettings.enabled ? R.string.button_sync : R.string.button_sync_disabled);
        textSync.setText(title);
        TextView textVersion = currView.findViewById(R.id.settingVersion);
        StorageHelper storageHelper = StorageHelper.getInstance();
        String version = storageHelper.getVersionName(getActivity());
        String versionTitle = getString(R.string.settingVersionTitle);
        textVersion.setText(versionTitle + " " + version);
    }


}
