/*
 * Lets the user pick a storage directory for downloaded data, or checks write access for one
 * requested path, and reports the outcome as an ActionModel on the shared ActionBus before
 * finishing. onCreate builds the helpers and dispatches on the intent action. The check-permission
 * branch queries WriteStatusChecker once. The search branches clear the stored data path, build
 * DirectoryInfo rows from the intent's path list or the defaults, and select one automatically.
 * Every selection passes through onDirectSelect to setDirection, which saves the path or hands off
 * to the SdPermissionHandler. The handler's result comes back through onActivityResult and the
 * emitAction(boolean, ...) and setSdDirection callbacks. currentStatusObserver holds the result
 * that the confirm button later emits.
 */
package com.prilavel.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.BaseActivity;
import com.prilavel.selectdirectory.adapter.DirectoryAdapter;

import sdpermission.LegacySdPermissionHandler;
import sdpermission.ModernSdPermissionHandler;
import sdpermission.SdPermissionHandler;

import account.AccountManager;
import actionbus.ActionBus;
import actionmodel.ActionModel;
import apphelper.AppHelper;
import dialog.DialogBuilder;
import directoryinfo.DirectoryInfo;
import directoryutil.DirectoryUtil;
import toast.ToastHelper;
import writestatus.WriteStatusChecker;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectDirectoryActivity extends BaseActivity implements View.OnClickListener,
        DirectoryAdapter.DirectorySelectListener, DialogBuilder.DialogListener,
        SdPermissionHandler.SdPermissionListener {

    /**
     * Request code for the SD write request started by the check-permission branch.
     * onActivityResult compares against it to tell that branch from a selection request, which
     * uses READ_REQUEST_CODE.
     */
    public static final int GET_PERMISSION_SD_REQUEST = 10000;
    public static final String SEARCH_AND_SELECT_DIRECT_ACTION = "searchAndSelectDirect";
    public static final String CHECK_PERMISSION_ACTION = "checkPermission";
    public static final String SHOW_DIRECTORY_SELECTED_SUCCESS_DIALOG = "showSetDirectorySuccessDialog";
    public static final String LIST_PATH = "list_path";
    public static final String SD_PATH_KEY = "sd_path_key";
    public static final String VIEW_SELECT_DIRECTORY = "View_SelectDirectory";
    public static final String REQUEST_CODE_KEY = "request_code_key";
    public static final String PAGE_ID = "pageID";
    public static final int READ_REQUEST_CODE = 40;

    /**
     * Result codes carried in each emitted ActionModel, paired with the action name of the branch
     * that produced them.
     */
    public static final int WRITE_PERMISSION_GRANTED = 1500;
    public static final int WRITE_PERMISSION_NOT_GRANTED = 2000;
    public static final int SD_PERMISSION_NOT_ALLOWED = 2500;
    /**
     * Values of dialogErrorType, which tell behaviorDialogConfirmPressed what confirming the
     * shared information dialog means.
     */
    private static final int CAN_NOT_PERMISSION = 20;
    private static final int CONFIRM_SINGLE_PASS_SELECTION = 30;

    private List<DirectoryInfo> directModels;
    private DirectoryAdapter directoryAdapter;
    private String lastSavedDataPath;
    private boolean isPathSelectedAutomate;
    private boolean isDirectSelected;
    private boolean showSetDirectorySuccessDialog;
    private boolean isSelectDirectoryLayoutShows;
    private DirectoryUtil mDirectoryUtil;
    private WriteStatusChecker mWriteStatusChecker;
    private SdPermissionHandler sdPermission;
    private String action;
    private String requestPath;
    private String pathSelected;
    /**
     * Index of the chosen row in directModels; clearSelection resets it to -1.
     */
    private int currentPos;
    private int dialogErrorType;
    private int downloadStatus;
    private int permissionRequestCode;
    /**
     * Result sent when the confirm button is pressed. It stays null until a multi-path grant, a
     * cancel or a denied SD request stores a model here.
     */
    private ActionModel currentStatusObserver;

    public SelectDirectoryActivity() {
        lastSavedDataPath = "";
        isPathSelectedAutomate = false;
        isDirectSelected = false;
        showSetDirectorySuccessDialog = false;
        isSelectDirectoryLayoutShows = false;
    }

    private void checkPermission() {
        int status;
        status = this.getManageDownloadStatus().checkStatus(this.requestPath);
        this.checkWritePermission(status);
    }

    /**
     * Maps the checker's status to an outcome. Status 2 shows a dialog and waits; 3 reports not
     * granted and finishes; 5 asks the SD handler for write access under
     * GET_PERMISSION_SD_REQUEST; any other value reports granted and finishes.
     */
    private void checkWritePermission(int status) {
        switch (status) {
            case 2:
                this.dialogErrorType = CAN_NOT_PERMISSION;
                this.showErrorDialog(this.getString(R.string.ChangePathOfDownload));
                return;
            case 3:
                this.emitAction(new ActionModel(WRITE_PERMISSION_NOT_GRANTED, CHECK_PERMISSION_ACTION));
                return;
            case 5:
                this.permissionRequestCode = GET_PERMISSION_SD_REQUEST;
                sdPermission.path = pathSelected;
                sdPermission.action = action;
                sdPermission.requestCode = GET_PERMISSION_SD_REQUEST;
                sdPermission.requestPermissionForWrite();
                return;
            default:
                this.emitAction(new ActionModel(WRITE_PERMISSION_GRANTED, CHECK_PERMISSION_ACTION));
                return;
        }
    }

    /**
     * Clears the stored data path both under the raw "datapath" preference key and through the
     * AccountManager setters. commit writes synchronously, so the empty value is stored before
     * this method returns.
     */
    private void clearPathData() {
        AccountManager accountManager = AccountManager.getInstance(this);
        SharedPreferences.Editor editor = accountManager.sharedPreferences.edit();
        editor.putString("datapath", "");
        editor.commit();
        accountManager.setSdMemoryPath("");
        accountManager.setDownloadPath("");
    }

    private void clearSelection() {
        this.currentPos = -1;
        this.pathSelected = "";
        this.isPathSelectedAutomate = false;
    }

    /**
     * Publishes while holding the bus's monitor, then always finishes the activity, so every
     * emitted result ends this screen.
     */
    private void emitAction(ActionModel model) {
        ActionBus actionBus = ActionBus.getInstance();
        synchronized (actionBus) {
            actionBus.subject.onNext(model);
        }
        SelectDirectoryActivity.this.finish();
    }

    /**
     * When the saved data path lies under internal memory, the SD path is emptied so no SD
     * location is kept alongside it.
     */
    private void emptySDPathIfDataPathIsInternalMemory() {
        String dataPath = AccountManager.getInstance(this).getDataPath();
        WriteStatusChecker manageDownloadStatus = this.getManageDownloadStatus();
        if (dataPath.contains(AppHelper.getInstance().getInternalMemoryPath(manageDownloadStatus.context))) {
            AccountManager.getInstance(this).setSdMemoryPath("");
        }
    }

    /**
     * Rebuilds directModels from scratch on each call, with one entry per path holding a readable
     * size, a file count and a display name.
     */
    private void generateDirectInfoList(ArrayList<String> list) {
        this.directModels = new ArrayList<>();
        for (String path : list) {
            File file = new File(path);
            Context context = this.mDirectoryUtil.context;
            long size = this.mDirectoryUtil.getSize(file);
            String sizeText;
            // Non-positive sizes take a fixed string, because log10 of zero is negative infinity
            // and would give no usable unit index.
            if (size <= 0L) {
                sizeText = context.getString(R.string._kbyte);
            } else {
                // Size shown in the largest unit that fits
                String[] units = {context.getString(R.string.bytee), context.getString(R.string.kbyte),
                        context.getString(R.string.mb), context.getString(R.string.gb), context.getString(R.string.tb)};
                double sizeValue = size;
                // Worked example: 5,000,000 bytes gives log10 ≈ 6.70, divided by log10(1024) ≈
                // 3.01 gives 2.22, truncated to index 2 (mb). Then 5,000,000 / 1024² ≈ 4.77 is
                // formatted as "4.8".
                int unitIndex = (int) (Math.log10(sizeValue) / Math.log10(1024.0));
                NumberFormat format = new DecimalFormat("#,##0.#");
                double divider = Math.pow(1024.0, unitIndex);
                sizeText = format.format(sizeValue / divider) + " " + units[unitIndex];
            }
            DirectoryInfo dirModel = new DirectoryInfo(path, sizeText);
            this.setCountFile(dirModel);
            String displayName = dirModel.path;
            // Replaces the internal-memory root and its separator with a padded localized label.
            // Paths outside internal memory keep their full text.
            String internalPath = AppHelper.getInstance().getInternalMemoryPath(this.mDirectoryUtil.context) + File.separator;
            if (displayName.contains(internalPath)) {
                displayName = displayName.replace(internalPath,
                        "  " + this.mDirectoryUtil.context.getString(R.string.internalMemory) + "  ");
            }
            dirModel.displayName = displayName;
            this.directModels.add(dirModel);
        }
    }

    /**
     * Reads the data path before it is cleared, so selectDefaultPathInMultiPathList can prefer it
     * later.
     */
    private void getLastSavedPathAndClearDataPath() {
        this.lastSavedDataPath = AccountManager.getInstance(this).getDataPath();
        this.clearPathData();
    }

    /**
     * Creates the checker lazily and reuses it for every later status check.
     */
    private WriteStatusChecker getManageDownloadStatus() {
        if (this.mWriteStatusChecker == null) {
            this.mWriteStatusChecker = new WriteStatusChecker(SelectDirectoryActivity.this);
        }

        return this.mWriteStatusChecker;
    }

    /**
     * A missing intent, a missing LIST_PATH extra or an empty list falls back to the DirectoryUtil
     * defaults. The result can still be empty, and searchContent handles that case.
     */
    private ArrayList<String> getPathList() {
        ArrayList<String> list = new ArrayList<>();
        Intent intent = this.getIntent();
        if (intent != null) {
            list = intent.getStringArrayListExtra(LIST_PATH);
        }
        if (list == null || list.isEmpty()) {
            list = mDirectoryUtil.getDefaultPaths();
        }
        return list;
    }

    /**
     * Keeps the adapter in directoryAdapter, because setSelect later marks the chosen row through
     * it.
     */
    private void initAdapter(List<DirectoryInfo> directoryModels) {
        RecyclerView recyclerView = this.currView.findViewById(R.id.direct_recyclerView);
        RecyclerView.Adapter adapter = this.directoryAdapter = new DirectoryAdapter(this, directoryModels, this);
        recyclerView.setAdapter(adapter);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void initHeader() {
        ((TextView) this.currView.findViewById(R.id.header_title)).setText(this.getString(R.string.select_direct_file));
        ((TextView) this.currView.findViewById(R.id.header_action_navigation_back)).setVisibility(4);
    }

    private void initObjects() {
        this.mDirectoryUtil = new DirectoryUtil(this);
        // API levels 24 to 28 get the legacy handler; all other levels get the modern one. Both
        // report back to this activity as listener.
        this.sdPermission = Build.VERSION.SDK_INT >= 24 && Build.VERSION.SDK_INT <= 28 ? new LegacySdPermissionHandler(this, this) : new ModernSdPermissionHandler(this, this);
    }

    /**
     * With no requested path, reports not granted at once and finishes without querying any
     * status.
     */
    private void manageGetPermission(Intent intent) {
        this.requestPath = intent.getStringExtra(SD_PATH_KEY);

        if (this.requestPath != null && this.requestPath.length() > 0) {
            this.checkPermission();
        } else {
            this.emitAction(new ActionModel(WRITE_PERMISSION_NOT_GRANTED, CHECK_PERMISSION_ACTION));
        }

    }

    /**
     * The check-permission branch shows only the bare container. Search-and-select remembers the
     * old data path before clearing it. Any other action clears the path without remembering it,
     * so lastSavedDataPath stays empty and the largest directory wins.
     */
    private void manageIntent() {
        Intent intent = this.getIntent();
        if (CHECK_PERMISSION_ACTION.equals(intent.getAction())) {
            action = CHECK_PERMISSION_ACTION;
            setLayout();
            this.manageGetPermission(intent);
        } else if (SEARCH_AND_SELECT_DIRECT_ACTION.equals(intent.getAction())) {
            action = SEARCH_AND_SELECT_DIRECT_ACTION;
            this.showSetDirectorySuccessDialog = intent.getBooleanExtra(SHOW_DIRECTORY_SELECTED_SUCCESS_DIALOG, false);
            this.getLastSavedPathAndClearDataPath();
            this.searchContent();
        } else {
            this.showSetDirectorySuccessDialog = intent.getBooleanExtra(SHOW_DIRECTORY_SELECTED_SUCCESS_DIALOG, false);
            this.clearPathData();
            this.searchContent();
        }
    }

    /**
     * With a single path, the path is saved immediately. With several paths, the path is saved and
     * its row is marked, but the screen waits for the confirm button, which emits the granted
     * result stored here.
     */
    private void managePermissionGranted(String path) {
        if (this.directModels.size() == 1) {
            this.savingPathWithSinglePathList(path);
        } else {
            this.manageSetDirect(path);
            this.currentStatusObserver = new ActionModel(WRITE_PERMISSION_GRANTED, SEARCH_AND_SELECT_DIRECT_ACTION);
        }

        this.isPathSelectedAutomate = false;
    }

    /**
     * An automatically chosen path without permission is unselected instead of prompting, and with
     * a single path the list is shown so the user can pick. A path the user tapped starts a
     * permission request using the current permissionRequestCode.
     */
    private void managePermissionNotGranted() {
        if (this.isPathSelectedAutomate) {
            this.clearSelection();
            if (this.directModels.size() == 1) {
                this.showDirectList();
            }
        } else {
            this.sdPermission.path = pathSelected;
            this.sdPermission.action = action;
            this.sdPermission.requestCode = permissionRequestCode;
            this.sdPermission.requestPermissionForWrite();
        }

    }

    /**
     * An empty list never reaches this method, because searchContent emits a granted result
     * instead.
     */
    private void manageSelectDefaultPathForUser(ArrayList<String> list) {
        if (list.size() == 1) {
            this.selectDefaultSinglePathInList(list);
        } else if (list.size() > 1) {
            this.selectDefaultPathInMultiPathList(list);
        }

    }

    private void manageSetDirect(String path) {
        this.mDirectoryUtil.setPathOfData(path);
        this.setSelect();
    }

    /**
     * Finishes at once with a granted result when the list layout was never shown and no success
     * dialog was requested. Otherwise it asks for confirmation through the dialog.
     */
    private void savingPathWithSinglePathList(String path) {
        this.mDirectoryUtil.setPathOfData(path);
        this.emptySDPathIfDataPathIsInternalMemory();
        if (!this.isSelectDirectoryLayoutShows && !this.showSetDirectorySuccessDialog) {
            this.emitAction(new ActionModel(WRITE_PERMISSION_GRANTED, SEARCH_AND_SELECT_DIRECT_ACTION));
        } else {
            this.showConfirmDialogIfUserHasSinglePass();
        }
    }

    private void searchContent() {
        ArrayList<String> pathList = this.getPathList();
        if (!pathList.isEmpty()) {
            this.manageSelectDefaultPathForUser(pathList);
        } else {
            this.emitAction(this.currentStatusObserver = new ActionModel(WRITE_PERMISSION_GRANTED, SEARCH_AND_SELECT_DIRECT_ACTION));
        }
    }

    /**
     * The list must be shown before onDirectSelect, because setSelect uses the adapter that
     * showDirectList creates. Example: sizes [10, 500, 40] with no saved path pick index 1. On a
     * tie, indexOf returns the first maximum.
     */
    private void selectDefaultPathInMultiPathList(ArrayList<String> list) {
        this.generateDirectInfoList(list);
        this.showDirectList();
        // Prefer the last saved path, otherwise the largest directory
        Pair<String, Integer> pair;
        if (list.contains(lastSavedDataPath)) {
            int index = list.indexOf(lastSavedDataPath);
            pair = new Pair<>(lastSavedDataPath, index);
        } else {
            ArrayList<Long> sizes = new ArrayList<>();
            for (String path : list) {
                sizes.add(this.mDirectoryUtil.getSize(new File(path)));
            }
            int index = sizes.indexOf(Collections.max(sizes));
            pair = new Pair<>(list.get(index), index);
        }
        this.isPathSelectedAutomate = true;
        this.onDirectSelect((int) pair.second, this.directModels);
    }

    private void selectDefaultSinglePathInList(ArrayList<String> list) {
        this.generateDirectInfoList(list);
        this.isPathSelectedAutomate = true;
        this.onDirectSelect(0, this.directModels);
    }

    /**
     * fileCount is the entry count minus one, floored at zero. Five entries give "4", and an empty
     * or unlistable directory gives "0".
     */
    private void setCountFile(DirectoryInfo model) {
        File[] files = new File(model.path).listFiles();
        if (files == null) {
            files = new File[0];
        }
        int size = files.length - 1;
        if (size >= 0) {
            model.fileCount = String.valueOf(size);
        } else {
            model.fileCount = String.valueOf(files.length);
        }
    }

    /**
     * Stores the status in downloadStatus, which checkAndGetPermission reads on the next line.
     */
    private void setDirection(String path) {
        this.pathSelected = path;
        this.downloadStatus = this.getManageDownloadStatus().checkStatus(path);
        if (this.checkAndGetPermission()) {
            this.managePermissionGranted(path);
        } else {
            this.managePermissionNotGranted();
        }
    }

    /**
     * The check-permission branch uses the bare container layout. Other branches inflate the
     * selection layout at most once and record that in isSelectDirectoryLayoutShows, which
     * savingPathWithSinglePathList reads.
     */
    private void setLayout() {
        this.setTheme(R.style.AppTheme);
        if (CHECK_PERMISSION_ACTION.equals(this.action)) {
            this.setLayoutView(R.layout.base_fragment_container, VIEW_SELECT_DIRECTORY);
        } else if (!this.isSelectDirectoryLayoutShows) {
            this.setLayoutView(R.layout.activity_select_directory, VIEW_SELECT_DIRECTORY);
            this.isSelectDirectoryLayoutShows = true;
        }

    }

    private void setSelect() {
        this.directoryAdapter.setSelect(true, this.currentPos);
        this.isDirectSelected = true;
    }

    private void setupView() {
        this.initHeader();
        this.findViewById(R.id.confirm_selectDirect_tv).setOnClickListener(this);
    }

    private void showConfirmDialogIfUserHasSinglePass() {
        this.dialogErrorType = CONFIRM_SINGLE_PASS_SELECTION;
        this.showErrorDialog(this.getString(R.string.select_single_pass_confirm_dialog));
    }

    private void showDirectList() {
        this.setLayout();
        this.setupView();
        this.initAdapter(this.directModels);
    }

    /**
     * The dialog ignores back and outside touches, so it closes only through its buttons, which
     * reach the behaviorDialog callbacks.
     */
    private void showErrorDialog(String text) {
        DialogBuilder dialogMessage = new DialogBuilder(this);
        dialogMessage.dialogListener = this;
        dialogMessage.dialogMessageType = 1;
        dialogMessage.setTextDialog(this.getString(R.string.information_str), text);
        dialogMessage.cancelable = false;
        dialogMessage.cancelableTouchOutside = false;
        dialogMessage.showCloseButton = true;
        dialogMessage.createDialogCustom();
    }

    private void showToastMessage(String message) {
        ToastHelper.create(this, message).show();
    }

    @Override
    public void behaviorDialogCancelPressed(boolean z) {
        if (this.action != null && this.action.equals(CHECK_PERMISSION_ACTION)) {
            this.emitAction(new ActionModel(WRITE_PERMISSION_NOT_GRANTED, CHECK_PERMISSION_ACTION));
        } else {
            this.currentStatusObserver = new ActionModel(WRITE_PERMISSION_NOT_GRANTED, SEARCH_AND_SELECT_DIRECT_ACTION);
        }

    }

    @Override
    public void behaviorDialogConfirmPressed(int requestCode) {
        // Confirming after status 2 stores a fixed data folder under internal memory as the
        // download path and reports SD_PERMISSION_NOT_ALLOWED.
        if (this.dialogErrorType == CAN_NOT_PERMISSION) {
            String path = AppHelper.getInstance().getInternalMemoryPath(this.mDirectoryUtil.context) + "/BabonNaeim_Data";
            AccountManager.getInstance(this.mDirectoryUtil.context).setDownloadPath(path);
            this.emitAction(new ActionModel(SD_PERMISSION_NOT_ALLOWED, CHECK_PERMISSION_ACTION));
        } else if (this.dialogErrorType == CONFIRM_SINGLE_PASS_SELECTION) {
            this.emitAction(new ActionModel(WRITE_PERMISSION_GRANTED, SEARCH_AND_SELECT_DIRECT_ACTION));
        }

    }

    /**
     * Also sets permissionRequestCode to READ_REQUEST_CODE for any later request from
     * managePermissionNotGranted. Returns true unless the status is 5.
     */
    public boolean checkAndGetPermission() {
        this.permissionRequestCode = READ_REQUEST_CODE;
        return downloadStatus != 5;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        // Results for GET_PERMISSION_SD_REQUEST check requestPath, then emit granted or leave the
        // denial to the handler. Other request codes check the handler's path, then re-run
        // setDirection on a grant, or store a not-granted result and notify the handler.
        SdPermissionHandler sdPermission = this.sdPermission;
        if (sdPermission.writeStatusChecker == null) {
            sdPermission.writeStatusChecker = new WriteStatusChecker(sdPermission.context);
        }
        WriteStatusChecker writeStatusChecker = sdPermission.writeStatusChecker;
        if (requestCode == GET_PERMISSION_SD_REQUEST) {
            if (writeStatusChecker.isPermissionGranted(this.requestPath, requestCode, resultCode, resultData)) {
                sdPermission.listener.emitAction(true, new ActionModel(WRITE_PERMISSION_GRANTED, CHECK_PERMISSION_ACTION));
            } else {
                sdPermission.onCheckPermissionDenied();
            }
        } else {
            if (writeStatusChecker.isPermissionGranted(sdPermission.path, requestCode, resultCode, resultData)) {
                sdPermission.listener.setSdDirection(sdPermission.path);
            } else {
                sdPermission.listener.emitAction(false, new ActionModel(WRITE_PERMISSION_NOT_GRANTED, SEARCH_AND_SELECT_DIRECT_ACTION));
                sdPermission.onSelectPermissionDenied();
            }
        }
        super.onActivityResult(requestCode, resultCode, resultData);
    }

    @Override
    public void onBackPressed() {
        // Back press is ignored on this screen
    }

    @Override
    public void onClick(View view) {
        // The stored result is emitted only after setSelect has marked a row. Otherwise a toast
        // asks the user to choose.
        if (view.getId() == R.id.confirm_selectDirect_tv) {
            if (this.isDirectSelected && this.currentStatusObserver != null) {
                this.emptySDPathIfDataPathIsInternalMemory();
                this.emitAction(this.currentStatusObserver);
            } else {
                this.showToastMessage(this.getString(R.string.pleaseSelectChoic));
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initObjects must run before manageIntent, which uses mDirectoryUtil and sdPermission.
        super.onCreate(savedInstanceState);
        this.initObjects();
        this.manageIntent();
    }

    @Override
    public void onDirectSelect(int position, List<DirectoryInfo> directoryModels) {
        // Shared entry for adapter taps and automatic defaults. isPathSelectedAutomate tells the
        // two apart further down.
        this.currentPos = position;
        String path = directoryModels.get(position).path;
        this.setDirection(path);
    }

    @Override
    public void emitAction(boolean success, ActionModel actionModel) {
        // A success emits the model and finishes. A failure only stores the model for the confirm
        // button.
        if (success) {
            emitAction(actionModel);
        } else {
            currentStatusObserver = actionModel;
        }
    }

    @Override
    public void setSdDirection(String path) {
        // Re-runs the full status check on the path after the handler reports that access was
        // granted.
        setDirection(path);
    }
}
