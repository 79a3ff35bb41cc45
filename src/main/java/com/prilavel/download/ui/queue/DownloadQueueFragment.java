/*
 * Shows the rows of DownloadQueueDatabase in a RecyclerView split into a not-completed and a
 * completed section, and starts or stops DownloadService from row actions. On first view creation
 * it reads all rows, builds a flat adapter list of titles, items or empty-state headers, creates
 * the adapter and binds the service through a session whose queue listener is this fragment. Row
 * callbacks from the adapter (play, pause, menu, title, error text, checkbox) change the stored
 * status, drive the service, and then rebuild the list from a fresh database read. A long press
 * toggles a selection mode with a delete footer and a tri-state select-all checkbox, and
 * deleteList collects the chosen rows until a confirmed delete. The shared status field tells
 * manageAlert which dialog to build and tells the dialog callbacks what a confirm or cancel means,
 * so it must be set before manageAlert is called.
 */
package com.prilavel.download.ui.queue;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.BaseFragment;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.doa.ui.doa.DoaActivity;
import com.prilavel.doa.ui.doa.ServiceConnectionHandler;
import com.prilavel.download.util.filter.FilterPopup;
import com.prilavel.download.util.filter.FilterPopupListener;
import com.prilavel.service.DownloadService;
import com.prilavel.widget.CheckBoxTriStates;

import java.util.ArrayList;
import java.util.List;

import app.download.DownloadSession;
import app.rx.SubscriptionHelper;
import app.content.DownloadRegistry;
import app.database2.ZalvolioDatabase;
import app.database2.TreeDatabase;
import app.dialog.BehaviorDialog;
import app.dialog.BehaviorDialogListener;
import app.directory.DirectorySelectionLauncher;
import download.DownloadInfo;
import app.holder.DynamicHolder;
import app.download2.DownloadListener;
import listitem.DownloadItemWrapper;
import listitem.DownloadListItem;
import listitem.HeaderItem;
import listitem.TitleItem;
import app.model.ShareItem;
import app.permission.PermissionRequest;
import result.PermissionResult;
import app.model2.NamedValue;
import app.session.SessionTracker;
import app.permission2.PermissionType;
import app.permission2.StoragePermissionLauncher;
import storage.DownloadQueueDatabase;
import userdata.IdTokenPair;
import app.utils.CheckBoxChangeListener;

public class DownloadQueueFragment extends BaseFragment implements DownloadQueueListener, BehaviorDialogListener, DownloadListener, QueueLongPressListener, View.OnClickListener, FilterPopupListener , CheckBoxChangeListener{

    // for status
    private static final String COMPLETE_DOWNLOAD = "complete_dl";
    static final String NOT_COMPLETE_DOWNLOAD = "not_complete_dl";
    /**
     * Values of status: they pick the dialog title in manageAlert and let the dialog callbacks
     * tell a delete confirmation from an information dialog.
     */
    private static final int ShowPathDownload = 1;
    private static final int DeleteFromList = 3;
    private static final int ShowErrorMessage = 4;
    private View deleteFooterView;
    private TextView removeCountTv;
    private RecyclerView mRecyclerView;
    private TextView selectAll_tv;
    private DownloadQueueAdapter adapter;
    /**
     * True while selection mode is on; passed to the adapter on each updateList call.
     */
    private boolean longPress = false;
    private CheckBoxTriStates checkBoxTriStates;
    /**
     * Last snapshot read from the table; isDownloadIsPause scans it, so it is only as fresh as the
     * last updateAdapter, initData or manageSelectAll.
     */
    private List<DownloadInfo> downloadModelList = new ArrayList<>();
    private DownloadQueueDatabase downloadTable;
    /**
     * Rows chosen for deletion; contains and remove match entries through DownloadInfo.equals.
     */
    private List<DownloadInfo> deleteList = new ArrayList<>();
    /**
     * Row whose menu button opened the popup; onItemFilterPopupClick consumes it and sets it back
     * to null.
     */
    private DownloadInfo moreDownloadModel;
    /**
     * Item added to deleteList by the popup and awaiting the dialog answer; removed again on
     * cancel.
     */
    private DownloadInfo popupDeleteModel;
    /**
     * Which dialog is open; it keeps its last value after the dialog closes.
     */
    private int status;
    /**
     * Row that updateProgress redraws; set by a play click or by setDataHolder.
     */
    private DownloadItemViewHolder dataViewHolder;
    private DownloadSession downloadServiceBinder;
    private final List<DownloadListItem> adapterList = new ArrayList<>();
    private io.reactivex.disposables.Disposable disposable;
    private io.reactivex.disposables.Disposable disposableDirect;
    /**
     * Blocks the Android 11+ settings screen from opening again until onSettingPermissionResult
     * resets it.
     */
    private Boolean storagePermissionShowed = false;

    @Override
    public void onCheckBoxClick(DownloadInfo downloadModel, boolean status) {
        // Checking adds the row without duplicates, unchecking removes it, and then the select-all
        // state and the footer count are brought in line with the new selection.
        if (status) {
            if (!deleteList.contains(downloadModel))
                deleteList.add(downloadModel);
        } else {
            deleteList.remove(downloadModel);
        }
        updateTriStateCheckBox();
        updateRemoveCount();
    }

    public static DownloadQueueFragment newInstance() {
        return new DownloadQueueFragment();
    }



    /**
     * Rebuilds adapterList in place: not-completed title, its items or an empty header, then
     * completed title, its items or an empty header. Status 1 goes to the completed section and
     * every other value to not-completed. Example: statuses {1, 5, 6} give [title, item, item,
     * title, item], and an empty input gives [title, header, title, header]. The field is final
     * and the same object is handed to the adapter each time, so it is cleared and refilled rather
     * than replaced.
     */
    private void addDataToList(List<DownloadListItem> adapterList, List<DownloadInfo> downloadAllList) {
        adapterList.clear();
        List<DownloadInfo> completedList = new ArrayList<>();
        List<DownloadInfo> notCompletedList = new ArrayList<>();
        TitleItem titleComplete = new TitleItem(mContext.getString(R.string.completed_download), COMPLETE_DOWNLOAD);
        TitleItem titleNotComplete = new TitleItem(mContext.getString(R.string.not_completed_download), NOT_COMPLETE_DOWNLOAD);

        for (DownloadInfo currModel : downloadAllList) {
            if (1 == currModel.status) {//complete
                completedList.add(currModel);
            } else {//not complete
                notCompletedList.add(currModel);
            }
        }
        //add not complete item
        adapterList.add(titleNotComplete);
        //is empty
        if (!notCompletedList.isEmpty()) {

            for (DownloadInfo currModel : notCompletedList) {
                DownloadItemWrapper downloadItemWrapper = new DownloadItemWrapper();
                downloadItemWrapper.info = currModel;
                adapterList.add(downloadItemWrapper);
            }
        } else {
            adapterList.add(new HeaderItem(mContext.getString(R.string.empty_not_complete_list)));
        }
        //add complete item

        adapterList.add(titleComplete);
        //is empty
        if (!completedList.isEmpty()) {

            for (DownloadInfo currModel : completedList) {
                DownloadItemWrapper downloadItemWrapper = new DownloadItemWrapper();
                downloadItemWrapper.info = currModel;
                adapterList.add(downloadItemWrapper);
            }
        } else {
            adapterList.add(new HeaderItem(mContext.getString(R.string.empty_completed_list)));
        }


    }

    /**
     * Subscribes for the directory result first, then opens the picker in checkPermission mode for
     * the given SD path; onSdPermissionResult ends that subscription on the first result.
     */
    private void checkSdPermission(String sdPath) {

        observerSdPermission();
        DirectorySelectionLauncher selectDirectory = new DirectorySelectionLauncher();
        selectDirectory.context = mContext;
        selectDirectory.action = "checkPermission";
        selectDirectory.sdPath = sdPath;
        selectDirectory.openSelectDirectory();
    }

    private void disposeDirectObserver() {

        if (disposableDirect != null) {
            disposableDirect.dispose();
        }

    }

    private void disposeObserver() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();

        }
    }

    @Override
    public void downloadCompleted() {
        Activity activity = (Activity) mContext;

        if (activity != null) {
            activity.runOnUiThread(() -> adapter.notifyDataSetChanged());
        }
    }

    /**
     * Puts this fragment on the session as queue listener and binds the service through the
     * session's connection. When bindService returns true and the session already holds a service
     * object, the listener is copied onto that service at once.
     */
    private void doBindService() {
        FragmentActivity fragmentActivity = getActivity();
        downloadServiceBinder.queueListener = this;
        downloadServiceBinder.activity = fragmentActivity;
        // BIND_AUTO_CREATE | BIND_ADJUST_WITH_ACTIVITY
        if (fragmentActivity != null && fragmentActivity.bindService(new Intent(downloadServiceBinder.activity, DownloadService.class),
                downloadServiceBinder.connection, 129)) {
            DownloadService downloadService = downloadServiceBinder.service;
            if (downloadService != null) {
                downloadService.queueListener = downloadServiceBinder.queueListener;
            }
        }
    }

    private void doUnbindService() {
        // Only a session marked active is unbound, and the service's listener is cleared first so
        // the service stops calling back into this fragment.
        if (downloadServiceBinder.active) {
            DownloadService downloadService = downloadServiceBinder.service;
            if (downloadService != null) {
                downloadService.queueListener = null;
            }
            Context bindContext = downloadServiceBinder.activity;
            if (bindContext != null) {
                bindContext.unbindService(downloadServiceBinder.connection);
            }
            downloadServiceBinder.active = false;
        }

        // Afterwards the service is stopped outright when no row in the last snapshot has status
        // 4, including when the snapshot is empty.
        if (isDownloadIsPause()) {
            Activity activity = getActivity();
            if (activity != null) {
                Intent service = new Intent(getActivity(), DownloadService.class);
                activity.stopService(service);

            }
        }
    }

    /**
     * Returns false when back only leaves selection mode, so the caller keeps the screen open;
     * returns true after unbinding, so the screen may close.
     */
    public boolean manageBackPressed() {

        if (longPress) {
            removeLongPress();
            updateAdapter();
            return false;
        } else {
            doUnbindService();
            return true;
        }

    }

    @Override
    public void manageLongPressed() {
        longPress = !longPress;
        updateAdapter();
        manageLongPress(longPress);
    }

    /**
     * Used once no rows remain: stops the running transfer through the bound service, then stops
     * the service itself.
     */
    private void manageEmptyQueue() {
        stopBound();
        stopDownloadService();
    }

    /**
     * Opens DoaActivity at the page encoded in the item's file name. Example: fileName "12_34"
     * gives sound page 12 and id 34; the text page for sound page 12 and that page's name go into
     * one-element arrays, and zalvolioID is the position of 34 among the ids of sound page 12. A
     * name without an underscore throws ArrayIndexOutOfBoundsException, and non-numeric parts
     * throw NumberFormatException.
     */
    private void manageGotoPageDoa(DownloadInfo downloadModel) {

        String downloadInfo = downloadModel.fileName;
        DownloadRegistry.getInstance(mContext);
        String[] nameIndex = new String[1];
        int[] arrayIndex = new int[1];
        int[] soundIndexes = {1, 1};
        // page key has the form "<page>_<zalvolioId>"
        String[] keyParts = downloadInfo.split("_");
        soundIndexes[0] = Integer.parseInt(keyParts[0]);
        soundIndexes[1] = Integer.parseInt(keyParts[1]);
        arrayIndex[0] = ZalvolioDatabase.getInstance(mContext).getTextPageForSoundPage(soundIndexes[0]);
        nameIndex[0] = TreeDatabase.getInstance().getNameForPage(arrayIndex[0]);
        // -1 when the zalvolio id is not found on that page.
        int zalvolioIndex = getZalvolioIndex(soundIndexes);
        Intent intent = new Intent(getActivity(), DoaActivity.class);
        intent.putExtra("zalvolioID", zalvolioIndex);
        intent.putExtra("currIndex", 0);
        intent.putExtra("arrayIndex", arrayIndex);
        intent.putExtra("nameIndex", nameIndex);
        startActivity(intent);
        // Sends the sound_Download local broadcast one second after DoaActivity has been started.
        new Handler().postDelayed(this::sendBroadcastFileDownloadCompleted, 1000);

    }

    /**
     * Shows or hides the delete footer and select-all controls; while they show, the list gets a
     * 100-pixel bottom margin to leave room for the footer, and hiding them resets all margins to
     * zero.
     */
    private void manageLongPress(boolean visibility) {

        if (visibility) {
            deleteFooterView.setVisibility(View.VISIBLE);

            selectAll_tv.setVisibility(View.VISIBLE);
            checkBoxTriStates.setVisibility(View.VISIBLE);

            int rightMargin = 0;
            int topMargin = 0;
            int bottomMargin = 100;
            int leftMargin = 0;

            setMargins(mRecyclerView, leftMargin, topMargin, rightMargin, bottomMargin);
        } else {
            deleteFooterView.setVisibility(View.GONE);
            selectAll_tv.setVisibility(View.GONE);
            checkBoxTriStates.setVisibility(View.GONE);
            setMargins(mRecyclerView, 0, 0, 0, 0);
        }

        updateRemoveCount();
    }

    /**
     * Deletes each selected row by id. When a selected row has DownloadStatus 4, the service's
     * current transfer is stopped before that row is removed. If the table is empty afterwards,
     * the service is stopped and selection mode ends. In every case the selection is cleared and
     * the list reloaded, even when deleteList was empty.
     */
    private void manageRealDeleteItem() {
        if (!deleteList.isEmpty()) {
            for (DownloadInfo download : deleteList) {
                String query = "Select * from DownloadQueue where DownloadStatus = 4 and id = " + download.id;
                Cursor getIDFromDownloadTable = downloadTable.database.rawQuery(query, null);
                getIDFromDownloadTable.moveToFirst();
                if (getIDFromDownloadTable.getCount() > 0) {
                    getIDFromDownloadTable.close();
                    stopBound();
                } else {
                    getIDFromDownloadTable.close();
                }

                downloadTable.database.delete("DownloadQueue", "id=" + download.id, null);
            }

        }

        List<DownloadInfo> all = downloadTable.getAll();
        if (all.isEmpty()) {
            manageEmptyQueue();
            removeLongPress();
        }

        deleteList.clear();
        checkBoxTriStates.setState(CheckBoxTriStates.UNCHECKED);
        updateRemoveCount();
        updateAdapter();

    }

    /**
     * Rereads all rows and marks each one selected. deleteList then becomes the same list object
     * as downloadModelList, so a change to one shows in the other until either field is assigned
     * again.
     */
    private void manageSelectAll() {
        downloadModelList = downloadTable.getAll();
        for (DownloadInfo downloadModel : downloadModelList) {
            downloadModel.selected = true;
        }
        addDataToList(adapterList, downloadModelList);
        deleteList = downloadModelList;
        updateRemoveCount();
        adapter.updateList(adapterList, longPress);
    }

    /**
     * Empties the selection and rebuilds the list from a fresh read of the table.
     */
    private void manageUnSelectAll() {
        deleteList.clear();
        updateRemoveCount();
        updateAdapter();

    }

    @Override
    public void onClick(View view) {
        // The delete footer opens the confirmation dialog only when something is selected and
        // shows a toast otherwise; status is set before manageAlert because manageAlert reads it.
        switch (view.getId()) {

            case R.id.delete_footer_view:
                status = DeleteFromList;
                if (!deleteList.isEmpty()) {
                    manageAlert(mContext.getString(R.string.delete_message));
                } else {
                    com.bumptech.glide.ToastPermissionUtils.shortToast(mContext, mContext.getString(R.string.listNotSelected_toast)).show();
                }
                break;
            case R.id.back_ic:
                // The screen closes only when manageBackPressed reports that back did not just end
                // selection mode.
                if (manageBackPressed()) {
                    ((Activity) mContext).onBackPressed();
                }
                break;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // currView is kept across calls, so this setup runs once per fragment instance and later
        // calls return the existing view. The order matters: setLayoutView creates the view the
        // others search, initData creates adapterList and the session, setupView finds the
        // RecyclerView that setRecyclerView fills, and doBindService uses the session.
        if (currView == null) {
            setLayoutView(R.layout.download_activity, inflater, container);
            setupHeader();
            initData();
            setupView();
            setRecyclerView();
            doBindService();
        }
        return currView;
    }

    @Override
    public void onDestroy() {
        // Unbinds, and possibly stops, the service and drops both Rx subscriptions.
        super.onDestroy();
        doUnbindService();
        disposeObserver();
        disposeDirectObserver();
    }

    @Override
    public void onDoaTitleClick(DownloadInfo downloadModel) {
        if (downloadModel != null) {

            manageGotoPageDoa(downloadModel);
        }
    }

    @Override
    public void onDownloadPathInfoClick() {
        showDataPath();
    }

    @Override
    public void onErrorTextClick(DownloadInfo downloadModel) {
        // Builds the message text from the error code and sub-code, wraps it in a font tag to
        // color it, and shows it under the error title.
        int[] errorArrayCode = new int[2];
        errorArrayCode[0] = downloadModel.errorCode;
        errorArrayCode[1] = downloadModel.errorSubCode;

        String errorText = DownloadService.buildStatusText(errorArrayCode, mContext);

        String twoHtmlColors = "<font color=#902502>" + errorText + "</font>"; // change color
        status = ShowErrorMessage;
        manageAlert(twoHtmlColors);
    }

    @Override
    public void onItemFilterPopupClick(int type) {
        // The popup's only entry is delete, so type is not checked. The menu's row is added to
        // deleteList and recorded in popupDeleteModel only when it was not already selected, so a
        // later cancel cannot remove a selection made by checkbox.
        status = DeleteFromList;

        //set singlular item
        if (null != moreDownloadModel) {
            if (!deleteList.contains(moreDownloadModel)) {
                deleteList.add(moreDownloadModel);
                popupDeleteModel = moreDownloadModel;
            }
            moreDownloadModel = null;
        }

        manageAlert(mContext.getString(R.string.you_want_delete_download));
    }

    @Override
    public void onMoreClick(DownloadInfo downloadModel, View anchorView) {
        // Remembers the row so the popup's choice can find it later.
        moreDownloadModel = downloadModel;
        showFilterPopup(anchorView);
    }

    @Override
    public void onPauseDownloadClick(DownloadInfo downloadModel) {

        stopBound();
        downloadTable.updateDownloadStatus(downloadModel.id, 5);
        stopDownloadService();
        updateAdapter();
    }

    private void observePermissionGranted() {
        disposeObserver();
        disposable = DynamicHolder.getInstance().subscribe(permissionResult -> onPermissionGranted((PermissionResult) permissionResult));
    }

    private void observerGetSettingPermission() {
        disposeObserver();
        disposable = SessionTracker.getInstance().subscribe(this::onSettingPermissionResult);
    }

    private void observerSdPermission() {
        disposableDirect = SubscriptionHelper.defaultPriority.getValue().subscribe(idTokenPair -> onSdPermissionResult((IdTokenPair) idTokenPair));
    }

    @Override
    public void onPlayDownloadClick(DownloadInfo downloadModel, DownloadItemViewHolder dataViewHolder) {
        this.dataViewHolder = dataViewHolder;

        stopBound();
        ContentValues values = new ContentValues();
        values.put("DownloadStatus", 5);
        downloadTable.database.update("DownloadQueue", values, "DownloadStatus=6 or DownloadStatus=4", new String[0]);
        downloadTable.updateDownloadStatus(downloadModel.id, 6);

        startDownloadService();
        updateAdapter();
    }

    /**
     * Leaves selection mode and empties the selection without reloading the list; callers reload
     * afterwards when they need it.
     */
    private void removeLongPress() {
        longPress = false;
        deleteList.clear();
        checkBoxTriStates.setState(CheckBoxTriStates.UNCHECKED);
        manageLongPress(false);
    }

    /**
     * Used below Android 11: subscribes to the permission result, then starts the runtime request
     * for WRITE_EXTERNAL_STORAGE with request code 200, the code onPermissionGranted checks.
     */
    private void requestStoragePermissionForAndroidBellow11(String title, String permissionMessage) {

        observePermissionGranted();

        PermissionRequest permissionRequest = new PermissionRequest();
        permissionRequest.context = mContext;
        permissionRequest.permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        permissionRequest.permissionExplanation = title;
        permissionRequest.permissionMessage = permissionMessage;
        permissionRequest.requestCode = 200;
        permissionRequest.neverAskAgainMessage = getString(R.string.permission_never_ask_again_message);
        permissionRequest.setNeverAskTexts(mContext.getString(R.string.permission_warning_first_title), "", mContext.getString(R.string.permission_warning_text), "setting_action");
        permissionRequest.startPermissionActivity();
    }



    @RequiresApi(api = Build.VERSION_CODES.R)
    private void requestStoragePermissionForAndroidGreaterThan10(String guidanceTitle, String deniedMessage) {
        if (storagePermissionShowed){
            return;
        }

        observerGetSettingPermission();
        StoragePermissionLauncher storagePermission = new StoragePermissionLauncher();
        storagePermission.context = mContext;
        storagePermission.actionSetting = Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION;
        storagePermission.guidanceTitle = guidanceTitle;
        storagePermission.descriptionTitle = mContext.getString(R.string.msgAndroid11);
        storagePermission.buttonText = mContext.getString(R.string.allow_access_permission);
        storagePermission.deniedMessage = deniedMessage;
        storagePermission.gifId = com.bumptech.glide.PermissionEventUtils.permissionGuideImage();
        storagePermission.permissionType = PermissionType.STORAGE;
        storagePermission.launchSettingPermission();
        storagePermissionShowed = true;
    }

    @Override
    public void manageShowChangePathOfDownload(int[] caseOfChange) {
        if (caseOfChange[0] == 18) {


            if (com.bumptech.glide.PermissionEventUtils.lacksStoragePermission(mContext)) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    requestStoragePermissionForAndroidGreaterThan10(getString(R.string.storage_permission_title), getString(R.string.permission_explanation));
                } else {
                    requestStoragePermissionForAndroidBellow11(getString(R.string.storage_permission_title), getString(R.string.storage_permission_warning_message));
                }
            } else {
                DynamicHolder setting = new DynamicHolder(16);
                String sdPath = setting.resolveDataDirectory(mContext);
                if (DynamicHolder.handleUpdateDirectory(mContext,sdPath)) {
                    selectDataPath();
                } else {
                    checkSdPermission(sdPath);
                }
            }
        }
    }

    /**
     * Subscribes for the result first, then opens the picker in searchAndSelectDirect mode.
     */
    private void selectDataPath() {
        observerSdPermission();
        DirectorySelectionLauncher launcher = new DirectorySelectionLauncher();
        launcher.context = mContext;
        launcher.action = "searchAndSelectDirect";
        launcher.openSelectDirectory();
    }

    private void goToSelectDirect() {
        observerSdPermission();
        DirectorySelectionLauncher selectDirectory = new DirectorySelectionLauncher();
        selectDirectory.context = mContext;
        selectDirectory.action = "searchAndSelectDirect";
        selectDirectory.openSelectDirectory();
    }

    @Override
    public void onCheckBoxChangedListener(int state) {
        if (state == CheckBoxTriStates.CHECKED) {
            manageSelectAll();
        } else if (state == CheckBoxTriStates.UNCHECKED) {
            manageUnSelectAll();
        }
    }

    /**
     * Returns the position of zalvolioId among the ids of the page, or -1. Example: ids {7, 9, 12}
     * with id 9 gives 1. If an id repeats, the last match wins.
     */
    private int getZalvolioIndex(int[] soundIndexes) {
        int zalvolioId = soundIndexes[1];
        int page = soundIndexes[0];
        int zalvolioIndex = -1;
        int[] zalvolioIds = ZalvolioDatabase.getInstance(mContext).getZalvolioIdsBySoundPage(page);
        for (int i = 0; i < zalvolioIds.length; i++) {
            if (zalvolioIds[i] == zalvolioId)
                zalvolioIndex = i;
        }
        return zalvolioIndex;
    }

    /**
     * Creates the service session with a ServiceConnectionHandler bound to it, then fills
     * adapterList from the table. It must run before setRecyclerView, which hands adapterList to
     * the adapter, and before doBindService, which uses the session.
     */
    private void initData() {
        downloadServiceBinder = new DownloadSession();
        downloadServiceBinder.queueListener = null;
        downloadServiceBinder.connection = new ServiceConnectionHandler(1, downloadServiceBinder);
        downloadTable = DownloadQueueDatabase.getInstance();
        downloadModelList = downloadTable.getAll();
        addDataToList(adapterList, downloadModelList);
    }



    /**
     * Returns false as soon as a row in the last snapshot has status 4, and true otherwise,
     * including for an empty snapshot.
     */
    private boolean isDownloadIsPause() {
        if (!downloadModelList.isEmpty()) {
            for (DownloadInfo data : downloadModelList) {
                if (data.status == 4)
                    return false;
            }
        }
        return true;
    }

    /**
     * A grant for request code 200 goes on to the directory picker and a denial drops the
     * subscription; a grant for any other code does nothing and keeps the subscription.
     */
    void onPermissionGranted(PermissionResult permissionResult) throws Exception {

        if (permissionResult.granted) {
            if (permissionResult.requestCode == 200) {
                goToSelectDirect();
            }
        }else {
            disposeObserver();
        }

    }

    /**
     * Margins are in pixels; a view whose layout params carry no margins is left unchanged.
     */
    private static void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    /**
     * Only ends the directory subscription; the result itself is not read.
     */
    void onSdPermissionResult(IdTokenPair ignored) throws Exception {
        disposeDirectObserver();
    }

    /**
     * Acts only when value is "denied". It then lets the settings screen open again and, when key
     * is "granted", opens the directory picker, otherwise it ends the subscription. Any other
     * value leaves everything as it is.
     */
    void onSettingPermissionResult(ShareItem resultItem) throws Exception {
        String value = resultItem.value;
        String key = resultItem.key;
        if ("denied".equals(value)) {
            storagePermissionShowed = false;
            if ("granted".equals(key)) {
                goToSelectDirect();
            } else {
                disposeObserver();
            }

        }
    }

    @Override
    public void setDataHolder(DownloadItemViewHolder dataViewHolder) {
        this.dataViewHolder = dataViewHolder;
    }

    @Override
    public void onCloseFilterPopup() {

    }

    /**
     * Shows the registry's download message in a dialog under the pick-directory info title.
     */
    private void showDataPath() {
        status = ShowPathDownload;
        DownloadRegistry downloadRegistry = DownloadRegistry.getInstance(mContext);
        String message = downloadRegistry.buildDownloadMessage();

        manageAlert(message);
    }

    /**
     * Builds a one-entry delete popup, square in size from the popup height dimension, and places
     * it from the anchor's screen position and height.
     */
    private void showFilterPopup(View anchorView) {
        ArrayList<NamedValue> filterItems = new ArrayList<>();
        filterItems.add(new NamedValue(mContext.getString(R.string.download_delete_title), mContext.getString(R.string.download_delete_type)));

        int popupHeight = (int) (mContext.getResources().getDimension(R.dimen.popup_window_height));
        int popupWidth = popupHeight;
        int[] anchopPopupCords = new int[2];
        anchorView.getLocationOnScreen(anchopPopupCords);

        FilterPopup filterPopup = new FilterPopup(mContext, currView, this);
        filterPopup.popupWidth = popupWidth;
        filterPopup.popupHeight = popupHeight;
        filterPopup.showPopup(filterItems, anchopPopupCords, anchorView.getHeight());
    }

    /**
     * The argument is the dialog body, and status picks the title and mode: mode 3 for deletion, 1
     * otherwise, and an empty title for an unknown status.
     */
    private void manageAlert(String position) {
        String description;
        int dialogType = 1;
        switch (status) {

            case ShowPathDownload:
                description = getString(R.string.pickDirMessageInfo);
                break;
            case DeleteFromList:
                description = getString(R.string.delete_download_title);
                dialogType = 3;
                break;
            case ShowErrorMessage:
                description = getString(R.string.errorTitle);
                break;
            default:
                description = "";
        }
        BehaviorDialog behaviorDialog = new BehaviorDialog(mContext);
        behaviorDialog.listener = this;
        behaviorDialog.mode = dialogType;
        behaviorDialog.setContent(description, position);
        behaviorDialog.show2();
    }

    @Override
    public void behaviorDialogConfirmPressed(int mSelectedId) {
        // Only a deletion dialog acts on confirm. The popup marker is cleared first so the popup's
        // row stays in deleteList and is deleted with the rest.
        if (status == DeleteFromList) {
            popupDeleteModel = null;
            manageRealDeleteItem();
        }
    }

    @Override
    public void behaviorDialogCancelPressed(boolean isExit) {
        // Undoes only the popup's own addition to deleteList; rows selected by checkbox stay
        // selected.
        if (status == DeleteFromList && popupDeleteModel != null) {
            deleteList.remove(popupDeleteModel);
            popupDeleteModel = null;
            updateRemoveCount();
        }
    }

    private void sendBroadcastFileDownloadCompleted() {
        Intent intent = new Intent("sound_Download");
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent);
    }

    /**
     * The adapter gets this fragment twice, as queue listener and as long-press listener, together
     * with the current longPress flag.
     */
    private void setRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new DownloadQueueAdapter(mContext, adapterList, this, this, longPress);
        mRecyclerView.setAdapter(adapter);
    }

    private void setupHeader() {
        TextView title_header = currView.findViewById(R.id.text_title);
        title_header.setText(mContext.getString(R.string.download_queue));
    }

    private void setupView() {
        mRecyclerView = currView.findViewById(R.id.download_back_recycler);
        deleteFooterView = currView.findViewById(R.id.delete_footer_view);
        removeCountTv = currView.findViewById(R.id.item_count_delete);
        selectAll_tv = currView.findViewById(R.id.selectall_tv);
        FontIconTextView backBtn = currView.findViewById(R.id.back_ic);
        checkBoxTriStates= currView.findViewById(R.id.select_all_checkbox);
        checkBoxTriStates.setListener(this);
        deleteFooterView.setOnClickListener(this);
        backBtn.setOnClickListener(this);
    }

    private void startDownloadService() {
        Intent i = new Intent(mContext, DownloadService.class);
        mContext.startService(i);
    }

    /**
     * Stops the current transfer through the bound service object; does nothing when no service is
     * connected.
     */
    private void stopBound() {

        DownloadService downloadService = downloadServiceBinder.service;

        if (downloadService != null) {
            downloadService.stopDownload();
        }

    }

    private void stopDownloadService() {
        Intent i = new Intent(mContext, DownloadService.class);
        mContext.stopService(i);
    }

    /**
     * Rereads every row, rebuilds the sections and pushes them with the current longPress flag;
     * used after status changes and deletions.
     */
    public void updateAdapter() {
        downloadModelList = downloadTable.getAll();
        addDataToList(adapterList, downloadModelList);
        adapter.updateList(adapterList, longPress);
    }

    @Override
    public void updateList() {
        updateAdapter();
    }

    private void updateRemoveCount() {
        // Example: three selected rows give "3 " followed by the label text.
        String listCount = deleteList.size() + " " + getString(R.string.deleteselectedfromlist);
        removeCountTv.setText(listCount);
    }

    @Override
    public void updateProgress(int progress, long speedDownload, int position) {
        // Only the last holder stored by a play click or by setDataHolder is redrawn; speed and
        // position are not used here.
        if (dataViewHolder != null)
            adapter.updateProgressbar(dataViewHolder, progress);
    }

    private void updateTriStateCheckBox() {
        // Compares the selection size with a fresh count of table rows: none selected gives
        // unchecked, all gives checked, and anything in between gives intermediate. Example: 2 of
        // 5 rows selected gives intermediate.
        if (deleteList.isEmpty()) {
            checkBoxTriStates.setState(CheckBoxTriStates.UNCHECKED);
        } else if (deleteList.size() == downloadTable.getAll().size()) {
            checkBoxTriStates.setState(CheckBoxTriStates.CHECKED);
        } else {
            checkBoxTriStates.setState(CheckBoxTriStates.INTERMEDIATE);
        }
    }
}
