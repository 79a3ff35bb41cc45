/*
 * Lets the user pick one spinner entry, see its rows with per-row download state, and then either
 * download the selected rows or delete downloaded ones, switching between the two modes with a
 * header switch. onCreate reads the launch URI or extras, builds the repository and managers,
 * loads the spinner entries, registers a local broadcast receiver, and then builds the views. Each
 * spinner selection, broadcast or finished delete rebuilds the two-row downloadStatus table and
 * the counters from storage and the databases, and the adapter receives copies of the active row.
 * The tri-state header checkbox, row clicks and counters are kept in step through shared fields.
 * Alerts store their code in status, and behaviorDialogConfirmPressed acts on that code.
 */
package com.prilavel.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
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

import com.prilavel.babonnaeim.R;
import com.prilavel.base.BaseActivity;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.download.adapter.SureSelectAdapter;
import com.prilavel.general.customwidget.RtlGridLayoutManager;
import com.prilavel.permission.notification.NotificationPermissionHelper;
import com.prilavel.widget.CheckBoxTriStates;

import java.util.ArrayList;
import java.util.Arrays;

import config.AppConfig;
import database.PageDatabase;
import dialog.DialogBuilder;
import downloadrepository.DownloadRepository;
import downloadstate.DownloadStateHelper;
import managefile.ManageDeleteDownloadFile;
import managefile.ManageDownloadFiles;
import model.SpinnerItem;
import spinneradapter.SelectSureSpinnerAdapter;
import storage.StoragePermissionManager;
import util.ToastUtil;

/**
 * Activity that is its own listener for clicks, spinner selection, dialogs, row clicks, storage
 * permission, download and delete callbacks, the tri-state checkbox and the mode switch, so every
 * callback reaches the shared fields below.
 */
public class SelectSureActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemSelectedListener,
        DialogBuilder.DialogListener,
        SureSelectAdapter.OnClickItemListener, StoragePermissionManager.PermissionListener,
        ManageDownloadFiles.DownloadListener, ManageDeleteDownloadFile.DeleteListener,
        CheckBoxTriStates.OnCheckBoxChangedListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Page modes, also used as the first index of downloadStatus: row 0 holds download selections
     * and row 1 holds delete selections.
     */
    public static final int DOWNLOAD_MODE = 0;
    public static final int DELETE_MODE = 1;
    /**
     * Intent extra key that getBundle reads to open the screen directly in delete mode.
     */
    public static final String PAGE_MODE = "pageMode";

    /**
     * Per-row states in downloadStatus. A row that cannot be acted on in the current mode is
     * DISABLED_STATE and is never toggled by clicks or select-all.
     */
    public static final int NOT_SELECTED_STATE = 0;
    public static final int SELECTED_STATE = 1;
    public static final int DISABLED_STATE = 3;

    /**
     * Alert codes handed to OnManageAlert or onDeleteManageAlert. manageAlert maps them to dialog
     * ids, and behaviorDialogConfirmPressed maps them to the confirmed action.
     */
    public static final int SHOW_MESSAGE_ADD_TO_QUEUE = 3;
    public static final int GOTO_MANAGE_PAYMENT = 2;
    public static final int DOWNLOAD_TEXT_STATUS = 1;
    public static final int DELETE_SOUND_FILE_ALERT = 4;
    public static final int ERROR_IN_RESPONSE = 5;

    private static final String EMPTY_STRING = "";
    private static final String EQUAL_SEPARATOR = "=";
    //Data
    private int downloadType = 1;
    //for spinner
    private String[] praiseNameList = new String[0];
    /**
     * Indexed [pageMode][row]. It is rebuilt with one column per entry of praiseNameList, so both
     * must keep the same length.
     */
    private Integer[][] downloadStatus = new Integer[0][];
    /**
     * Index into spinnerDataList of the entry whose rows are shown. getSelectedItem and the delete
     * confirmation read it.
     */
    private int spinnerSelectedPosition;
    /**
     * Rows already on disk. Download mode has praiseNameList.length minus this many selectable
     * rows, and delete mode has exactly this many.
     */
    private int downloadedFileCount = 0;
    /**
     * Number of SELECTED_STATE cells in each row. They change only through
     * increase/decreaseSelectedCounts and are zeroed when the table is rebuilt.
     */
    private int downloadSelectedCount = 0;
    private int deleteSelectedCount = 0;
    //data passed from outside
    private SpinnerItem[] spinnerDataList;
    /**
     * Row and group ids taken from extras, or -1 when nothing should be preselected. The row id is
     * applied once by setItemOfDefaultDownload and then cleared.
     */
    private int recyclerSelectedItemFromBundle;
    private int spinnerSelectedItemFromBundle;
    //Download Object
    private DownloadRepository downloadRepository;
    /**
     * Reports for each requested pair whether its file is downloaded, and supplies the booleans
     * that seed downloadStatus.
     */
    private DownloadStateHelper contentInfo;
    private ManageDownloadFiles manageDownloadFiles;
    private ManageDeleteDownloadFile manageDeleteDownloadFile;
    //UI
    private Spinner spinner;
    private TextView tvSelectedCountItem;
    private View downloadLayoutButton;
    private TextView downloadModeTv;
    private TextView downloadTextTv;
    /**
     * Kept so the last dialog shown stays referenced. Its listener is this activity.
     */
    private DialogBuilder behaviorDialog;
    //Recycler
    private SureSelectAdapter adapter;
    /**
     * Header checkbox whose state is 0 for none, 1 for some and 2 for all. Each mode remembers its
     * own value in checkBoxState and deleteCheckBoxState.
     */
    private CheckBoxTriStates checkBoxTriStates;
    private SwitchCompat downloadPageSwitch;
    /**
     * Alert code from the latest manager callback. behaviorDialogConfirmPressed switches on this
     * field, not on its argument.
     */
    private int status;
    private int pageMode;
    private int checkBoxState;
    private int deleteCheckBoxState;
    /**
     * Reloads the table and refreshes the view whenever a "sound_Download" broadcast arrives, so
     * rows that finish downloading become disabled for download and enabled for delete.
     */
    public BroadcastReceiver viewpagerDoaReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("sound_Download".equals(intent.getAction())) {
                loadListInfo(SelectSureActivity.this);
                refreshDataAndView(SelectSureActivity.this);
            }
        }
    };

    /**
     * Stores the user's choice for the active mode only, then checkAll applies it to every
     * selectable row of that mode.
     */
    @Override
    public void onCheckBoxChangedListener(int checkBoxState) {
        if (pageMode == DOWNLOAD_MODE)
            this.checkBoxState = checkBoxState;
        else
            deleteCheckBoxState = checkBoxState;

        checkAll();
    }

    /**
     * Turning the switch off selects download mode and turning it on selects delete mode. Both
     * branches restore that mode's remembered checkbox state instead of resetting it, and then
     * hand the adapter a copy of that mode's row, because each mode keeps its own selections.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.header_switch) {
            if (!isChecked) {
                downloadPageSwitch.setText(R.string.download);
                downloadTextTv.setText(R.string.download);
                pageMode = DOWNLOAD_MODE;
                downloadModeTv.setText(getString(R.string.bs_download));
                downloadLayoutButton.setSelected(true);
                changeCheckBoxState(true);
            } else {
                downloadPageSwitch.setText(R.string.delete_str);
                downloadTextTv.setText(R.string.delete_str);
                pageMode = DELETE_MODE;
                downloadModeTv.setText(getString(R.string.bs_delete));
                downloadLayoutButton.setSelected(false);
                changeCheckBoxState(true);
            }
            setSelectedSureForDownload();
            adapter.updateAdapter(pageMode, new ArrayList<>(Arrays.asList(downloadStatus[pageMode])), praiseNameList);
        }
    }

    /**
     * The action button either starts the download or asks for delete confirmation, depending on
     * pageMode.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_action_navigation_back:
                finish();
                break;
            case R.id.download_select_sure_download_ll:
                if (pageMode == DOWNLOAD_MODE) {
                    // Without storage permission the request is made with code -1, and the
                    // download is started later from onSdPermissionGranted.
                    if (AppConfig.hasStoragePermission)
                        manageDownloadFiles.startDownload(getSelectedItem());
                    else
                        new StoragePermissionManager(this, this).checkPermission(-1);
                } else {
                    // Deleting needs at least one selected row. The confirmation goes out as
                    // DELETE_SOUND_FILE_ALERT through the delete manager's listener, and the
                    // actual deletion runs in behaviorDialogConfirmPressed.
                    if (deleteSelectedCount > 0) {
                        manageDeleteDownloadFile.listener.onDeleteManageAlert(DELETE_SOUND_FILE_ALERT,
                                manageDeleteDownloadFile.context.getString(R.string.deleteSoundFile));
                    } else {
                        Context context = manageDeleteDownloadFile.context;
                        ToastUtil.makeToast(context, context.getString(R.string.deleteSoundFile_nothing)).show();
                    }
                }
                break;
            case R.id.header_action_queue:
                gotoDownloadQueue();
                break;
        }
    }

    /**
     * Only 0 and 1 toggle. A disabled row (3) is left as it is and the counters do not move. The
     * header checkbox is then recomputed from the counts.
     */
    @Override
    public void onClickItem(int position) {
        if (downloadStatus[pageMode][position] == 0) {
            downloadStatus[pageMode][position] = 1;
            increaseSelectedCounts();
        } else if (downloadStatus[pageMode][position] == 1) {
            downloadStatus[pageMode][position] = 0;
            decreaseSelectedCounts();
        }
        setSelectedSureForDownload();
        changeCheckboxStateByClickingItem();
        adapter.updateStatuses(new ArrayList<>(Arrays.asList(downloadStatus[pageMode])));
    }

    /**
     * Order matters here: the passed data sets downloadType and pageMode, which the managers,
     * spinner source and layout manager read, and the spinner entries must exist before
     * setupSpinner searches them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.download_select_sure, "View_SelectSure");
        getPassedData();
        setUpData();
        setUpView();
        checkNotificationPermission();
    }

    /**
     * Unregisters the local receiver registered in setUpData.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterReviver();
    }

    /**
     * The request code is not checked. Any grant restarts the download with the current selection.
     */
    @Override
    public void onSdPermissionGranted(int requestCode) {
        manageDownloadFiles.startDownload(getSelectedItem());
    }

    /**
     * Download-side alerts arrive here. The code is kept in status so the later confirm press
     * knows which action to run.
     */
    @Override
    public void OnManageAlert(int status, String message) {
        //show dialog
        this.status = status;
        manageAlert(message);
    }

    /**
     * Called when the download service starts. In download mode, resetting checkBoxState to 0
     * makes checkAll clear every selected row and its counter, so the header and count return to
     * zero.
     */
    @Override
    public void onDownloadServiceStart() {
        checkBoxState = 0;
        checkBoxTriStates.setState(NOT_SELECTED_STATE);
        checkAll(); //checkBox change if required
        setSelectedSureForDownload();
    }

    /**
     * Delete-side alerts, including the delete confirmation. They share the status field with the
     * download alerts.
     */
    @Override
    public void onDeleteManageAlert(int status, String message) {
        //show dialog
        this.status = status;
        manageAlert(message);
    }

    /**
     * Both delete outcomes rebuild the table from disk, so deleted rows become selectable for
     * download again.
     */
    @Override
    public void onFileDeleteHasProblem(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        updateDataAndView();
    }

    @Override
    public void onFileDeleteSucceeded(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        updateDataAndView();
    }

    /**
     * On back, a visible progress dialog with a running download task is dismissed and the task
     * reference is dropped before the normal back handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //cancel download task from inside
            if (manageDownloadFiles.progressDialog != null && manageDownloadFiles.progressDialog.isShowing()
                    && manageDownloadFiles.downloadTask != null) {
                manageDownloadFiles.progressDialog.dismiss();
                manageDownloadFiles.downloadTask = null;
            }
            return super.onKeyDown(keyCode, event);
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Every spinner change, including the first programmatic selection, rebuilds the table. This
     * needs the adapter that setupRecycler creates.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        //update recycler view
        updateDataAndView();
    }

    /**
     * A data URI takes priority. Extras are read only when the intent carries no URI.
     */
    private void getPassedData() {
        if (!getUri()) {
            getBundle();
        }
    }

    private void setUpData() {
        initObject();
        getSpinnerDataList();
        registerReceiver();
    }

    /**
     * findViewById must run before initHeader, because initHeader marks downloadLayoutButton as
     * selected.
     */
    private void setUpView() {
        findViewById();
        initHeader();
        setUserActions();
        setupSpinner();
        setupRecycler();
    }

    /**
     * A data URI takes priority over extras. The part after the first "=", up to any "&", must
     * parse as an int, otherwise parseInt throws; an empty part selects type 2. A URI without "="
     * selects type 2. A URI launch preselects nothing
     * and keeps pageMode at DOWNLOAD_MODE.
     */
    private boolean getUri() {
        Uri uri = getIntent().getData();
        if (uri != null) {
            String pageNumberStr = uri.toString();
            if (pageNumberStr.contains(EQUAL_SEPARATOR)) {
                String[] splitStr = pageNumberStr.split(EQUAL_SEPARATOR, 2);
                String value = splitStr[1].split("&")[0];
                downloadType = value.isEmpty() ? 2 : Integer.parseInt(value);
            } else {
                downloadType = 2;
            }
            spinnerSelectedItemFromBundle = -1;
            recyclerSelectedItemFromBundle = -1;
            return true;
        }
        return false;
    }

    /**
     * Missing keys default to type 2, no preselection and download mode.
     */
    private void getBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            downloadType = bundle.getInt("dl_type", 2);
            spinnerSelectedItemFromBundle = bundle.getInt("idContent", -1);
            recyclerSelectedItemFromBundle = bundle.getInt("idMadah", -1);
            pageMode = bundle.getInt(PAGE_MODE, DOWNLOAD_MODE);
        }
    }

    /**
     * The delete manager receives downloadType, so the passed data must already be read.
     */
    private void initObject() {
        contentInfo = DownloadStateHelper.getInstance(this);
        //Repository
        downloadRepository = new DownloadRepository(this);
        manageDownloadFiles = new ManageDownloadFiles(this, this, this);
        manageDeleteDownloadFile = new ManageDeleteDownloadFile(this, this, downloadType);
    }

    private void findViewById() {
        spinner = currView.findViewById(R.id.download_select_sure_quary_sp);
        downloadLayoutButton = currView.findViewById(R.id.download_select_sure_download_ll);
        tvSelectedCountItem = currView.findViewById(R.id.download_select_sure_download_count_tv);
        downloadModeTv = currView.findViewById(R.id.download_select_sure_download_iv);
        downloadTextTv = currView.findViewById(R.id.download_select_sure_download_tv);
    }

    /**
     * Type 2 shows one title and every other type shows the other. The switch starts unchecked,
     * which is download mode.
     */
    private void initHeader() {
        TextView title = currView.findViewById(R.id.header_title);
        if (downloadType == 2)
            title.setText(getString(R.string.zalvolio));
        else
            title.setText(getString(R.string.prayer));

        TextView headerText = currView.findViewById(R.id.header_checkboxText);
        headerText.setVisibility(View.VISIBLE);

        FontIconTextView back = currView.findViewById(R.id.header_action_navigation_back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);

        checkBoxTriStates = currView.findViewById(R.id.header_checkbox);
        checkBoxTriStates.setListener(this);
        checkBoxTriStates.setVisibility(View.VISIBLE);

        downloadPageSwitch = currView.findViewById(R.id.header_switch);
        downloadPageSwitch.setVisibility(View.VISIBLE);
        downloadPageSwitch.setOnCheckedChangeListener(this);
        downloadPageSwitch.setText(R.string.download);
        downloadPageSwitch.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/IRANSans(FaNum)_Medium.ttf"));

        downloadLayoutButton.setSelected(true);
    }

    /**
     * Looks up the action button again and attaches the click listener.
     */
    private void setUserActions() {
        downloadLayoutButton = currView.findViewById(R.id.download_select_sure_download_ll);
        downloadLayoutButton.setOnClickListener(this);
    }

    /**
     * Chooses the entry that holds the group id from extras before attaching the adapter, so the
     * first selection callback loads that entry.
     */
    private void setupSpinner() {
        spinnerSelectedPosition = getSpinnerPosition();
        SelectSureSpinnerAdapter spinnerAdapter = new SelectSureSpinnerAdapter(this, spinnerDataList);
        spinner.setAdapter(spinnerAdapter);
        spinner.setOnItemSelectedListener(this);
        spinner.setSelection(spinnerSelectedPosition);
    }

    /**
     * Type 2 uses a single-column list, and other types use a two-column right-to-left grid. The
     * adapter starts empty and is filled by the first updateDataAndView.
     */
    private void setupRecycler() {
        RecyclerView recyclerView = currView.findViewById(R.id.download_select_sure_rv);
        RecyclerView.LayoutManager layoutManager;
        if (downloadType == 2)
            layoutManager = new LinearLayoutManager(this);
        else {
            layoutManager = new RtlGridLayoutManager(this, 2);
        }
        recyclerView.setLayoutManager(layoutManager);
        //create adapter
        adapter = new SureSelectAdapter(this, this, downloadType, new ArrayList<>(), new String[0], pageMode);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Registered with LocalBroadcastManager, so only broadcasts sent through that manager inside
     * this app reach the receiver.
     */
    private void registerReceiver() {
        LocalBroadcastManager.getInstance(this).registerReceiver(viewpagerDoaReceiver, new IntentFilter("sound_Download"));
    }

    private void unRegisterReviver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(viewpagerDoaReceiver);
    }

    /**
     * Calling setChecked(true) fires onCheckedChanged only when the switch was unchecked. This is
     * how a screen opened with pageMode DELETE_MODE gets its delete labels after the first load.
     * Later calls leave an already checked switch alone.
     */
    private void setInDeleteMod() {
        if (pageMode == DELETE_MODE) {
            downloadPageSwitch.setChecked(true);
        }
    }

    /**
     * The spinner source depends on downloadType: type 2 loads one entry list and every other type
     * loads the other.
     */
    private void getSpinnerDataList() {

        if (downloadType == 2)
            spinnerDataList = downloadRepository.getZalvolioSpinnerData("");
        else
            spinnerDataList = downloadRepository.getPrayerSpinnerData("");

    }

    /**
     * Scans every entry's groupIds for the group id from extras. The break exits only the inner
     * loop, so if several entries contain the id the last one wins. It returns 0 when none
     * matches.
     */
    private int getSpinnerPosition() {
        int spinnerPosition = 0;

        for (int i = 0; i < spinnerDataList.length; i++) {
            for (int idPraise = 0; idPraise < spinnerDataList[i].groupIds.length; idPraise++) {
                if (spinnerDataList[i].groupIds[idPraise] == spinnerSelectedItemFromBundle) {
                    spinnerPosition = i;
                    break;
                }
            }
        }
        return spinnerPosition;
    }

    /**
     * Rebuilds the table, applies any pending preselection, and then resets the active mode's
     * checkbox before recomputing it from the new counts. changeCheckBoxState(false) must follow
     * the rebuild, because it reads the fresh counters and row totals.
     */
    private void updateDataAndView() {
        getListInfoAndChangeDownloadStatus();
        setItemOfDefaultDownload();
        setSelectedSureForDownload();
        //view
        changeCheckBoxState(false);
        adapter.updateAdapter(pageMode, new ArrayList<>(Arrays.asList(downloadStatus[pageMode])), praiseNameList);
        setInDeleteMod();
        adapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds both status rows for the spinner entry now selected, fills praiseNameList with one
     * label per row, and zeroes all three counters. The arguments to getDownloadStatus are swapped
     * between the branches so that page ids always go first and zalvolio ids second. In type 2 the
     * groups are maddahs and the items are pages; otherwise the groups are pages and the items are
     * maddahs.
     */
    private void getListInfoAndChangeDownloadStatus() {
        spinnerSelectedPosition = spinner.getSelectedItemPosition();

        boolean[] booleans;
        //get downloaded status
        if (downloadType == 2) {
            // Type 2 passes itemIds as page ids and groupIds as zalvolio ids. The returned
            // booleans are indexed like the rows built below.
            booleans = contentInfo.getDownloadStatus(spinnerDataList[spinnerSelectedPosition].itemIds,
                    spinnerDataList[spinnerSelectedPosition].groupIds);

            //page names of the selected zalvolio
            int zalvolioId = spinnerDataList[spinnerSelectedPosition].groupIds[0];
            String[] pageNames = new String[0];
            Cursor cursor = downloadRepository.dataSource.db.query("AllSoundFile", new String[]{"PageTextDoa"},
                    "ZalvolioID=" + zalvolioId, null, null, null, null);
            // The page numbers are gathered in cursor order, and this order decides the row order
            // of the list.
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                int count = cursor.getCount();
                int[] pageNumbers = new int[count];
                for (int i = 0; i < count; i++) {
                    pageNumbers[i] = cursor.getInt(0);
                    cursor.moveToNext();
                }
                PageDatabase pageDatabase = PageDatabase.getInstance();
                // Builds an SQL IN list from the page numbers, for example pages 12 and 15 give
                // "(12,15)". It is built only when count is at least 1, so the last element always
                // exists.
                String pagesIn = "(";
                for (int i = 0; i < count - 1; i++) {
                    pagesIn = pagesIn + pageNumbers[i] + ",";
                }
                pagesIn = pagesIn + pageNumbers[count - 1] + ")";
                String query = "SELECT b.FDName,a.PageNO FROM (Select ID,PageNO From PageNumber WHERE PageNO in " + pagesIn
                        + ") a JOIN TreeView b ON a.ID=b.ID ";
                Cursor nameCursor = pageDatabase.db.rawQuery(query, null);
                nameCursor.moveToFirst();
                if (nameCursor.getCount() > 0) {
                    int nameCount = nameCursor.getCount();
                    String[] names = new String[nameCount];
                    int[] namePageNumbers = new int[nameCount];
                    for (int i = 0; i < nameCount; i++) {
                        names[i] = nameCursor.getString(0);
                        namePageNumbers[i] = nameCursor.getInt(1);
                        nameCursor.moveToNext();
                    }
                    //keep the order of the page numbers
                    pageNames = new String[count];
                    for (int i = 0; i < count; i++) {
                        for (int j = 0; j < nameCount; j++) {
                            if (pageNumbers[i] == namePageNumbers[j]) {
                                pageNames[i] = names[j];
                                break;
                            }
                        }
                    }
                }
                nameCursor.close();
            }
            cursor.close();
            praiseNameList = pageNames;
        } else {
            // Other types pass groupIds as page ids and itemIds as zalvolio ids, the reverse of
            // the type 2 call.
            booleans = contentInfo.getDownloadStatus(spinnerDataList[spinnerSelectedPosition].groupIds,
                    spinnerDataList[spinnerSelectedPosition].itemIds);

            //zalvolio names of the selected page
            int[] pageIds = spinnerDataList[spinnerSelectedPosition].groupIds;
            String[] zalvolioNames = new String[0];
            // When the entry covers several pages, the list has a single row labelled
            // variableZalvolio instead of one row per zalvolio. That single row is what makes
            // getSelectedItem and the multi-group delete walk every page/zalvolio pair only once.
            if (pageIds.length > 1) {
                zalvolioNames = new String[]{downloadRepository.dataSource.context.getString(R.string.variableZalvolio)};
            } else {
                // With exactly one page, its zalvolio ids are read in cursor order and become the
                // rows.
                Cursor cursor = downloadRepository.dataSource.db.query("AllSoundFile", new String[]{"ZalvolioID"},
                        "PageSoundDoa =" + pageIds[0], null, null, null, null);
                cursor.moveToFirst();
                if (cursor.getCount() > 0) {
                    int count = cursor.getCount();
                    int[] zalvolioIds = new int[count];
                    for (int i = 0; i < count; i++) {
                        zalvolioIds[i] = cursor.getInt(0);
                        cursor.moveToNext();
                    }
                    // Same IN-list construction, for example ids 4, 7 and 9 give "(4,7,9)".
                    String zalvolioIn = "(";
                    for (int i = 0; i < count - 1; i++) {
                        zalvolioIn = zalvolioIn + zalvolioIds[i] + ",";
                    }
                    zalvolioIn = zalvolioIn + zalvolioIds[count - 1] + ")";
                    zalvolioNames = new String[0];
                    Cursor nameCursor = downloadRepository.dataSource.db.query("Zalvolio",
                            new String[]{"NameZalvolio", "IDZalvolio"}, "IDZalvolio in " + zalvolioIn,
                            null, null, null, null);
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
                        //keep the order of the zalvolio ids
                        zalvolioNames = new String[count];
                        for (int i = 0; i < count; i++) {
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
                cursor.close();
            }
            praiseNameList = zalvolioNames;
        }

        // A fresh table means every earlier selection and count is dropped. For example, booleans
        // {true,false,false} give a download row {3,0,0}, a delete row {0,3,3} and a
        // downloadedFileCount of 1.
        downloadStatus = new Integer[2][praiseNameList.length];
        downloadedFileCount = 0;
        downloadSelectedCount = 0;
        deleteSelectedCount = 0;

        for (int i = 0; i < praiseNameList.length; i++) {
            // booleans must have at least praiseNameList.length entries, one per row.
            if (booleans[i]) {
                downloadStatus[DOWNLOAD_MODE][i] = DISABLED_STATE;
                downloadStatus[DELETE_MODE][i] = NOT_SELECTED_STATE;
                downloadedFileCount++;
            } else {
                downloadStatus[DOWNLOAD_MODE][i] = NOT_SELECTED_STATE;
                downloadStatus[DELETE_MODE][i] = DISABLED_STATE;
            }
        }
    }

    /**
     * Builds the download request as "page_zalvolio" pairs joined by "~~". In type 2 this is
     * itemId_groupId, for example selected items 7 and 9 in group 4 give "7_4~~9_4". Otherwise it
     * is groupId_itemId. Returns "" when nothing is selected.
     */
    private String getSelectedItem() {
        // Reads only the download row, so selections made in delete mode are never sent for
        // download.
        StringBuilder selectedItem = new StringBuilder();
        SpinnerItem mahItem = spinnerDataList[spinnerSelectedPosition];

        if (downloadType == 2) {
            for (int position = 0; position < praiseNameList.length; position++) {
                if (downloadStatus[DOWNLOAD_MODE][position] == SELECTED_STATE) {
                    selectedItem.append(mahItem.itemIds[position]);
                    selectedItem.append("_");
                    selectedItem.append(mahItem.groupIds[0]);
                    selectedItem.append("~~");
                }
            }

        } else {
            for (int positionPage = 0; positionPage < praiseNameList.length; positionPage++) {
                if (downloadStatus[DOWNLOAD_MODE][positionPage] == SELECTED_STATE) {
                    if (mahItem.groupIds.length == 1) {
                        selectedItem.append(mahItem.groupIds[0]);
                        selectedItem.append("_");
                        selectedItem.append(mahItem.itemIds[positionPage]);
                        selectedItem.append("~~");
                    } else
                        for (int position = 0; position < mahItem.groupIds.length; position++) {
                            for (int ayashId : downloadRepository.dataSource.getZalvolioIds(mahItem.groupIds[position])) {
                                selectedItem.append(mahItem.groupIds[position]);
                                selectedItem.append("_");
                                selectedItem.append(ayashId);
                                selectedItem.append("~~");
                            }
                        }
                }
            }
        }
        //remove trailing ~~
        if (selectedItem.length() > 2)
            selectedItem = new StringBuilder(selectedItem.substring(0, selectedItem.length() - 2));

        // Returns "" when nothing is selected, because the trim step runs only on a non-empty
        // builder.
        return selectedItem.toString();
    }

    /**
     * Preselects the row whose item id came from extras, in the active mode's row, unless that row
     * is disabled. With several groups the single row is selected instead. Afterwards the id is
     * cleared, so later rebuilds from broadcasts or spinner changes do not reselect it.
     */
    private void setItemOfDefaultDownload() {

        SpinnerItem mahItem = spinnerDataList[spinnerSelectedPosition];

        if (recyclerSelectedItemFromBundle != -1) {
            if (mahItem.groupIds.length == 1) {
                for (int i = 0; i < downloadStatus[pageMode].length; i++) {
                    if (mahItem.itemIds[i] == recyclerSelectedItemFromBundle) {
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

    /**
     * Mode 0 is DOWNLOAD_MODE. Each mode's counter tracks only its own row of downloadStatus.
     */
    private void increaseSelectedCounts() {
        if (pageMode == 0)
            downloadSelectedCount++;
        else
            deleteSelectedCount++;
    }

    private void decreaseSelectedCounts() {
        if (pageMode == 0)
            downloadSelectedCount--;
        else
            deleteSelectedCount--;
    }

    /**
     * Shows the active mode's selected count followed by the item label.
     */
    private void setSelectedSureForDownload() {
        String text;
        if (pageMode == DOWNLOAD_MODE)
            text = downloadSelectedCount + " " + getString(R.string.itemName_st);
        else
            text = deleteSelectedCount + " " + getString(R.string.itemName_st);
        tvSelectedCountItem.setText(text);
    }

    /**
     * With false, the active mode's remembered checkbox state is reset to 0, as after a rebuild.
     * With true, the remembered state is restored, as after a mode switch. Either way the state is
     * then corrected from the counts and the checkbox enablement is updated.
     */
    private void changeCheckBoxState(boolean checkBoxCancellation) {

        int updatedCheckBox;

        if (pageMode == DOWNLOAD_MODE) {
            if (!checkBoxCancellation) {
                checkBoxState = NOT_SELECTED_STATE;
                updatedCheckBox = NOT_SELECTED_STATE;
            } else
                updatedCheckBox = checkBoxState;
        } else {
            if (!checkBoxCancellation) {
                deleteCheckBoxState = NOT_SELECTED_STATE;
                updatedCheckBox = NOT_SELECTED_STATE;
            } else
                updatedCheckBox = deleteCheckBoxState;
        }

        checkBoxTriStates.setState(updatedCheckBox);

        changeCheckboxStateByClickingItem();
        setSelectedSureForDownload();
        controlCheckboxEnable();
    }

    /**
     * The notification prompt is skipped when the screen opens in delete mode, because only
     * downloads post notifications on that channel.
     */
    private void checkNotificationPermission() {
        if (pageMode == DELETE_MODE) {
            return;
        }

        if (!NotificationPermissionHelper.isNotificationEnabled(getString(R.string.download_notify_channel_id))) {
            NotificationPermissionHelper.showPermissionDialog(this, getString(R.string.download_notify_alert_title));
        }
    }

    /**
     * Download mode disables the checkbox when every row is already downloaded, and delete mode
     * disables it when nothing is downloaded. An empty list in download mode gives 0 == 0, so the
     * checkbox is disabled.
     */
    private void controlCheckboxEnable() {
        if (pageMode == DOWNLOAD_MODE && downloadedFileCount == praiseNameList.length) {
            checkBoxTriStates.setEnabled(false);
        } else if (pageMode == DELETE_MODE && downloadedFileCount == 0) {
            checkBoxTriStates.setEnabled(false);
        } else {
            checkBoxTriStates.setEnabled(true);
        }
    }

    /**
     * Derives the header state from how many of the selectable rows are selected. For example,
     * with 4 rows and 1 downloaded in download mode there are 3 selectable rows: 2 selected gives
     * 1 (partial), 3 gives 2 (all), and 0 gives 0.
     */
    private void changeCheckboxStateByClickingItem() {
        int keySelectedCount, allFilesCount; //count by current mode
        int checkboxState = getCurrentModeCheckboxState(); //state by current mode

        if (pageMode == DOWNLOAD_MODE) {
            keySelectedCount = downloadSelectedCount;
            allFilesCount = praiseNameList.length - downloadedFileCount;
        } else {
            keySelectedCount = deleteSelectedCount;
            allFilesCount = downloadedFileCount;
        }

        //some but not all items selected
        if ((checkboxState == NOT_SELECTED_STATE && keySelectedCount > 0 && keySelectedCount != allFilesCount)
                || (checkboxState == 2 && keySelectedCount > 0 && keySelectedCount != allFilesCount)) {
            checkboxState = 1;
        }//all files selected
        else if ((checkboxState == 1 && keySelectedCount == allFilesCount && allFilesCount != 0)
                || (checkboxState == NOT_SELECTED_STATE && keySelectedCount == allFilesCount && allFilesCount != 0)) {
            checkboxState = 2;
        }//all files unselected
        else if ((checkboxState == 2 && keySelectedCount == 0)
                || (checkboxState == 1 && keySelectedCount == 0)) {
            checkboxState = NOT_SELECTED_STATE;
        }

        if (pageMode == DOWNLOAD_MODE) {
            checkBoxState = checkboxState;
        } else {
            deleteCheckBoxState = checkboxState;
        }

        checkBoxTriStates.setState(checkboxState);
    }

    /**
     * States 1 and 2 both select every NOT_SELECTED row, and state 0 clears every SELECTED row.
     * Disabled rows are skipped, and the counter moves once per changed row, so it keeps matching
     * the number of selected cells.
     */
    private void checkAll() {
        int checkBoxState = getCurrentModeCheckboxState();

        if (checkBoxState == 2
                || checkBoxState == 1) {
            for (int i = 0; i < praiseNameList.length; i++) {
                if (downloadStatus[pageMode][i] == NOT_SELECTED_STATE) {
                    downloadStatus[pageMode][i] = SELECTED_STATE;
                    increaseSelectedCounts();
                }
            }
        } else if (checkBoxState == NOT_SELECTED_STATE) {
            for (int i = 0; i < praiseNameList.length; i++) {
                if (downloadStatus[pageMode][i] == SELECTED_STATE) {
                    downloadStatus[pageMode][i] = NOT_SELECTED_STATE;
                    decreaseSelectedCounts();
                }
            }
        }

        setSelectedSureForDownload();
        adapter.updateStatuses(new ArrayList<>(Arrays.asList(downloadStatus[pageMode])));
    }

    /**
     * Opens the download queue screen with dl_type 0.
     */
    private void gotoDownloadQueue() {
        Intent intent = new Intent(this, DownloadActivity.class);
        intent.putExtra("dl_type", 0);
        startActivity(intent);
    }

    /**
     * Maps alert codes to dialog ids: payment and text download become 1, add-to-queue becomes 4,
     * delete confirmation becomes 3, and unknown codes fall back to 1. runOnUiThread lets manager
     * callbacks on other threads show the dialog.
     */
    private void manageAlert(String message) {
        //status of the dialog to show
        int instantStatus;
        switch (this.status) {
            case GOTO_MANAGE_PAYMENT:
            case DOWNLOAD_TEXT_STATUS:
                instantStatus = 1;
                break;
            case SHOW_MESSAGE_ADD_TO_QUEUE:
                instantStatus = 4;
                break;
            case DELETE_SOUND_FILE_ALERT:
                instantStatus = 3;
                break;
            default:
                instantStatus = 1;
        }

        runOnUiThread(() -> showManageAlert(this, this, instantStatus, message));
    }

    private int getCurrentModeCheckboxState() {
        if (pageMode == DOWNLOAD_MODE)
            return checkBoxState;
        else {
            return deleteCheckBoxState;
        }
    }

    /**
     * Acts on the stored status field. Payment starts only when the download manager holds both a
     * payment item and a purchase manager.
     */
    @Override
    public void behaviorDialogConfirmPressed(int status) {
        switch (this.status) {
            case DOWNLOAD_TEXT_STATUS:
                manageDownloadFiles.downloadText();
                break;
            case GOTO_MANAGE_PAYMENT:
                if (manageDownloadFiles.paymentItem != null && manageDownloadFiles.purchaseManager != null) {
                    manageDownloadFiles.purchaseManager.startPurchase(manageDownloadFiles.paymentItem);
                }
                break;
            case SHOW_MESSAGE_ADD_TO_QUEUE:
                gotoDownloadQueue();
                break;
            case DELETE_SOUND_FILE_ALERT:
                int result;
                SpinnerItem mahItem;
                ArrayList<Integer> stateList;

                mahItem = spinnerDataList[spinnerSelectedPosition];
                // result starts at 2 and is overwritten by each deleteFile call, so the message
                // reflects only the last file deleted. A last result of 3 shows no message, 1
                // reports success, and anything else reports a problem.
                result = 2;
                stateList = new ArrayList<>(Arrays.asList(downloadStatus[DELETE_MODE]));
                if (manageDeleteDownloadFile.downloadType == 2) {
                    for (int position = 0; position < stateList.size(); position++) {
                        if (stateList.get(position) == 1)
                            result = manageDeleteDownloadFile.deleteFile(mahItem.itemIds[position], mahItem.groupIds[0]);
                    }
                } else {

                    // Mirrors getSelectedItem's pairing: with one page each selected row pairs
                    // that page with its zalvolio, and with several pages every page/zalvolio pair
                    // is deleted.
                    if (mahItem.groupIds.length == 1) {
                        for (int positionPage = 0; positionPage < stateList.size(); positionPage++) {
                            if (stateList.get(positionPage) == 1)
                                result = manageDeleteDownloadFile.deleteFile(mahItem.groupIds[0], mahItem.itemIds[positionPage]);
                        }
                    } else
                        for (int i = 0; i < mahItem.groupIds.length; i++) {
                            for (int ayashId : manageDeleteDownloadFile.repository.dataSource.getZalvolioIds(mahItem.groupIds[i])) {
                                result = manageDeleteDownloadFile.deleteFile(mahItem.groupIds[i], ayashId);
                            }
                        }
                }

                if (result != 3) {
                    if (result == 1) {
                        manageDeleteDownloadFile.listener.onFileDeleteSucceeded(manageDeleteDownloadFile.context.getString(R.string.DeleteContentSucceed));
                    } else {
                        manageDeleteDownloadFile.listener.onFileDeleteHasProblem(manageDeleteDownloadFile.context.getString(R.string.DeleteContentErrorSpecific));
                    }
                }
                break;
        }
    }

    @Override
    public void behaviorDialogCancelPressed(boolean doInBackground) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        //not use
    }

    /**
     * Static entry point used from the lambda in manageAlert to reach the instance dialog method.
     */
    public static void showManageAlert(SelectSureActivity selectSureActivity, Context context, int id, String message) {
        selectSureActivity.showManageDialog(context, id, message);
    }

    /**
     * The dialog's status carries the mapped dialog id. While isActive is false, the add-to-queue
     * message is not shown, but other messages still are.
     */
    private void showManageDialog(Context context, int status, String message) {
        behaviorDialog = new DialogBuilder(context);
        behaviorDialog.listener = this;
        behaviorDialog.status = status;
        behaviorDialog.setTitleAndMessage(getString(R.string.information_str), message);
        if (isActive) {
            if (message.equals(getString(R.string.AddToQueueDownload)))
                behaviorDialog.show();
            else
                behaviorDialog.show();
        } else {
            if (!message.equals(getString(R.string.AddToQueueDownload)))
                behaviorDialog.show();
        }
    }

    /**
     * Static wrappers that the broadcast receiver calls to reload the table and refresh the view.
     */
    public static void refreshDataAndView(SelectSureActivity selectSureActivity) {
        selectSureActivity.updateDataAndView();
    }

    public static void loadListInfo(SelectSureActivity selectSureActivity) {
        selectSureActivity.getListInfoAndChangeDownloadStatus();
    }
}
