/*
 * After activation, makes sure the app has storage access and then starts data-path setup, closing
 * the screen when setup reports back. getPermissionAfterActivation does nothing when
 * AppConfig.permissionChecked is set. If storage permission is needed, API 30 and above get an
 * all-files-access request through system settings, answered on EventBus; older versions get a
 * WRITE_EXTERNAL_STORAGE dialog, answered on PermissionEventBus. When no permission is needed, it
 * goes straight to setDataPath. Every request or setup call subscribes to its bus first, and both
 * subscriptions are disposed in onDestroy.
 */
package com.prilavel.activity;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.RequiresApi;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.BaseActivity;

import ba.PermissionRequestBuilder;
import ea.AllFilesAccessRequestBuilder;
import eb.DataPathSetup;
import ga.AppConfig;
import ha.PermissionHelper;
import ca.PermissionEventBus;
import q7.EventBus;
import ia.ActionBus;
import ja.ActionModel;
import da.PermissionResult;
import r7.PermissionSettingResult;
import io.reactivex.disposables.Disposable;

public class PermissionAndPathManagerAfterActivationActivity extends BaseActivity
{


    /**
     * Subscription to ActionBus made by setDataPath. It is disposed when the matching setup result
     * arrives or when the activity is destroyed.
     */
    private Disposable disposableDirect;
    /**
     * Holds whichever permission subscription is active, either PermissionEventBus or EventBus.
     * Only one request path runs per call, so both share this field.
     */
    private Disposable disposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.base_fragment_container, "View_Permission_after_payment");
        getPermissionAfterActivation();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        disposeDirectObserver();
        disposeObserver();

    }

    private void disposeDirectObserver() {
        if (disposableDirect != null)
            disposableDirect.dispose();
    }

    private void disposeObserver() {
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }


    private void getExternalStoragePermission() {
        // VERSION_CODES.R is API 30. From there on, broad storage access is granted on a settings
        // screen instead of a runtime dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            this.requestStoragePermissionForAndroidGreaterThan10(
                    getString(R.string.afterActivationPermissionExplanation),
                    getString(R.string.afterActivationPermissionDeny));
        } else {
            this.requestStoragePermissionForAndroidBellow11(
                    getString(R.string.afterActivationPermissionExplanation),
                    getString(R.string.afterActivationPermissionDeny));
        }
    }

    private void getPermissionAfterActivation()
    {
        // When the flag is already set, no permission request and no path setup starts from here.
        if (!AppConfig.permissionChecked) {
            if (PermissionHelper.needsStoragePermission(this))
                getExternalStoragePermission();
            else {
                setDataPath();
            }
        }
    }


    private void requestStoragePermissionForAndroidBellow11(String explanation, String denyMessage) {
        // Subscribes before request() so that a result emitted by the request reaches
        // handlePermissionResult.
        this.observePermissionGranted();

        PermissionRequestBuilder permissionRequestBuilder = new PermissionRequestBuilder();
        permissionRequestBuilder.activity = this;
        permissionRequestBuilder.permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        permissionRequestBuilder.explanation = explanation;
        permissionRequestBuilder.denyMessage = denyMessage;
        // Must match the 200 checked in handlePermissionResult, which ignores results with any
        // other code.
        permissionRequestBuilder.requestCode = 200;
        permissionRequestBuilder.neverAskAgainMessage = getString(R.string.afterActivationPermissionNeverAsk);
        permissionRequestBuilder.title = getString(R.string.taeyd_fa);
        permissionRequestBuilder.dialogTitle = "";
        permissionRequestBuilder.subTitle = "";
        permissionRequestBuilder.positiveButtonText = "";
        permissionRequestBuilder.negativeButtonText = "";
        permissionRequestBuilder.message = "";
        permissionRequestBuilder.cancelable = false;
        permissionRequestBuilder.setSettingsDialog(getString(R.string.setting_app_permission), "setting_action"
                        , getString(R.string.enseraf_fa),
                        "");

        permissionRequestBuilder.request();

    }

    @RequiresApi(api = Build.VERSION_CODES.R)
    private void requestStoragePermissionForAndroidGreaterThan10(String explanation, String denyMessage) {

        // Subscribes before request() so that the settings outcome reaches
        // handleSettingPermissionResult.
        this.observerGetSettingPermission();

        AllFilesAccessRequestBuilder allFilesAccessRequestBuilder = new AllFilesAccessRequestBuilder();
        allFilesAccessRequestBuilder.activity = this;
        // Opens the system screen where the user grants this app access to all files.
        allFilesAccessRequestBuilder.settingsAction = Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION;
        allFilesAccessRequestBuilder.explanation = explanation;
        allFilesAccessRequestBuilder.guideText =
                getString(R.string.storage_setting_permission_guid_text);
        allFilesAccessRequestBuilder.actionText =
                getString(R.string.storage_setting_permission_action_text);
        allFilesAccessRequestBuilder.denyMessage = denyMessage;
        allFilesAccessRequestBuilder.flags = PermissionHelper.getPermissionFlags();
        // handleSettingPermissionResult does not check request codes; it reacts only to the status
        // strings.
        allFilesAccessRequestBuilder.requestCode = 1;
        allFilesAccessRequestBuilder.request();

    }

    private void observePermissionGranted() {

        PermissionEventBus permissionEventBus = PermissionEventBus.getInstance();

        disposable = permissionEventBus
                .subscribe(this::handlePermissionResult);

    }

    private void observerGetSettingPermission() {
        EventBus eventBus = EventBus.getInstance();
        disposable = eventBus.subscribe(this::handleSettingPermissionResult);
    }


    private void sdObservePermissionGranted() {
        ActionBus actionBus = ActionBus.getInstance();
        disposableDirect = actionBus.subscribe(this::handleDirectSearchResult);

    }

    private void setDataPath() {
        // Subscribes before start() so that the setup result reaches handleDirectSearchResult.
        sdObservePermissionGranted();
        DataPathSetup dataPathSetup = new DataPathSetup();
        dataPathSetup.activity = this
        ;

        // The same action string is matched, ignoring case, in handleDirectSearchResult.
        dataPathSetup.action = "searchAndSelectDirect";
        dataPathSetup.start();
    }


    /**
     * These public static methods hand results straight to the private handlers, which gives the
     * same effect as an emission on the bus.
     */
    public static void onSettingPermissionResult(PermissionAndPathManagerAfterActivationActivity activity, PermissionSettingResult result){
         activity.handleSettingPermissionResult(result);
    }

    public static void onDirectSearchResult(PermissionAndPathManagerAfterActivationActivity activity, ActionModel result){
         activity.handleDirectSearchResult(result);
    }

    public static void onPermissionResult(PermissionAndPathManagerAfterActivationActivity activity, PermissionResult result){
         activity.handlePermissionResult(result);
    }

    private void handleSettingPermissionResult(PermissionSettingResult settingResult) {
        // Only a change from "denied" matters. If the new status is "granted", listening stops and
        // path setup starts; any other new status only stops listening. Other previous statuses
        // leave the subscription active.
        if ("denied".equals(settingResult.previousStatus)) {

            if ("granted".equals(settingResult.currentStatus)) {

                disposeObserver();
                setDataPath();
            } else {
                disposeObserver();
            }
        }
    }

    private void handleDirectSearchResult(ActionModel result) {
        // Only requestCode 1500 for this action closes the screen; other codes keep the
        // subscription alive.
        if(result.name.equalsIgnoreCase("searchAndSelectDirect")) {
            if(result.requestCode==1500){
                this.disposeDirectObserver();
                onBackPressed();
            }
        }

    }
    private void handlePermissionResult(PermissionResult permissionResult) {
        int requestCode = permissionResult.requestCode;
        // Results for other request codes are ignored and the subscription stays open.
        if (requestCode == 200) {
            if (permissionResult.granted) {
                //permission granted

                disposeObserver();
                setDataPath();
            }
            else {
                int resultType = permissionResult.resultType;
                // Decides whether to keep listening after a denial. Type 0 keeps the subscription
                // only when the action is exactly "left". Type 1 always disposes. Type 2 disposes
                // on "backPress" or "right", ignoring case. Any other type keeps listening.
                switch (resultType) {
                    case 0:
                        if (!permissionResult.action.equals("left"))
                            disposeObserver();
                        break;
                    case 1:
                        disposeObserver();
                        break;
                    case 2:
                        String action = permissionResult.action;
                        if (("backPress").equalsIgnoreCase(action) || "right".equalsIgnoreCase(action))
                            disposeObserver();
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
