/*
 * Shows the user's favorite telralor entries in a paged RecyclerView, loading them from the server
 * in batches of ids read from FavoriteBabStore. onCreateView builds the header and list and sends
 * the first request, and sendRequestForAllFavoriteTelralor sends up to len ids starting at
 * currentOffset. The reply comes back through onResponse, which uses the shared level field to
 * pick a handler; that handler parses the "##"-delimited text and appends entries to
 * dataListTelralor, the same list the adapter shows. showMyDialog sets isRunThread, and each
 * handler acts on a reply only while that flag is set, otherwise just closing the loading dialog.
 * Scroll, refresh and UI-update callbacks live in their own classes and reach private state
 * through the static accessors at the end.
 */
package com.prilavel.telralor.ui.fragment;

import com.prilavel.babonnaeim.R;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.activation.ActivationManager;
import app.codes.TelralorHistoryEntry;
import app.codes.NamedCode;
import app.core.StorageHelper;
import app.db.FavoriteBabStore;
import app.db.HistoryStore;
import app.dialog.BehaviorDialog;
import app.dialog.BehaviorDialogListener;
import app.dialog.LoadingDialog;
import app.dialog.NoInternetDialog;
import app.factory.StringHelper;
import app.filter.TelralorFilterListener;
import app.filter.TelralorFilterPopup;
import app.filter.TelralorPageCountListener;
import app.model3.BackupInfo;
import app.network3.TelralorRequest;
import app.network3.ResponseListener;
import app.prefs.AppPreferences;

import com.prilavel.base.BaseFragment;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.telralor.adapter.FavoriteRemoveListener;
import com.prilavel.telralor.adapter.TelralorListAdapter;
import com.prilavel.telralor.ui.TelralorActivity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the listener interfaces itself, so the adapter, filter popup, dialogs and network
 * requests all call back into this one instance, which holds the paging and dialog state.
 */
public class TelralorListFavoriteFragment extends BaseFragment implements View.OnClickListener, TelralorPageCountListener, BehaviorDialogListener, ResponseListener, TelralorFilterListener, FavoriteRemoveListener {
    /**
     * statusAlert value whose confirm press runs handleActivation on the stored activation model.
     */
    private final int goto_manage_payment = 25;
    private TelralorListAdapter telralorListAdapter;
    /**
     * Owned here and handed to the adapter, so clearing, appending or removing entries changes
     * what the adapter shows once it is notified.
     */
    private final List<TelralorHistoryEntry> dataListTelralor = new ArrayList<>();
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Scroll-position values used only by the scroll callback, which reads and writes them through
     * the static accessors.
     */
    private int visibleItemCount, totalItemCount, pastVisiblesItems;
    private StorageHelper globalFunction;
    private HistoryStore manageDBTelralor;
    /**
     * Starts at the list size in initList and is reset to zero by resetList; the scroll callback
     * reads and updates it through accessors.
     */
    private int positionEndOfList;
    /**
     * Set by showMyDialog when a request starts; while it is false, a response handler does
     * nothing with a reply except close the dialog.
     */
    private boolean isRunThread = false;
    private LoadingDialog progressMyDialog;
    private LinearLayoutManager mLayoutManager;
    /**
     * Type read from the fragment arguments; it decides which filter items are built and whether a
     * filter pick sends a request.
     */
    private int currTypeTelralor;
    private ImageView ivFilterTelralor;
    private AppCompatActivity mActivity;
    private ActivationManager mPaymentUtil;
    private BackupInfo activationModel;
    /**
     * Code of the alert being shown, set before each manageAlert so behaviorDialogConfirmPressed
     * can tell which alert was confirmed.
     */
    private int statusAlert;
    private final boolean isVisible = false;
    /**
     * Which request the next onResponse belongs to; it is set just before a request is sent, and a
     * later request overwrites it.
     */
    private int level = 0;
    /**
     * Values for level: sendRequestForAllFavoriteTelralor sets 9, SendRequestGetPage sets 5, and
     * onResponse has cases for 9, 5 and 3.
     */
    private static final int LEVEL_REGISTR_USER = 3;
    private static final int LEVEL_GET_Favorite_TELRALOR_INFO = 9;
    private static final int LEVEL_PARCIPATE_GET_TELRALOR_List = 4;
    private static final int LEVEL_PARCIPATE_GET_PAGE = 5;
    /**
     * Number of favorite ids sent per request, and the step by which currentOffset moves after a
     * page is parsed.
     */
    private static final int len = 20;
    /**
     * Index in allFavTelralorId of the first id of the next request.
     */
    private int currentOffset = 0;
    private int[] allFavTelralorId;

    /**
     * Marker for an empty field in server replies, always compared case-insensitively.
     */
    private static final String defaultUsewrInfo = "%%";
    private static final String defaultMessage = "%%";
    /**
     * statusAlert codes; behaviorDialogConfirmPressed takes no action for any of them.
     */
    private static final int errorInconnection = 10;
    private static final int MessageGoRegister = 15;
    private static final int MessageOKForSelectPage = 18;
    private static final int message_server = 20;
    private static final int MessageServer = 14;
    private static final int Erroe_In_info = 45;
    private static final String TYPE_TELRALOR = "type telralor";

    /**
     * Separators of the reply format; String.split reads them as regular expressions, and none of
     * their characters is special in Java regex.
     */
    private static final String feildTelralorSplit = "~~";
    private static final String recordUserTelralorSplit = "@@";
    public static final String recordSplit = "##";
    private static final int TYPE_NEW_TELRALOR = 0;
    public static final int TYPE_POPULAR_TELRALOR = 1;

    public TelralorListFavoriteFragment() {
    }

    /**
     * Only the type goes into the arguments, and onCreate reads it back under TYPE_TELRALOR.
     */
    public static TelralorListFavoriteFragment newInstance(int DependencyID, boolean isGroup, int type) {
        TelralorListFavoriteFragment fragmentTelralor = new TelralorListFavoriteFragment();
        Bundle args = new Bundle();

        args.putInt(TYPE_TELRALOR, type);

        fragmentTelralor.setArguments(args);
        return fragmentTelralor;
    }

    /**
     * The caller has checked that the reply starts with "##", so splitting gives an empty item 0,
     * the message at item 1 and records from item 2 on. For "##%%##%%" the parts are "", "%%" and
     * "%%": item 2 is the empty marker and so is the message, so only the dialog closes.
     */
    private void SplitAllTelralorInfo(String strUserTelralorInfo) {
        final int indexNameTelralor = 1;
        String[] strArrayNameTelralor;

        strArrayNameTelralor = strUserTelralorInfo.split(recordSplit);
        String message = strArrayNameTelralor[indexNameTelralor];
        if (strArrayNameTelralor[2].equalsIgnoreCase(defaultUsewrInfo)) {

            if (!message.equalsIgnoreCase(defaultMessage)) {
                statusAlert = MessageServer;
                manageAlert(message);
            }
            dismissMyDialog();
            return;
        }

        // Each item from index 2 on is one record, and every parsed record is appended after those
        // from earlier pages.
        for (int i = 2; i < strArrayNameTelralor.length; i++) {
            // Record fields split on "~~": 0 id, 1 title, 2 owner, 3 date, 4 start, 5 end, 6
            // status, 7 read pages, 8 total pages, under the names TelralorListAdapter shows. The
            // id and status must be integers or parseInt throws.
            String[] splitedInfo = strArrayNameTelralor[i].split(feildTelralorSplit);
            TelralorHistoryEntry entry = new TelralorHistoryEntry();
            entry.id = Integer.parseInt(splitedInfo[0]);
            entry.title = (splitedInfo[1]);
            entry.userName = (splitedInfo[2]);
            entry.date = (splitedInfo[3]);
            entry.startDate = globalFunction.parseField(splitedInfo[4]);
            entry.endDate = globalFunction.parseField(splitedInfo[5]);
            entry.readPages = (globalFunction.parseField(splitedInfo[7]));
            entry.totalPages = (globalFunction.parseField(splitedInfo[8]));
            entry.status = Integer.parseInt(splitedInfo[6]);
            dataListTelralor.add(entry);
        }

        //offsetRequest
        if (currentOffset < allFavTelralorId.length)
            currentOffset += len;

        dismissMyDialog();
        int listSize = dataListTelralor.size();
        // ShowAllList posts an update only while isRunThread is set, and setAdapter then posts
        // another update in every case.
        if (listSize > 0) {
            ShowAllList(message);
            setAdapter();
        }
    }

    private void ShowAllList(String message) {
        // Clearing the flag here sends later replies to the dismiss-only branch of
        // manageResponGetAllKhatn until showMyDialog runs again.
        if (isRunThread) {
            setAdapter();
            isRunThread = false;
        }
    }

    /**
     * Item 1 after splitting on "##" is the server message and item 2 is the telralor record. A
     * record of "%%" means nothing is stored. Otherwise its "~~" fields are team flag, id, name,
     * current page count and page count, and the two counts are stored as strings.
     */
    private void SplitTelralorParticipateInfo(String responseUserTelralorInfo) {
        final int indexNameTelralor = 1;
        final int indexTelralorInfo = 2;
        String[] strArrayNameTelralor = responseUserTelralorInfo.split(recordSplit);
        String message = strArrayNameTelralor[indexNameTelralor].trim();
        String telralorInfo = strArrayNameTelralor[indexTelralorInfo].trim();
        if (!telralorInfo.equalsIgnoreCase(defaultUsewrInfo)) {
            String[] splitedInfo = telralorInfo.split(feildTelralorSplit);
            int isTeamTelralor = Integer.parseInt(splitedInfo[0].trim());
            int idTelralor = Integer.parseInt(splitedInfo[1].trim());
            String nameTelralor = splitedInfo[2].trim();
            int currentPageCount = Integer.parseInt(splitedInfo[3].trim());
            int pageCount = Integer.parseInt(splitedInfo[4].trim());

            manageDBTelralor.insertHistory(isTeamTelralor, idTelralor, nameTelralor, currentPageCount + "", pageCount + "");
        }

        // The message is checked after the record step, so an alert can appear even when item 2
        // was the empty marker.
        if (!message.equalsIgnoreCase(defaultMessage)) {
            statusAlert = MessageServer;
            manageAlert(message);
        }
        dismissMyDialog();
    }

    /**
     * Asks the server only when nothing is loaded yet; if the list already has entries it is just
     * redrawn.
     */
    private void getList() {
        if (dataListTelralor == null || dataListTelralor.size() == 0)
            sendRequestForAllFavoriteTelralor();
        else
            setAdapter();
    }

    /**
     * Reads the favorite ids first, because sendRequestForAllFavoriteTelralor builds its id string
     * from them.
     */
    private void initList() {
        //get id all telralor Favorite
        allFavTelralorId = FavoriteBabStore.getInstance().getFavoriteTelralorIds();

        // crate recycler_view
        RecyclerView kathmRecyclerView = currView.findViewById(R.id.recyclerViewFavTelralor);

        //create swipeRefreshLayout
        mSwipeRefreshLayout = currView.findViewById(R.id.favList_swipe_refresh_layout);

        // The adapter and the fragment share dataListTelralor, and the adapter gets this fragment
        // as its callback target.
        telralorListAdapter = new TelralorListAdapter(dataListTelralor, this);
        mLayoutManager = new LinearLayoutManager(mContext);
        kathmRecyclerView.setLayoutManager(mLayoutManager);
        kathmRecyclerView.setAdapter(telralorListAdapter);
        // Zero on first creation, because the list is still empty at this point.
        positionEndOfList = dataListTelralor.size();

        //listener for scroll recycler_view
        kathmRecyclerView.addOnScrollListener(new FavoriteListScrollListener(this));

        //listener for swipeRefreshLayout
        mSwipeRefreshLayout.setOnRefreshListener(new FavoriteListRefreshListener(this));
    }

    /**
     * Posts the update runnable with mode 1 to the activity's UI thread; resetList posts the same
     * runnable with mode 0 after clearing the list.
     */
    private void setAdapter() {

        Activity activity = (AppCompatActivity) mContext;
        if (activity != null)
            activity.runOnUiThread(new FavoriteListUpdateRunnable(this, 1));

    }

    /**
     * Shared failure path of manageResponseForRequestPage: it closes the dialog and shows the
     * connection error under errorInconnection.
     */
    private void ShowError() {
        dismissMyDialog();
        statusAlert = errorInconnection;
        String errorMessage = mContext.getResources().getString(R.string.errorCon);
        manageAlert(errorMessage);
    }

    private void initVariable() {
        globalFunction = StorageHelper.getInstance();
        // mActivity takes mContext's value before mContext is replaced by getContext(), and
        // SendRequestGetPage later checks the network through mActivity.
        mActivity = (AppCompatActivity) mContext;
        mContext = getContext();
        ImageView addTelralorImage = currView.findViewById(R.id.add_telralor);
        addTelralorImage.setOnClickListener(this);
    }

    private void openAddNewTelralorPage(boolean isAddNewTelralor) {
        MyGroupTelralorFragment fragmentNewTelralor;
        fragmentNewTelralor = MyGroupTelralorFragment.newInstance();
        TelralorActivity.switchFragment(getActivity().getSupportFragmentManager(), fragmentNewTelralor, true, null);
    }

    /**
     * Confirm and cancel presses return to this fragment through the listener, where statusAlert
     * decides the action.
     */
    private void showManageDialog(String message) {
        BehaviorDialog dialogManageTelralor = new BehaviorDialog(requireContext());
        dialogManageTelralor.listener = this;
        dialogManageTelralor.mode = 1;
        dialogManageTelralor.setContent(mContext.getResources().getString(R.string.confTitle), message);
        dialogManageTelralor.show2();
    }

    /**
     * Builds the dialog on the UI thread, so callers need not be on that thread themselves.
     */
    private void manageAlert(String message) {
        Activity activity = (AppCompatActivity) mContext;
        if (activity != null) {
            activity.runOnUiThread(
                    () -> showManageDialog(message)
            );
        }
    }

    /**
     * Closes any earlier loading dialog first so only one is referenced, then sets isRunThread to
     * mark that a request is running.
     */
    private void showMyDialog(Context context) {
        if (progressMyDialog != null) {
            dismissMyDialog();
        }
        progressMyDialog = new LoadingDialog(context);
        progressMyDialog.show();
        isRunThread = true;
    }

    /**
     * Nulls the reference after dismissing, so when a handler path calls this more than once, each
     * call after the first does nothing.
     */
    private void dismissMyDialog() {
        if (progressMyDialog != null) {
            progressMyDialog.dismiss();
            progressMyDialog = null;
        }
    }

    @Override
    public void behaviorDialogConfirmPressed(int status) {
        // Only a payment alert has a confirm action; the manager and model it uses were stored in
        // the fields by the response handler that raised the alert.
        if (statusAlert == goto_manage_payment) {
            if (activationModel != null && mPaymentUtil != null) {
                mPaymentUtil.handleActivation(activationModel);
            }
        }
    }

    @Override
    public void behaviorDialogCancelPressed(boolean toExit) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments bundle that newInstance sets; getArguments() returns null for an
        // instance made with the bare constructor.
        currTypeTelralor = getArguments().getInt(TYPE_TELRALOR);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Builds the view only once; when currView is already set, the old view is returned and no
        // new request is sent.
        if (currView == null) {
            int layout = R.layout.fragment_all_group;
            // setLayoutView comes first because the next three calls look up views in currView;
            // initVariable must run before initList and getList, which use mContext and
            // globalFunction.
            setLayoutView(layout, inflater, container);
            manageHeader();
            initVariable();
            initList();

            //create telralorHistoryDataBase
            manageDBTelralor = new HistoryStore();
            HistoryStore.getDatabase();

            getList();
        }

        return currView;
    }

    /**
     * Makes the clear-filter and back icons visible and routes both to onClick.
     */
    private void manageHeader() {
        TextView headerTitle = currView.findViewById(R.id.headerTitle);
        headerTitle.setText(mContext.getResources().getString(R.string.my_favorite_telralor));
        int[] favoriteTelralor = new int[]{R.id.cancelFavoriteFilter, R.id.backFavoriteBtn};
        for (int idView : favoriteTelralor) {
            FontIconTextView icon = currView.findViewById(idView);
            icon.setVisibility(View.VISIBLE);
            icon.setOnClickListener(this);
        }
    }

    ////////////////MANAGE RESPON  HERE ///////////////////////////////

    private void manageResponGetAllKhatn(int responseCode, byte[] body, String url) {
        // Handles the favorite-list reply. If parseActivationResponse turns it into a model, it is
        // an activation reply: with name "%%" it is handled at once, otherwise the name is shown
        // as a payment alert. Any other reply must be at least two characters long and start with
        // "##" to be parsed; every other reply shows the connection error.
        if (isRunThread) {
            if (body != null && responseCode == 200) {
                String telralorStrInfo;
                try {
                    // Trimmed, so surrounding whitespace does not affect the length and prefix
                    // checks below.
                    telralorStrInfo = new String(body, StandardCharsets.UTF_8).trim();
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissMyDialog();
                    return;
                }
                mPaymentUtil = new ActivationManager(mContext);
                activationModel = mPaymentUtil.parseActivationResponse(telralorStrInfo);
                if (activationModel != null) {
                    if (activationModel.name.equalsIgnoreCase(defaultUsewrInfo)) {
                        mPaymentUtil.handleActivation(activationModel);
                    } else {
                        statusAlert = goto_manage_payment;
                        manageAlert(activationModel.name);
                    }
                    dismissMyDialog();
                    return;
                }
                if (telralorStrInfo.length() < 2) {
                    dismissMyDialog();
                    statusAlert = errorInconnection;
                    String errorMessage = mContext.getResources().getString(R.string.errorCon);
                    manageAlert(errorMessage);
                    return;
                }

                String powerKey = telralorStrInfo.substring(0, 2);

                if (powerKey.equalsIgnoreCase(recordSplit)) {
                    SplitAllTelralorInfo(telralorStrInfo);
                } else {
                    dismissMyDialog();
                    statusAlert = errorInconnection;
                    String errorMessage = mContext.getResources().getString(R.string.errorCon);
                    manageAlert(errorMessage);
                }

            } else {
                dismissMyDialog();
                statusAlert = errorInconnection;
                String errorMessage = mContext.getResources().getString(R.string.errorCon);
                manageAlert(errorMessage);
            }
        } else {
            dismissMyDialog();
        }
    }

    /**
     * Handles a registration reply. For a "##" reply the answer is item 2 after splitting and is
     * shown under message_server unless it is "%%"; for example "##ok##Saved" splits into "", "ok"
     * and "Saved", so "Saved" is shown.
     */
    private void manageResponRegister(int responseCode, byte[] body, String url) {
        if (isRunThread) {
            if (body != null) {
                if (responseCode == 200) {
                    String strInfo;
                    try {
                        strInfo = new String(body, StandardCharsets.UTF_8).trim();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dismissMyDialog();
                        return;
                    }
                    ActivationManager paymentUtil = new ActivationManager(mContext);
                    BackupInfo model = paymentUtil.parseActivationResponse(strInfo);
                    if (model != null) {
                        if (model.name.equalsIgnoreCase(defaultUsewrInfo)) {
                            paymentUtil.handleActivation(model);
                        } else {
                            statusAlert = goto_manage_payment;
                            manageAlert(model.name);
                        }
                        return;
                    }
                    if (strInfo.length() < 2) {
                        dismissMyDialog();
                        return;
                    }

                    final int indexAnswer = 2;
                    String powerKey = strInfo.substring(0, 2);

                    if (powerKey.equalsIgnoreCase(recordSplit)) {
                        String[] arrayInfo = strInfo.split(recordSplit);
                        String answer = arrayInfo[indexAnswer];
                        if (!answer.equalsIgnoreCase(defaultUsewrInfo)) {
                            statusAlert = message_server;
                            manageAlert(answer);
                        }
                        dismissMyDialog();
                    }
                } else {
                    dismissMyDialog();
                    String errorMessage = mContext.getResources().getString(R.string.errorCon);
                    manageAlert(errorMessage);
                }
            }
        } else {
            dismissMyDialog();
        }
    }

    private void manageResponseForRequestPage(int responseCode, byte[] body, String url) {
        if (isRunThread) {
            // Cleared at once, so a second reply for the same request only closes the dialog.
            isRunThread = false;
            if (body != null && responseCode == 200) {
                String strUserTelralorInfo;
                try {
                    // Not trimmed, so the prefix test sees the first two characters exactly as
                    // sent.
                    strUserTelralorInfo = new String(body, StandardCharsets.UTF_8);
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissMyDialog();
                    return;
                }
                mPaymentUtil = new ActivationManager(mContext);
                activationModel = mPaymentUtil.parseActivationResponse(strUserTelralorInfo);
                if (activationModel != null) {
                    if (activationModel.name.equalsIgnoreCase(defaultUsewrInfo)) {
                        mPaymentUtil.handleActivation(activationModel);
                    } else {
                        statusAlert = goto_manage_payment;
                        manageAlert(activationModel.name);
                    }
                    return;
                }

                if (strUserTelralorInfo.length() < 2) {
                    ShowError();
                    return;
                }

                final int indexSupscription = 2;
                String powerKey = strUserTelralorInfo.substring(0, indexSupscription);
                final String hasUserTelralorKey = "@@";

                // Any two-character prefix other than "@@" or "##" is treated as a failed request.
                if ((!powerKey.equalsIgnoreCase(hasUserTelralorKey) && !powerKey.equalsIgnoreCase(recordSplit))) {
                    ShowError();
                    return;
                }
                // Only two prefix and profile combinations act. "##" with profile info is parsed
                // as a group telralor. "@@" without profile info is handled as a personal
                // registration reply. The other two combinations only close the loading dialog.
                final boolean hasProfileInfo = AppPreferences.getInstance(mContext).hasProfileInfo();
                if (!powerKey.equalsIgnoreCase(hasUserTelralorKey) || hasProfileInfo) {
                    if (powerKey.compareTo(recordSplit) == 0 && hasProfileInfo) //as group Telralor
                    {
                        SplitTelralorParticipateInfo(strUserTelralorInfo);
                    }
                } else //as personal registered
                {
                    // For "@@%%@@Join first" the parts are "", "%%" and "Join first": the answer
                    // is the empty marker, so the server message is shown under MessageGoRegister.
                    // If the message is also "%%", only the dialog closes, and an answer other
                    // than "%%" raises no alert.
                    String[] arrayInfo = strUserTelralorInfo.split(recordUserTelralorSplit);
                    String answer = arrayInfo[1];
                    if (answer.equalsIgnoreCase(defaultUsewrInfo)) {
                        String serverMessage = arrayInfo[2];
                        if (!serverMessage.equalsIgnoreCase(defaultUsewrInfo)) {
                            dismissMyDialog();
                            statusAlert = MessageGoRegister;
                            manageAlert(serverMessage);
                        } else {
                            dismissMyDialog();
                        }
                    }
                }
                // Reached on every path of the success branch; it does nothing if an earlier step
                // already closed the dialog.
                dismissMyDialog();
            } else {
                ShowError();
            }
        } else {
            dismissMyDialog();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_telralor:
                openAddNewTelralorPage(false);
                break;
            case R.id.backFavoriteBtn:
                getActivity().onBackPressed();
                break;
            case R.id.cancelFavoriteFilter:
                // Clearing the filter re-reads the stored favorites, empties the list and requests
                // the first batch again.
                allFavTelralorId = FavoriteBabStore.getInstance().getFavoriteTelralorIds();
                resetList();
                sendRequestForAllFavoriteTelralor();
                break;
            case R.id.filterFavoritTelralor:
                showFilterPopup();
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing offline, so the current list stays; the request that follows in onClick then
     * shows the no-internet dialog instead.
     */
    private void resetList() {
        if (globalFunction.isNetworkConnected(mContext)) {
            positionEndOfList = 0;
            currentOffset = 0;
            dataListTelralor.clear();
            Activity activity = (AppCompatActivity) mContext;
            if (activity != null)
                activity.runOnUiThread(new FavoriteListUpdateRunnable(this, 0));
        }
    }

    /**
     * level is set before sending so onResponse routes the reply to manageResponGetAllKhatn; with
     * no favorites, ArrayToString returns "" and the request is still sent.
     */
    private void sendRequestForAllFavoriteTelralor() {
        if (globalFunction.isNetworkConnected(mContext)) {
            showMyDialog(getContext());
            TelralorRequest telralorRequest = new TelralorRequest();
            telralorRequest.listener = this;
            level = LEVEL_GET_Favorite_TELRALOR_INFO;
            telralorRequest.requestFavTelralor(this, ArrayToString(allFavTelralorId, currentOffset, len));
        } else
            showAlertErrorCon();
    }

    private void showAlertErrorCon() {
        NoInternetDialog dialog = new NoInternetDialog(mContext);
        dialog.mode = 2;
        dialog.show2();
    }

    /**
     * Passes the filter icon's on-screen position and height so the popup is placed relative to
     * it.
     */
    private void showFilterPopup() {
        int[] viewPosition = new int[2];
        ivFilterTelralor.getLocationOnScreen(viewPosition);
        TelralorFilterPopup favoriteFilterPopup = new TelralorFilterPopup(getContext(), currView, this);
        ArrayList<NamedCode> items = initFilterListData();
        favoriteFilterPopup.show(items, viewPosition, ivFilterTelralor.getHeight());
    }

    /**
     * Titles and icons are paired by index, and getResourceId gives -1 where the icon array is
     * shorter than the title array. A type other than the two known ones gives an empty list, and
     * each TypedArray is recycled after use.
     */
    private ArrayList<NamedCode> initFilterListData() {
        ArrayList<NamedCode> items = new ArrayList<>();

        NamedCode newItem;

        if (currTypeTelralor == TYPE_NEW_TELRALOR) {
            TypedArray icons = mContext.getResources().obtainTypedArray(R.array.icon_favorite);
            for (int i = 0; i < mContext.getResources().getStringArray(R.array.filter_title_position).length; i++) {
                newItem = new NamedCode(mContext.getResources().
                        getStringArray(R.array.filter_title_position)[i], icons.getResourceId(i, -1));
                items.add(newItem);
            }
            icons.recycle();
        } else if (currTypeTelralor == TYPE_POPULAR_TELRALOR) {
            TypedArray icons = mContext.getResources().obtainTypedArray(R.array.icon_favorite_popularkhatm);
            for (int i = 0; i < mContext.getResources().getStringArray(R.array.filter_title_position_popularkhatm).length; i++) {
                newItem = new NamedCode(mContext.getResources().
                        getStringArray(R.array.filter_title_position_popularkhatm)[i], icons.getResourceId(i, -1));
                items.add(newItem);
            }

            icons.recycle();
        }
        return items;
    }

    /**
     * Joins ids from offset up to offset+len-1 with "~" between them. The loop stops at the
     * smaller of lastIndex and the last index of the field array, and the id at that stopping
     * index is appended last with no separator. With five ids, offset 0 and len 20, the loop
     * covers indices 0 to 3 and index 4 is appended after them, so all five appear once.
     */
    private String ArrayToString(int[] allFavTelralorId, int offset, int len) {
        // Returns before the final append, which would otherwise index element 0 of an empty
        // array.
        if (allFavTelralorId.length == 0)
            return "";
        String strFavTelralorId = "";
        int lastIndex = offset + len - 1;
        int i = offset;
        for (; i < lastIndex && i < this.allFavTelralorId.length - 1; i++) {
            strFavTelralorId = StringHelper.concatTwo(StringHelper.concatIntString(strFavTelralorId, allFavTelralorId[i], ""), "~");
        }
        strFavTelralorId = StringHelper.appendIntAndString(new StringBuilder(strFavTelralorId), allFavTelralorId[i],
                "");
        return strFavTelralorId;
    }

    /**
     * Sends the same favorite request, for the current offset, whichever item was picked; types
     * other than the two known ones do nothing.
     */
    @Override
    public void onItemFilterPopupClick(int itemId) {
        if (currTypeTelralor == TYPE_NEW_TELRALOR) {
            sendRequestForAllFavoriteTelralor();
            Toast.makeText(mContext, "TYPE_NEW_TELRALOR", Toast.LENGTH_SHORT).show();
        } else if (currTypeTelralor == TYPE_POPULAR_TELRALOR) {
            Toast.makeText(mContext, "TYPE_POPULAR_TELRALOR", Toast.LENGTH_SHORT).show();
            sendRequestForAllFavoriteTelralor();
        }
    }

    @Override
    public void onCloseFilterPopup() {

    }

    @Override
    public void onResponse(int responseCode, byte[] body, String url) {
        // Dispatches on the level of the most recently sent request; a level with no case, such as
        // LEVEL_PARCIPATE_GET_TELRALOR_List, drops the reply.
        switch (level) {
            case LEVEL_GET_Favorite_TELRALOR_INFO: {
                manageResponGetAllKhatn(responseCode, body, url);
                break;
            }
            case LEVEL_PARCIPATE_GET_PAGE: {
                manageResponseForRequestPage(responseCode, body, url);
                break;
            }
            case LEVEL_REGISTR_USER: {
                manageResponRegister(responseCode, body, url);
                break;
            }
        }
    }

    @Override
    public void setPageCountTelralor(int allPagesCount) {
        // Receives a page count for the adapter's selected entry and passes it on to
        // SendRequestGetPage.
        SendRequestGetPage(allPagesCount);
    }

    /**
     * Uses the entry at the adapter's selected index in dataListTelralor. A positive count sends
     * that entry's id and the count as strings; zero or less undoes showMyDialog by closing the
     * dialog and clearing isRunThread.
     */
    private void SendRequestGetPage(int allPagesCount) {
        if (globalFunction.isNetworkConnected(mActivity)) {
            showMyDialog(getContext());
            level = LEVEL_PARCIPATE_GET_PAGE;
            TelralorRequest telralorRequest = new TelralorRequest();
            TelralorHistoryEntry entry = dataListTelralor.get(telralorListAdapter.getSelectedItem());
            if (allPagesCount > 0) {
                int telralorId = entry.id;
                telralorRequest.requestTelralorPages(this, telralorId + "", allPagesCount + "");
            } else {
                dismissMyDialog();
                isRunThread = false;
            }
        } else {
            showAlertErrorCon();
        }
    }


    @Override
    public void onRemoveFavorite(int position) {
        // Removes the row from the shared list and from the adapter by position; allFavTelralorId
        // and currentOffset stay as they were.
        dataListTelralor.remove(position);
        telralorListAdapter.notifyItemRemoved(position);
    }

    // Accessors for the scroll, refresh and update callbacks, which live in their own classes.

    static void callDismissMyDialog(TelralorListFavoriteFragment f) {
        f.dismissMyDialog();
    }

    static void callResetList(TelralorListFavoriteFragment f) {
        f.resetList();
    }

    static void callSendRequestForAllFavoriteTelralor(TelralorListFavoriteFragment f) {
        f.sendRequestForAllFavoriteTelralor();
    }

    static int[] getAllFavTelralorId(TelralorListFavoriteFragment f) {
        return f.allFavTelralorId;
    }

    /**
     * Lets a callback replace the id array that ArrayToString and the offset advance read.
     */
    static void setAllFavTelralorId(TelralorListFavoriteFragment f, int[] v) {
        f.allFavTelralorId = v;
    }

    static int getCurrentOffset(TelralorListFavoriteFragment f) {
        return f.currentOffset;
    }

    static List<TelralorHistoryEntry> getDataListTelralor(TelralorListFavoriteFragment f) {
        return f.dataListTelralor;
    }

    static LinearLayoutManager getLayoutManager(TelralorListFavoriteFragment f) {
        return f.mLayoutManager;
    }

    static int getPastVisiblesItems(TelralorListFavoriteFragment f) {
        return f.pastVisiblesItems;
    }

    static int getPositionEndOfList(TelralorListFavoriteFragment f) {
        return f.positionEndOfList;
    }

    /**
     * The scroll callback stores its end-of-list position here.
     */
    static void setPositionEndOfList(TelralorListFavoriteFragment f, int v) {
        f.positionEndOfList = v;
    }

    static SwipeRefreshLayout getSwipeRefreshLayout(TelralorListFavoriteFragment f) {
        return f.mSwipeRefreshLayout;
    }

    static TelralorListAdapter getTelralorListAdapter(TelralorListFavoriteFragment f) {
        return f.telralorListAdapter;
    }

    static int getTotalItemCount(TelralorListFavoriteFragment f) {
        return f.totalItemCount;
    }

    static int getVisibleItemCount(TelralorListFavoriteFragment f) {
        return f.visibleItemCount;
    }

    static void setPastVisiblesItems(TelralorListFavoriteFragment f, int v) {
        f.pastVisiblesItems = v;
    }

    static void setTotalItemCount(TelralorListFavoriteFragment f, int v) {
        f.totalItemCount = v;
    }

    static void setVisibleItemCount(TelralorListFavoriteFragment f, int v) {
        f.visibleItemCount = v;
    }
}
