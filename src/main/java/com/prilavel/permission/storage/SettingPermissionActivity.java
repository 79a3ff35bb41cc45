package com.prilavel.permission.storage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.PermissionEventUtils;
import com.prilavel.babonnaeim.R;
import com.prilavel.permission.general.setting.bottomsheet.PermissionBottomSheet;

import app.dialog.BehaviorDialog;
import app.model.ShareItem;
import app.permission3.PermissionActivityHolder;
import app.permission3.PermissionDialogListener;
import app.session.SessionTracker;

/**
 * Guides the user to a permission that only the system settings grant (all-files access): a sheet
 * with a title, a picture and a text, then the settings screen for actionSetting. Back from there,
 * the result goes out on SessionTracker as ShareItem("granted"|"denied", "denied") (key: state now, value: state before) and the screen
 * ends. Extras: guidanceTitle, descriptionTitle, deniedMessage, gifId, actionSetting, permission,
 * buttonText (StoragePermissionLauncher).
 */
public class SettingPermissionActivity extends AppCompatActivity {
    public String actionSetting;
    public String deniedMessage = "";
    public boolean settingOpened;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        actionSetting = extras.getString("actionSetting", Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        deniedMessage = extras.getString("deniedMessage", "");
        if (savedInstanceState == null) {
            PermissionBottomSheet sheet = new PermissionBottomSheet();
            sheet.setArguments(extras);
            PermissionActivityHolder holder = new PermissionActivityHolder(this);
            sheet.onAllowClickCallback = holder;
            sheet.onCanceledListener = holder;
            sheet.show(getSupportFragmentManager(), "setting_permission");
        } else if (getSupportFragmentManager().findFragmentByTag("setting_permission") instanceof PermissionBottomSheet) {
            PermissionBottomSheet sheet = (PermissionBottomSheet) getSupportFragmentManager().findFragmentByTag("setting_permission");
            PermissionActivityHolder holder = new PermissionActivityHolder(this);
            sheet.onAllowClickCallback = holder;
            sheet.onCanceledListener = holder;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from the settings screen: report and leave.
        if (settingOpened) {
            settingOpened = false;
            String state = PermissionEventUtils.lacksStoragePermission(this) ? "denied" : "granted";
            SessionTracker.getInstance().submit(new ShareItem(state, "denied"));
            finish();
        }
    }

    /** The sheet's button: the settings screen of actionSetting for this app. */
    public void openSetting() {
        settingOpened = true;
        try {
            Intent intent = new Intent(actionSetting);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        } catch (Exception e) {
            openDeviceSetting();
        }
    }

    /** The app's page in the system settings. */
    public void openDeviceSetting() {
        settingOpened = true;
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    /** The sheet was cancelled: the refusal text with a way to the settings, or just leave. */
    public void manageCancelClick() {
        if (deniedMessage == null || deniedMessage.length() == 0) {
            SessionTracker.getInstance().submit(new ShareItem("denied", "denied"));
            finish();
            return;
        }
        BehaviorDialog dialog = new BehaviorDialog(this);
        dialog.listener = new PermissionDialogListener(this, 1);
        dialog.mode = 0;
        dialog.setContent(getString(R.string.permission), deniedMessage);
        dialog.confirmText = getString(R.string.allow_access_permission);
        dialog.cancelText = getString(R.string.cancel);
        dialog.show2();
    }
}
