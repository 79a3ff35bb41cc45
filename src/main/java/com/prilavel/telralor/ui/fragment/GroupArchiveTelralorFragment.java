/*
 * Shows the user's group telralor history from a local HistoryStore in a RecyclerView and rebuilds
 * it from the server when needed. Login is checked with the stored token, both when the view is
 * first built and at each onStart. A fetch is started when a logged-in user has no local rows,
 * when a login has just happened, or on refresh. The server reply reaches
 * manageResponseForRecovery through a TelralorRequest holder. That method either passes an
 * activation result to ActivationManager, or inserts the returned rows and reloads the list.
 * statusAlert records which alert is open, so that the dialog's confirm button knows what to do.
 */
package com.prilavel.telralor.ui.fragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.prilavel.babonnaeim.R;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.prilavel.base.BaseFragment;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.general.network.retrofit.APIInterface;
import com.prilavel.telralor.adapter.GroupArchiveTelralorAdapter;
import com.prilavel.telralor.adapter.GroupArchiveTelralorListener;
import com.prilavel.payment.PaymentActivity;

import app.activation.ActivationManager;
import app.api.BabRetrofitClient;
import app.codes.TelralorHistoryEntry;
import app.core.StorageHelper;
import app.db.HistoryStore;
import app.dialog.BehaviorDialog;
import app.dialog.BehaviorDialogListener;
import app.dialog.LoadingDialog;
import app.model3.BackupInfo;
import app.navigation3.DeepLinkTarget;
import app.network3.TelralorRequest;
import app.prefs.AppPreferences;
import api.PaymentConfirmSubscriber;

import java.nio.charset.StandardCharsets;

/**
 * Lists the group telralor history kept in HistoryStore. When a logged-in user has no local history,
 * it fetches the history from the server and stores it locally.
 */
public class GroupArchiveTelralorFragment extends BaseFragment
        implements AdapterView.OnItemClickListener, View.OnClickListener, BehaviorDialogListener, GroupArchiveTelralorListener {

    /**
     * Bound in initGroupArchiveTelralor; shown only while logged in, with the login panel shown
     * instead otherwise.
     */
    RecyclerView mPersonalTelralorList;
    /**
     * state service page
     */
    private static final int errorInconnection = 19;
    /**
     * Codes held in statusAlert. errorInconnection, message_server and empty_list give the alert
     * dialog mode 1. goto_manage_payment makes the confirm button run handleActivation.
     */
    private static final int message_server = 20;
    private static final int empty_list = 25;
    private static final int goto_manage_payment = 10;
    /**
     * Login state seen at the last check; isUserLoggedInJustNow compares a fresh check against it
     * before it is overwritten.
     */
    boolean currentUserLoginState;
    private GroupArchiveTelralorAdapter mListAdapter;
    private ActivationManager mPaymentUtil;
    /**
     * Snapshot of the stored history, shared with the adapter; the adapter positions given to
     * onConfirmRead index into this array.
     */
    private TelralorHistoryEntry[] structTelralor;
    private HistoryStore manageDBTelralor;
    private int statusAlert;
    private LoadingDialog progressMyDialog;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Cleared by SetEmpty, so the empty-list alert shows at most once for each fragment instance.
     */
    private boolean isShow = true;
    private BackupInfo activationModel;
    /**
     * Mirrors the last setUserVisibleHint value; onCreateView checks it before showing the empty
     * alert.
     */
    private boolean isVisible = false;

    private LinearLayout layoutLogin;
    private MaterialButton btnLogin;

    public static Fragment newInstance() {
        return new GroupArchiveTelralorFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // The view is built once and reused, so the database load and adapter setup do not repeat
        // when the view is recreated.
        if (currView == null) {

            Context context = requireContext();
            // A stored token that differs from the empty string counts as logged in;
            // Intrinsics.areEqual also tolerates a null token.
            currentUserLoginState = !kotlin.jvm.internal.Intrinsics.areEqual(AppPreferences.getInstance(context).getToken(), "");

            setLayoutView(R.layout.telralor_fragment, inflater, group);
            manageDBTelralor = new HistoryStore();
            manageDBTelralor.getDatabase();

            structTelralor = manageDBTelralor.getHistory();

            manageHeader(currView);

            mListAdapter = new GroupArchiveTelralorAdapter(mContext, this);
            mListAdapter.setData(structTelralor);

            initGroupArchiveTelralor(currView);

            // Only when the page is already visible; otherwise setUserVisibleHint shows the same
            // alert once the page becomes visible.
            if (isVisible && isShow && (structTelralor == null || structTelralor.length == 0)) {
                SetEmpty();
            }
        }

        return currView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back from the login screen with a new token triggers a
        // fetch and switches the panels.
        manageShowLoginView();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A logged-in user with no local rows gets the history from the server as soon as the view
        // exists.
        if (currentUserLoginState && (structTelralor == null || structTelralor.length == 0)) {
            getRecovery();
        }
    }

    /**
     * Reloads rows from the database on the UI thread, so that rows inserted from the response
     * appear. It does nothing once the fragment is inactive or has no activity.
     */
    private void NotifyDataChanged() {
        Context mCon = mContext;
        AppCompatActivity activity = (AppCompatActivity) mCon;
        if (isActive && activity != null)
            ((Activity) mCon).runOnUiThread(() -> {
                structTelralor = manageDBTelralor.getHistory();
                mListAdapter.setData(structTelralor);
                mListAdapter.notifyDataSetChanged();
            });
    }

    private void SetEmpty() {
        isShow = false;
        statusAlert = empty_list;
        manageAlert(mContext.getResources().getString(R.string.empty_list));
    }

    private void dismissMyDialog() {
        if (progressMyDialog != null) {
            progressMyDialog.dismiss();
            progressMyDialog = null;
        }
    }

    /**
     * Without a network connection it only shows the no-connection message, and no loading dialog
     * is opened.
     */
    private void getRecovery() {
        StorageHelper storageManager = StorageHelper.getInstance();
        if (storageManager.isNetworkConnected(mContext)) {
            getRecoveryInTime();
        } else {
            StorageHelper.getInstance().showNoConnectionMessage(mContext);
        }
    }

    private void getRecoveryInTime() {
        TelralorRequest recoveryForPaymentRequest = new TelralorRequest();
        // The loading dialog stays open until the response callback dismisses it.
        showMyDialog(mContext);
        // The request reports back to this fragment as its holder (manageResponseForRecovery).
        recoveryForPaymentRequest.telralorHolder = this;
        APIInterface apiService = BabRetrofitClient.getInstance().create(APIInterface.class);
        // Work runs on the io scheduler, and the result is delivered on the main thread, where the
        // callback touches views and dialogs.
        apiService.callGetRecovery("5")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PaymentConfirmSubscriber(recoveryForPaymentRequest, "getRecoveryWebservice"));
    }

    private void initGroupArchiveTelralor(View view) {
        mPersonalTelralorList = view.findViewById(R.id.list_personal_telralor);
        mPersonalTelralorList.setLayoutManager(new LinearLayoutManager(mContext));
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        mPersonalTelralorList.setAdapter(mListAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is stopped at once; progress is shown by the loading dialog that
            // getRecovery opens instead.
            getRecovery();
            mSwipeRefreshLayout.setRefreshing(false);
        });
        layoutLogin = view.findViewById(R.id.layout_login);
        btnLogin = layoutLogin.findViewById(R.id.btnLogin);
    }

    private boolean isUserLoggedInJustNow(boolean currentUserLoginState) {
        // True only for a change from logged out to logged in; staying logged in or logging out
        // returns false.
        return this.currentUserLoginState != currentUserLoginState && currentUserLoginState;
    }

    private void manageAlert(String content) {
        // The three informational codes map to mode 1, and anything else, such as
        // goto_manage_payment, maps to mode 0.
        final int mode = (statusAlert == errorInconnection || statusAlert == message_server || statusAlert == empty_list) ? 1 : 0;

        Activity mCon = (AppCompatActivity) mContext;
        if (mCon != null)
            mCon.runOnUiThread(() -> {
                try {
                    // Checked inside the posted task because the fragment may be detached before
                    // the task runs. Any failure while building the dialog is printed, not thrown.
                    if (isActive) {
                        String title = requireActivity().getResources().getString(R.string.note);
                        BehaviorDialog behaviorDialog = new BehaviorDialog(requireActivity());
                        behaviorDialog.listener = this;
                        behaviorDialog.mode = mode;
                        behaviorDialog.setContent(title, content);
                        behaviorDialog.show2();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            });
    }

    private void manageHeader(View view) {
        TextView txtTitleAmazingAya = view.findViewById(R.id.textTopBar);

        txtTitleAmazingAya.setText(mContext.getResources().getString(R.string.header_group_archive_telralor));

        // Both header icons are made visible and routed to onClick.
        int[] arrId_show = {R.id.iconBack, R.id.iconRefresh};
        FontIconTextView iconView;
        for (int id : arrId_show) {
            iconView = view.findViewById(id);
            iconView.setVisibility(View.VISIBLE);
            iconView.setOnClickListener(this);
        }
    }

    private void manageShowLoginView() {
        final boolean isLogin = !kotlin.jvm.internal.Intrinsics.areEqual(AppPreferences.getInstance(mContext).getToken(), "");

        if (isUserLoggedInJustNow(isLogin)) {
            getRecovery();
        }
        currentUserLoginState = isLogin;
        final int VISIBLE = View.VISIBLE;
        final int GONE = View.GONE;
        if (isLogin) {
            layoutLogin.setVisibility(GONE);
            mPersonalTelralorList.setVisibility(VISIBLE);
            currView.findViewById(R.id.iconRefresh).setVisibility(VISIBLE);
        } else {
            layoutLogin.setVisibility(VISIBLE);
            // The login button listener is set only while logged out, the only time the button is
            // visible.
            btnLogin.setOnClickListener(this::openLogin);
            mPersonalTelralorList.setVisibility(GONE);
            currView.findViewById(R.id.iconRefresh).setVisibility(GONE);
        }
    }

    private void openLogin(View view) {
        Intent intent = new Intent(requireActivity(), PaymentActivity.class);
        intent.putExtra("auth_type_key", DeepLinkTarget.SUBSCRIPTION);
        intent.putExtra("keyFragment", "verify_page");
        intent.putExtra("IS_FROM_PROFILE_KEY", true);
        requireActivity().startActivity(intent);
    }

    private void showMyDialog(Context mCon) {
        // An open loading dialog is dismissed first, so only one is referenced at a time.
        if (progressMyDialog != null)
            dismissMyDialog();
        progressMyDialog = new LoadingDialog(mCon);
        progressMyDialog.show();
    }

    @Override
    public void behaviorDialogConfirmPressed(int select) {
        // Confirm acts only for the activation alert, running the activation parsed in the last
        // response. Other alerts just close.
        if (statusAlert == goto_manage_payment) {
            if (activationModel != null && mPaymentUtil != null)
                mPaymentUtil.handleActivation(activationModel);
        }
    }

    @Override
    public void behaviorDialogCancelPressed(boolean isCancel) {
    }

    /**
     * ********************************** call back list api **************************
     */
    public void manageResponseForRecovery(int statusCode, byte[] response, String callType) {
        // A null response is ignored. A non-null response with a status other than 200 shows the
        // disconnect alert.
        if (response != null)
            if (statusCode == 200) {
                String responseStr;
                try {
                    responseStr = new String(response, StandardCharsets.UTF_8);
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissMyDialog();
                    return;
                }

                // An activation result takes precedence: when one parses, no history is read from
                // this response.
                mPaymentUtil = new ActivationManager(mContext);
                activationModel = mPaymentUtil.parseActivationResponse(responseStr);
                if (activationModel != null) {
                    // A name of "%%" runs the activation at once. Any other name is shown in an
                    // alert, and the activation runs when that alert is confirmed.
                    if (activationModel.name.equalsIgnoreCase("%%"))
                        mPaymentUtil.handleActivation(activationModel);
                    else {
                        statusAlert = goto_manage_payment;
                        manageAlert(activationModel.name);
                    }
                    dismissMyDialog();
                    return;
                }

                // Fewer than two characters cannot hold the "##" prefix, so the dialog is closed
                // and nothing changes.
                if (responseStr.length() < 2) {
                    dismissMyDialog();
                    return;
                }
                String first = responseStr.substring(0, 2);
                // "##message##entry##entry...", each entry's fields separated by "~~"
                if (first.equalsIgnoreCase("##")) {
                    // With the leading "##", resp[0] is empty and resp[1] is the message. For
                    // example, "##hi##1~~2~~t~~3~~4" gives ["", "hi", "1~~2~~t~~3~~4"].
                    String[] resp = responseStr.split("##");

                    String msg = resp[1].trim();
                    // Entries start at index 2; an entry of "%%" is skipped without inserting
                    // anything.
                    for (int i = 2; i < resp.length; i++) {
                        responseStr = resp[i].trim();

                        if (responseStr.equalsIgnoreCase("%%"))
                            continue;

                        // The fields are idTelralor, idLota, text, part and page. For example,
                        // "12~~3~~abc~~2~~15" stores id 12, idLota 3, text "abc", part "2" and
                        // page "15", with part and page saved as strings.
                        String[] recoveryData = responseStr.split("~~");

                        int idTelralor = Integer.parseInt(recoveryData[0].trim());
                        int idLota = Integer.parseInt(recoveryData[1].trim());
                        String tmp = recoveryData[2].trim();
                        int part = Integer.parseInt(recoveryData[3].trim());
                        int page = Integer.parseInt(recoveryData[4].trim());

                        // part and page are parsed as integers and then stored as strings, so a
                        // non-numeric field throws before anything is inserted for that entry.
                        manageDBTelralor.insertHistory(idTelralor, idLota, tmp, part + "", page + "");
                    }

                    // The list is reloaded once, after all entries are inserted, and before any
                    // server message is shown.
                    NotifyDataChanged();

                    // A message of "%%" shows no alert; any other text is shown with mode 1.
                    if (!msg.equalsIgnoreCase("%%")) {
                        statusAlert = message_server;
                        manageAlert(msg);
                    }

                    dismissMyDialog();
                } else {
                    dismissMyDialog();
                }
            } else {
                dismissMyDialog();
                // Set before manageAlert, because manageAlert reads statusAlert to choose the
                // dialog mode.
                statusAlert = errorInconnection;
                manageAlert(mContext.getResources().getString(R.string.error_disconnect));
            }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Back goes to the activity; refresh repeats the server fetch, which also checks the
        // network first.
        if (id == R.id.iconBack) {
            ((Activity) mContext).onBackPressed();
        } else if (id == R.id.iconRefresh) {
            getRecovery();
        }
    }

    @Override
    public void onConfirmRead(int position) {
        int status = 0;
        // Toggles the in-memory flag, then writes it as status 1 for read and 0 for unread. For
        // example, an unread row becomes read and gets status=1 for its id.
        structTelralor[position].read = !structTelralor[position].read;
        if (structTelralor[position].read) {
            status = 1;
        }

        // The row is matched by the entry's database id, not by its list position.
        String sql = "UPDATE TABALE_HISTORY SET  status=" + status + "  WHERE  id=" + structTelralor[position].id + " ;";
        manageDBTelralor.getDatabase().execSQL(sql);
        // The list redraws from the toggled array without reloading from the database.
        mListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int id) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        // Covers the page becoming visible after the view exists, a case the check in onCreateView
        // does not see.
        if (isVisibleToUser && currView != null && isShow) {
            if (structTelralor.length == 0) {
                SetEmpty();
            }
        }
    }

}
