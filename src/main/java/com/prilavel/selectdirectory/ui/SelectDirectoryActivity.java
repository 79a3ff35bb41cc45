/*
 * Asks the user for, or picks, a folder to keep app data in, and reports the outcome as an
 * IdTokenPair of a result code and an action name. With the check-permission action it checks
 * write access to the path passed in the intent. With any other action it lists candidate folders,
 * selects the last saved one or else the largest, and checks write access to it, requesting SD
 * card access when the status check returns 5. Results go out through the shared
 * SubscriptionHelper dispatcher, and each dispatch also finishes the activity. initObjects must
 * run before manageIntent, because the handlers it creates are used from there on.
 */
package com.prilavel.selectdirectory.ui;

import com.prilavel.babonnaeim.R;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.ToastPermissionUtils;
import com.prilavel.base.BaseActivity;
import com.prilavel.selectdirectory.adapter.DirectoryAdapter;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.selection.OnDirectSelectListener;

import app.core.StorageHelper;

import sdpermission.SdDirectionCallback;

import sdpermission.SdPermissionHandler;

import sdpermission.VersionedSdPermissionHandler;

import app.prefs.AppPreferences;

import app.dialog.BehaviorDialogListener;

import app.dialog.BehaviorDialog;

import userdata.IdTokenPair;

import app.directory.DirectoryManager;

import storagestatus.WriteStatusChecker;

import app.rx.SubscriptionHelper;

import helper.ContextHolder;

import model.DirectoryModel;

/**
 * class صفحه انتخاب مسیر برای ذخیره اطلاعات
 */
public class SelectDirectoryActivity extends BaseActivity implements View.OnClickListener, OnDirectSelectListener, BehaviorDialogListener, SdDirectionCallback {

    /**
     * Request code used when the check-permission flow asks for SD access; onActivityResult checks
     * results with this code against requestPath.
     */
    public static final int GET_PERMISSION_SD_REQUEST = 10000;
    /**
     * Set as the request code by checkAndGetPermission, so SD requests from the list flow fall
     * into the other branch of onActivityResult.
     */
    public static final int READ_REQUEST_CODE = 40;
    /**
     * First value of emitted pairs: the user confirmed the fallback download folder after write
     * access failed.
     */
    public static final int SD_PERMISSION_NOT_ALLOWED = 2500;
    public static final int WRITE_PERMISSION_NOT_GRANTED = 2000;
    public static final int WRITE_PERMISSION_GRANTED = 1500;
    public static final String VIEW_SELECT_DIRECTORY = "View_SelectDirectory";
    public static final String CHECK_PERMISSION_ACTION = "checkPermission";
    public static final String SEARCH_AND_SELECT_DIRECT_ACTION = "searchAndSelectDirect";
    public static final String SHOW_DIRECTORY_SELECTED_SUCCESS_DIALOG = "showSetDirectorySuccessDialog";
    public static final String REQUEST_CODE_KEY = "request_code_key";
    public static final String PAGE_ID = "pageID";
    public static final String SD_PATH_KEY = "sd_path_key";
    public static final String LIST_PATH = "list_path";

    /**
     * Values of dialogErrorType that decide what confirming the shared dialog does.
     */
    private static final int CAN_NOT_PERMISSION = 20;
    private static final int CONFIRM_SINGLE_PASS_SELECTION = 30;

    /**
     * Created in initObjects; onActivityResult casts it to VersionedSdPermissionHandler.
     */
    private SdPermissionHandler sdPermission;
    /**
     * Created on first use by getManageDownloadStatus.
     */
    private WriteStatusChecker mWriteStatusChecker;

    private String action;
    /**
     * Read before the saved data path is cleared, so the earlier choice can be selected again.
     */
    private String lastSavedDataPath = "";
    private String pathSelected;
    private String requestPath;

    /**
     * True while code, not the user, made the selection; if access then fails, the selection is
     * dropped instead of prompting for SD access.
     */
    private boolean isPathSelectedAutomate = false;
    /**
     * Together with currentStatus, this decides whether the continue button may emit a result.
     */
    private boolean isDirectSelected = false;
    private boolean showSetDirectorySuccessDialog = false;
    /**
     * Set once the list layout is inflated, so it is inflated only once, and a single-path save
     * then asks for confirmation.
     */
    private boolean isSelectDirectoryLayoutShows = false;

    /**
     * Result emitted when the user presses continue; null until a selection is granted or denied.
     */
    private IdTokenPair currentStatus;
    private DirectoryAdapter directoryAdapter;
    private List<DirectoryModel> directModels;
    private DirectoryManager mDirectoryUtil;

    /**
     * Index of the row to mark as selected; -1 after clearSelection.
     */
    private int currentPos;
    /**
     * Last status returned for pathSelected; checkAndGetPermission treats 5 as needing SD access.
     */
    private int downloadStatus;
    private int dialogErrorType;
    private int permissionRequestCode;

    private void checkPermission() {
        checkWritePermission(getManageDownloadStatus().checkStatus(requestPath));
    }

    /**
     * 3 reports no access and finishes, 2 opens the fallback dialog, 5 requests SD access, and any
     * other status reports access granted and finishes.
     */
    private void checkWritePermission(int pathStatus) {
        switch (pathStatus) {
            case 3:
                emitAction(new IdTokenPair(WRITE_PERMISSION_NOT_GRANTED, CHECK_PERMISSION_ACTION));
                break;
            case 2:
                dialogErrorType = CAN_NOT_PERMISSION;
                showErrorDialog(getString(R.string.raData_cannot_write_data));
                break;
            case 5:
                permissionRequestCode = GET_PERMISSION_SD_REQUEST;
                sdPermission.requestPermission(GET_PERMISSION_SD_REQUEST, pathSelected, action);
                break;
            default:
                emitAction(new IdTokenPair(WRITE_PERMISSION_GRANTED, CHECK_PERMISSION_ACTION));
                break;
        }
    }

    /**
     * Empties the data path, SD uri and download path; commit writes them at once, so later reads
     * in this activity see empty values.
     */
    private void clearPathData() {
        AppPreferences appPreferences = AppPreferences.getInstance(this);
        SharedPreferences.Editor dataPathEditor = appPreferences.sharedPreferences.edit();
        dataPathEditor.putString("datapath", "");
        dataPathEditor.commit();
        appPreferences.saveUriSD("");
        SharedPreferences.Editor downloadPathEditor = appPreferences.sharedPreferences.edit();
        downloadPathEditor.putString("downloadpath", "");
        downloadPathEditor.commit();
    }

    private void clearSelection() {
        currentPos = -1;
        pathSelected = "";
        isPathSelectedAutomate = false;
    }

    /**
     * Dispatches while holding the shared helper's lock and then finishes, so nothing on the
     * screen should change after a call.
     */
    private void emitAction(IdTokenPair idTokenPair) {
        SubscriptionHelper subscriptionHelper = SubscriptionHelper.defaultPriority.getValue();
        synchronized (subscriptionHelper) {
            subscriptionHelper.dispatcher.onNext(idTokenPair);
        }
        finish();
    }

    /**
     * The SD uri is cleared only when the saved data path lies under main storage.
     */
    private void emptySDPathIfDataPathIsInternalMemory() {
        String mainPath = AppPreferences.getInstance(this).getDatapath();
        WriteStatusChecker writeStatusChecker = getManageDownloadStatus();
        if (mainPath.contains(StorageHelper.getMainStoragePath(writeStatusChecker.context))) {
            AppPreferences.getInstance(this).saveUriSD("");
        }
    }

    /**
     * Replaces directModels with one model per path, keeping the given order, so list positions
     * match pathList indexes.
     */
    private void generateDirectInfoList(ArrayList<String> directPathList) {
        directModels = new ArrayList<>();

        for (String directPath : directPathList) {
            long directLength = DirectoryManager.computeFolderSize(new File(directPath));
            Context context = mDirectoryUtil.context;
            String directSize;
            if (directLength <= 0L) {
                // Zero or negative sizes take this branch, which also keeps log10 from being given
                // zero below.
                directSize = context.getString(R.string.size_zero_bytes);
            } else {
                // size units, from the smallest upward in steps of 1024
                String[] units = {context.getString(R.string.size_unit_b), context.getString(R.string.size_unit_kb), context.getString(R.string.size_unit_mb),
                        context.getString(R.string.size_unit_gb), context.getString(R.string.size_unit_tb)};
                double sizeValue = directLength;
                // The unit index is the whole number of 1024 powers: 1536 bytes gives
                // log10(1536)/log10(1024) ≈ 1.06, index 1, and 1536/1024 prints as "1.5" with the
                // second unit; the five units cover sizes below 1024^5 bytes.
                int unitIndex = (int) (Math.log10(sizeValue) / Math.log10(1024.0));
                directSize = new DecimalFormat("#,##0.#").format(sizeValue / Math.pow(1024.0, unitIndex)) + " " + units[unitIndex];
            }
            DirectoryModel directoryModel = new DirectoryModel();
            directoryModel.fileCount = "0";
            directoryModel.path = directPath;
            directoryModel.sizeText = directSize;
            directoryModel.selected = false;
            // Replaces the "0" set above unless the folder cannot be listed.
            setCountFile(directoryModel);

            String mainStoragePath = StorageHelper.getMainStoragePath(mDirectoryUtil.context) + File.separator;
            String title = directPath;
            // A path under main storage is shown with that prefix replaced by the internal-storage
            // label and spaces around it; other paths are shown as they are.
            if (directPath.contains(mainStoragePath)) {
                title = directPath.replace(mainStoragePath, "  " + context.getString(R.string.internal_storage_label) + "  ");
            }
            directoryModel.title = title;
            directModels.add(directoryModel);
        }
    }

    private void getLastSavedPathAndClearDataPath() {
        lastSavedDataPath = AppPreferences.getInstance(this).getDatapath();
        clearPathData();
    }

    private WriteStatusChecker getManageDownloadStatus() {
        if (mWriteStatusChecker == null)
            mWriteStatusChecker = new WriteStatusChecker(this);
        return mWriteStatusChecker;
    }

    /**
     * A non-empty LIST_PATH extra is used as given; otherwise the DirectoryManager scan supplies
     * the folders.
     */
    private ArrayList<String> getPathList() {
        ArrayList<String> pathList = null;
        Intent intent = getIntent();
        if (intent != null)
            pathList = intent.getStringArrayListExtra(LIST_PATH);

        if (pathList == null || pathList.isEmpty()) {
            pathList = mDirectoryUtil.loadDirectories();
        }

        return pathList;
    }

    private void initAdapter(List<DirectoryModel> directModels) {
        RecyclerView rvDirectories = currView.findViewById(R.id.rv_direct);
        // The adapter gets the same list object, so setSelect in setSelect() marks these models.
        directoryAdapter = new DirectoryAdapter(this, directModels, this);
        rvDirectories.setAdapter(directoryAdapter);

        rvDirectories.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initHeader() {
        TextView titleHeader = currView.findViewById(R.id.tv_headerText);
        titleHeader.setText(getString(R.string.selectFilePath));

        TextView imgDesc = currView.findViewById(R.id.iv_desc);
        imgDesc.setVisibility(View.INVISIBLE);
    }

    private void initObjects() {
        mDirectoryUtil = new DirectoryManager(this);
        int apiVersion = Build.VERSION.SDK_INT;
        // SDK levels 24 to 28 get handler type 0, all others type 1; onActivityResult calls
        // onPermissionDenied only for type 0.
        if (apiVersion < 24 || apiVersion > 28)
            sdPermission = new VersionedSdPermissionHandler(this, this, 1);
        else
            sdPermission = new VersionedSdPermissionHandler(this, this, 0);
    }

    private void manageGetPermission(Intent intent) {
        requestPath = intent.getStringExtra(SD_PATH_KEY);
        // A missing or empty path is reported as no access, and the activity finishes without any
        // check.
        if (requestPath == null || requestPath.length() <= 0) {
            emitAction(new IdTokenPair(WRITE_PERMISSION_NOT_GRANTED, CHECK_PERMISSION_ACTION));
        } else
            checkPermission();
    }

    /**
     * The check action shows the status layout before checking. The search action remembers the
     * saved path before clearing it, but the default branch clears without reading it, so
     * lastSavedDataPath is not updated there.
     */
    private void manageIntent() {
        Intent intent = getIntent();
        if (CHECK_PERMISSION_ACTION.equals(intent.getAction())) {
            action = CHECK_PERMISSION_ACTION;
            setLayout();
            manageGetPermission(intent);
        } else if (SEARCH_AND_SELECT_DIRECT_ACTION.equals(intent.getAction())) {
            action = SEARCH_AND_SELECT_DIRECT_ACTION;
            this.showSetDirectorySuccessDialog = intent.getBooleanExtra(SHOW_DIRECTORY_SELECTED_SUCCESS_DIALOG, false);
            getLastSavedPathAndClearDataPath();
            searchContent();
        } else {
            this.showSetDirectorySuccessDialog = intent.getBooleanExtra(SHOW_DIRECTORY_SELECTED_SUCCESS_DIALOG, false);
            clearPathData();
            searchContent();
        }
    }

    /**
     * With one folder the choice is saved and reported, or confirmed, straight away; with more, it
     * is saved and marked and the status waits for the continue button. Clearing the automatic
     * flag makes any later failure prompt for SD access.
     */
    private void managePermissionGranted(String pathSelected) {
        //when there is only one path, it is saved as the data path without asking the user
        if (directModels.size() == 1)
            savingPathWithSinglePathList(pathSelected);
        else {
            manageSetDirect(pathSelected);
            currentStatus = new IdTokenPair(WRITE_PERMISSION_GRANTED, SEARCH_AND_SELECT_DIRECT_ACTION);
        }
        this.isPathSelectedAutomate = false;
    }

    /**
     * An automatic pick is dropped quietly; with one folder the list has not been shown yet, so it
     * is shown now for the user to choose. A pick the user made requests SD access with the code
     * set by checkAndGetPermission.
     */
    private void managePermissionNotGranted() {
        if (isPathSelectedAutomate) {
            clearSelection();
            if (directModels.size() == 1)
                showDirectList();
        } else
            sdPermission.requestPermission(permissionRequestCode, pathSelected, action);
    }

    /**
     * selects a default path for the user, depending on whether the list has one or more paths
     *
     * @param pathList list of directories which we assume the one of them contains content
     */
    private void manageSelectDefaultPathForUser(ArrayList<String> pathList) {
        // An empty list never reaches here, because searchContent handles that case itself.
        if (pathList.size() == 1)
            selectDefaultSinglePathInList(pathList);
        else if (pathList.size() > 1)
            selectDefaultPathInMultiPathList(pathList);
    }

    private void manageSetDirect(String pathSelected) {
        // setSelect below needs the adapter, which is only created once the list is shown.
        SharedPreferences.Editor editor = AppPreferences.getInstance(new ContextHolder(mDirectoryUtil.context, 0).context).sharedPreferences.edit();
        editor.putString("datapath", pathSelected);
        editor.commit();
        setSelect();
    }

    private void savingPathWithSinglePathList(String path) {
        SharedPreferences.Editor editor = AppPreferences.getInstance(new ContextHolder(mDirectoryUtil.context, 0).context).sharedPreferences.edit();
        editor.putString("datapath", path);
        editor.commit();
        emptySDPathIfDataPathIsInternalMemory();
        // If the list is on screen or the caller asked for it, the single choice is confirmed in a
        // dialog; otherwise it is reported and the activity finishes at once.
        if (showSetDirectorySuccessDialog || isSelectDirectoryLayoutShows)
            showConfirmDialogIfUserHasSinglePass();
        else
            emitAction(new IdTokenPair(WRITE_PERMISSION_GRANTED, SEARCH_AND_SELECT_DIRECT_ACTION));
    }

    private void searchContent() {
        ArrayList<String> pathList = getPathList();
        // With no folders the activity reports access granted and finishes without showing
        // anything.
        if (!pathList.isEmpty())
            manageSelectDefaultPathForUser(pathList);
        else {
            currentStatus = new IdTokenPair(WRITE_PERMISSION_GRANTED, SEARCH_AND_SELECT_DIRECT_ACTION);
            emitAction(currentStatus);
        }
    }

    /**
     * shows the list and selects the last saved path, or else the largest directory
     *
     * @param pathList path list to select default path for user
     */
    private void selectDefaultPathInMultiPathList(ArrayList<String> pathList) {
        // The list is shown before onDirectSelect, so the adapter exists when the chosen row is
        // marked.
        generateDirectInfoList(pathList);
        showDirectList();

        Pair<String, Integer> defaultPathMap;
        if (pathList.contains(lastSavedDataPath)) {
            int indexOf = pathList.indexOf(lastSavedDataPath);
            defaultPathMap = new Pair<>(lastSavedDataPath, indexOf);
        } else {
            ArrayList<Long> directorySizes = new ArrayList<>();
            for (String path : pathList) {
                directorySizes.add(DirectoryManager.computeFolderSize(new File(path)));
            }
            // indexOf returns the first largest size, so for sizes [10, 40, 40] index 1 is chosen.
            int indexOf = directorySizes.indexOf(Collections.max(directorySizes));
            defaultPathMap = new Pair<>(pathList.get(indexOf), indexOf);
        }
        isPathSelectedAutomate = true;
        onDirectSelect(defaultPathMap.second, directModels);
    }

    /**
     * path is the only item in list, so it is selected automatically
     *
     * @param pathList path of directory which from a directory we can found content
     */
    private void selectDefaultSinglePathInList(ArrayList<String> pathList) {
        generateDirectInfoList(pathList);
        // The list is not shown here; if access fails, managePermissionNotGranted shows it.
        isPathSelectedAutomate = true;
        onDirectSelect(0, directModels);
    }

    private void setCountFile(DirectoryModel directoryModel) {
        File[] listFile = new File(directoryModel.path).listFiles();
        // A path that cannot be listed keeps the count "0" set when the model was built.
        if (listFile == null)
            return;
        // The stored count is one less than the entry count: 5 entries give "4", and an empty
        // folder gives "0".
        int posPrevFile = listFile.length - 1;

        if (posPrevFile >= 0)
            directoryModel.fileCount = String.valueOf(posPrevFile);
        else
            directoryModel.fileCount = String.valueOf(listFile.length);
    }

    private void setDirection(String pathOfDirectSelected) {
        //first initial with check permission then user can get permission for writing in sdcard
        pathSelected = pathOfDirectSelected;
        // Stored in the field because checkAndGetPermission reads it rather than taking a
        // parameter.
        int downloadStatus = getManageDownloadStatus().checkStatus(pathSelected);
        this.downloadStatus = downloadStatus;
        if (checkAndGetPermission())
            managePermissionGranted(pathOfDirectSelected);
        else
            managePermissionNotGranted();
    }

    private void setLayout() {
        // The theme is set before the layout is inflated. The list layout is only inflated on the
        // first call.
        setTheme(R.style.SelectActivityTheme);
        if (CHECK_PERMISSION_ACTION.equals(action)) {
            setLayoutView(R.layout.activity_select_direct_state, VIEW_SELECT_DIRECTORY);
        } else if (!this.isSelectDirectoryLayoutShows) {
            setLayoutView(R.layout.activity_select_direct, VIEW_SELECT_DIRECTORY);
            this.isSelectDirectoryLayoutShows = true;
        }
    }

    private void setSelect() {
        // currentPos must hold a valid row index, as set by onDirectSelect.
        this.directoryAdapter.setSelect(true, this.currentPos);
        this.isDirectSelected = true;
    }

    private void setupView() {
        initHeader();
        findViewById(R.id.tv_continue_selectDirect).setOnClickListener(this);
    }

    private void showConfirmDialogIfUserHasSinglePass() {
        // Tells behaviorDialogConfirmPressed to report the single-path choice as granted.
        dialogErrorType = CONFIRM_SINGLE_PASS_SELECTION;
        showErrorDialog(getString(R.string.confirm_save_single_directory));
    }

    private void showDirectList() {
        setLayout();
        setupView();
        initAdapter(directModels);
    }

    /**
     * The dialog cannot be cancelled by touch or back, so the user must answer through one of the
     * two callbacks below; dialogErrorType must be set before it is shown.
     */
    private void showErrorDialog(String message) {
        BehaviorDialog behaviorDialog = new BehaviorDialog(this);
        behaviorDialog.listener = this;
        behaviorDialog.mode = 1;
        behaviorDialog.setContent(getString(R.string.titleAttention), message);
        behaviorDialog.cancelOnTouchOutside = false;
        behaviorDialog.cancelable = false;
        behaviorDialog.justifyBody = true;
        behaviorDialog.show2();
    }

    private void showToastMessage(String message) {
        ToastPermissionUtils.shortToast(this,message).show();
    }

    @Override
    public void behaviorDialogCancelPressed(boolean isClickOnCancelButton) {
        // In the check flow a cancel reports no access and finishes; otherwise it only records the
        // status, and the activity stays open.
        if (this.action != null && this.action.equals(CHECK_PERMISSION_ACTION))
            emitAction(new IdTokenPair(WRITE_PERMISSION_NOT_GRANTED, CHECK_PERMISSION_ACTION));
        else
            currentStatus = new IdTokenPair(WRITE_PERMISSION_NOT_GRANTED, SEARCH_AND_SELECT_DIRECT_ACTION);
    }

    @Override
    public void behaviorDialogConfirmPressed(int position) {
        // Falls back to a fixed download folder under main storage and reports the result, which
        // finishes.
        if (dialogErrorType == CAN_NOT_PERMISSION) {
            Context context = mDirectoryUtil.context;
            String mainPath = StorageHelper.getMainStoragePath(context);
            String defaultDownloadPath = mainPath + "/BabonNaeim_Data";
            SharedPreferences.Editor editor = AppPreferences.getInstance(context).sharedPreferences.edit();
            editor.putString("downloadpath", defaultDownloadPath);
            editor.commit();
            emitAction(new IdTokenPair(SD_PERMISSION_NOT_ALLOWED, CHECK_PERMISSION_ACTION));
        } else if (dialogErrorType == CONFIRM_SINGLE_PASS_SELECTION) {
            emitAction(new IdTokenPair(WRITE_PERMISSION_GRANTED, SEARCH_AND_SELECT_DIRECT_ACTION));
        }
    }

    public boolean checkAndGetPermission() {
        // Besides its result, this sets the request code that managePermissionNotGranted passes to
        // the SD request.
        permissionRequestCode = READ_REQUEST_CODE;
        return downloadStatus != 5;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        SdPermissionHandler sdPermission = this.sdPermission;
        // Gives the handler a status checker if it has none, before it checks the result.
        if (sdPermission.writeStatusChecker == null) {
            sdPermission.writeStatusChecker = new WriteStatusChecker(sdPermission.context);
        }
        SdDirectionCallback callback = sdPermission.callback;
        if (requestCode == GET_PERMISSION_SD_REQUEST) {
            // Check flow: the result is checked against requestPath, and granting reports and
            // finishes through the silent callback.
            if (sdPermission.checkPermissionResult(requestCode, resultCode, resultData, requestPath)) {
                callback.emitAction(true, new IdTokenPair(WRITE_PERMISSION_GRANTED, CHECK_PERMISSION_ACTION));
            } else {
                VersionedSdPermissionHandler versionedHandler = (VersionedSdPermissionHandler) sdPermission;
                if (versionedHandler.type == 0) {
                    versionedHandler.onPermissionDenied();
                } else {
                    versionedHandler.callback.emitAction(true, new IdTokenPair(WRITE_PERMISSION_NOT_GRANTED, CHECK_PERMISSION_ACTION));
                }
            }
        } else {
            // List flow: granting runs setSdDirection, which checks the handler's path again
            // through setDirection; a denial only stores the status and leaves the activity open.
            if (sdPermission.checkPermissionResult(requestCode, resultCode, resultData, sdPermission.path)) {
                callback.setSdDirection(sdPermission.path);
            } else {
                callback.emitAction(false, new IdTokenPair(WRITE_PERMISSION_NOT_GRANTED, SEARCH_AND_SELECT_DIRECT_ACTION));
                VersionedSdPermissionHandler versionedHandler = (VersionedSdPermissionHandler) sdPermission;
                if (versionedHandler.type == 0) {
                    versionedHandler.onPermissionDenied();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, resultData);
    }

    /**
     * Back is ignored, so the activity ends only through emitAction.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View v) {
        // Continue reports only after a row is marked and a status is set; otherwise a toast asks
        // for a selection.
        if (v.getId() == R.id.tv_continue_selectDirect) {
            if (this.isDirectSelected && this.currentStatus != null) {
                emptySDPathIfDataPathIsInternalMemory();
                emitAction(this.currentStatus);
            } else
                showToastMessage(getString(R.string.select_directory_first));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initObjects();
        // manageIntent needs mDirectoryUtil and sdPermission from initObjects.
        manageIntent();
    }

    @Override
    public void onDirectSelect(int position, List directModels) {
        currentPos = position;
        setDirection(((DirectoryModel) directModels.get(position)).path);
    }

    @Override
    public void setSdDirection(String sdDirection) {
        setDirection(sdDirection);
    }

    @Override
    public void emitAction(boolean isSilentSelect, IdTokenPair idTokenPair) {
        if (isSilentSelect) {
            emitAction(idTokenPair);
        } else {
            this.currentStatus = idTokenPair;
        }
    }
}
