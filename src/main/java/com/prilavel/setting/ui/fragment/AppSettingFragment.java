/*
 * Runs the app settings screen: it inflates the layout once, wires clicks, restores the
 * light-display checkbox and shows the content-path item only when AppSettings.enabled is false.
 * Updating content checks storage permission, asks for it through a settings screen or a runtime
 * request depending on SDK level, then opens a directory selector. Results arrive through Rx
 * subscriptions held in one Disposable field. Messages appear in a BehaviorDialog whose type is
 * kept in status, and confirming a BUY_APP dialog opens PaymentActivity.
 */
package com.prilavel.setting.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.PermissionEventUtils;
import com.prilavel.babonnaeim.R;
import com.prilavel.base.BaseFragment;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.payment.PaymentActivity;

import e.PreferenceWriter;

import app.core.AppSettings;
import app.core.StorageHelper;
import app.dialog.BehaviorDialog;
import app.dialog.BehaviorDialogListener;
import app.directory.DirectorySelectionLauncher;
import app.content.DownloadRegistry;
import app.holder.DynamicHolder;
import app.model.ShareItem;
import app.navigation3.DeepLinkTarget;
import app.permission.PermissionRequest;
import app.permission2.PermissionType;
import app.permission2.StoragePermissionLauncher;
import app.prefs.AppPreferences;
import app.session.SessionTracker;

import result.PermissionResult;

import io.reactivex.disposables.Disposable;

public class AppSettingFragment extends BaseFragment implements View.OnClickListener, BehaviorDialogListener {

    /**
     * Passed to the directory selector as its pageId.
     */
    public static final int SETTING = 1;
    /**
     * Dialog types that showMessageForActivate stores in status; they choose the dialog's title
     * and mode, and whether confirming opens payment.
     */
    private static final int UPDATE_CONTENT_SUCCESSFULL = 1;
    private static final int BUY_APP = 2;
    private static final int SHOW_PATH_DOWNLOAD = 3;
    private AppPreferences getPreference;
    private CheckBox lightDisplay_cb;
    /**
     * Holds only one subscription at a time; each new observer disposes the previous one first.
     */
    private Disposable disposable;
    private int status;

    public static Fragment newInstance() {
        return new AppSettingFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built only on the first call; later calls return the cached currView.
        if (currView == null) {
            setLayoutView(R.layout.activity_main_new_setting_view, inflater, container);

            // Must be set before restorePreference, which reads from it.
            getPreference = AppPreferences.getInstance(mContext);

            initOnClick();

            manageHeaderPage();

            restorePreference();

            manageShowContentPathItem();

        }
        return currView;
    }

    private void initOnClick() {
        // These four items, plus the two header buttons from manageHeaderPage, all route to
        // onClick.
        int[] viewId = {R.id.light_display_layout, R.id.update_content, R.id.btn_version, R.id.show_content_path};
        for (int item : viewId) {
            View view = currView.findViewById(item);
            view.setOnClickListener(this);
        }
    }

    private void lightDisplay() {
        // Flips the checkbox and saves its new state under "Light".
        boolean checked = isCheckedCostume(lightDisplay_cb);
        PreferenceWriter.putBoolean(getPreference.sharedPreferences, "Light", checked);
    }

    /**
     * Inverts the checkbox and returns its resulting state, e.g. unchecked becomes checked and
     * true is returned.
     */
    private Boolean isCheckedCostume(CheckBox checkbox) {
        if (!checkbox.isChecked()) {
            checkbox.setChecked(true);
        } else if (checkbox.isChecked()) {
            checkbox.setChecked(false);
        }
        return checkbox.isChecked();
    }

    private void manageHeaderPage() {
        ((TextView) currView.findViewById(R.id.mainTitle)).setText(getString(R.string.action_setting));

        int[] arrId = {R.id.btn_back, R.id.btn_right};
        for (int i = 0; i < arrId.length; i++) {
            FontIconTextView txtView = currView.findViewById(arrId[i]);
            txtView.setVisibility(View.VISIBLE);
            txtView.setOnClickListener(this);
        }
    }

    private void restorePreference() {
        lightDisplay_cb = currView.findViewById(R.id.cb_lightDisplay);
        // Defaults to checked when "Light" has never been saved.
        lightDisplay_cb.setChecked(getPreference.sharedPreferences.getBoolean("Light", true));
    }

    /*
      این متد آیتم منوی نمایش مسیر محتوا را در صورتی که فعال سازی رو وارد نکرده ایم نشان میدهد
     */
    private void manageShowContentPathItem() {
        View sendLogItem = currView.findViewById(R.id.show_content_path);
        // When enabled the path item is hidden, and update content shows the BUY_APP message.
        if (AppSettings.enabled) {
            sendLogItem.setVisibility(View.GONE);
        } else {
            sendLogItem.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.light_display_layout) {
            lightDisplay();

        } else if (id == R.id.btn_back) {
            getActivity().onBackPressed();

        } else if (id == R.id.btn_right) {
            StorageHelper.getInstance().showStorage(mContext);

        } else if (id == R.id.btn_version) {
            versionChange();

        } else if (id == R.id.update_content) {
            checkData();

        } else if (id == R.id.show_content_path) {
            showContentPath();
        }
    }

    /**
     * این متد مسیر فایل محتوای برنامه را نمایش میدهد
     */
    private void showContentPath() {
        String message = DownloadRegistry.getInstance(mContext).buildDownloadMessage();
        showMessageForActivate(SHOW_PATH_DOWNLOAD, message);
    }


    private void checkData() {
        if (!AppSettings.enabled) {
            checkStoragePermission();
        } else {
            showMessageForActivate(BUY_APP, getResources().getString(R.string.message_check_data));
        }
    }

    private void checkStoragePermission() {
        // Used only on the path below SDK level R; from R on, the all-files settings screen is
        // used instead.
        String[] permissionArray = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

        // When PermissionEventUtils.lacksStoragePermission is true, storage access is requested first; otherwise content updates right
        // away.
        if (PermissionEventUtils.lacksStoragePermission(mContext)) {
            getStoragePermission(permissionArray);
        } else
            updateContent();
    }

    private void getStoragePermission(String[] permission) {

        // From Android 11 (R) the all-files access settings page is opened instead of a runtime
        // dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requestStoragePermissionForAndroidGreaterThan10();
        } else {
            requestStoragePermissionForAndroidBellow11(permission);
        }
    }

    private void requestStoragePermissionForAndroidBellow11(String[] permission) {
        // Subscribes before the request starts so its result reaches handlePermissionResult.
        observerGetPermission();

        PermissionRequest permissionRequest = new PermissionRequest();
        permissionRequest.context = mContext;
        permissionRequest.permissions = permission;
        permissionRequest.permissionMessage = getString(R.string.store_permission_msg);
        permissionRequest.permissionExplanation = getString(R.string.storage_explanation);
        permissionRequest.neverAskAgainMessage = getString(R.string.ask_every_store_permission);
        // handlePermissionResult ignores results with any other code.
        permissionRequest.requestCode = 200;
        permissionRequest.setNeverAskTexts(mContext.getString(R.string.title_dialog_explanation_permission),
                "setting_action",
                mContext.getString(R.string.allow_access_permission),
                "");
        permissionRequest.startPermissionActivity();

    }

    @RequiresApi(api = Build.VERSION_CODES.R)
    private void requestStoragePermissionForAndroidGreaterThan10() {
        // This path listens on SessionTracker and gets its result as a ShareItem.
        observerGetSettingPermission();
        StoragePermissionLauncher permissionLauncher = new StoragePermissionLauncher();
        // Chained assignment sets the launcher's context and keeps a local reference to it.
        Context context = permissionLauncher.context = mContext;
        permissionLauncher.actionSetting = Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION;
        permissionLauncher.guidanceTitle = context.getString(R.string.store_permission_msg);
        permissionLauncher.descriptionTitle = mContext.getString(R.string.guide_storage_permission_sdk30_above);
        permissionLauncher.deniedMessage = mContext.getString(R.string.storage_permission_denied_msg);
        permissionLauncher.buttonText = mContext.getString(R.string.guide_takeapermission);
        permissionLauncher.gifId = PermissionEventUtils.permissionGuideImage();
        permissionLauncher.permissionType = PermissionType.STORAGE;
        permissionLauncher.launchSettingPermission();
    }

    private void observerGetSettingPermission() {
        disposeObserver();

        SessionTracker sessionTracker = SessionTracker.getInstance();
        disposable = sessionTracker.subscribe(this::handleSettingPermissionResult);
    }

    void handleSettingPermissionResult(ShareItem shareItem) throws Exception {
        // Acts only when value is "denied"; then a key of "granted" continues to the update and
        // any other key just ends the subscription.
        if ("denied".equals(shareItem.value)) {
            if ("granted".equals(shareItem.key)) {
                disposeObserver();
                updateContent();
            } else {
                disposeObserver();
            }
        }
    }

    private void updateContent() {
        // Checked again because the flag may have changed while the permission flow was open.
        if (!AppSettings.enabled)
            goToSearchAndSelectDirect();
        else {
            showMessageForActivate(BUY_APP, getResources().getString(R.string.message_check_data));
        }
    }

    /*
       در اینجا فرآیند جستجو و انتخاب دایرکتوری رو در سر میگیریم
    */
    private void goToSearchAndSelectDirect() {
        // The selector's outcome is also delivered through DynamicHolder, so the same handler
        // listens.
        observerGetPermission();

        DirectorySelectionLauncher directorySelectorManager = new DirectorySelectionLauncher();
        directorySelectorManager.context = mContext;
        directorySelectorManager.action = "searchAndSelectDirect";
        directorySelectorManager.showSuccessDialog = true;
        directorySelectorManager.pageId = SETTING;
        directorySelectorManager.openSelectDirectory();

    }

    private void observerGetPermission() {
        disposeObserver();

        DynamicHolder dynamicHolder = DynamicHolder.getInstance();
        disposable = dynamicHolder.subscribeTo(this::handlePermissionResult);
    }

    void handlePermissionResult(PermissionResult permissionResult) throws Exception {
        // On grant, the content update restarts from updateContent.
        if (permissionResult.requestCode == 200) {
            if (permissionResult.granted) {
                disposeObserver();
                updateContent();
            } else {
                String action = permissionResult.side;
                // On denial the subscription stays open for some dialog answers: type 0 unless
                // side is "left", type 1 always, type 2 on "backPress" or "right" (any case), and
                // never for other types.
                switch (permissionResult.dialogType) {
                    case 0:
                        if (!action.equals("left"))
                            disposeObserver();
                        break;
                    case 1:
                        disposeObserver();
                        break;
                    case 2:
                        if ("backPress".equalsIgnoreCase(action) || "right".equalsIgnoreCase(action))
                            disposeObserver();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    private void disposeObserver() {
        // Does not clear the field; the next observer simply replaces it.
        if (disposable != null)
            disposable.dispose();
    }

    private void showMessageForActivate(int type, String content) {
        status = type;

        String titleMessage = getString(R.string.str_active_application);
        // Mode 1 for UPDATE_CONTENT_SUCCESSFULL and SHOW_PATH_DOWNLOAD, 0 otherwise.
        // SHOW_PATH_DOWNLOAD also swaps the title for the download-path one, e.g. type 3 gives
        // mode 1 with the path title, and type 2 gives mode 0 with the activation title.
        int activationMode = 1;
        if (status != UPDATE_CONTENT_SUCCESSFULL) {
            if (status != SHOW_PATH_DOWNLOAD) {
                activationMode = 0;
            } else {
                titleMessage = getString(R.string.path_file_download_message);
            }
        }
        BehaviorDialog displayQibla = new BehaviorDialog(getContext());
        displayQibla.listener = this;
        displayQibla.mode = activationMode;
        displayQibla.setContent(titleMessage, content);
        displayQibla.show2();
    }

    private void versionChange() {
        Toast.makeText(mContext, "versionChange", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void behaviorDialogConfirmPressed(int type) {
        // status holds the type of the last dialog shown, so only a confirmed BUY_APP message
        // leads to payment.
        if (status == BUY_APP) {
            Context mContext = this.mContext;
            DeepLinkTarget authType = DeepLinkTarget.SUBSCRIPTION;
            Intent intent = new Intent(mContext, PaymentActivity.class);
            intent.putExtra("keyFragment", "verify_page");
            intent.putExtra("auth_change_key", false);
            intent.putExtra("auth_type_key", authType);
            mContext.startActivity(intent);
        }
    }

    @Override
    public void behaviorDialogCancelPressed(boolean isCancelable) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Ends any pending permission subscription so no result reaches this destroyed fragment.
        disposeObserver();
    }
}
