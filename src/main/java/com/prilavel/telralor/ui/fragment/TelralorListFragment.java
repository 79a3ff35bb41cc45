/*
 * Shows a paged list of entries fetched from a server, as either the new list or the popular list,
 * and lets the user filter it, refresh it, open the add page and request pages of a selected
 * entry. Each request shows a loading dialog that sets isRunThread, stores its kind in level, and
 * onResponse uses level to route the reply to a matching handler; the handlers drop replies once
 * isRunThread is false. Replies are checked as an activation response first, then split on "##"
 * into records and on "~~" into fields. The list grows in pages of 20 tracked by currentOffset,
 * and a page request's reply is saved to the local history store.
 */
package com.prilavel.telralor.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.activation.ActivationManager;
import app.core.StorageHelper;
import app.db.HistoryStore;
import app.codes.TelralorHistoryEntry;
import app.codes.NamedCode;
import app.dialog.BehaviorDialog;
import app.dialog.BehaviorDialogListener;
import app.dialog.LoadingDialog;
import app.dialog.NoInternetDialog;
import app.filter.TelralorFilterListener;
import app.filter.TelralorFilterPopup;
import app.filter.TelralorPageCountListener;
import app.model3.BackupInfo;
import app.network3.TelralorRequest;
import app.network3.ResponseListener;
import app.prefs.AppPreferences;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.BaseFragment;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.telralor.adapter.FavoriteRemoveListener;
import com.prilavel.telralor.adapter.TelralorListAdapter;
import com.prilavel.telralor.ui.TelralorActivity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class TelralorListFragment extends BaseFragment implements View.OnClickListener,
        TelralorPageCountListener, BehaviorDialogListener, ResponseListener, TelralorFilterListener,
        FavoriteRemoveListener {

    /**
     * Two-character prefix that marks a page reply carrying a message for a user without profile
     * info; the other replies start with recordSplit.
     */
    public static final String recordUserTelralorSplit = "@@";
    /**
     * Bundle key that newInstance writes and onCreate reads back.
     */
    private static final String TYPE_TELRALOR = "type telralor";

    public static final int TYPE_NEW_TELRALOR = 0;
    public static final int TYPE_POPULAR_TELRALOR = 1;

    /**
     * Values stored in level just before a request is sent, so onResponse knows which handler
     * parses the reply.
     */
    private static final int LEVEL_REGISTR_USER = 3;
    private static final int LEVEL_PARCIPATE_GET_PAGE = 5;
    private static final int LEVEL_GET_TELRALOR_INFO = 9;

    /**
     * Values for statusAlert; only goto_manage_payment changes what confirming the alert dialog
     * does.
     */
    private static final int errorInconnection = 10;
    private static final int message_server = 20;
    private static final int MessageOKForSelectPage = 18;
    private static final int MessageServer = 14;
    private static final int goto_manage_payment = 25;
    /**
     * Page size: a reply with at least this many records moves currentOffset forward by this much.
     */
    private static final int len = 20;

    /**
     * A single field, so onResponse routes any reply by the kind of the request sent last; it
     * starts at 0, which matches no case.
     */
    private int level = 0;
    private int statusAlert;
    /**
     * Server filter code sent with each list request: 1 for the new list, 4 for the popular list
     * by default, 5 or 6 after the popular filter items.
     */
    private int filter;
    private int currTypeTelralor;

    private TelralorListAdapter telralorListAdapter;
    private HistoryStore manageDBTelralor;
    private List<TelralorHistoryEntry> dataListTelralor;

    /**
     * Offset sent with the next list request; 0 also tells SplitAllTelralorInfo to clear the list
     * before adding rows.
     */
    private int currentOffset;
    private int currentCountData;
    private StorageHelper globalFunction;
    private ActivationManager mPaymentUtil;
    private BackupInfo activationModel;

    private RecyclerView mRecycler;
    private LinearLayoutManager mLayoutManager;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    private LoadingDialog progressMyDialog;

    /**
     * True from showMyDialog until a reply is consumed; handlers return early when it is false,
     * and ShowAllList only refreshes the adapter while it is true.
     */
    private boolean isRunThread;
    private FontIconTextView ivFilterTelralor;

    private int visibleItemCount, totalItemCount, pastVisiblesItems;

    private int positionEndOfList;
    /**
     * Placeholder the server sends in place of an empty message or empty record.
     */
    public static final String defaultMessage = "%%";
    public static final String feildTelralorSplit = "~~";
    public static final String defaultUsewrInfo = "%%";
    public static final String recordSplit = "##";

    /**
     * Stores only the list type in the arguments, where onCreate reads it; callers should pass
     * TYPE_NEW_TELRALOR or TYPE_POPULAR_TELRALOR.
     */
    public static TelralorListFragment newInstance(int fragmentId, boolean groupMode, int TypeTelralor) {
        TelralorListFragment telralorListFragment = new TelralorListFragment();
        Bundle bundleFragment = new Bundle();
        bundleFragment.putInt(TYPE_TELRALOR, TypeTelralor);
        telralorListFragment.setArguments(bundleFragment);
        return telralorListFragment;
    }

    /**
     * Sets the defaults used before onCreate reads the arguments, including the filter code of the
     * new list.
     */
    public TelralorListFragment() {
        filter = 1;
        level = 0;
        currentOffset = 0;
        currentCountData = 0;
        dataListTelralor = new ArrayList<>();
        isRunThread = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null, so the fragment has to be created through newInstance.
        // The type picks the starting filter code, 1 or 4; any other type keeps the constructor's
        // 1.
        currTypeTelralor = getArguments().getInt(TYPE_TELRALOR);
        if (currTypeTelralor == TYPE_NEW_TELRALOR)
            filter = 1;
        else if (currTypeTelralor == TYPE_POPULAR_TELRALOR)
            filter = 4;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built only on the first call; later calls return the same view, so the
        // loaded rows and offset survive a rebuild of the fragment's view.
        if (currView == null) {
            setLayoutView(R.layout.fragment_telralor_list, inflater, container);
            manageHeader();
            // Starts from an empty first page so getList below always sends a fresh request.
            positionEndOfList = 0;
            currentOffset = 0;
            currentCountData = 0;
            dataListTelralor.clear();

            // initVariable assigns mContext before initList uses it for the layout manager.
            initVariable();
            initList();

            // The history store is opened before the first request, because a page reply is
            // written into it by SplitTelralorParticipateInfo.
            manageDBTelralor = new HistoryStore();
            manageDBTelralor.getDatabase();

            getList();
        }

        return currView;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private void manageHeader() {
        TextView tvHeaderTitle = currView.findViewById(R.id.tv_home_telralor_group_toolbar_title);
        int[] headerIds = {R.id.imgb_toolbar_telralor_refresh_list, R.id.tv_telralor_list_toolbar_filter, R.id.imgb_toolbar_telralor_return};
        if (currTypeTelralor == TYPE_NEW_TELRALOR) {
            tvHeaderTitle.setText(mContext.getResources().getString(R.string.toolbar_show_list_new));
            filter = 1;
            // The new list leaves the filter button out of the ids, so it stays hidden and
            // ivFilterTelralor stays null. showFilterPopup is only reachable from the popular list.
            headerIds = new int[]{R.id.imgb_toolbar_telralor_refresh_list, R.id.imgb_toolbar_telralor_return};
        } else if (currTypeTelralor == TYPE_POPULAR_TELRALOR) {
            tvHeaderTitle.setText(mContext.getResources().getString(R.string.toolbar_show_list_popular));
            filter = 4;
        }

        // Each listed button is shown and sends its clicks to onClick; the filter button is kept
        // as the anchor for the filter popup.
        for (int headerId : headerIds) {
            FontIconTextView headerImage = currView.findViewById(headerId);
            if (R.id.tv_telralor_list_toolbar_filter == headerId)
                ivFilterTelralor = headerImage;
            headerImage.setVisibility(View.VISIBLE);
            headerImage.setOnClickListener(this);
        }
    }

    /**
     * Refreshes only while a request is marked as running, then clears the mark so a late
     * duplicate reply is dropped by the handlers.
     */
    private void ShowAllList() {
        if (isRunThread) {
            setAdapter();
            isRunThread = false;
        }
    }

    private void ShowError() {
        dismissMyDialog();
        // The connection-error status makes confirming the dialog do nothing, because
        // behaviorDialogConfirmPressed acts only on goto_manage_payment.
        statusAlert = errorInconnection;
        manageAlert(mContext.getResources().getString(R.string.errorInternet));
    }

    private void initVariable() {
        globalFunction = StorageHelper.getInstance();
        mContext = getContext();

        ScrollView scrollView = currView.findViewById(R.id.fragment_telralor_scrollView);

        // Despite its variable name, this is the insert button, which onClick answers by opening
        // the add page.
        ImageView imgbRefreshList = currView.findViewById(R.id.imgb_toolbar_telralor_insert);
        imgbRefreshList.setOnClickListener(this);
    }

    private void initList() {
        mRecycler = currView.findViewById(R.id.fragment_telralor_list_mrecyclerVeiw);

        mSwipeRefreshLayout = currView.findViewById(R.id.swipe_refresh_layout);

        // The adapter holds the same list object that the parsers add to and clear, so the list is
        // changed in place and then announced with notifyDataSetChanged rather than replaced.
        telralorListAdapter = new TelralorListAdapter(dataListTelralor, this);
        mLayoutManager = new LinearLayoutManager(mContext);

        mRecycler.setLayoutManager(mLayoutManager);
        mRecycler.setAdapter(telralorListAdapter);

        mRecycler.addOnScrollListener(new TelralorListScrollListener(this));

        mSwipeRefreshLayout.setOnRefreshListener(new TelralorListRefreshListener(this));

    }

    /**
     * Asks for a number of pages of the entry currently selected in the adapter. The selected
     * position indexes dataListTelralor, so it must be a valid row; for example, page count 3 on
     * the entry with id 42 sends "42" and "3".
     */
    private void SendRequestGetPage(int selectpage) {
        if (globalFunction.isNetworkConnected(mContext)) {
            showMyDialog(getContext());
            // Set before the request so onResponse hands the reply to
            // manageResponseForRequestPage.
            level = LEVEL_PARCIPATE_GET_PAGE;

            TelralorRequest telralorRequest = new TelralorRequest();

            int selectTelralor = dataListTelralor.get(telralorListAdapter.getSelectedItem()).id;
            // A count of zero or less sends nothing, and the dialog and running mark opened above
            // are undone.
            if (selectpage > 0)
                telralorRequest.requestTelralorPages(this, selectTelralor + "", selectpage + "");
            else {
                dismissMyDialog();
                isRunThread = false;
            }

        } else
            showAlertErrorCon();
    }

    @Override
    public void setPageCountTelralor(int selectPage) {
        SendRequestGetPage(selectPage);
    }

    /**
     * An empty list triggers a server request at the current offset; otherwise the rows held in
     * memory are just redrawn.
     */
    private void getList() {
        if (dataListTelralor == null || dataListTelralor.size() == 0)
            sendRequestForAllTelralor();
        else
            setAdapter();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imgb_toolbar_telralor_insert) {
            openAddNewTelralorPage();
        } else if (id == R.id.imgb_toolbar_telralor_return) {
            ((Activity) mContext).onBackPressed();
        } else if (id == R.id.imgb_toolbar_telralor_refresh_list) {
            // resetList clears only when a network is connected, so an offline refresh keeps the
            // current rows and the request below shows the no-internet dialog instead.
            resetList();
            sendRequestForAllTelralor();
        } else if (id == R.id.tv_telralor_list_toolbar_filter) {
            showFilterPopup();
        }
    }

    /**
     * Replaces any open loading dialog and marks a request as running. When the activity is
     * finishing, no dialog is shown and isRunThread keeps its old value.
     */
    private void showMyDialog(Context context) {
        if (!((Activity) mContext).isFinishing()) {
            if (progressMyDialog != null)
                dismissMyDialog();
            progressMyDialog = new LoadingDialog(context);
            progressMyDialog.show();
            //set listen flag
            isRunThread = true;
        }
    }

    private void dismissMyDialog() {
        if (progressMyDialog != null) {
            progressMyDialog.dismiss();
            progressMyDialog = null;
        }
    }

    /**
     * Replies can arrive off the UI thread, so the dialog is posted to it; nothing is shown once
     * mContext is null.
     */
    private void manageAlert(String message) {
        if (mContext != null)
            ((AppCompatActivity) mContext).runOnUiThread(
                    () -> showAlertDialog(message));
    }

    private void showAlertErrorCon() {

        NoInternetDialog dialog = new NoInternetDialog(mContext);
        dialog.mode = 2;
        dialog.show2();
    }

    @Override
    public void behaviorDialogCancelPressed(boolean forBack) {

    }

    /**
     * Only after a payment alert does confirming start activation, using the model saved by the
     * last list or page reply.
     */
    @Override
    public void behaviorDialogConfirmPressed(int requestCode) {
        if (statusAlert == goto_manage_payment) {
            if (activationModel != null && mPaymentUtil != null)
                mPaymentUtil.handleActivation(activationModel);
        }
    }

    private void showAlertDialog(String message) {
        BehaviorDialog behaviorDialog = new BehaviorDialog(getContext());
        // The dialog reports back through this fragment, which is how behaviorDialogConfirmPressed
        // sees the confirm.
        behaviorDialog.listener = this;
        behaviorDialog.mode = 1;
        behaviorDialog.setContent(mContext.getResources().getString(R.string.telralorDialogTitle), message);
        behaviorDialog.show2();

    }

    /**
     * Sends the current filter code and offset as strings, for example filter 4 at offset 40 for
     * the third popular page; without a network it shows the no-internet dialog and leaves state
     * alone.
     */
    private void sendRequestForAllTelralor() {
        if (globalFunction.isNetworkConnected(mContext)) {
            showMyDialog(getContext());
            TelralorRequest telralorRequest = new TelralorRequest();
            telralorRequest.listener = this;
            // Routes the reply to manageResponGetAllKhatn through onResponse.
            level = LEVEL_GET_TELRALOR_INFO;
            telralorRequest.requestAllKhatmes(this, filter + "", currentOffset + "");
        } else
            showAlertErrorCon();
    }

    /**
     * Expects a reply such as "##msg##rec##rec…": the leading separator makes part 0 empty, part 1
     * the server message and parts 2 onward one record each. At least three parts are required, or
     * the access to part 2 throws.
     */
    private void SplitAllTelralorInfo(String serverInfo) {
        String[] lstServer;
        String messageServer;

        lstServer = serverInfo.split(recordSplit);

        messageServer = lstServer[1];

        // A placeholder in place of the first record means no rows; the server message is shown
        // only for the first page so later pages stay silent.
        if (lstServer[2].equalsIgnoreCase(defaultMessage)) {
            if (!messageServer.equalsIgnoreCase(defaultMessage) && currentOffset == 0) {
                statusAlert = MessageServer;
                manageAlert(messageServer);
            }
            dismissMyDialog();
            return;
        }

        // A first-page reply replaces the rows instead of appending to them, as after a filter
        // change or refresh resets the offset.
        if (currentOffset == 0)
            resetList();

        for (int i = 2; i < lstServer.length; i++) {

            // Each record needs nine "~~" fields in the order id, title, user name, date, likes,
            // read pages, total pages, partners, status, as the adapter reads them. Too few fields throw
            // ArrayIndexOutOfBoundsException, and a non-numeric number field throws
            // NumberFormatException.
            String[] listFeild = lstServer[i].split(feildTelralorSplit);
            TelralorHistoryEntry item = new TelralorHistoryEntry();

            item.id = Integer.parseInt(listFeild[0]);
            item.title = listFeild[1];
            item.userName = listFeild[2];
            item.date = listFeild[3];
            item.likeNum = Integer.parseInt(listFeild[4]);
            item.readPages = Integer.parseInt(listFeild[5]);
            item.totalPages = Integer.parseInt(listFeild[6]);
            item.partners = Integer.parseInt(listFeild[7]);
            item.status = Integer.parseInt(listFeild[8]);


            dataListTelralor.add(item);
        }

        // Number of records in this reply; for "##m##a##b" the split has four parts, so two
        // records.
        currentCountData = lstServer.length - 2;

        // A full page of 20 moves the offset to the next page, for example from 0 to 20; a shorter
        // page leaves the offset where it is.
        if (currentCountData >= len)
            currentOffset += len;

        dismissMyDialog();
        if (dataListTelralor.size() > 0)
            ShowAllList();
    }

    /**
     * Redraws on the UI thread; a null mContext casts to null and skips the redraw.
     */
    private void setAdapter() {
        Activity activity = (AppCompatActivity) mContext;
        if (activity != null)
            activity.runOnUiThread(() -> telralorListAdapter.notifyDataSetChanged());
    }

    /**
     * Parses a list reply. A reply that arrives after the request stopped being marked as running
     * only closes the dialog.
     */
    public void manageResponGetAllKhatn(int StatusCode, byte[] DataResponse, String message) {
        String dataInfo;

        if (!isRunThread) {
            dismissMyDialog();
            return;
        }

        if (DataResponse != null && StatusCode == 200) {
            try {
                dataInfo = new String(DataResponse, StandardCharsets.UTF_8).trim();
            } catch (Exception e) {
                e.printStackTrace();
                dismissMyDialog();
                return;
            }

            // An activation reply takes priority over list data. A name equal to the placeholder
            // starts activation at once; any other name is shown as an alert, and confirming it
            // starts activation later.
            mPaymentUtil = new ActivationManager(mContext);
            activationModel = mPaymentUtil.parseActivationResponse(dataInfo);
            if (activationModel != null) {
                if (activationModel.name.equalsIgnoreCase("%%"))
                    mPaymentUtil.handleActivation(activationModel);
                else {
                    statusAlert = goto_manage_payment;
                    manageAlert(activationModel.name);
                }
                dismissMyDialog();

            } else {
                // List data must start with the "##" separator; shorter or differently prefixed
                // text is treated as a connection error.
                if (dataInfo.length() < 2) {
                    dismissMyDialog();
                    statusAlert = errorInconnection;
                    manageAlert(mContext.getResources().getString(R.string.errorInternet));
                } else {
                    String Diff = dataInfo.substring(0, 2);
                    if (Diff.equalsIgnoreCase(recordSplit)) {
                        SplitAllTelralorInfo(dataInfo);
                    } else {
                        dismissMyDialog();
                        statusAlert = errorInconnection;
                        manageAlert(mContext.getResources().getString(R.string.errorInternet));
                    }
                }
            }
        } else {
            dismissMyDialog();
            statusAlert = errorInconnection;
            manageAlert(mContext.getResources().getString(R.string.errorInternet));
        }
    }

    /**
     * Handles replies of the register kind: the same activation check as the list reply, or a "##"
     * reply whose third part is a message shown unless it is the placeholder.
     */
    private void manageResponseRegister(int StatusCode, byte[] DataResponse, String message) {
        String dataInfo;

        if (!isRunThread) {
            dismissMyDialog();
            return;
        }

        if (DataResponse != null) {
            if (StatusCode == 200) {
                try {
                    dataInfo = new String(DataResponse, StandardCharsets.UTF_8).trim();
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissMyDialog();
                    return;
                }

                ActivationManager paymentUtil = new ActivationManager(mContext);
                BackupInfo activationInfo = paymentUtil.parseActivationResponse(dataInfo);
                if (activationInfo != null) {
                    if (activationInfo.name.equalsIgnoreCase("%%"))
                        paymentUtil.handleActivation(activationInfo);
                    else {
                        statusAlert = goto_manage_payment;
                        manageAlert(activationInfo.name);
                    }
                } else {
                    if (dataInfo.length() < 2) {
                        dismissMyDialog();
                        return;
                    }
                    String Diff = dataInfo.substring(0, 2);
                    if (Diff.equalsIgnoreCase("##")) {
                        String[] lstServer = dataInfo.split("##");
                        String forshow;
                        forshow = lstServer[2];
                        if (!forshow.equalsIgnoreCase("%%")) {
                            statusAlert = message_server;
                            manageAlert(forshow);
                        }
                        dismissMyDialog();
                    }
                }
            } else {
                // This alert leaves statusAlert as it was, so confirming it acts on whatever
                // status the previous alert set.
                dismissMyDialog();

                manageAlert(mContext.getResources().getString(R.string.errorInternet));
            }
        }
    }

    /**
     * Clears rows and paging only while a network is connected, so the list is not emptied when
     * the following request cannot be sent.
     */
    private void resetList() {
        if (globalFunction.isNetworkConnected(mContext)) {
            positionEndOfList = 0;
            currentOffset = 0;
            currentCountData = 0;
            dataListTelralor.clear();
            Activity activity = (AppCompatActivity) mContext;
            if (activity != null) {
                activity.runOnUiThread(
                        () -> telralorListAdapter.notifyDataSetChanged());
            }
        }
    }

    private void openAddNewTelralorPage() {
        MyGroupTelralorFragment myGroupTelralorFragment = MyGroupTelralorFragment.newInstance();
        TelralorActivity.switchFragment(((FragmentActivity) mContext).getSupportFragmentManager(), myGroupTelralorFragment, true, null);
    }

    /**
     * Uses the filter button as anchor, so it only works in the popular list, where manageHeader
     * stores that button; its screen position and height are handed to the popup.
     */
    private void showFilterPopup() {
        int location[] = new int[2];
        ivFilterTelralor.getLocationOnScreen(location);
        TelralorFilterPopup telralorFilterPopup = new TelralorFilterPopup(getContext(), currView, this);
        telralorFilterPopup.show(initFilterListData(), location, ivFilterTelralor.getHeight());
    }

    /**
     * Filter codes by list and item: new list item 2 gives 1; popular items 0, 1 and 2 give 5, 6
     * and 4. A matched item also resets the offset to 0 so the reply replaces the list; other
     * items resend with the current filter and offset.
     */
    @Override
    public void onItemFilterPopupClick(int itemPositionId) {
        if (currTypeTelralor == TYPE_NEW_TELRALOR) {
            if (itemPositionId == 2) {
                filter = 1;
                currentOffset = 0;
            }
            sendRequestForAllTelralor();
        } else if (currTypeTelralor == TYPE_POPULAR_TELRALOR) {
            switch (itemPositionId) {
                case 0:
                    filter = 5;
                    currentOffset = 0;
                    break;
                case 1:
                    filter = 6;
                    currentOffset = 0;
                    break;
                case 2:
                    filter = 4;
                    currentOffset = 0;
                    break;
            }
            sendRequestForAllTelralor();
        }
    }

    @Override
    public void onCloseFilterPopup() {
    }

    /**
     * Pairs the i-th title with the i-th icon of the matching resource arrays, using -1 for a
     * missing icon; the titles array sets the item count, and each TypedArray is recycled after
     * use.
     */
    private ArrayList<NamedCode> initFilterListData() {
        ArrayList<NamedCode> lstFilterItemData = new ArrayList<>();

        if (currTypeTelralor == TYPE_NEW_TELRALOR) {
            TypedArray iconFilterResourcerArray = mContext.getResources().obtainTypedArray(R.array.iconFilterOfNewListTelralor);
            for (int i = 0; i < mContext.getResources().getStringArray(R.array.titleFilterOfNewListTelralor).length; i++) {
                lstFilterItemData.add(
                        new NamedCode(
                                mContext.getResources().getStringArray(R.array.titleFilterOfNewListTelralor)[i],
                                iconFilterResourcerArray.getResourceId(i, -1)
                        )
                );
            }
            iconFilterResourcerArray.recycle();
        } else if (currTypeTelralor == TYPE_POPULAR_TELRALOR) {
            TypedArray iconFilterResourcerArray = mContext.getResources().obtainTypedArray(R.array.iconFilterOfPopularListTelralor);
            for (int i = 0; i < mContext.getResources().getStringArray(R.array.titleFilterOfPopularListTelralor).length; i++) {
                lstFilterItemData.add(
                        new NamedCode(
                                mContext.getResources().getStringArray(R.array.titleFilterOfPopularListTelralor)[i],
                                iconFilterResourcerArray.getResourceId(i, -1)
                        )
                );
            }
            iconFilterResourcerArray.recycle();
        }



        return lstFilterItemData;
    }

    /**
     * Parses the reply to a page request. The running mark is cleared at once, so only the first
     * reply for the request is used.
     */
    public void manageResponseForRequestPage(int StatusCode, byte[] DataResponse, String message) {
        String dataInfo;

        if (!isRunThread) {
            dismissMyDialog();
            return;
        }

        isRunThread = false;

        if (DataResponse != null && StatusCode == 200) {
            try {
                // This text is not trimmed, unlike the list reply, so leading whitespace makes the
                // prefix check below fail.
                dataInfo = new String(DataResponse, StandardCharsets.UTF_8);
            } catch (Exception e) {
                e.printStackTrace();
                dismissMyDialog();
                return;
            }

            mPaymentUtil = new ActivationManager(mContext);
            activationModel = mPaymentUtil.parseActivationResponse(dataInfo);

            if (activationModel != null) {
                if (activationModel.name.equalsIgnoreCase("%%"))
                    mPaymentUtil.handleActivation(activationModel);
                else {
                    statusAlert = goto_manage_payment;
                    manageAlert(activationModel.name);
                }

            } else {
                if (dataInfo.length() < 2) {
                    ShowError();
                } else {
                    String Diff = dataInfo.substring(0, 2);
                    // An "@@" reply is read only when no profile info is stored, and a "##" reply
                    // only when it is; other combinations just close the dialog.
                    if (Diff.equalsIgnoreCase(recordUserTelralorSplit) || Diff.equalsIgnoreCase(recordSplit)) {
                        //check isUserInfo
                        boolean isUserInfo = AppPreferences.getInstance(mContext).hasProfileInfo();
                        if (Diff.equalsIgnoreCase(recordUserTelralorSplit) && !isUserInfo) {
                            // In an "@@" reply, part 2 is shown only when part 1 is the
                            // placeholder and part 2 is not.
                            String[] lstServer = dataInfo.split(recordUserTelralorSplit);
                            String forshow;
                            if (lstServer[1].equalsIgnoreCase(defaultMessage)) {
                                forshow = lstServer[2];
                                if (!forshow.equalsIgnoreCase(defaultMessage)) {
                                    dismissMyDialog();
                                    manageAlert(forshow);
                                } else
                                    dismissMyDialog();
                            } else
                                dismissMyDialog();
                        } else if (Diff.compareTo(recordSplit) == 0 && isUserInfo)
                            SplitTelralorParticipateInfo(dataInfo);
                        else
                            dismissMyDialog();
                    } else {
                        ShowError();
                    }
                }
            }
        } else {
            ShowError();
        }
    }

    /**
     * Reads a reply such as "##msg##42~~3~~Name~~41~~60" and records id 42, index 3, name "Name"
     * and pages "41" to "60" in the history store. A placeholder in place of the record skips the
     * insert, and the message is shown unless it is the placeholder.
     */
    private void SplitTelralorParticipateInfo(String serverInfo) {
        /** id ~~index~~ nameKhati~~ start~~end */
        String forshow;
        String[] lstServer;

        lstServer = serverInfo.split(recordSplit);
        forshow = lstServer[1].trim();

        // Trimmed before the placeholder check, so surrounding whitespace neither hides an empty
        // record nor breaks the field parsing.
        lstServer[2] = lstServer[2].trim();

        if (!lstServer[2].equalsIgnoreCase(defaultMessage)) {
            String[] listFeild = lstServer[2].split(feildTelralorSplit);

            int selectIdKhatam = Integer.parseInt(listFeild[0].trim());

            int selectIndexKhatam = Integer.parseInt(listFeild[1].trim());
            String nameTelralor = listFeild[2].trim();
            int startPage = Integer.parseInt(listFeild[3].trim());
            int endPage = Integer.parseInt(listFeild[4].trim());

            manageDBTelralor.insertHistory(selectIdKhatam, selectIndexKhatam, nameTelralor, startPage + "", endPage + "");
        }

        if (!forshow.equalsIgnoreCase(defaultMessage)) {
            statusAlert = MessageServer;
            manageAlert(forshow);
        }
        dismissMyDialog();
    }

    @Override
    public void onRemoveFavorite(int position) {

    }

    /**
     * Chooses the handler from level, the kind of the last request sent; a level of any other
     * value, such as the starting 0, drops the reply.
     */
    @Override
    public void onResponse(int StatudCode, byte[] response, String message) {
        switch (level) {
            case LEVEL_GET_TELRALOR_INFO:
                manageResponGetAllKhatn(StatudCode, response, message);
                break;
            case LEVEL_PARCIPATE_GET_PAGE:
                manageResponseForRequestPage(StatudCode, response, message);
                break;
            case LEVEL_REGISTR_USER:
                manageResponseRegister(StatudCode, response, message);
                break;
        }
    }

    // Accessors for the scroll, refresh and update callbacks, which live in their own classes.

    static int getCurrentCountData(TelralorListFragment f) {
        return f.currentCountData;
    }

    /**
     * Read-only access to the views and adapter built in initList; these are null until
     * onCreateView has built the view.
     */
    static LinearLayoutManager getLayoutManager(TelralorListFragment f) {
        return f.mLayoutManager;
    }

    static int getPastVisiblesItems(TelralorListFragment f) {
        return f.pastVisiblesItems;
    }

    static RecyclerView getRecyclerView(TelralorListFragment f) {
        return f.mRecycler;
    }

    static SwipeRefreshLayout getSwipeRefreshLayout(TelralorListFragment f) {
        return f.mSwipeRefreshLayout;
    }

    static TelralorListAdapter getTelralorListAdapter(TelralorListFragment f) {
        return f.telralorListAdapter;
    }

    static int getTotalItemCount(TelralorListFragment f) {
        return f.totalItemCount;
    }

    static int getVisibleItemCount(TelralorListFragment f) {
        return f.visibleItemCount;
    }

    /**
     * Lets the outer callbacks clear the list under the same network rule as a toolbar refresh.
     */
    static void resetListFromOuter(TelralorListFragment f) {
        f.resetList();
    }

    /**
     * Lets the outer callbacks request the next page at the current filter and offset.
     */
    static void sendRequestForAllTelralorFor(TelralorListFragment f) {
        f.sendRequestForAllTelralor();
    }

    /**
     * The three item counters are written only through these setters and read back through the
     * matching getters in the code here.
     */
    static void setPastVisiblesItems(TelralorListFragment f, int v) {
        f.pastVisiblesItems = v;
    }

    static void setTotalItemCount(TelralorListFragment f, int v) {
        f.totalItemCount = v;
    }

    static void setVisibleItemCount(TelralorListFragment f, int v) {
        f.visibleItemCount = v;
    }
}
