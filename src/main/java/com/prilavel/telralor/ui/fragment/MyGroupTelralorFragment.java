/*
 * Shows the signed-in user's list of telralor groups and lets them submit a new one as a title
 * plus a count. sendRequestForAllTelralor and manageSendSuggest each set the shared level field
 * before sending, and onResponse uses it to choose a parser. Both parsers first check the reply
 * for an activation model, then read "##"-delimited records. A list reply fills dataListTelralor,
 * advances the paging offset and refreshes the adapter. A suggestion reply stores the title and
 * returned code in a local SQLite table, then reloads the list.
 */
package com.prilavel.telralor.ui.fragment;

import app.push.RegistrationStore;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.prilavel.babonnaeim.R;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.internal.measurement.KindRepository;
import com.google.android.material.button.MaterialButton;
import com.prilavel.base.BaseFragment;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.general.network.retrofit.APIInterface;
import com.prilavel.telralor.adapter.FavoriteRemoveListener;
import com.prilavel.telralor.adapter.TelralorListAdapter;
import com.prilavel.telralor.ui.TelralorActivity;
import com.prilavel.payment.PaymentActivity;

import app.dialog.BehaviorDialog;
import app.dialog.BehaviorDialogListener;
import app.dialog.LoadingDialog;
import app.dialog.NoInternetDialog;
import app.filter.TelralorFilterListener;
import app.network3.TelralorRequest;
import app.network3.ResponseListener;
import app.model3.BackupInfo;
import app.activation.ActivationManager;
import app.codes.TelralorHistoryEntry;
import app.codes.NamedCode;
import app.db.GradientInterpolator;
import app.core.StorageHelper;
import app.prefs.AppPreferences;
import app.navigation3.DeepLinkTarget;
import app.api.BabRetrofitClient;
import api.PaymentConfirmSubscriber;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Receives network replies through onResponse and alert-button presses through
 * behaviorDialogConfirmPressed. It also stays the click target for the header buttons and the
 * send-suggestion icon.
 */
public class MyGroupTelralorFragment extends BaseFragment
    implements View.OnClickListener, BehaviorDialogListener,
               ResponseListener, TelralorFilterListener,
               FavoriteRemoveListener {
    /**
     * Separator for top-level reply records. A reply that starts with "##" splits into an empty
     * element 0, the message at 1 and data from 2 on.
     */
    public static final String recordSplit = "##";
    private final static int MessageServer = 14;

    private static final String TYPE_TELRALOR = "type telralor";
    private static final int TYPE_NEW_TELRALOR = 0;
    private static final int TYPE_POPULAR_TELRALOR = 1;
    /**
     * Sentinel a reply uses for "nothing here", whether a message, a record list, a code or an
     * activation name.
     */
    private static final String defaultMessage = "%%";
    /**
     * Page size: current moves forward by this amount only when a reply holds at least this many
     * records.
     */
    private static final int len = 20;
    private static final int errorInconnection = 10;
    private static final int MessageOKForSelectPage = 18;
    private static final int MIN_INPUT_TEXT = 3;
    private static final String feildTelralorSplit = "~~";
    private static final int LEVEL_SEND_SUGGEST = 2;
    private static final int LEVEL_GET_TELRALOR_INFO = 9;
    /**
     * Value stored in statusAlert so that confirming the alert runs mPaymentUtil.handleActivation.
     */
    private final int goto_manage_payment = 25;
    /**
     * Chooses which pair of resource arrays initFilterListData reads.
     */
    private int currTypeTelralor;
    private RecyclerView mRecycler;
    private TelralorListAdapter telralorListAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Number of records in the last list reply (array length minus the empty element and the
     * message).
     */
    private int currentCountData = 0;
    private List<TelralorHistoryEntry> dataListTelralor = new ArrayList<>();
    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * True from the moment the progress dialog appears until a reply is handled. A reply that
     * arrives while it is false only dismisses the dialog.
     */
    private boolean isRunThread = false;

    private EditText etCount;
    private EditText suggestET;
    private ActivationManager mPaymentUtil;
    private BackupInfo activationModel;
    private LinearLayout llTelralorSuggest;
    private LoadingDialog progressMyDialog;
    /**
     * Which request is pending, LEVEL_SEND_SUGGEST or LEVEL_GET_TELRALOR_INFO. The last request
     * sent decides how the next reply is parsed.
     */
    private int level = 0;
    /**
     * Paging offset sent as the second argument of requestAllKhatmes. It is reset to 0 by
     * resetList.
     */
    private int current = 0;
    /**
     * Stored and reset here but read only through the static accessors below.
     */
    private int positionEndOfList;
    /**
     * Set before each alert to record why it was shown. Only goto_manage_payment changes what the
     * confirm button does.
     */
    private int statusAlert;
    private int visibleItemCount;
    private int pastVisiblesItems;
    private int totalItemCount;
    /**
     * Whether a non-empty token was seen at the last check. manageShowLoginView compares against
     * it to notice a sign-in made while the fragment was hidden.
     */
    private boolean currentUserLoginState;
    private LinearLayout layoutLogin;
    private MaterialButton btnLogin;

    /**
     * Stores an empty argument bundle. onCreate therefore reads the default type.
     */
    public static MyGroupTelralorFragment newInstance() {
        MyGroupTelralorFragment frag = new MyGroupTelralorFragment();
        Bundle args = new Bundle();
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // newInstance stores an empty bundle, so the key is absent and getInt returns 0, which is
        // TYPE_NEW_TELRALOR.
        currTypeTelralor = getArguments().getInt(TYPE_TELRALOR);
    }

    @Override
    public void onStart() {
        // Runs on every start, so returning from the login screen re-checks the token and swaps
        // the login panel for the list.
        super.onStart();
        manageShowLoginView();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view and the list state are built only the first time. A later call returns the same
        // currView with its loaded data intact.
        if (currView == null) {
            Context context = requireContext();
            boolean isAuthenticated = !"".equals(AppPreferences.getInstance(context).getToken());
            currentUserLoginState = isAuthenticated;

            // Must come before manageHeader, initList and initSuggestGroupTelralor, because they
            // all look up views inside currView.
            setLayoutView(R.layout.telralor_set_header, inflater, container);
            manageHeader();
            positionEndOfList = 0;
            current = 0;
            currentCountData = 0;
            dataListTelralor.clear();
            initList();
            initSuggestGroupTelralor(currView);
            StorageHelper.getInstance().getDatabase();
            // Signed-out users get no request here. manageShowLoginView fetches later once a token
            // appears.
            if (currentUserLoginState) {
                getList();
            }
        }
        return currView;
    }

    /**
     * Opens a fresh instance of this same fragment through TelralorActivity.switchFragment.
     * mContext must be a FragmentActivity for the cast to hold.
     */
    private void openAddNewTelralorPage() {
        MyGroupTelralorFragment frag = newInstance();
        TelralorActivity.switchFragment(((FragmentActivity) mContext).getSupportFragmentManager(), frag, true, null);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.btn_add_telralor)
            openAddNewTelralorPage();
        else if (id == R.id.iv_header_back) {
            ((Activity) mContext).onBackPressed();
        } else if (id == R.id.refresh1Page) {
            // Offline, resetList changes nothing and sendRequestForAllTelralor shows the
            // no-internet dialog instead.
            resetList();
            sendRequestForAllTelralor();
        } else if (id == R.id.ivSendSuggest) {
            // The suggestion is sent only if the sign-in check passes.
            checkAuth();
        }
    }

    private void initSuggestGroupTelralor(View telralorSuggest) {
        ImageView ivAdd = telralorSuggest.findViewById(R.id.ivSendSuggest);
        ivAdd.setOnClickListener(this);
        suggestET = telralorSuggest.findViewById(R.id.etSuggestTitle);
        etCount = telralorSuggest.findViewById(R.id.etCount);
    }

    /**
     * Reuses already-loaded rows when they exist, for example after the login state flips, and
     * fetches only when the list is empty.
     */
    private void getList() {
        if (dataListTelralor == null || dataListTelralor.isEmpty())
            sendRequestForAllTelralor();
        else
            setAdapter();
    }

    /**
     * Clears paging and rows only when a connection exists, so an offline refresh keeps what is on
     * screen.
     */
    private void resetList() {
        if (StorageHelper.isNetworkConnected(mContext)) {
            positionEndOfList = 0;
            current = 0;
            currentCountData = 0;
            dataListTelralor.clear();
            Activity activity = (AppCompatActivity) getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> clearListAdapter());
            }
        }
    }

    /**
     * Wires the RecyclerView to an adapter backed by dataListTelralor itself. It also sets up the
     * swipe-to-refresh and the infinite-scroll listener that works through the static accessors.
     */
    private void initList() {
        mRecycler = currView.findViewById(R.id.rci1Page);
        mSwipeRefreshLayout = currView.findViewById(R.id.sp_1page);
        llTelralorSuggest = currView.findViewById(R.id.llTelralorSuggest);
        layoutLogin = currView.findViewById(R.id.layout_login);
        btnLogin = layoutLogin.findViewById(R.id.btn_login);

        telralorListAdapter = new TelralorListAdapter(dataListTelralor, this);
        mLayoutManager = new LinearLayoutManager(mContext);
        mRecycler.setLayoutManager(mLayoutManager);
        mRecycler.setAdapter(telralorListAdapter);
        TextView tvTitleLogin = layoutLogin.findViewById(R.id.tv_title_lock);
        tvTitleLogin.setText(getString(R.string.suggest_group_telralor_title));
        mRecycler.addOnScrollListener(new MyGroupScrollListener(this));
        mSwipeRefreshLayout.setOnRefreshListener(
            () -> {
                resetList();
                sendRequestForAllTelralor();
                // The swipe spinner is hidden at once, and the LoadingDialog shown by
                // sendRequestForAllTelralor marks the load instead.
                mSwipeRefreshLayout.setRefreshing(false);
            });
    }

    /**
     * Builds a KindRepository with the argument 29 and calls manageSendSuggest only when
     * requireSignIn returns true.
     */
    private void checkAuth() {
        KindRepository payment = new KindRepository(mContext, 29);
        if (payment.requireSignIn()) {
            manageSendSuggest();
        }
    }

    /**
     * Clears both suggestion inputs on the UI thread after a suggestion is saved. It does nothing
     * once the fragment is detached.
     */
    private void emptyText() {
        Activity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                suggestET.setText("");
                etCount.setText("");
            });
        }
    }

    @Override
    public void onRemoveFavorite(int index) {

    }

    @Override
    public void onItemFilterPopupClick(int index) {

    }

    @Override
    public void onCloseFilterPopup() {

    }

    /**
     * Confirm acts only when the alert came from an activation reply and both the model and the
     * manager are set. Server and error alerts just close.
     */
    @Override
    public void behaviorDialogConfirmPressed(int id) {
        if (statusAlert == goto_manage_payment) {
            if (activationModel != null) {
                if (mPaymentUtil != null) {
                    mPaymentUtil.handleActivation(activationModel);
                }
            }
        }
    }

    @Override
    public void behaviorDialogCancelPressed(boolean showReject) {

    }

    /**
     * Routing depends on level, not on id. id carries the HTTP-style status the parsers compare
     * with 200.
     */
    @Override
    public void onResponse(int id, byte[] res, String err) {
        if (level == LEVEL_SEND_SUGGEST) {
            manageResponseForSuggest(id, res, err);
        } else if (level == LEVEL_GET_TELRALOR_INFO) {
            manageResponGetAllKhatn(id, res, err);
        }
    }

    /**
     * Reply order: first an activation model, then a reply shorter than 2 characters counts as an
     * error, then the two-character header decides. "@@" carries a status and a message for users
     * without profile info. "##" carries a message and a code for users with profile info.
     */
    private void manageResponseForSuggest(int id, byte[] res, String err) {
        if (!isRunThread) {
            dismissMyDialog();
            return;
        }
        // Clears the flag so a second reply for the same request is ignored.
        isRunThread = false;
        if ((res != null) && (id == 200)) {
            String dataRespons;
            try {
                dataRespons = new String(res, StandardCharsets.UTF_8);
            } catch (Exception e) {
                e.printStackTrace();
                dismissMyDialog();
                return;
            }
            // An activation reply takes priority. A "%%" name activates at once, and any other
            // name is shown and waits for confirm.
            mPaymentUtil = new ActivationManager(getActivity());
            activationModel = mPaymentUtil.parseActivationResponse(dataRespons);
            if (activationModel != null) {
                if (activationModel.name.equalsIgnoreCase(defaultMessage)) {
                    mPaymentUtil.handleActivation(activationModel);
                } else {
                    statusAlert = goto_manage_payment;
                    manageAlert(activationModel.name);
                }
                dismissMyDialog();
            } else {
                if (dataRespons.length() < 2) {
                    ShowError();
                    return;
                }
                String header = dataRespons.substring(0, 2);
                if ((header.equalsIgnoreCase("@@")) || (header.equalsIgnoreCase("##"))) {
                    AppPreferences appPrefs = AppPreferences.getInstance(mContext);
                    // A "@@" reply from a user with profile info, or a "##" reply from one
                    // without, only closes the dialog.
                    boolean isLogin = appPrefs.hasProfileInfo();
                    // "@@status@@message" splits to ["", status, message]. The message is shown
                    // only when status is "%%" and the message itself is not "%%".
                    if (header.equalsIgnoreCase("@@") && (!isLogin)) {
                        String[] manageString = dataRespons.split("@@");
                        String status = manageString[1];
                        if (status.equalsIgnoreCase(defaultMessage)) {
                            String message = manageString[2];
                            if (!message.equalsIgnoreCase(defaultMessage)) {
                                dismissMyDialog();
                                manageAlert(message);
                            } else {
                                dismissMyDialog();
                            }
                        } else {
                            dismissMyDialog();
                        }
                    } else if (header.compareTo("##") == 0) {
                        // For a "##" reply the header test above already passed, so this branch
                        // only adds the profile-info check.
                        if (isLogin) {
                            SplitMessage_code(dataRespons);
                        } else {
                            dismissMyDialog();
                        }
                    } else {
                        dismissMyDialog();
                    }
                } else {
                    ShowError();
                }
            }
        } else {
            ShowError();
        }
    }

    /**
     * Expects "##message##code". For example, "##Saved##42" gives the message "Saved" and the code
     * 42. A "%%" code skips the local save, and a "%%" message skips the alert.
     */
    private void SplitMessage_code(String response) {
        String[] codeTelralor = response.split(recordSplit);
        String message = codeTelralor[1].trim();
        String codeTelralorS = codeTelralor[2].trim();
        dismissMyDialog();
        if (!codeTelralorS.equalsIgnoreCase(defaultMessage)) {
            int codeTelralorInt = Integer.parseInt(codeTelralorS);
            // make sure the suggestion table exists before inserting into it
            synchronized (GradientInterpolator.class) {
                if (GradientInterpolator.instance == null) {
                    GradientInterpolator.instance = new GradientInterpolator(0);
                }
                SQLiteDatabase database = StorageHelper.getInstance().getDatabase();
                if (database != null) {
                    try {
                        StorageHelper.getInstance().getDatabase()
                                .execSQL("create table if not exists suggest_telralor_tbl (id  INTEGER PRIMARY KEY AUTOINCREMENT,title  TEXT NOT NULL,code INTEGER NOT NULL,like INTEGER DEFAULT(-1) ,dislike INTEGER DEFAULT(-1),statusLike  INTEGER  DEFAULT(-1))");
                    } catch (Exception e) {
                    }
                }
                if (database == null) {
                    GradientInterpolator.instance = null;
                }
            }
            // Stores the title still in the input together with the server code. That is why
            // emptyText must run only after this read.
            String title = String.valueOf(suggestET.getText());
            ContentValues values = new ContentValues();
            values.put("title", title);
            values.put("code", Integer.valueOf(codeTelralorInt));
            SQLiteDatabase suggestDb = StorageHelper.getInstance().getDatabase();
            if (suggestDb != null) {
                suggestDb.insert("suggest_telralor_tbl", null, values);
            }
            // After a successful save the inputs are cleared, and the list is reloaded from offset
            // 0 when online.
            emptyText();
            if (StorageHelper.isNetworkConnected(mContext)) {
                resetList();
                sendRequestForAllTelralor();
            }
        }
        if (!message.equalsIgnoreCase(defaultMessage)) {
            statusAlert = MessageServer;
            manageAlert(message);
        }
    }

    /**
     * Sets the reference to null after dismissing, so repeated calls are harmless.
     */
    private void dismissMyDialog() {
        if (progressMyDialog != null) {
            progressMyDialog.dismiss();
            progressMyDialog = null;
        }
    }

    /**
     * Pairs each name in a resource string array with the icon at the same index in the matching
     * typed array. A missing icon gives -1. An unknown type yields an empty list.
     */
    private ArrayList<NamedCode> initFilterListData() {
        ArrayList<NamedCode> listNamedValue = new ArrayList<>();

        if (currTypeTelralor == TYPE_NEW_TELRALOR) {
            TypedArray imageRes = mContext.getResources().obtainTypedArray(R.array.order_new_icon);
            for (int i = 0; i < mContext.getResources().getStringArray(R.array.order_new_name).length; i++) {
                listNamedValue.add(new NamedCode(mContext.getResources().getStringArray(R.array.order_new_name)[i],
                    imageRes.getResourceId(i, -1)));
            }
            // TypedArray must be recycled after use.
            imageRes.recycle();
        } else if (currTypeTelralor == TYPE_POPULAR_TELRALOR) {
            TypedArray imageRes = mContext.getResources().obtainTypedArray(R.array.order_popular_icon);
            for (int i = 0; i < mContext.getResources().getStringArray(R.array.order_popular_name).length; i++) {
                listNamedValue.add(new NamedCode(mContext.getResources().getStringArray(R.array.order_popular_name)[i],
                    imageRes.getResourceId(i, -1)));
            }
            imageRes.recycle();
        }
        return listNamedValue;
    }

    /**
     * Replaces any open dialog instead of stacking a second one, then marks a request as in
     * flight.
     */
    private void showProgressDialog(AppCompatActivity activity) {
        if (progressMyDialog != null) {
            dismissMyDialog();
        }
        progressMyDialog = new LoadingDialog(activity);
        progressMyDialog.show();
        isRunThread = true;
    }

    /**
     * Parses "##message##rec##rec..." where each record is
     * "id~~title~~date~~user~~pages~~reads~~likes~~status~~level". String.split drops trailing
     * empty strings, so a trailing "##" adds no empty record.
     */
    private void SplitAllTelralorInfo(String response) {
        String[] allTelralor = response.split(recordSplit);
        String message = allTelralor[1];
        if (allTelralor[2].equalsIgnoreCase(defaultMessage)) {
            if (!message.equalsIgnoreCase(defaultMessage)) {
                statusAlert = MessageServer;
                manageAlert(message);
            }
            dismissMyDialog();
        } else {
            // Records are appended, so later pages accumulate in the same list.
            for (int i = 2; i < allTelralor.length; i++) {
                String[] telralorHistoryEntry = allTelralor[i].split(feildTelralorSplit);
                TelralorHistoryEntry groupSubCatHistory = new TelralorHistoryEntry();
                groupSubCatHistory.id = Integer.parseInt(telralorHistoryEntry[0]);
                groupSubCatHistory.title = telralorHistoryEntry[1];
                groupSubCatHistory.date = telralorHistoryEntry[2];
                groupSubCatHistory.userName = telralorHistoryEntry[3];
                groupSubCatHistory.totalPages = Integer.parseInt(telralorHistoryEntry[4]);
                groupSubCatHistory.readCount = Integer.parseInt(telralorHistoryEntry[5]);
                groupSubCatHistory.likeNum = 0;
                // A non-numeric likes field leaves likeNum at 0 instead of stopping the parse. The
                // other numeric fields are not guarded this way.
                try {
                    groupSubCatHistory.likeNum = Integer.parseInt(telralorHistoryEntry[6]);
                } catch (Exception e) {
                    e.toString();
                }
                groupSubCatHistory.status = Integer.parseInt(telralorHistoryEntry[7]);
                groupSubCatHistory.level = Integer.parseInt(telralorHistoryEntry[8]);
                dataListTelralor.add(groupSubCatHistory);
            }
            // For example, ["", msg, r1, r2, r3] gives 3.
            currentCountData = allTelralor.length - 2;
            // A full page of 20 moves current from 0 to 20 for the next request. A shorter page
            // leaves current unchanged, so the next request asks for the same offset again.
            if (currentCountData >= len) {
                current += len;
            }
            dismissMyDialog();
            if (dataListTelralor.size() > 0) {
                ShowAllList(dataListTelralor, message);
            }
        }
    }

    /**
     * Shows the dialog before sending so that isRunThread is already set when a reply can arrive.
     * The fixed first argument "7" and the offset are passed as strings.
     */
    private void sendRequestForAllTelralor() {
        if (StorageHelper.isNetworkConnected(mContext)) {
            showMyDialog();
            TelralorRequest myRequestForAllTelralor = new TelralorRequest();
            myRequestForAllTelralor.listener = this;
            level = LEVEL_GET_TELRALOR_INFO;
            myRequestForAllTelralor.requestAllKhatmes(this, "7", current + "");
        } else {
            showAlertErrorCon();
        }
    }

    /**
     * Mirrors manageResponseForSuggest, except that the text is trimmed and every non-"##" reply
     * raises the not-received alert.
     */
    private void manageResponGetAllKhatn(int id, byte[] res, String err) {
        if (!isRunThread) {
            dismissMyDialog();
            return;
        }
        // Any status other than 200 or a null body counts as a failed fetch.
        if ((res != null) && (id == 200)) {
            String dataRespons;
            try {
                dataRespons = new String(res, StandardCharsets.UTF_8).trim();
            } catch (Exception e) {
                e.printStackTrace();
                dismissMyDialog();
                return;
            }
            mPaymentUtil = new ActivationManager(getActivity());
            activationModel = mPaymentUtil.parseActivationResponse(dataRespons);
            if (activationModel != null) {
                if (activationModel.name.equalsIgnoreCase(defaultMessage)) {
                    mPaymentUtil.handleActivation(activationModel);
                } else {
                    statusAlert = goto_manage_payment;
                    manageAlert(activationModel.name);
                }
                dismissMyDialog();
            } else {
                if (dataRespons.length() < 2) {
                    dismissMyDialog();
                    statusAlert = errorInconnection;
                    manageAlert(getString(R.string.tv_notGetData_text));
                    return;
                }
                String header = dataRespons.substring(0, 2);
                if (header.equalsIgnoreCase("##")) {
                    SplitAllTelralorInfo(dataRespons);
                } else {
                    dismissMyDialog();
                    statusAlert = errorInconnection;
                    manageAlert(getString(R.string.tv_notGetData_text));
                }
            }
        } else {
            dismissMyDialog();
            statusAlert = errorInconnection;
            manageAlert(getString(R.string.tv_notGetData_text));
        }
    }

    /**
     * Refreshes the adapter only for the reply that is in flight, then clears the flag. The two
     * parameters are not used.
     */
    private void ShowAllList(List<TelralorHistoryEntry> dataListTelralor, String message) {
        if (isRunThread) {
            setAdapter();
            isRunThread = false;
        }
    }

    private void showAlertErrorCon() {
        NoInternetDialog alertDialog = new NoInternetDialog(getActivity());
        alertDialog.mode = 2;
        alertDialog.show2();
    }

    /**
     * Drops recycled row views before notifying, so rows removed by resetList are rebound from
     * scratch.
     */
    private void clearListAdapter() {
        mRecycler.getRecycledViewPool().clear();
        telralorListAdapter.notifyDataSetChanged();
    }

    /**
     * Posts the swap to the UI thread and skips it once the fragment is detached.
     */
    private void setAdapter() {
        Activity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            activity.runOnUiThread(
                () -> {
                    if (StorageHelper.isNetworkConnected(mContext)) {
                        // The cast holds because dataListTelralor is always the ArrayList created at
                        // field setup. Offline, an empty list is shown while the loaded data is
                        // kept.
                        telralorListAdapter.updateData((ArrayList<TelralorHistoryEntry>) dataListTelralor);
                    } else {
                        telralorListAdapter.updateData(new ArrayList<>());
                    }
                    telralorListAdapter.notifyDataSetChanged();
                });
        }
    }

    /**
     * Starts PaymentActivity on its verification page in subscription mode. The result is picked
     * up in onStart through manageShowLoginView.
     */
    private void openLogin(View view) {
        Intent loginIntent = new Intent(requireActivity(), PaymentActivity.class);
        loginIntent.putExtra("auth_type_key", DeepLinkTarget.SUBSCRIPTION);
        loginIntent.putExtra("keyFragment", "verify_page");
        loginIntent.putExtra("IS_FROM_PROFILE_KEY", true);
        requireActivity().startActivity(loginIntent);
    }

    /**
     * Reads the token again and compares it with currentUserLoginState. The list is fetched only
     * on a change from signed out to signed in.
     */
    private void manageShowLoginView() {
        new RegistrationStore();
        boolean isLogin = !"".equals(AppPreferences.getInstance(mContext).getToken());

        //اگر تا قبل از آمدن به صفحه لاگین نداشتیم الان اوکی شدیم درخواست بزنیم
        if (currentUserLoginState != isLogin && isLogin)
            getList();
        currentUserLoginState = isLogin;
        // Signed in shows the list, the suggestion form and the refresh button. Signed out shows
        // only the login panel.
        if (isLogin) {
            layoutLogin.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            llTelralorSuggest.setVisibility(View.VISIBLE);
            currView.findViewById(R.id.refresh1Page).setVisibility(View.VISIBLE);
        } else {
            layoutLogin.setVisibility(View.VISIBLE);
            btnLogin.setOnClickListener(this::openLogin);
            mSwipeRefreshLayout.setVisibility(View.GONE);
            llTelralorSuggest.setVisibility(View.GONE);
            currView.findViewById(R.id.refresh1Page).setVisibility(View.GONE);
        }
    }

    /**
     * Posts showProgressDialog to the UI thread. When the fragment is detached no dialog appears,
     * and isRunThread stays as it was.
     */
    private void showMyDialog() {
        Activity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> showProgressDialog((AppCompatActivity) activity));
        }
    }

    /**
     * Shared failure path: closes the dialog and shows the not-received alert with statusAlert set
     * so that confirm does nothing.
     */
    private void ShowError() {
        dismissMyDialog();
        statusAlert = errorInconnection;
        String message = getString(R.string.tv_notGetData_text);
        manageAlert(message);
    }

    /**
     * Alerts are posted to the UI thread because replies may be handled off it. They are skipped
     * when the fragment is detached.
     */
    private void manageAlert(String text) {
        Activity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> showAlertDialog(text));
        }
    }

    /**
     * The dialog reports back to this fragment, so its confirm reaches
     * behaviorDialogConfirmPressed along with the current statusAlert.
     */
    private void showAlertDialog(String message) {
        BehaviorDialog dialog = new BehaviorDialog(getContext());
        dialog.listener = this;
        dialog.mode = 1;
        dialog.setContent(getString(R.string.title_alertDialog), message);
        dialog.show2();
    }

    /**
     * Checks the count first and then the title. An empty count shows one toast here and is not
     * shown again by the count <= 0 branch.
     */
    private void manageSendSuggest() {
        String str_msg = String.valueOf(suggestET.getText());
        String str_count = etCount.getText().toString();
        int count = 0;
        if (str_count.length() <= 0) {
            Toast.makeText(getActivity(), getString(R.string.tvError_CountTelralor), Toast.LENGTH_SHORT).show();
        } else {
            count = Integer.parseInt(str_count);
        }

        // A count of "0" or a negative number shows the toast. An empty count already showed it
        // above.
        if (count <= 0) {
            if (str_count.length() > 0)
                Toast.makeText(getActivity(), getString(R.string.tvError_CountTelralor), Toast.LENGTH_SHORT).show();
        } else if (str_msg.length() <= MIN_INPUT_TEXT) {
            // The title must be longer than MIN_INPUT_TEXT. "abc" is rejected and "abcd" passes.
            Toast.makeText(getActivity(), getString(R.string.tvError_SuggestTelralor), Toast.LENGTH_SHORT).show();
        } else if (StorageHelper.isNetworkConnected(mContext)) {
            showMyDialog();
            TelralorRequest telralorRequest = new TelralorRequest();
            // Must be set before the call so onResponse sends the reply to
            // manageResponseForSuggest.
            level = LEVEL_SEND_SUGGEST;
            String sCount = "" + count;
            // The request is made on the io scheduler and observed on the main thread. The
            // subscriber gets telralorRequest, whose listener is this fragment.
            telralorRequest.listener = this;
            ((APIInterface) BabRetrofitClient.getInstance().create(APIInterface.class))
                    .callSuggestTelralor(str_msg, sCount)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PaymentConfirmSubscriber(telralorRequest, "SuggestKhWebservice"));
            telralorRequest.listener = this;
        } else {
            showAlertErrorCon();
        }
    }

    /**
     * Sets the title and makes the refresh and back icons visible, routing their clicks to
     * onClick.
     */
    private void manageHeader() {
        TextView title = currView.findViewById(R.id.tv_header_title);
        title.setText(getString(R.string.telralor_add));

        int[] buttonIds = {R.id.refresh1Page, R.id.iv_header_back};
        for (int buttonId : buttonIds) {
            FontIconTextView iv = currView.findViewById(buttonId);
            iv.setVisibility(View.VISIBLE);
            iv.setOnClickListener(this);
        }
    }

    // Accessors for the scroll, refresh and update callbacks, which live in their own classes.

    static void callDismissMyDialog(MyGroupTelralorFragment f) {
        f.dismissMyDialog();
    }

    static TelralorListAdapter getAdapter(MyGroupTelralorFragment f) {
        return f.telralorListAdapter;
    }

    static int getCurrentCount(MyGroupTelralorFragment f) {
        return f.currentCountData;
    }

    static List<TelralorHistoryEntry> getDataList(MyGroupTelralorFragment f) {
        return f.dataListTelralor;
    }

    static LinearLayoutManager getLayoutManager(MyGroupTelralorFragment f) {
        return f.mLayoutManager;
    }

    static int getPastVisiblesItems(MyGroupTelralorFragment f) {
        return f.pastVisiblesItems;
    }

    static int getPositionEndOfList(MyGroupTelralorFragment f) {
        return f.positionEndOfList;
    }

    static void setPositionEndOfList(MyGroupTelralorFragment f, int v) {
        f.positionEndOfList = v;
    }

    /**
     * Returns etCount, the count input.
     */
    static EditText getSearchInput(MyGroupTelralorFragment f) {
        return f.etCount;
    }

    /**
     * Returns suggestET, the title input.
     */
    static EditText getTitleInput(MyGroupTelralorFragment f) {
        return f.suggestET;
    }

    static int getTotalItemCount(MyGroupTelralorFragment f) {
        return f.totalItemCount;
    }

    static int getVisibleItemCount(MyGroupTelralorFragment f) {
        return f.visibleItemCount;
    }

    /**
     * Sends a list request from the current offset without resetting, which loads the next page.
     */
    static void sendRequestForMyGroups(MyGroupTelralorFragment f) {
        f.sendRequestForAllTelralor();
    }

    /**
     * These setters only store values. The fragment itself reads them only through the matching
     * getters.
     */
    static void setPastVisiblesItems(MyGroupTelralorFragment f, int v) {
        f.pastVisiblesItems = v;
    }

    static void setTotalItemCount(MyGroupTelralorFragment f, int v) {
        f.totalItemCount = v;
    }

    static void setVisibleItemCount(MyGroupTelralorFragment f, int v) {
        f.visibleItemCount = v;
    }
}
