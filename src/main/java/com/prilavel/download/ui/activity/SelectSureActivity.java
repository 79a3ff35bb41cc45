/*
 * Lets the user pick items under one spinner entry and either download them or delete already
 * downloaded files. onCreate reads the type and preselection from the intent's data URI or extras,
 * then builds the repository, downloader and deleter. It loads the spinner list, registers the
 * local receiver and wires the views. Each spinner selection calls updateDataAndView, which
 * queries the databases for item names and rebuilds both selection rows. The mode switch flips
 * pageMode between row 0 (download) and row 1 (delete). The action button either sends a request
 * string to the downloader or raises a confirmation dialog, whose confirm callback dispatches on
 * the stored status.
 */
package com.prilavel.download.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.manager.KindBroadcastReceiver;
import com.prilavel.babonnaeim.R;
import com.prilavel.base.BaseActivity;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.download.adapter.ItemClickListener;
import com.prilavel.download.adapter.SpinnerItemAdapter;
import com.prilavel.download.adapter.SureSelectAdapter;
import com.prilavel.general.customwidget.RtlGridLayoutManager;
import com.prilavel.widget.CheckBoxTriStates;

import app.utils.CheckBoxChangeListener;
import app.content.DownloadRegistry;
import app.core.AppSettings;
import app.database2.ZalvolioDatabase;
import app.database2.TreeDatabase;
import app.dialog.BehaviorDialog;
import app.dialog.BehaviorDialogListener;
import app.dialog.LoadingDialog;
import app.download.DownloadServiceListener;
import app.download.FileDeleteListener;
import app.download.FileDeleter;
import app.download.SoundDownloader;
import app.fcm.DownloadConfirmDialog;
import permission.SdPermissionListener;
import storage.ZalvolioRepository;
import app.update.UpdateState;
import util.NotificationPermissionHelper;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Collaborators such as the downloader, deleter, dialog, adapter and tri-state checkbox are all
 * given this instance, so their events come back through the listener methods below.
 */
public class SelectSureActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener,
        BehaviorDialogListener, ItemClickListener, CheckBoxChangeListener, DownloadServiceListener, FileDeleteListener, SdPermissionListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Extra key read in getBundle; its value is DOWNLOAD_MODE or DELETE_MODE.
     */
    public static final String PAGE_MODE = "pageMode";
    private static final String EQUAL_SEPARATOR = "=";
    private static final String EMPTY_STRING = "";
    /**
     * Both mode values double as the row index into downloadStatus, so they must stay 0 and 1.
     */
    public static final int DOWNLOAD_MODE = 0;
    public static final int DELETE_MODE = 1;
    /**
     * Item state for entries that cannot be chosen in the current row: already downloaded items in
     * row 0, not yet downloaded items in row 1. It shares the value 3 with
     * SHOW_MESSAGE_ADD_TO_QUEUE, and manageAlert maps status 3 to dialog type 4 and status 4 to 3.
     */
    public static final int DISABLED_STATE = 3;
    /**
     * Status codes stored in status and dispatched in behaviorDialogConfirmPressed; status 1 saves
     * the download queue.
     */
    public static final int GOTO_MANAGE_PAYMENT = 2;
    public static final int SHOW_MESSAGE_ADD_TO_QUEUE = 3;
    public static final int DELETE_SOUND_FILE_ALERT = 4;
    public static final int ERROR_IN_RESPONSE = 5;
    /**
     * Item states 0 and 1 are toggled by onClickItem; the tri-state checkbox also uses 2 to mean
     * every selectable item is chosen.
     */
    public static final int NOT_SELECTED_STATE = 0;
    public static final int SELECTED_STATE = 1;
    public static final int DOWNLOAD_TEXT_STATUS = 1;
    /**
     * Each entry carries ids and sizes arrays; which one indexes the items depends on downloadType
     * and on whether ids has a single element.
     */
    private UpdateState[] spinnerDataList;
    /**
     * Item labels for the chosen spinner entry; its length sets the item count that every loop
     * over downloadStatus uses.
     */
    private String[] praiseNameList = new String[0];
    // Row 0 holds the download-mode state of each item, row 1 the delete-mode state
    private Integer[][] downloadStatus = new Integer[0][];
    private Spinner spinner;
    /**
     * Index into spinnerDataList; re-read from the spinner at each data reload, so getSelectedItem
     * and the delete code use the entry last loaded.
     */
    private int spinnerSelectedPosition;
    private SureSelectAdapter adapter;
    private FileDeleter manageDeleteDownloadFile;
    /**
     * Last alert code received from the downloader or deleter; it decides what a dialog confirm
     * does.
     */
    private int status;
    private BehaviorDialog behaviorDialog;
    private SoundDownloader manageDownloadFiles;
    private ZalvolioRepository downloadRepository;
    private DownloadRegistry contentInfo;
    /**
     * Type 2 loads the Maddah list and uses a vertical list; any other value loads the Doa list in
     * a two-column grid. It stays 1 only when the intent has neither data nor extras.
     */
    private int downloadType = 1;
    private int pageMode;
    /**
     * Count of items already registered as downloaded; download mode has length minus this many
     * selectable items, and delete mode has this many.
     */
    private int downloadedFileCount = 0;
    /**
     * Stored tri-state value for each mode, so switching modes restores each mode's checkbox.
     */
    private int checkBoxState;
    private int deleteCheckBoxState;
    /**
     * Preselection ids from the intent, -1 meaning none; the recycler one is consumed once by
     * setItemOfDefaultDownload.
     */
    private int spinnerSelectedItemFromBundle;
    private int recyclerSelectedItemFromBundle;
    /**
     * Running selected counts per mode; they are kept in step with the 0/1 transitions in
     * downloadStatus and reset on every reload.
     */
    private int downloadSelectedCount = 0;
    private int deleteSelectedCount = 0;
    private TextView tvSelectedCountItem;
    private SwitchCompat downloadPageSwitch;
    private CheckBoxTriStates checkBoxTriStates;
    private TextView downloadModeTv;
    private View downloadLayoutButton;
    private TextView downloadTextTv;

    /**
     * Registered for the "sound_Download" local broadcast in registerReceiver and removed in
     * onDestroy.
     */
    public BroadcastReceiver viewpagerDoaReceiver = new KindBroadcastReceiver(4, this);

    /**
     * Static entry points that forward to private instance methods, so code holding an instance
     * can show a dialog, reload the status or refresh the whole view.
     */
    public static void showAlertDialog(SelectSureActivity selectSureActivity, Context context, int mode, String msg) {
        selectSureActivity.showManageDialog(context, mode, msg);
    }

    public static void refreshDownloadStatus(SelectSureActivity selectSureActivity) {
        selectSureActivity.getListInfoAndChangeDownloadStatus();
    }

    public static void reloadDataAndView(SelectSureActivity selectSureActivity) {
        selectSureActivity.updateDataAndView();
    }

    /**
     * Stores the mode as status before showing the alert, so the later confirm press knows which
     * action to run.
     */
    @Override
    public void OnManageAlert(int mode, String msg) {
        this.status = mode;
        manageAlert(msg);
    }

    @Override
    public void behaviorDialogCancelPressed(boolean msg) {

    }

    /**
     * The result argument is ignored; the action comes from status, set when the alert was raised.
     */
    @Override
    public void behaviorDialogConfirmPressed(int result) {
        switch (status) {
            case 1:
                manageDownloadFiles.saveQueue();
                break;

            case GOTO_MANAGE_PAYMENT:
                // The activation hand-off runs only when the downloader has both a backup info and
                // an activation manager.
                if (manageDownloadFiles.backupInfo != null && manageDownloadFiles.activationManager != null) {
                    manageDownloadFiles.activationManager.handleActivation(manageDownloadFiles.backupInfo);
                }
                break;

            case SHOW_MESSAGE_ADD_TO_QUEUE:
                gotoDownloadQueue();
                break;

            case DELETE_SOUND_FILE_ALERT:
                FileDeleter fileDeleter = manageDeleteDownloadFile;
                // Works from a copy of the delete row. deleteResult starts at 2, so a pass that
                // deletes nothing reports a problem, and only the last deleteFile result decides
                // the message.
                UpdateState selectedSpinnerItem = this.spinnerDataList[spinnerSelectedPosition];
                ArrayList<Integer> singleDownloadInfo = new ArrayList<>(Arrays.asList(this.downloadStatus[1]));
                int deleteResult = 2;

                // In deleter mode 2, each selected item is deleted as (sizes[i], ids[0]).
                // Otherwise, an entry with several ids deletes every page the database lists for
                // each id, regardless of selection. A single-id entry deletes the selected items
                // as (ids[0], sizes[i]), and the break stops after that one pass.
                if (fileDeleter.mode == 2)
                    for (int i = 0; i < singleDownloadInfo.size(); i++) {
                        if (singleDownloadInfo.get(i) == 1) {
                            deleteResult = fileDeleter.deleteFile(selectedSpinnerItem.sizes[i], selectedSpinnerItem.ids[0]);
                        }
                    }
                else
                    for (int j = 0; j < selectedSpinnerItem.ids.length; j++) {
                        if (selectedSpinnerItem.ids.length != 1) {
                            for (int petPage : fileDeleter.zalvolioRepository.database.getZalvolioIdsBySoundPage(selectedSpinnerItem.ids[j]))
                                deleteResult = fileDeleter.deleteFile(selectedSpinnerItem.ids[j], petPage);
                        } else {
                            for (int i = 0; i < singleDownloadInfo.size(); i++) {
                                if (singleDownloadInfo.get(i) == 1) {
                                    deleteResult = fileDeleter.deleteFile(selectedSpinnerItem.ids[0], selectedSpinnerItem.sizes[i]);
                                }
                            }
                            break;
                        }
                    }
                // Result 3 produces no callback, 1 reports success and any other value reports a
                // problem; both callbacks reach this activity through the deleter's listener and
                // reload the view.
                if (deleteResult != 3) {
                    Context context = fileDeleter.context;
                    FileDeleteListener fileDeleteListener = fileDeleter.listener;
                    if (deleteResult == 1) {
                        fileDeleteListener.onFileDeleteSucceeded(context.getString(R.string.responsDeleteSuccess));
                    } else {
                        fileDeleteListener.onFileDeleteHasProblem(context.getString(R.string.responsDeleteItems));
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Opens the queue screen with dl_type set to 0 (DOWNLOAD_MODE).
     */
    private void gotoDownloadQueue() {
        Intent intent = new Intent(SelectSureActivity.this, DownloadActivity.class);
        intent.putExtra("dl_type", DOWNLOAD_MODE);
        startActivity(intent);
    }

    /**
     * Saves the tapped state for the active mode only, then checkAll applies it to that mode's
     * row.
     */
    @Override
    public void onCheckBoxChangedListener(int state) {
        if (pageMode == DOWNLOAD_MODE)
            this.checkBoxState = state;
        else
            this.deleteCheckBoxState = state;
        checkAll();
    }

    /**
     * Any selection, including the first one caused by setSelection in setupSpinner, rebuilds data
     * and view.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        updateDataAndView();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * Unchecked means download mode and checked means delete mode. Both rows persist in
     * downloadStatus, so selections made in one mode survive a round trip through the other.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (compoundButton.getId() == R.id.download_switch_change_mode) {
            if (!isChecked) {
                downloadPageSwitch.setText(R.string.downloads);
                downloadTextTv.setText(R.string.downloads);
                pageMode = DOWNLOAD_MODE;
                downloadModeTv.setText(getString(R.string.downloadFile));
                downloadLayoutButton.setSelected(true);
                // Passing true keeps the mode's stored checkbox value, and changeCheckBoxState
                // then corrects it from the current counts.
                changeCheckBoxState(true);
            } else {
                downloadPageSwitch.setText(R.string.text_delete_page);
                downloadTextTv.setText(R.string.text_delete_page);
                pageMode = DELETE_MODE;
                downloadModeTv.setText(getString(R.string.DeleteDownloadFile));
                downloadLayoutButton.setSelected(false);
                changeCheckBoxState(true);
            }
            setSelectedSureForDownload();
            // The adapter gets a fresh list copied from the row for the new mode, plus the labels.
            adapter.updateAdapter(pageMode, new ArrayList<>(Arrays.asList(downloadStatus[pageMode])), praiseNameList);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.download_button:
                // In download mode, the link is requested directly only when AppSettings.enabled
                // is set; otherwise a confirmation dialog is shown with -1.
                if (pageMode == DOWNLOAD_MODE) {
                    if (AppSettings.enabled)
                        manageDownloadFiles.requestDownloadLink(getSelectedItem());
                    else
                        new DownloadConfirmDialog(this, this).show(-1);
                } else {
                    // With items selected, delete mode raises alert 4 through the listener, which
                    // is this activity. The confirm press then runs the DELETE_SOUND_FILE_ALERT
                    // branch. With nothing selected, only a short toast is shown.
                    FileDeleter fileDeleter = manageDeleteDownloadFile;
                    int selectedItemCount = deleteSelectedCount;
                    Context context = fileDeleter.context;
                    String message = selectedItemCount > 0 ? context.getString(R.string.text_warning_message_delete) :
                            context.getString(R.string.text_warning_message_empty);
                    if (selectedItemCount > 0) {
                        fileDeleter.listener.onDeleteManageAlert(DELETE_SOUND_FILE_ALERT, message);
                    } else {
                        com.bumptech.glide.ToastPermissionUtils.shortToast(context, message).show();
                    }
                }
                break;

            case R.id.close_activity:
                finish();
                break;

            case R.id.download_queue:
                gotoDownloadQueue();
                break;
        }
    }

    /**
     * Toggles only between 0 and 1; disabled items (3) ignore taps, so the counts only change for
     * selectable entries.
     */
    @Override
    public void onClickItem(int check) {
        if (downloadStatus[pageMode][check] == 0) {
            downloadStatus[pageMode][check] = SELECTED_STATE;
            increaseSelectedCounts();
        } else if (downloadStatus[pageMode][check] == 1) {
            downloadStatus[pageMode][check] = NOT_SELECTED_STATE;
            decreaseSelectedCounts();
        }
        setSelectedSureForDownload();
        changeCheckboxStateByClickingItem();
        // A new list copy is handed over, so the adapter never holds the downloadStatus array
        // itself.
        adapter.updateStatuses(new ArrayList<>(Arrays.asList(downloadStatus[pageMode])));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_select_sure, "View_SelectSure");

        // Order matters: downloadType must be known before setUpData picks the list and builds the
        // deleter. spinnerDataList must be loaded before setUpView, whose spinner selection
        // triggers the first data reload.
        getPassedData();
        setUpData();
        setUpView();
        checkNotificationPermission();
    }

    @Override
    public void onDeleteManageAlert(int status, String msg) {
        this.status = status;
        manageAlert(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in setUpData.
        unRegisterReviver();
    }

    /**
     * Clears the download-mode checkbox value and its view, then checkAll applies the active
     * mode's stored value, which unselects that row when download mode is showing.
     */
    @Override
    public void onDownloadServiceStart() {
        checkBoxState = 0;
        checkBoxTriStates.setState(0);
        checkAll();
        setSelectedSureForDownload();
    }

    /**
     * Both delete outcomes show the message and rebuild data, so removed files move from the
     * delete row back to the download row.
     */
    @Override
    public void onFileDeleteHasProblem(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
        updateDataAndView();
    }

    @Override
    public void onFileDeleteSucceeded(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
        updateDataAndView();
    }

    /**
     * Back while the downloader's loading dialog is showing with a pending callback dismisses it
     * and drops the callback; the default back handling runs in every case.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SoundDownloader soundDownloader = manageDownloadFiles;
            LoadingDialog dialogProgress = soundDownloader.loadingDialog;
            if (dialogProgress != null && dialogProgress.isShowing()) {
                if (soundDownloader.callback != null) {
                    soundDownloader.loadingDialog.dismiss();
                    soundDownloader.callback = null;
                }
            }

            return super.onKeyDown(keyCode, event);
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Repeats the link request with the current download-row selection once the storage permission
     * is granted.
     */
    @Override
    public void onSdPermissionGranted(int requestCode) {
        manageDownloadFiles.requestDownloadLink(getSelectedItem());
    }

    /**
     * Recomputes the tri-state from the counts: 0 means none selected, 1 means some and 2 means
     * all selectable. Example: 5 items with 2 downloaded gives 3 selectable in download mode.
     * Selecting all 3 moves 0 or 1 to 2, dropping one moves 2 to 1, and clearing all moves 1 or 2
     * to 0. With 0 selectable the state stays where it is.
     */
    private void changeCheckboxStateByClickingItem() {
        int currentCheckboxState;
        int selectedItemCount;
        int allFileCount;
        if (pageMode == DOWNLOAD_MODE) {
            currentCheckboxState = this.checkBoxState;
            selectedItemCount = downloadSelectedCount;
            allFileCount = praiseNameList.length - downloadedFileCount;
        } else {
            currentCheckboxState = deleteCheckBoxState;
            selectedItemCount = deleteSelectedCount;
            allFileCount = downloadedFileCount;
        }

        if (currentCheckboxState == NOT_SELECTED_STATE && selectedItemCount > 0 && selectedItemCount != allFileCount
                || currentCheckboxState == 2 && selectedItemCount > 0 && selectedItemCount != allFileCount)
            currentCheckboxState = SELECTED_STATE;
        else if (currentCheckboxState == SELECTED_STATE && selectedItemCount == allFileCount && allFileCount != 0
                || currentCheckboxState == NOT_SELECTED_STATE && selectedItemCount == allFileCount && allFileCount != 0)
            currentCheckboxState = 2;
        else if (currentCheckboxState == 2 && selectedItemCount == 0
                || currentCheckboxState == SELECTED_STATE && selectedItemCount == 0)
            currentCheckboxState = 0;

        if (pageMode == DOWNLOAD_MODE)
            checkBoxState = currentCheckboxState;
        else
            deleteCheckBoxState = currentCheckboxState;

        checkBoxTriStates.setState(currentCheckboxState);
    }

    /**
     * keepState false zeroes the active mode's stored value and is used after a reload. Either way
     * the value is then reconciled with the counts, and the label and enabled state are refreshed.
     */
    private void changeCheckBoxState(boolean keepState) {
        int state;
        if (pageMode == DOWNLOAD_MODE) {
            if (keepState)
                state = checkBoxState;
            else {
                checkBoxState = 0;
                state = 0;
            }
        } else if (keepState)
            state = deleteCheckBoxState;
        else {
            deleteCheckBoxState = 0;
            state = 0;
        }

        checkBoxTriStates.setState(state);
        changeCheckboxStateByClickingItem();
        setSelectedSureForDownload();
        controlCheckboxEnable();
    }

    /**
     * Value 0 clears every selected item; 1 and 2 both select every item still at 0. Disabled
     * items are never touched, and each change moves the active mode's count.
     */
    private void checkAll() {
        switch (getCurrentModeCheckboxState()) {
            case NOT_SELECTED_STATE:
                for (int i = 0; i < this.praiseNameList.length; i++) {
                    if (this.downloadStatus[pageMode][i] == 1) {
                        this.downloadStatus[pageMode][i] = 0;
                        decreaseSelectedCounts();
                    }
                }
                break;

            case 2:
            case SELECTED_STATE:
                for (int i = 0; i < this.praiseNameList.length; i++)
                    if (this.downloadStatus[pageMode][i] == 0) {
                        this.downloadStatus[pageMode][i] = SELECTED_STATE;
                        increaseSelectedCounts();
                    }
                break;
        }

        setSelectedSureForDownload();
        adapter.updateStatuses(new ArrayList<>(Arrays.asList(this.downloadStatus[pageMode])));
    }

    private int getCurrentModeCheckboxState() {
        if (pageMode == DOWNLOAD_MODE)
            return this.checkBoxState;
        return this.deleteCheckBoxState;
    }

    private void setSelectedSureForDownload() {
        String msg;
        // The label shows the active mode's selected count followed by the localized suffix.
        if (pageMode == DOWNLOAD_MODE)
            msg = downloadSelectedCount + EMPTY_STRING + " " + getString(R.string.msgSelectedSure) + EMPTY_STRING;
        else
            msg = deleteSelectedCount + EMPTY_STRING + " " + getString(R.string.msgSelectedSure) + EMPTY_STRING;

        tvSelectedCountItem.setText(msg);
    }

    private void setUpData() {
        initObject();
        getSpinnerDataList();
        registerReceiver();
    }

    private void setUpView() {
        findViewById();
        initHeader();
        setUserActions();
        setupRecycler();
        setupSpinner();
    }

    /**
     * Every collaborator receives this activity as context and listener; the deleter also takes
     * downloadType, which getPassedData has already set.
     */
    private void initObject() {
        contentInfo = DownloadRegistry.getInstance(this);
        downloadRepository = new ZalvolioRepository(this);
        manageDownloadFiles = new SoundDownloader(this, this, this);
        manageDeleteDownloadFile = new FileDeleter(this, this, downloadType);
    }

    private void findViewById() {
        // currView comes from BaseActivity after setLayoutView in onCreate, so these lookups must
        // run after it.
        spinner = currView.findViewById(R.id.select_sure_spinner);
        downloadLayoutButton = currView.findViewById(R.id.download_button);
        tvSelectedCountItem = currView.findViewById(R.id.selected_count_item);
        downloadModeTv = currView.findViewById(R.id.download_mode_text_view);
        downloadTextTv = currView.findViewById(R.id.select_sure_download_text_view);

    }

    private void initHeader() {
        TextView tvTitle = currView.findViewById(R.id.textViewHeader);

        if (downloadType == 2)
            tvTitle.setText(getString(R.string.text_sound_page));
        else
            tvTitle.setText(getString(R.string.text_pet_page));

        currView.findViewById(R.id.text_view_pishvaz).setVisibility(View.VISIBLE);

        FontIconTextView closeActivity = currView.findViewById(R.id.close_activity);

        closeActivity.setVisibility(View.VISIBLE);
        closeActivity.setOnClickListener(this);

        // The listener is attached here, and the checkbox reports taps through
        // onCheckBoxChangedListener.
        checkBoxTriStates = currView.findViewById(R.id.checkbox_tri_state);
        checkBoxTriStates.setListener(this);
        checkBoxTriStates.setVisibility(View.VISIBLE);

        downloadPageSwitch = currView.findViewById(R.id.download_switch_change_mode);
        downloadPageSwitch.setVisibility(View.VISIBLE);
        // The listener is attached before any reload, so the setChecked(true) in setInDeleteMod
        // reaches onCheckedChanged.
        downloadPageSwitch.setOnCheckedChangeListener(this);
        downloadPageSwitch.setText(R.string.downloads);
        downloadPageSwitch.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/IRANSans(FaNum)_Medium.ttf"));
        downloadLayoutButton.setSelected(true);
    }

    private void setUserActions() {
        // Looks the button up again and makes this activity its click handler.
        downloadLayoutButton = currView.findViewById(R.id.download_button);
        downloadLayoutButton.setOnClickListener(this);
    }

    /**
     * setupRecycler runs first in setUpView because setSelection can fire onItemSelected, which
     * needs the adapter.
     */
    private void setupSpinner() {
        spinnerSelectedPosition = getSpinnerPosition();
        SpinnerItemAdapter spinnerAdapter = new SpinnerItemAdapter();
        spinnerAdapter.items = this.spinnerDataList;
        spinnerAdapter.inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        spinnerAdapter.context = this;
        spinner.setAdapter(spinnerAdapter);
        spinner.setOnItemSelectedListener(this);
        spinner.setSelection(spinnerSelectedPosition);
    }

    private int getSpinnerPosition() {
        // The last spinner item containing the requested id wins
        int position = 0;
        for (int i = 0; i < this.spinnerDataList.length; i++) {
            for (int j = 0; j < this.spinnerDataList[i].ids.length; j++) {
                if (this.spinnerDataList[i].ids[j] == this.spinnerSelectedItemFromBundle) {
                    position = i;
                    break;
                }
            }
        }
        return position;
    }

    private void setupRecycler() {
        RecyclerView recyclerView = currView.findViewById(R.id.test);

        if (downloadType == 2) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        } else {
            recyclerView.setLayoutManager(new RtlGridLayoutManager(this, 2));
        }

        // Starts empty; updateDataAndView fills it on each spinner selection.
        adapter = new SureSelectAdapter(this, this, downloadType, new ArrayList<>(), new String[0], pageMode);
        recyclerView.setAdapter(adapter);
    }

    private void checkNotificationPermission() {
        // The notification permission prompt is skipped entirely when the screen opens in delete
        // mode.
        if (pageMode == DELETE_MODE) {
            return;
        }
        if (!NotificationPermissionHelper.isGranted(getString(R.string.setting_is_enabled)))
            NotificationPermissionHelper.showRequest(this, getString(R.string.notification_subtitle));
    }

    /**
     * Checking the switch fires onCheckedChanged only when its state changes, so this switches the
     * view to delete mode once and is a no-op afterwards.
     */
    private void setInDeleteMod() {
        if (pageMode == DELETE_MODE) {
            downloadPageSwitch.setChecked(true);
        }
    }

    private void controlCheckboxEnable() {
        // The checkbox is disabled when the active mode has nothing selectable: everything is
        // downloaded in download mode, or nothing is in delete mode.
        if (pageMode == DOWNLOAD_MODE && downloadedFileCount == praiseNameList.length) {
            checkBoxTriStates.setEnabled(false);
        } else if (pageMode == DELETE_MODE && downloadedFileCount == 0) {
            checkBoxTriStates.setEnabled(false);
        } else {
            checkBoxTriStates.setEnabled(true);
        }
    }

    private void getBundle() {
        Bundle bundle = getIntent().getExtras();

        // Defaults when a key is missing: type 2, no preselection and download mode. With no
        // extras at all, the fields keep their initial values.
        if (bundle != null) {
            this.downloadType = bundle.getInt("dl_type", 2);
            this.spinnerSelectedItemFromBundle = bundle.getInt("idContent", -1);
            this.recyclerSelectedItemFromBundle = bundle.getInt("idMadah", -1);
            pageMode = bundle.getInt(PAGE_MODE, DOWNLOAD_MODE);
        }
    }

    /**
     * A data URI takes precedence over the extras and turns off preselection. The text after the
     * first "=", up to any "&", is the type. Without "=", or with a missing or non-numeric value,
     * the type is 2.
     */
    private boolean getUri() {
        Uri data = getIntent().getData();
        if (data != null) {
            String dataString = data.toString();
            if (dataString.contains(EQUAL_SEPARATOR)) {
                try {
                    // Example: for the string a?t=1&b=5, splitting on "=" gives "1&b" at index 1,
                    // and splitting that on "&" gives "1", so the type becomes 1.
                    downloadType = Integer.parseInt(dataString.split(EQUAL_SEPARATOR)[1].split("&")[0]);
                } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                    downloadType = 2;
                }
            } else {
                downloadType = 2;
            }
            this.spinnerSelectedItemFromBundle = -1;
            this.recyclerSelectedItemFromBundle = -1;
            return true;
        }
        return false;
    }

    /**
     * Extras are read only when the intent has no data URI.
     */
    private void getPassedData() {
        if (!getUri())
            getBundle();
    }

    /**
     * Both searches are called with an empty query; the result array feeds the spinner and every
     * later index by spinnerSelectedPosition.
     */
    private void getSpinnerDataList() {
        if (downloadType == 2)
            this.spinnerDataList = this.downloadRepository.searchMaddahs(EMPTY_STRING);
        else
            this.spinnerDataList = this.downloadRepository.searchDoas(EMPTY_STRING);
    }

    /**
     * Reads only the download row and builds "first_second" tokens joined by "~~". Example, type 2
     * with ids[0]=7, sizes {11,12,13} and items 0 and 2 selected: "11_7~~13_7~~" is trimmed to
     * "11_7~~13_7". With nothing selected the result is empty.
     */
    private String getSelectedItem() {
        StringBuilder allRequestItems = new StringBuilder();
        UpdateState selectedSpinnerItem = this.spinnerDataList[spinnerSelectedPosition];

        if (downloadType == 2) {
            for (int i = 0; i < this.praiseNameList.length; i++) {
                if (this.downloadStatus[0][i] == SELECTED_STATE) {
                    allRequestItems.append(selectedSpinnerItem.sizes[i]);
                    allRequestItems.append("_");
                    allRequestItems.append(selectedSpinnerItem.ids[0]);
                    allRequestItems.append("~~");
                }
            }
        } else {
            for (int i = 0; i < this.praiseNameList.length; i++) {
                if (this.downloadStatus[0][i] == SELECTED_STATE) {
                    // For an entry with several ids, each selected item appends the pages of all
                    // ids again.
                    if (selectedSpinnerItem.ids.length != 1) {
                        for (int j = 0; j < selectedSpinnerItem.ids.length; j++) {
                            for (int page : downloadRepository.database.getZalvolioIdsBySoundPage(selectedSpinnerItem.ids[j])) {
                                allRequestItems.append(selectedSpinnerItem.ids[j]);
                                allRequestItems.append("_");
                                allRequestItems.append(page);
                                allRequestItems.append("~~");
                            }
                        }
                        continue;
                    }
                    allRequestItems.append(selectedSpinnerItem.ids[0]);
                    allRequestItems.append("_");
                    allRequestItems.append(selectedSpinnerItem.sizes[i]);
                    allRequestItems.append("~~");
                }
            }
        }

        // Cuts the trailing "~~"; when the builder holds 2 characters or fewer nothing is cut.
        if (allRequestItems.length() > 2) {
            allRequestItems = new StringBuilder(allRequestItems.substring(0, allRequestItems.length() - 2));
        }

        return allRequestItems.toString();
    }

    /**
     * Rebuilds labels and both selection rows for the entry the spinner shows. The registration
     * flags from checkRegistered are indexed by item and must cover at least as many items as the
     * names found.
     */
    private void getListInfoAndChangeDownloadStatus() {
        boolean[] isMadahUpdated;
        spinnerSelectedPosition = this.spinner.getSelectedItemPosition();
        String idList = "(";
        if (downloadType == 2) {
            isMadahUpdated = contentInfo.checkRegistered(this.spinnerDataList[spinnerSelectedPosition].sizes, this.spinnerDataList[spinnerSelectedPosition].ids);
            int madahId = this.spinnerDataList[spinnerSelectedPosition].ids[0];
            ZalvolioDatabase zalvolioDatabase = this.downloadRepository.database;
            String[] sureNames = new String[0];
            // Reads the page numbers of the sound files for this id, then collects them into an
            // SQL IN list such as (4,9,12).
            Cursor pageCursor = zalvolioDatabase.database.query("AllSoundFile", new String[]{"PageTextDoa"}, "ZalvolioID=" + madahId,
                    null, null, null, null);
            pageCursor.moveToFirst();
            if (pageCursor.getCount() > 0) {
                int pageCount = pageCursor.getCount();
                int[] surePages = new int[pageCount];
                for (int i = 0; i < pageCount; i++) {
                    surePages[i] = pageCursor.getInt(0);
                    pageCursor.moveToNext();
                }
                TreeDatabase treeDatabase = TreeDatabase.getInstance();
                for (int i = 0; i < pageCount - 1; i++) {
                    idList = idList + surePages[i] + ",";
                }
                idList = idList + surePages[pageCount - 1] + ")";
                // Joins the page table with the tree table to get a name for each page; the result
                // order need not match, hence the reordering below.
                String query = "SELECT b.FDName,a.PageNO FROM (Select ID,PageNO From PageNumber WHERE PageNO in "
                        + idList + ") a JOIN TreeView b ON a.ID=b.ID ";
                Cursor nameCursor = treeDatabase.database.rawQuery(query, null);
                nameCursor.moveToFirst();
                if (nameCursor.getCount() > 0) {
                    int nameCount = nameCursor.getCount();
                    String[] names = new String[nameCount];
                    int[] namePages = new int[nameCount];
                    for (int i = 0; i < nameCount; i++) {
                        names[i] = nameCursor.getString(0);
                        namePages[i] = nameCursor.getInt(1);
                        nameCursor.moveToNext();
                    }
                    // Put the names in the order of the sound file pages
                    sureNames = new String[pageCount];
                    // A page with no matching name leaves a null label; no pages at all leaves an
                    // empty list.
                    for (int i = 0; i < pageCount; i++) {
                        for (int j = 0; j < nameCount; j++) {
                            if (surePages[i] == namePages[j]) {
                                sureNames[i] = names[j];
                                break;
                            }
                        }
                    }
                }
                nameCursor.close();
            }
            pageCursor.close();
            this.praiseNameList = sureNames;
        } else {
            isMadahUpdated = contentInfo.checkRegistered(this.spinnerDataList[spinnerSelectedPosition].ids, this.spinnerDataList[spinnerSelectedPosition].sizes);
            int[] pageId = this.spinnerDataList[spinnerSelectedPosition].ids;
            ZalvolioDatabase zalvolioDatabase = this.downloadRepository.database;
            String[] zalvolioNames = new String[0];
            // An entry with several ids shows a single combined label and so has one item.
            if (pageId.length > 1) {
                zalvolioNames = new String[]{zalvolioDatabase.context.getString(R.string.multi_page_label)};
            } else {
                // Finds the ids stored for this page, then looks up their names with an IN list
                // built the same way as above.
                Cursor zalvolioCursor = zalvolioDatabase.database.query("AllSoundFile", new String[]{"ZalvolioID"}, "PageSoundDoa =" + pageId[0],
                        null, null, null, null);
                zalvolioCursor.moveToFirst();
                if (zalvolioCursor.getCount() > 0) {
                    int zalvolioCount = zalvolioCursor.getCount();
                    int[] zalvolioIds = new int[zalvolioCount];
                    for (int i = 0; i < zalvolioCount; i++) {
                        zalvolioIds[i] = zalvolioCursor.getInt(0);
                        zalvolioCursor.moveToNext();
                    }
                    for (int i = 0; i < zalvolioCount - 1; i++) {
                        idList = idList + zalvolioIds[i] + ",";
                    }
                    idList = idList + zalvolioIds[zalvolioCount - 1] + ")";
                    zalvolioNames = new String[0];
                    Cursor nameCursor = zalvolioDatabase.database.query("Zalvolio", new String[]{"NameZalvolio", "IDZalvolio"},
                            "IDZalvolio in " + idList, null, null, null, null);
                    nameCursor.moveToFirst();
                    if (nameCursor.getCount() > 0) {
                        int nameCount = nameCursor.getCount();
                        String[] names = new String[nameCount];
                        int[] nameIds = new int[nameCount];
                        for (int i = 0; i < nameCount; i++) {
                            names[i] = nameCursor.getString(0);
                            nameIds[i] = nameCursor.getInt(1);
                            nameCursor.moveToNext();
                        }
                        // Put the names in the order of the sound file rows
                        zalvolioNames = new String[zalvolioCount];
                        for (int i = 0; i < zalvolioCount; i++) {
                            for (int j = 0; j < nameCount; j++) {
                                if (zalvolioIds[i] == nameIds[j]) {
                                    zalvolioNames[i] = names[j];
                                    break;
                                }
                            }
                        }
                    }
                    nameCursor.close();
                }
                zalvolioCursor.close();
            }
            this.praiseNameList = zalvolioNames;
        }
        // Both rows are rebuilt from the flags. Example: flags {true,false,false,true} give row 0
        // {3,0,0,3}, row 1 {0,3,3,0} and downloadedFileCount 2. All selections and counts start
        // again from zero.
        this.downloadStatus = new Integer[2][praiseNameList.length];
        this.downloadedFileCount = 0;
        this.downloadSelectedCount = 0;
        this.deleteSelectedCount = 0;
        for (int i = 0; i < this.praiseNameList.length; i++) {
            if (isMadahUpdated[i]) {
                this.downloadStatus[0][i] = 3;
                this.downloadStatus[1][i] = 0;
                this.downloadedFileCount++;
            } else {
                this.downloadStatus[0][i] = 0;
                this.downloadStatus[1][i] = 3;
            }
        }
    }

    /**
     * Adjusts the count of the active mode only, so callers must have set pageMode to the row they
     * are changing.
     */
    private void increaseSelectedCounts() {
        if (pageMode == DOWNLOAD_MODE)
            downloadSelectedCount++;
        else
            deleteSelectedCount++;
    }

    private void decreaseSelectedCounts() {
        if (pageMode == DOWNLOAD_MODE)
            downloadSelectedCount--;
        else
            deleteSelectedCount--;
    }

    /**
     * The add-to-queue message is shown only while isActive is set; any other message is always
     * shown.
     */
    private void showManageDialog(Context context, int callbackType, String message) {
        this.behaviorDialog = new BehaviorDialog(context);
        this.behaviorDialog.listener = this;
        this.behaviorDialog.mode = callbackType;
        this.behaviorDialog.setContent(getString(R.string.titleAppName), message);
        if (isActive && message.equals(getString(R.string.AddToQueueDownload)))
            this.behaviorDialog.show2();
        else if (!message.equals(getString(R.string.AddToQueueDownload)))
            this.behaviorDialog.show2();
    }

    /**
     * Maps status to dialog type: 1 and 2 give 1, 4 gives 3, 3 gives 4, and anything else gives 1.
     * The dialog is posted with runOnUiThread so callers on any thread can raise it.
     */
    private void manageAlert(String msg) {
        int callbackType = 1;
        switch (status) {
            case 1:
            case GOTO_MANAGE_PAYMENT:
                break;
            default:
                if (status == DELETE_SOUND_FILE_ALERT)
                    callbackType = DISABLED_STATE;
                else if (status == DISABLED_STATE)
                    callbackType = DELETE_SOUND_FILE_ALERT;
                else
                    callbackType = 1;
                break;
        }
        final int dialogType = callbackType;
        runOnUiThread(() -> showManageDialog(this, dialogType, msg));
    }

    private void registerReceiver() {
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(viewpagerDoaReceiver, new IntentFilter("sound_Download"));
    }

    /**
     * Preselects from the intent in the active row. For a single-id entry, only the item whose
     * sizes value equals the id is selected, unless that item is disabled. For a multi-id entry,
     * every non-disabled item is selected. The id is then cleared so later reloads do not
     * reselect.
     */
    private void setItemOfDefaultDownload() {
        UpdateState selectedSpinnerItem = spinnerDataList[spinnerSelectedPosition];
        if (this.recyclerSelectedItemFromBundle != -1) {
            if (selectedSpinnerItem.ids.length == 1) {
                for (int i = 0; i < downloadStatus[pageMode].length; i++) {
                    if (selectedSpinnerItem.sizes[i] == this.recyclerSelectedItemFromBundle) {
                        if (downloadStatus[pageMode][i] != DISABLED_STATE) {
                            downloadStatus[pageMode][i] = SELECTED_STATE;
                            increaseSelectedCounts();
                        }
                        break;
                    }
                }
            } else {
                for (int i = 0; i < downloadStatus[pageMode].length; i++) {
                    if (downloadStatus[pageMode][i] != DISABLED_STATE) {
                        downloadStatus[pageMode][i] = SELECTED_STATE;
                        increaseSelectedCounts();
                    }
                }
            }
        }
        recyclerSelectedItemFromBundle = -1;
    }

    private void unRegisterReviver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(viewpagerDoaReceiver);
    }

    /**
     * Order matters: the rows are rebuilt before preselection, and changeCheckBoxState(false)
     * resets the mode's checkbox and then reconciles it with the preselected count. The adapter is
     * filled before setInDeleteMod may switch to delete mode and push the other row.
     */
    public void updateDataAndView() {
        getListInfoAndChangeDownloadStatus();
        setItemOfDefaultDownload();
        setSelectedSureForDownload();
        changeCheckBoxState(false);
        adapter.updateAdapter(pageMode, new ArrayList<>(Arrays.asList(downloadStatus[pageMode])), praiseNameList);
        setInDeleteMod();
        adapter.notifyDataSetChanged();
    }
}
