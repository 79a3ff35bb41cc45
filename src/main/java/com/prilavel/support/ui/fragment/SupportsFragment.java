/*
 * Lets a signed-in user send a support message and lists earlier messages with their replies in a
 * RecyclerView. Messages are rows in a local opinion_tbl read through OpinionDatabase.
 * setIDOpinion loads their ids into listID, and the CommentList adapter queries each row when it
 * binds, with a fixed resource text at position 0. Sending and reply refresh go through Retrofit
 * observables whose results come back through onResponse, where statusRequest records which call
 * is in flight. Results are reported by posting a MessageRunnable to the main looper, gated by the
 * static isActive flag.
 */
package com.prilavel.support.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.KindRepository;
import com.prilavel.base.BaseFragment;
import com.prilavel.general.network.retrofit.APIInterface;

import api.PaymentConfirmSubscriber;
import apiclient.RetrofitClient;
import app.core.StorageHelper;
import database.OpinionDatabase;
import app.dialog.BehaviorDialogListener;
import app.dialog.LoadingDialog;
import app.dialog.NoInternetDialog;
import app.dialog.NoInternetListener;
import app.holder.DynamicHolder;
import mainthread.MainSchedulerProvider;
import app.network3.AppLinkRequest;
import app.network3.ByteResponseListener;
import app.permission.PermissionRequest;
import permissionresult.PermissionResult;
import app.prefs.AppPreferences;
import runnables.MessageRunnable;
import io.reactivex.disposables.Disposable;
import schedulers.IoSchedulerProvider;
import app.factory.StringHelper;

public class SupportsFragment extends BaseFragment implements ByteResponseListener, View.OnClickListener
        , BehaviorDialogListener, NoInternetListener
{

    /**
     * Values kept in statusRequest. onResponse compares only with info, so after any other value
     * (update_Req, errorSend or succesInSend) the next response goes to manageResponseReply. info
     * and SendInfo_Req share a value, as do update_Req and tel.
     */
    private static final int succesInSend = 12;
    private static final int errorSend = 3;
    private static final int info = 4;
    private static final int update_Req = 6;
    private static final int SendInfo_Req = info;
    private static final int tel = 6;
    /**
     * typeRetry starts at 0, TYPE_ON_CONFIRM, so a retry before any offline update attempt resends
     * the message.
     */
    private static final int TYPE_ON_CONFIRM = 0;
    private static final int TYPE_MANAGE_UPDATE_OPINION = 1;

    /**
     * Overwritten in checkSdk with the hasPermissions result for READ_PHONE_STATE, taken when the
     * view is created.
     */
    private boolean permissionCheck = true;

    private RecyclerView chat_list;

    private EditText et_userMessage;
    private ImageView add_Ask_iv;

    private OpinionDatabase manageDBOpinion;
    private LoadingDialog progressMyDialog;

    // chat Adapter
    private CommentList chat_adapter;

    public static final String SUPPORT_MESSAGE = "message";
    /**
     * Static, so every instance shares it. It is set true whenever initiatingVariables runs and
     * false in onDestroy, and manageAlert posts nothing while it is false.
     */
    public static boolean isActive;

    /**
     * Row ids in display order: adapter position p shows listID[p - 1], because position 0 holds
     * the fixed text.
     */
    private int[] listID;

    private int typeRetry;
    private int statusRequest;

    /**
     * Prefilled into the message box when non-empty. getString with a default turns a missing or
     * null argument into an empty string.
     */
    private String supportDefaultMessage;

    /**
     * Permission-result subscription. It is disposed before each new request, on the first result
     * it receives, and in onDestroy.
     */
    private Disposable disposable;

    public static Fragment newInstance(String message) {
        SupportsFragment supportsFragment = new SupportsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SUPPORT_MESSAGE, message);
        supportsFragment.setArguments(bundle);
        return supportsFragment;
    }

    /**
     * initVariable must find the views before initiatingVariables and manageDialog use them.
     * Called here on the UI thread, runOnUiThread runs the reload at once and clears the message
     * box. That is why setDefaultMessage comes last.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setLayoutView(2131558733, inflater, container);
        readeFromBundle();
        chat_list = currView.findViewById(2131362892);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        chat_list.setLayoutManager(mLayoutManager);
        chat_list.setItemAnimator(new DefaultItemAnimator());

        //init variable
        initVariable();
        //data init
        initiatingVariables();
        //manage dialog
        manageDialog();
        //check permission
        checkSdk();

        setDefaultMessage();
        return currView;
    }

    private void setDefaultMessage() {
        if (!supportDefaultMessage.isEmpty())
            et_userMessage.setText(supportDefaultMessage);
    }

    private void readeFromBundle() {
        Bundle bundle = getArguments();
        if (bundle != null)
            supportDefaultMessage = bundle.getString(SUPPORT_MESSAGE, "");
    }

    private void checkSdk() {
        permissionCheck = com.bumptech.glide.ToastPermissionUtils.hasPermissions(mContext, new String[]{Manifest.permission.READ_PHONE_STATE});
    }

    /**
     * Reads the id column of every opinion_tbl row, ordered by id_server ascending, into a new
     * array sized to the row count. An empty table gives a zero-length array, so the list shows
     * only the fixed first row.
     */
    private void setIDOpinion() {

        manageDBOpinion = OpinionDatabase.getInstance();

        if (manageDBOpinion != null) {
            String[] columns = {"id"};
            Cursor cursor = OpinionDatabase.getDatabase().query("opinion_tbl", columns,
                    null, null, null, null, "id_server ASC");
            int numberRows = cursor.getCount();

            listID = new int[numberRows];
            cursor.moveToFirst();
            for (int i = 0; i < numberRows; i++) {
                int idDB = cursor.getInt(cursor.getColumnIndex("id"));
                listID[i] = idDB;
                cursor.moveToNext();
            }
            cursor.close();
        } else
            listID = new int[0];
    }

    /**
     * Posted so the scroll runs after the RecyclerView has taken the new adapter. getItemCount is
     * at least 1, so the target index is never negative.
     */
    private void scrollMyListViewToBottom() {
        chat_list.post(() -> chat_list.scrollToPosition(chat_adapter.getItemCount() - 1));
    }

    //init listener
    private void manageDialog() {
        add_Ask_iv.setOnClickListener(this);
    }

    //send opinion
    private void SendOpinion(String name, String Email) {
        // Routes the coming response to manageResponse.
        statusRequest = info;
        showMyDialog(mContext);
        AppLinkRequest appLinkRequest = new AppLinkRequest(0);

        AppPreferences appPreferences = AppPreferences.getInstance(mContext);
        SharedPreferences.Editor prefsEditor = appPreferences.preferences.edit();
        prefsEditor.putString("userNameOpinion", name);
        prefsEditor.commit();

        APIInterface apiInterface = RetrofitClient.getInstance().create(APIInterface.class);
        apiInterface.callSendOpinon(name, Email)
                .subscribeOn(IoSchedulerProvider.ioScheduler)
                .observeOn(MainSchedulerProvider.mainThread())
                .subscribe(new PaymentConfirmSubscriber(appLinkRequest, "sendOpinionWebservice"));
        appLinkRequest.listener = this;
    }

    /**
     * Requests replies for the id from getServerId. A null or empty id shows a toast and sends
     * nothing. Offline, it records TYPE_MANAGE_UPDATE_OPINION, so the dialog's retry calls this
     * method again.
     */
    public void manageUpdateOpinion() {
        StorageHelper storageHelper = StorageHelper.getInstance();
        if (storageHelper.isInternetAvailable(mContext)) {
            // manageDBOpinion is assigned only in setIDOpinion, so the list must have loaded
            // before this runs.
            String OpinionID = manageDBOpinion.getServerId();
            if (OpinionID == null || OpinionID.length() == 0) {
                Toast.makeText(mContext, getString(2131886115), Toast.LENGTH_LONG).show();
                return;
            }
            showMyDialog(mContext);
            AppLinkRequest appLinkRequest = new AppLinkRequest(0);
            statusRequest = update_Req;
            appLinkRequest.listener = this;
            APIInterface apiInterface = RetrofitClient.getInstance().create(APIInterface.class);
            apiInterface.callGetReplyOpnion(OpinionID)
                    .subscribeOn(IoSchedulerProvider.ioScheduler)
                    .observeOn(MainSchedulerProvider.mainThread())
                    .subscribe(new PaymentConfirmSubscriber(appLinkRequest, "getReplyOpnionWebservice"));

        } else {
            typeRetry = TYPE_MANAGE_UPDATE_OPINION;
            showAlertErrorCon(mContext, 2);
        }
    }

    //send opinion or question
    private void sendMessage() {
        String Email;

        if (et_userMessage.getText().toString().trim().length() > 0) {
            Email = et_userMessage.getText().toString().trim();
            AppPreferences appPreferences = AppPreferences.getInstance(mContext);
            SendOpinion((String) appPreferences.getUserInfo().userName, Email);
        } else {
            statusRequest = info;
            manageAlert(getString(2131886709));
        }

    }

    /**
     * Dismisses the loading dialog in every case, but posts the alert to the main looper only
     * while isActive is true, so alerts after onDestroy are dropped.
     */
    private void manageAlert(String message) {
        dismissMyDialog();
        if (isActive)
            new Handler(Looper.getMainLooper()).post(new MessageRunnable(26, this, message));
    }

    @Override
    public void onClick(View v) {
        // Matches the id initVariable uses for add_Ask_iv, the only view given this listener.
        int idView = v.getId();
        if (idView == 2131363406) {
            manageCheckAuth();
        }
    }

    /**
     * Continues only when requireSignIn returns true; otherwise nothing is sent.
     */
    private void manageCheckAuth() {
        KindRepository authChecker = new KindRepository(mContext, 29);
        boolean statusAuth = authChecker.requireSignIn();
        if (statusAuth) {
            //check&manage permission
            manageCheckPermission();
        }
    }

    /**
     * On API 29 and above, or when permissionCheck is false, the message is sent directly without
     * a permission step.
     */
    private void manageCheckPermission() {
        if (permissionCheck && !isHigherAndroid9())
            if (!com.bumptech.glide.ToastPermissionUtils.hasPermissions(mContext, new String[]{Manifest.permission.READ_PHONE_STATE}))
                sendMessage();
            else
                getPermission();
        else
            sendMessage();
    }

    /**
     * Subscribes before starting the request so the observer is in place when a result is
     * published. Request code 400 is what lambdaObserverGetPermission matches.
     */
    private void getPermission() {

        observerGetPermission();

        PermissionRequest permissionRequestScope = new PermissionRequest();
        permissionRequestScope.context = mContext;
        permissionRequestScope.permissions = new String[]{Manifest.permission.READ_PHONE_STATE};
        permissionRequestScope.explanation = getString(2131887372);
        permissionRequestScope.requestCode = 400;
        permissionRequestScope.start();
    }

    private void observerGetPermission() {
        disposeObserver();
        disposable = DynamicHolder.getInstance().subscribeTo(this::lambdaObserverGetPermission);
    }

    /**
     * Any result, including a denial or another request code, ends the subscription; only a
     * granted result for 400 sends the message.
     */
    private void lambdaObserverGetPermission(PermissionResult permissionResult) throws Exception {
        if (permissionResult.requestCode == 400 && permissionResult.granted)
            sendMessage();
        disposeObserver();
    }

    //receive opinion or question
    @Override
    public void onResponse(int requestCode, byte[] body, String url) {
        if (statusRequest == info) {
            manageResponse(requestCode, body, url);
        } else {
            manageResponseReply(requestCode, body, url);
        }
    }

    /**
     * A good body starts with '##' followed by the server id: '##57' or '##57##' split to ['',
     * '57']. So 57 is stored as id_server together with the message box's current text and
     * statusLike 1, and the list reloads. A parse or insert failure returns before any alert. An
     * empty or unmarked 200 body, a 503 and other codes each set errorSend and show their own
     * message.
     */
    private void manageResponse(int requestCode, byte[] body, String url) {
        String msg;

        try {
            dismissMyDialog();
            if (body != null && body.length > 0 && requestCode == 200) {
                String dataString = new String(body);
                if (dataString.startsWith("##")) {
                    statusRequest = succesInSend;
                    String[] serverData = dataString.split("##");

                    try {
                        String userOpinion = et_userMessage.getText().toString();
                        int idServerDB = Integer.parseInt(serverData[1]);

                        OpinionDatabase.getInstance();
                        ContentValues values = new ContentValues();
                        values.put("user_opinion", userOpinion);
                        values.put("id_server", idServerDB);
                        values.put("statusLike", 1);
                        OpinionDatabase.getDatabase().insert("opinion_tbl", null, values);

                        initiatingVariables();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return;
                    }
                    msg = getString(2131887367);
                    manageAlert(msg);

                } else {
                    statusRequest = errorSend;
                    msg = getString(2131886749);
                    manageAlert(msg);
                }
            } else {
                statusRequest = errorSend;
                if (requestCode != 200) {
                    if (requestCode == 503) {
                        msg = getString(2131886726);
                        manageAlert(msg);

                    } else {
                        msg = getString(2131886729);
                        manageAlert(msg);
                    }
                } else {
                    msg = getString(2131886749);
                    manageAlert(msg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * After '##', the text is split on '~~' and passed to saveIds, so '##3~~9' gives ['3', '9'].
     * The reload and alert happen only while isActive. A bare '##' body splits to an empty array,
     * so serverData[1] throws and the outer catch ends it without an alert. Unlike manageResponse,
     * an unmarked 200 body leaves statusRequest unchanged.
     */
    private void manageResponseReply(int requestCode, byte[] body, String url) {
        try {
            dismissMyDialog();
            if (body != null && body.length > 0 && requestCode == 200) {
                String dataString = new String(body);
                if (dataString.startsWith("##")) {
                    String[] serverData = dataString.split("##");
                    StorageHelper.getInstance().saveIds(serverData[1].split("~~"));
                    if (isActive) {
                        initiatingVariables();
                        String msg = getString(2131887445);
                        manageAlert(msg);
                    }
                } else {
                    String msg = getString(2131886749);
                    manageAlert(msg);
                }
            } else {
                String msg;
                statusRequest = errorSend;
                if (requestCode != 200) {
                    if (requestCode == 503) {
                        msg = getString(2131886726);
                        manageAlert(msg);

                    } else {
                        msg = getString(2131886729);
                        manageAlert(msg);
                    }
                } else {
                    msg = getString(2131886749);
                    manageAlert(msg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //initializing all data and views and ...
    private void initiatingVariables() {
        Activity activity = getActivity();
        if (activity != null)
            activity.runOnUiThread(this::lambdaInitiatingVariables);
        isActive = true;
    }

    /**
     * A new adapter is set instead of notifying the old one, so every visible row is rebound from
     * the database after the ids are re-read.
     */
    private void lambdaInitiatingVariables() {

        et_userMessage.setText("");
        setIDOpinion();
        chat_adapter = new CommentList();
        chat_list.setAdapter(chat_adapter);
        scrollMyListViewToBottom();

    }

    //manage alert connection
    @Override
    public void onRetryClickInDialogSelectInternet() {
        switch (typeRetry) {
            case TYPE_ON_CONFIRM:
                sendMessage();
                break;
            case TYPE_MANAGE_UPDATE_OPINION:
                manageUpdateOpinion();
                break;
        }
    }

    //initializing views
    private void initVariable() {
        add_Ask_iv = currView.findViewById(2131363406);
        et_userMessage = currView.findViewById(2131363408);
    }

    /**
     * True from API 29 onward, since P is API 28.
     */
    private boolean isHigherAndroid9() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.P;
    }

    private void disposeObserver() {
        if (disposable != null)
            disposable.dispose();
    }

    /**
     * Clearing the static flag silences alerts from responses that arrive later, and disposing
     * keeps a late permission result from calling sendMessage.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        isActive = false;
        disposeObserver();
    }


    //adapter
    public class CommentList extends RecyclerView.Adapter<ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(2131558686, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Both views are made visible first because holders are reused. Position p of 1 or more
         * reads the row whose id is listID[p - 1], with the selection built by concatInt from
         * 'id='. It shows that row's text, and shows the HTML-rendered reply only when the trimmed
         * answer is non-empty and statusLike is not 2.
         */
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.tvCompanyReplay.setVisibility(View.VISIBLE);
            holder.tvUuserOpinion.setVisibility(View.VISIBLE);

            if (position == 0) {
                holder.tvCompanyReplay.setText(Html.fromHtml(getResources().getString(2131886632)));
                holder.tvUuserOpinion.setVisibility(View.GONE);
            } else {
                int nextPosition = position - 1;
                int id = listID[nextPosition];
                String str_id = StringHelper.concatInt("id=", id);
                String[] columns = {"id", "id_server", "user_opinion", "answer", "statusLike"};
                Cursor cursor = OpinionDatabase.getDatabase()
                        .query("opinion_tbl", columns, str_id, null, null, null, null);
                cursor.moveToFirst();

                cursor.getInt(cursor.getColumnIndex("id")); //db id
                cursor.getInt(cursor.getColumnIndex("id_server")); //server id
                String questionText = cursor.getString(cursor.getColumnIndex("user_opinion"));
                String replyText = cursor.getString(cursor.getColumnIndex("answer"));
                int statusLike = cursor.getInt(cursor.getColumnIndex("statusLike")); // status like
                cursor.close();

                holder.tvUuserOpinion.setText(questionText);

                if (replyText.trim().length() <= 0 || statusLike == 2) {
                    holder.tvCompanyReplay.setVisibility(View.GONE);
                } else {
                    holder.tvCompanyReplay.setVisibility(View.VISIBLE);
                    holder.tvCompanyReplay.setText(Html.fromHtml(replyText.trim()));
                }
            }
        }

        @Override
        public int getItemCount() {
            // One more than the id count, to make room for the fixed first row.
            return listID.length + 1;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvUuserOpinion;
        TextView tvCompanyReplay;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvUuserOpinion = itemView.findViewById(2131363632);
            tvCompanyReplay = itemView.findViewById(2131363546);
        }
    }

    /**
     * Dismisses any dialog still held before creating a new one, so at most one loading dialog is
     * referenced. dismissMyDialog nulls the field, which makes repeated dismissals do nothing.
     */
    private void showMyDialog(Context context) {
        if (progressMyDialog != null) {
            dismissMyDialog();
        }

        progressMyDialog = new LoadingDialog(context);
        progressMyDialog.show();
    }

    @Override
    public void onCloseDialog() {

    }

    private void dismissMyDialog() {
        if (progressMyDialog != null) {
            progressMyDialog.dismiss();
            progressMyDialog = null;
        }
    }

    @Override
    public void behaviorDialogCancelPressed(boolean isChecked) {

    }

    /**
     * Hands this fragment, a NoInternetListener, to the dialog and stores serviceCode in its mode
     * field before showing it.
     */
    public void showAlertErrorCon(Context context, int serviceCode) {
        NoInternetDialog noInternetDialogFragment
                = new NoInternetDialog(context, this);
        noInternetDialogFragment.mode = serviceCode;
        noInternetDialogFragment.show();
    }

    @Override
    public void behaviorDialogConfirmPressed(int customCode) {

    }

}
