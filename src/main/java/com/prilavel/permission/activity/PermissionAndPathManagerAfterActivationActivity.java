/*
 * Drives storage access and then data-folder selection after activation, using reactive
 * subscriptions to hear back from each step it launches. The storage step subscribes to one of two
 * result streams before launching. On Android 11 and above a settings-page launcher reports
 * through SessionTracker; below that, a runtime WRITE_EXTERNAL_STORAGE request delivers a
 * PermissionResult through DynamicHolder. On a grant, the permission subscription is disposed and
 * directory selection starts with its own subscription, kept in a second Disposable, and both are
 * disposed in onDestroy.
 */
package com.prilavel.permission.activity;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.RequiresApi;

import com.bumptech.glide.PermissionEventUtils;
import com.prilavel.babonnaeim.R;
import com.prilavel.base.BaseActivity;

import result.PermissionResult;

import io.reactivex.disposables.Disposable;

import app.core.AppSettings;
import app.directory.DirectorySelectionLauncher;
import app.holder.DynamicHolder;
import app.model.ShareItem;
import app.permission.PermissionRequest;
import app.permission2.PermissionType;
import app.permission2.StoragePermissionLauncher;
import app.rx.SubscriptionHelper;
import app.session.SessionTracker;
import userdata.IdTokenPair;

/**
 * Post-activation setup. When AppSettings.enabled is false, it obtains storage access or, when
 * PermissionEventUtils.lacksStoragePermission(this) is false, goes straight to directory selection. The screen closes once the directory
 * selection reports back.
 */
public class PermissionAndPathManagerAfterActivationActivity extends BaseActivity {

    /**
     * disposable holds whichever permission subscription is active; disposableDirect holds the
     * directory-selection one.
     */
    private Disposable disposable, disposableDirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.permission_after_payment, "View_Permission_after_payment");
        getPermissionAfterActivation();
    }

    private void getPermissionAfterActivation() {
        // When AppSettings.enabled is true, nothing is started and the layout just stays shown.
        if (!AppSettings.enabled)
        {
            // If storage access is missing, it is requested first and directory selection follows
            // only on a grant; otherwise selection starts at once.
            if (PermissionEventUtils.lacksStoragePermission(this))
            {
                getExternalStoragePermission();
            } else {
                setDataPath();
            }
        }
    }

    private void getExternalStoragePermission() {
        // Android 11 and above use the all-files-access settings page; lower versions use the
        // runtime WRITE_EXTERNAL_STORAGE request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requestStoragePermissionForAndroidGreaterThan10(getString(R.string.permissionSd), getString(R.string.permissionSdMessage));
        } else {
            requestStoragePermissionForAndroidBellow11(getString(R.string.permissionSd), getString(R.string.permissionSdMessage));
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.R)
    private void requestStoragePermissionForAndroidGreaterThan10(String guidanceTitle, String deniedMessage) {
        // Subscribed before the launcher starts, so the handler is in place when the settings
        // outcome is reported.
        observerGetSettingPermission();
        StoragePermissionLauncher storagePermissionHandler = new StoragePermissionLauncher();
        storagePermissionHandler.context = this;
        storagePermissionHandler.actionSetting = Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION;
        storagePermissionHandler.guidanceTitle = guidanceTitle;
        storagePermissionHandler.descriptionTitle = getString(R.string.organize_file);
        storagePermissionHandler.buttonText = getString(R.string.accessAllFile);
        storagePermissionHandler.deniedMessage = deniedMessage;
        storagePermissionHandler.gifId = PermissionEventUtils.permissionGuideImage();
        storagePermissionHandler.permissionType = PermissionType.STORAGE;
        storagePermissionHandler.launchSettingPermission();
    }


    private void requestStoragePermissionForAndroidBellow11(String permissionExplanation, String permissionMessage) {
        // Subscribed before the request activity starts, so the handler is in place when a
        // PermissionResult is emitted.
        observePermissionGranted();
        PermissionRequest permissionRequest = new PermissionRequest();
        permissionRequest.context = this;
        permissionRequest.permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        permissionRequest.permissionExplanation = permissionExplanation;
        permissionRequest.permissionMessage = permissionMessage;
        // Request code 200, the value handlePermissionGranted filters on.
        permissionRequest.requestCode = CheckPermissionsActivity.PERMISSIONS_WRITE_EXTERNAL_STORAGE;
        permissionRequest.neverAskAgainMessage = getString(R.string.rationTerminationWithoutPermissionMsg);
        permissionRequest.leftExpButton = getString(R.string.OK);
        permissionRequest.rightExpLink = "";
        permissionRequest.leftExpAction = "";
        permissionRequest.cancelExpAction = "";
        permissionRequest.leftExpLink = "";
        permissionRequest.cancelExpButton = "";
        // The explanation dialog cannot be dismissed by back press.
        permissionRequest.expCancelable = false;
        // Passes SETTING_ACTION among the never-ask texts; in CheckPermissionsActivity, that
        // action value opens this app's settings page.
        permissionRequest.setNeverAskTexts(getString(R.string.permissionKey), CheckPermissionsActivity.SETTING_ACTION, getString(R.string.cancel), "");
        permissionRequest.startPermissionActivity();

    }

    private void observerGetSettingPermission() {
        // Reuses the disposable field, so only one permission subscription is tracked at a time.
        disposable = SessionTracker.getInstance().subscribe(shareItem -> handleSettingPermission(shareItem));

    }

    private void observePermissionGranted() {
        disposable = DynamicHolder.getInstance().subscribe(permissionResult -> handlePermissionGranted((PermissionResult) permissionResult));
    }

    private void setDataPath() {
        // Listener first, then the directory picker with the action token that
        // handleSdPermissionGranted matches.
        sdObservePermissionGranted();
        DirectorySelectionLauncher directorySelectionLauncher = new DirectorySelectionLauncher();
        directorySelectionLauncher.context = this;
        directorySelectionLauncher.action = "searchAndSelectDirect";
        directorySelectionLauncher.openSelectDirectory();

    }

    private void sdObservePermissionGranted() {
        disposableDirect = SubscriptionHelper.defaultPriority.getValue().subscribe(idTokenPair -> handleSdPermissionGranted((IdTokenPair) idTokenPair));
    }

    private void disposeObserver() {
        if ((disposable != null) && (!disposable.isDisposed()))
            disposable.dispose();
    }

    private void disposeDirectObserver() {
        if (disposableDirect != null)
            disposableDirect.dispose();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposeDirectObserver();
        disposeObserver();
    }

    private void handlePermissionGranted(PermissionResult permissionResult) throws Exception {

        // Only results for the storage request code are handled; other results on the shared
        // stream are ignored.
        if (permissionResult.requestCode == CheckPermissionsActivity.PERMISSIONS_WRITE_EXTERNAL_STORAGE) {
            if (permissionResult.granted) {
                disposeObserver();
                setDataPath();

            } else {
                String side = permissionResult.side;

                // For a denial, whether to keep listening depends on which dialog and side ended
                // it. Once listening stops without a grant, no further step follows and the layout
                // stays shown.
                switch (permissionResult.dialogType) {
                    case CheckPermissionsActivity.EXPLANATION_DIALOG:
                        // The explanation left side asks the system again after an interim denial,
                        // so listening continues for the real result; the other sides end it.
                        if (!side.equals(CheckPermissionsActivity.LEFT_BUTTON)) {
                            disposeObserver();
                        }
                        break;

                    case CheckPermissionsActivity.NEVER_ASK_DIALOG:
                        // Back or right ends listening. The left side may open settings, after
                        // which CheckPermissionsActivity emits once more on return.
                        if ((CheckPermissionsActivity.BACK_BUTTON.equalsIgnoreCase(side)) || CheckPermissionsActivity.RIGHT_BUTTON.equalsIgnoreCase(side)) {
                            disposeObserver();
                        }
                        break;

                    // A deny-dialog result always ends the request.
                    case CheckPermissionsActivity.DENY_DIALOG:
                        disposeObserver();
                        break;
                }
            }
        }
    }

    private void handleSettingPermission(ShareItem shareItem) throws Exception {
        // Only items whose value is "denied" are handled. Among them, key "granted" moves on to
        // directory selection, and any other key just stops listening.
        if ("denied".equals(shareItem.value)) {
            if ("granted".equals(shareItem.key)) {
                disposeObserver();
                setDataPath();
            } else {
                disposeObserver();
            }
        }
    }

    private void handleSdPermissionGranted(IdTokenPair idTokenPair) throws Exception {

        // Matches the token set in setDataPath together with id 1500; only then does the screen
        // close through onBackPressed.
        if (idTokenPair.token.equalsIgnoreCase("searchAndSelectDirect") &&
                idTokenPair.id == 1500) {
            disposeDirectObserver();
            onBackPressed();
        }
    }

}
