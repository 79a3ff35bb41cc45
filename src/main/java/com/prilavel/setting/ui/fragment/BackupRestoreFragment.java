/*
 * Backs up, restores and resets the app's settings from a settings screen. The backup and restore
 * buttons each check storage access first. If access is missing, the operation is recorded in
 * permissionType, and a one-shot subscription waits for the grant and then resumes that same
 * operation. Backup and reset both go through one confirmation dialog, whose callback picks the
 * action from statusBehaviorDialog, so that field must be set before the dialog is shown. Restore
 * scans the backup folder for data and setting files, pairs them by name, sorts them newest first
 * and hands them to the injected restore handler, which reports back through onResultRestore.
 */
package com.prilavel.setting.ui.fragment;

import com.prilavel.babonnaeim.R;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.payment.consumeproduct.data.model.SubscriptionInfo;
import com.prilavel.splash.SplashActivity;

import app.backup.BackupFileFilter;
import app.backup.BackupSession;
import app.backup.OnRestoreResultListener;
import app.backup.RestoreOptionsHandler;
import app.holder.DynamicHolder;
import app.model.ShareItem;
import app.permission.PermissionRequest;
import result.PermissionResult;
import app.permission2.PermissionType;
import app.permission2.StoragePermissionLauncher;
import app.reminder2.SplashRedirectHandler;
import app.session.SessionTracker;
import app.utils.SharedFactoryHelper;
import app.files.FileManager;
import backup.BackupTask;
import app.core.StorageHelper;
import model.ContentState;
import io.reactivex.disposables.Disposable;
import app.dialog.BehaviorDialog;
import app.dialog.BehaviorDialogListener;
import app.dialog.SelectOptionDialog;
import app.prefs.AppPreferences;
import values.IntPair;
import values.IntTriple;

import java.io.File;
import java.util.ArrayList;
import java.util.TimeZone;

import javax.inject.Inject;

/**
 * Acts as its own click listener, confirmation-dialog listener and restore-result listener, so
 * every callback lands in this instance and reads the fields set by the step that opened it.
 */
public class BackupRestoreFragment extends HiltBaseFragment implements View.OnClickListener, BehaviorDialogListener, OnRestoreResultListener {

    /**
     * Dialog purposes stored in statusBehaviorDialog; they share numbers with the permission
     * constants below but live in a different field, so the two sets never collide.
     */
    private static final int STATUS_RESET_SETTING = 1;
    private static final int STATUS_CONFIRMATION_BACKUP = 2;
    /**
     * Values of permissionType that tell the permission callback which operation to resume after
     * access is granted.
     */
    private static final int RESTORE_PERMISSION = 2;
    private static final int MANUAL_BACKUP_PERMISSION = 1;
    /**
     * Supplies the preferences manager and context that resetPreferences reads and rewrites.
     */
    @Inject
    BackupSession resetRestorePref;
    /**
     * Receives the backup path, the listener and the sorted item array before its selection dialog
     * is shown.
     */
    @Inject
    RestoreOptionsHandler restoreAllDataAndSetting;
    private View llResetSetting;
    private View rlRestore;
    private View rlBackupNow;
    private FontIconTextView imgBack;
    private TextView tvTitle;
    /**
     * Holds at most one live subscription to a permission result; each observer method disposes
     * the old one before storing a new one, and onDestroy disposes whatever remains.
     */
    private Disposable disposable;
    /**
     * Set in onClick just before a permission request and read only when the grant arrives.
     */
    private int permissionType;
    /**
     * Set right before showBehaviorDialog so behaviorDialogConfirmPressed knows whether to back up
     * or reset.
     */
    private int statusBehaviorDialog;

    public static Fragment newInstance() {
        return new BackupRestoreFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across calls, so the lookups and header setup run only once
        // per fragment instance, even when the view is requested again.
        if (currView == null) {
            setLayoutView(R.layout.fragment_setting_backup_restore, inflater, container);

            setupView();
        }
        return currView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setOnClick();
    }

    @Override
    public void onDestroy() {
        // Disposing here keeps a late permission result from calling back into a destroyed
        // fragment.
        disposeObserver();
        super.onDestroy();
    }

    private void disposeObserver() {
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }

    private void setupView() {
        //findView
        findView();

        //init click
        setOnClick();

        //set header
        initHeader();
    }

    private void findView() {
        rlBackupNow = currView.findViewById(R.id.rl_backup_now);
        rlRestore = currView.findViewById(R.id.rl_restore);
        llResetSetting = currView.findViewById(R.id.ll_reset_setting);
        tvTitle = currView.findViewById(R.id.tv_title_section);
        imgBack = currView.findViewById(R.id.img_back);
    }

    private void setOnClick() {

        rlBackupNow.setOnClickListener(this);
        rlRestore.setOnClickListener(this);
        llResetSetting.setOnClickListener(this);
        imgBack.setOnClickListener(this);
    }

    private void initHeader() {
        String title = getResources().getString(R.string.BackupRestoreTitle);
        tvTitle.setText(title);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_backup_now:
                // With access already present, the confirmation dialog opens at once; otherwise
                // the request is made and the dialog opens from the grant callback.
                if (needPermission()) {
                    permissionType = MANUAL_BACKUP_PERMISSION;
                    checkPermissionManualBackup();
                } else
                    getConfirmationOfUserForBackup();
                break;
            case R.id.ll_reset_setting:
                manageResetSetting();
                break;
            case R.id.rl_restore:
                // Same pattern as backup, except that the scan of the backup folder is what
                // resumes after the grant.
                if (needPermission()) {
                    permissionType = RESTORE_PERMISSION;
                    checkPermissionRestore();
                } else
                    manageRestoreManual();
                break;
            case R.id.img_back:
                requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
        }
    }

    /**
     * Delegates the storage-access check; true sends the click through the permission request
     * path.
     */
    private boolean needPermission() {
        return com.bumptech.glide.PermissionEventUtils.lacksStoragePermission(requireContext());
    }

    private void checkPermissionManualBackup() {

        // From Android 11 on, broad file access is granted from a system settings page, so a
        // guidance screen is launched; older versions use the runtime WRITE_EXTERNAL_STORAGE
        // request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            String title = getString(R.string.PermissionExplanation);
            String message = getString(R.string.PermissionMessageForAndroid11);

            requestStoragePermissionForAndroidGreaterThan10(title, message);

        } else {
            String title = getString(R.string.PermissionExplanation);
            String message = getString(R.string.PermissionMessage);

            requestStoragePermissionForAndroidBellow11(title, message);
        }
    }

    private void checkPermissionRestore() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            String title = getString(R.string.RestoreExplanation);
            String message = getString(R.string.RestoreMessage);

            requestStoragePermissionForAndroidGreaterThan10(title, message);

        } else {
            String title = getString(R.string.RestoreExplanation);
            String message = getString(R.string.RestorePermissionMessage);

            requestStoragePermissionForAndroidBellow11(title, message);
        }
    }

    /**
     * Starts the settings observer before launching, so the outcome from the settings page cannot
     * arrive before a subscriber exists.
     */
    @RequiresApi(api = Build.VERSION_CODES.R)
    private void requestStoragePermissionForAndroidGreaterThan10(String title, String desc) {
        observerGetSettingPermission();
        StoragePermissionLauncher storagePermissionLauncher = new StoragePermissionLauncher();
        Context context = storagePermissionLauncher.context = mContext;
        // The standard settings action for the all-files-access page on Android 11 and later.
        storagePermissionLauncher.actionSetting = "android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION";
        storagePermissionLauncher.guidanceTitle = title;
        storagePermissionLauncher.buttonText = context.getString(R.string.permissionSettingConfirm);
        storagePermissionLauncher.deniedMessage = mContext.getString(R.string.permissionSettingCancel);
        storagePermissionLauncher.descriptionTitle = desc;
        storagePermissionLauncher.gifId = com.bumptech.glide.PermissionEventUtils.permissionGuideImage();
        storagePermissionLauncher.permissionType = PermissionType.STORAGE;
        storagePermissionLauncher.launchSettingPermission();
    }

    private void requestStoragePermissionForAndroidBellow11(String title, String desc) {
        // Subscribes first for the same reason as the settings path: the result is published on a
        // shared holder and is missed without a live subscriber.
        observePermissionGranted();

        PermissionRequest permissionRequest = new PermissionRequest();
        permissionRequest.context = mContext;
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        permissionRequest.permissions = permissions;
        permissionRequest.permissionExplanation = title;
        permissionRequest.permissionMessage = desc;
        // Request code 200 is the value observePermissionGranted matches, so the two must change
        // together.
        permissionRequest.requestCode = 200;
        permissionRequest.neverAskAgainMessage = getString(R.string.neverAskTextPermission);
        permissionRequest.setNeverAskTexts(mContext.getString(R.string.settingButton),
                "", mContext.getString(R.string.massege_permission_denied),
                "setting_action");
        permissionRequest.startPermissionActivity();

    }

    private void observePermissionGranted() {
        disposeObserver();
        // Reacts only to a granted result carrying request code 200; denials and other codes leave
        // the subscription open for a later result.
        disposable = DynamicHolder.getInstance().subscribeTo((PermissionResult permissionResult) -> {
            if (permissionResult.granted && permissionResult.requestCode == 200) {
                disposeObserver();
                // Disposing before resuming makes the resume run once, even if the same result is
                // published again.
                manageOperationAfterPermissionOrProblem113();
            }
        });
    }

    private void observerGetSettingPermission() {
        disposeObserver();
        // Listens on the session tracker for the outcome of the settings page. An item whose value
        // is "denied" ends the subscription, and the operation resumes only when that item's key
        // is "granted".
        disposable = SessionTracker.getInstance().subscribe((ShareItem shareItem) -> {
            if ("denied".equals(shareItem.value)) {
                String action = shareItem.key;
                if ("granted".equals(action)) {
                    disposeObserver();
                    manageOperationAfterPermissionOrProblem113();

                } else {
                    disposeObserver();

                }
            }
        });

    }

    /**
     * Resumes whichever operation recorded itself in permissionType; any other value, such as the
     * initial zero, does nothing.
     */
    private void manageOperationAfterPermissionOrProblem113() {
        switch (permissionType) {
            case MANUAL_BACKUP_PERMISSION:
                getConfirmationOfUserForBackup();
                break;
            case RESTORE_PERMISSION:
                manageRestoreManual();
                break;
        }
    }

    /**
     * Only opens the dialog; the backup itself starts from behaviorDialogConfirmPressed.
     */
    private void getConfirmationOfUserForBackup() {
        String mess = getString(R.string.backupNotification);
        statusBehaviorDialog = STATUS_CONFIRMATION_BACKUP;
        showBehaviorDialog(mess);

    }

    private void manageResetSetting() {
        String mess = getString(R.string.restoreSettingMessage);
        statusBehaviorDialog = STATUS_RESET_SETTING;
        showBehaviorDialog(mess);
    }

    /**
     * Runs the backup task against the hosting activity, passing the root view.
     */
    private void manageBackupManual() {
        new BackupTask(requireActivity(), currView).execute();
    }

    /**
     * Builds the list of restorable backups from file names alone. It then either shows a
     * selection dialog or, when nothing valid is found, reports status 3 through onResultRestore.
     */
    private void manageRestoreManual() {
        RestoreOptionsHandler restoreHandler = restoreAllDataAndSetting;
        // The backup path is resolved from the handler's context and stored on the handler, which
        // uses it later, after the user picks an item.
        restoreHandler.backupPath = SharedFactoryHelper.getBackupPath(restoreHandler.context);
        restoreHandler.listener = this;
        BackupFileFilter fileFilter = new BackupFileFilter();
        Context context = restoreHandler.context;
        fileFilter.context = context;
        fileFilter.monthNames = context.getResources().getStringArray(R.array.monthNames);
        ArrayList<ContentState> backupItems = new ArrayList<>();
        File backupFolder = new File(restoreHandler.backupPath);

        // data backups (.bkf); name parts: prefix_year_month_day_hour_minute
        fileFilter.isDataFile = true;
        // list returns null when the folder is missing or unreadable, and that is treated the same
        // as an empty folder.
        String[] dataFiles = backupFolder.list(fileFilter);
        if (dataFiles != null && dataFiles.length > 0) {
            for (String fileName : dataFiles) {
                ContentState item = new ContentState();
                item.hasDataFile = true;
                item.hasSettingFile = false;
                // The name is the text before the first ".bkf"; the same base name is later used
                // to match the companion setting file.
                item.name = fileName.substring(0, fileName.indexOf(".bkf"));
                String[] nameParts = item.name.split("_");
                // A name needs at least six underscore-separated parts. For a name split into six
                // parts whose fifth and sixth are "7" and "30", the time becomes (7, 30). Names
                // with fewer parts, unparsable numbers or a date that parseDate rejects are
                // dropped.
                if (nameParts.length > 5) {
                    item.date = BackupFileFilter.parseDate(nameParts[1], nameParts[2], nameParts[3]);
                    String hourText = nameParts[4];
                    String minuteText = nameParts[5];
                    IntPair time;
                    try {
                        int hour = Integer.parseInt(hourText);
                        int minute = Integer.parseInt(minuteText);
                        time = new IntPair(hour, minute);
                    } catch (Exception e) {
                        e.printStackTrace();
                        time = null;
                    }
                    item.time = time;
                    if (item.date == null || time == null) {
                        item = null;
                    }
                } else {
                    item = null;
                }
                if (item != null) {
                    backupItems.add(item);
                }
            }
        }

        // setting backups (.bks); merged into the data backup of the same name
        fileFilter.isDataFile = false;
        // The filter is reused with isDataFile switched off, so it now selects the setting files
        // in the same folder.
        String[] settingFiles = backupFolder.list(fileFilter);
        if (settingFiles != null && settingFiles.length > 0) {
            for (String fileName : settingFiles) {
                ContentState item = new ContentState();
                item.hasDataFile = false;
                item.hasSettingFile = true;
                item.name = fileName.substring(0, fileName.indexOf(".bks"));
                String[] nameParts = item.name.split("_");
                if (nameParts.length > 5) {
                    item.date = BackupFileFilter.parseDate(nameParts[1], nameParts[2], nameParts[3]);
                    String hourText = nameParts[4];
                    String minuteText = nameParts[5];
                    IntPair time;
                    try {
                        int hour = Integer.parseInt(hourText);
                        int minute = Integer.parseInt(minuteText);
                        time = new IntPair(hour, minute);
                    } catch (Exception e) {
                        e.printStackTrace();
                        time = null;
                    }
                    item.time = time;
                    if (item.date == null || time == null) {
                        item = null;
                    }
                } else {
                    item = null;
                }
                if (item != null) {
                    String name = item.name;
                    int index = 0;
                    // Linear search for a data item with the same name, compared ignoring case;
                    // index ends at -1 when none matches.
                    while (true) {
                        if (index >= backupItems.size()) {
                            index = -1;
                            break;
                        }
                        if (backupItems.get(index).hasDataFile && backupItems.get(index).name.equalsIgnoreCase(name)) {
                            break;
                        }
                        index++;
                    }
                    // A setting file without a matching data file becomes its own setting-only
                    // item. A match only sets hasSettingFile on the existing item, so the pair
                    // shows as one entry.
                    if (index == -1) {
                        backupItems.add(item);
                    } else {
                        backupItems.get(index).hasSettingFile = true;
                    }
                }
            }
        }

        // Every item in the list passed the date and time checks above, so date and time are
        // non-null here. The title gives day, month name and year, then the zero-padded time: hour
        // 9 and minute 5 give "09:05". The month value is 1-based, so it is shifted down by one to
        // index monthNames.
        int size = backupItems.size();
        ContentState[] items = new ContentState[size];
        for (int i = 0; i < size; i++) {
            ContentState item = backupItems.get(i);
            items[i] = item;
            IntTriple date = item.date;
            IntPair time = item.time;
            item.title = date.third + " " + fileFilter.monthNames[date.second - 1] + " " + date.first + " "
                    + fileFilter.context.getString(R.string.hour) + " "
                    + (time.first > 9 ? String.valueOf(time.first) : "0" + time.first) + ":"
                    + (time.second > 9 ? String.valueOf(time.second) : "0" + time.second);
        }
        // The handler gets this same array, so the in-place sort below also reorders what the
        // handler sees.
        restoreHandler.items = items;
        if (size != 0) {
            TimeZone.getDefault();
            // sort newest first: 0 = equal, 1 = later, 2 = earlier
            for (int i = 1; i < size; i++) {
                // Insertion-style pass: each new element is compared with its left neighbour all
                // the way down to index 0. Adjacent pairs are swapped whenever the left one is
                // older, and the pass never stops early.
                for (int j = i - 1; j >= 0; j--) {
                    ContentState current = items[j];
                    IntTriple currentDate = current.date;
                    int nextIndex = j + 1;
                    ContentState next = items[nextIndex];
                    IntTriple nextDate = next.date;
                    int currentYear = currentDate.first;
                    int nextYear = nextDate.first;
                    int dateCompare;
                    // Dates compare year, then month, then day; dateCompare is 2 when items[j] has
                    // the earlier date.
                    if (currentYear == nextYear && currentDate.second == nextDate.second && currentDate.third == nextDate.third) {
                        dateCompare = 0;
                    } else if (currentYear <= nextYear && (currentYear != nextYear || currentDate.second <= nextDate.second)
                            && (currentYear != nextYear || currentDate.second != nextDate.second || currentDate.third <= nextDate.third)) {
                        dateCompare = 2;
                    } else {
                        dateCompare = 1;
                    }
                    IntPair currentTime = current.time;
                    IntPair nextTime = next.time;
                    int currentHour = currentTime.first;
                    int nextHour = nextTime.first;
                    int timeCompare;
                    if (currentHour == nextHour && currentTime.second == nextTime.second) {
                        timeCompare = 0;
                    } else {
                        // Times compare hour, then minute, in the same way. Two backups on the
                        // same day at 08:00 and 21:15 give timeCompare 2 when the 08:00 one is on
                        // the left.
                        timeCompare = currentHour <= nextHour && (currentHour != nextHour || currentTime.second <= nextTime.second) ? 2 : 1;
                    }
                    // Swaps when the left item is older by date, or has the same date and an
                    // earlier time, so newer backups move toward index 0.
                    if (dateCompare == 2 || dateCompare == 0 && timeCompare == 2) {
                        items[nextIndex] = current;
                        items[j] = next;
                    }
                }
            }
            // Titles are read in sorted order, so dialog position i matches
            // restoreHandler.items[i]; option 0, the newest backup, is preselected.
            ContentState[] sortedItems = restoreHandler.items;
            int length = sortedItems.length;
            String[] titles = new String[length];
            for (int i = 0; i < length; i++) {
                titles[i] = restoreHandler.items[i].title;
            }
            SelectOptionDialog selectOptionDialog = new SelectOptionDialog(context);
            selectOptionDialog.setOptions(restoreHandler, titles, 0);
            selectOptionDialog.title = context.getString(R.string.backupList);
            selectOptionDialog.show2();
        } else {
            // Status 3 is the code onResultRestore maps to the cancelled-selection message.
            OnRestoreResultListener listener = restoreHandler.listener;
            if (listener != null) {
                listener.onResultRestore(3, false);
            }
        }
    }

    /**
     * Wipes all preferences except a fixed set of account and subscription values, which are read
     * first and written back after the clear. It then restarts the app at the splash screen.
     */
    private void resetPreferences() {
        BackupSession resetRestorePref = this.resetRestorePref;
        AppPreferences preferences = resetRestorePref.manager;
        // values kept across the reset
        String userToken = preferences.getToken();
        // Each kept value must be read before the clear below; reading after it would return only
        // defaults.
        String expireDate = preferences.sharedPreferences.getString("expire_date", "");
        String userId = preferences.getDecryptedUi();
        String countryCode = preferences.getCountryCode();
        SharedPreferences sharedPreferences = preferences.sharedPreferences;
        boolean isMasraf = sharedPreferences.getBoolean("isMasraf", false);
        String proId = preferences.sharedPreferences.getString("proId", "");
        preferences.sharedPreferences.getBoolean("isGiftPaymentConsume", false);
        preferences.sharedPreferences.getString("giftproId", "");
        boolean hasProfileInfo = preferences.hasProfileInfo();
        String mobileNumber = preferences.getMobile();
        SubscriptionInfo subscriptionInfo = preferences.getSubscriptionInfo();
        // apply updates the in-memory values at once, so the writes that follow see an empty store
        // and add back only the saved values.
        sharedPreferences.edit().clear().apply();
        preferences.saveToken(userToken);
        preferences.saveExpireDate(expireDate);
        preferences.saveEncryptedUi(userId);
        SharedPreferences.Editor countryEditor = preferences.sharedPreferences.edit();
        countryEditor.putString("countryCode", countryCode);
        countryEditor.commit();
        SharedPreferences.Editor masrafEditor = sharedPreferences.edit();
        masrafEditor.putBoolean("isMasraf", isMasraf);
        masrafEditor.commit();
        preferences.saveProId(proId);
        SharedPreferences.Editor profileEditor = preferences.sharedPreferences.edit();
        profileEditor.putBoolean("has_profile_info", hasProfileInfo);
        profileEditor.commit();
        preferences.saveMobile(mobileNumber);
        preferences.saveSubscriptionInfo(subscriptionInfo);
        // The current version code of this package is stored again after the clear, since it was
        // wiped with everything else.
        StorageHelper storageHelper = StorageHelper.getInstance();
        Context context = resetRestorePref.context;
        String packageName = context.getPackageName();
        int versionCode = storageHelper.getVersionCode(context, packageName);
        SharedPreferences.Editor versionEditor = preferences.sharedPreferences.edit();
        versionEditor.putInt("versionCode", versionCode);
        versionEditor.commit();
        // Recreates the app's data directory after the preferences are rebuilt.
        new FileManager(context).createDataDirectory();
        // restart the app from the splash screen
        StorageHelper.getInstance();
        Context mContext = this.mContext;
        // The new task clears the existing one, so the settings screens are not kept behind the
        // splash screen.
        Intent intent = new Intent(mContext, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mContext.startActivity(intent);
    }

    @Override
    public void behaviorDialogConfirmPressed(int status) {
        // Chooses the action from statusBehaviorDialog, not from the status argument the dialog
        // passes.
        switch (statusBehaviorDialog) {
            case STATUS_CONFIRMATION_BACKUP:
                manageBackupManual();
                break;
            case STATUS_RESET_SETTING:
                resetPreferences();
                break;
        }
    }

    /**
     * Cancelling either dialog leaves everything unchanged.
     */
    @Override
    public void behaviorDialogCancelPressed(boolean status) {

    }

    /**
     * Shows the outcome of a restore. Status 1 is success; any other status shows a Snackbar whose
     * message is followed by the status code.
     */
    @Override
    public void onResultRestore(int status, boolean isOldVersion) {
        Context context = mContext;
        SplashRedirectHandler dialogListener = new SplashRedirectHandler();
        dialogListener.context = context;
        View currentView = currView;

        String message = "";
        if (status == 1) {
            message = context.getString(R.string.Setting_restore_ok);
            // A restore flagged as from an old version shows a confirm dialog instead of a
            // Snackbar; its listener is a splash redirect handler set to mode 2.
            if (!isOldVersion) {
                Snackbar.make(currentView, message, Snackbar.LENGTH_LONG).show();
            } else {
                String oldVersionRestoreMess = message + "\n" + context.getString(R.string.needOpenApp);
                dialogListener.mode = 2;
                BehaviorDialog behaviorDialog = new BehaviorDialog(context);
                behaviorDialog.listener = dialogListener;
                behaviorDialog.mode = 1;
                behaviorDialog.setContent(context.getString(R.string.confirmTitle), oldVersionRestoreMess);
                behaviorDialog.show2();
            }

        } else {

            // Statuses 2, 4, 5 and 7 share the generic failure text. Status 3 is a cancelled or
            // empty selection, 6 a missing folder and 8 the setting_restore_crc text. Any other
            // code keeps the empty message and shows only the code.
            switch (status) {
                case 2:
                    message = context.getString(R.string.Setting_restore_failed);
                    break;
                case 3:
                    message = context.getString(R.string.selectRestoreCancel);
                    break;
                case 4:
                case 5:
                case 7:
                    message = context.getString(R.string.Setting_restore_failed);
                    break;
                case 6:
                    message = context.getString(R.string.FolderNotExist);
                    break;
                case 8:
                    message = context.getString(R.string.setting_restore_crc);
                    break;
            }
            // For status 6, the text becomes the folder message followed by "(", the control code
            // label, "6" and ")".
            message += "(" + context.getString(R.string.controlCode) + status + ")";

            Snackbar.make(currentView, message, Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Mode 0, with this fragment as listener, sends the confirm press back to
     * behaviorDialogConfirmPressed.
     */
    private void showBehaviorDialog(String message) {

        BehaviorDialog behaviorDialog = new BehaviorDialog(requireActivity());
        behaviorDialog.listener = this;
        behaviorDialog.mode = 0;
        behaviorDialog.setContent(mContext.getString(R.string.confirmTitle), message);
        behaviorDialog.show2();
    }
}
