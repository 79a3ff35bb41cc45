/*
 * Menu screen whose header icons open settings or support or go back, and whose seven rows open
 * other telralor screens, an external app or a rank link. The view is built once in onCreateView
 * and reused for as long as currView is set. callRankTable checks connectivity, shows a loading
 * dialog and makes the API call on an io thread. The result comes back on the main thread to
 * onSuccess or onError under the key "get_rank_link". On success the returned URL opens in a
 * Chrome custom tab, or in a browser if binding fails; on error an alert dialog is shown unless
 * the status is 401.
 */
package com.prilavel.telralor.ui.fragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.prilavel.babonnaeim.R;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.internal.measurement.KindRepository;
import com.prilavel.base.BaseFragment;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.general.network.APIError;
import com.prilavel.general.network.retrofit.APIInterface;
import com.prilavel.telralor.model.LinkResponse;
import com.prilavel.telralor.ui.TelralorActivity;
import com.prilavel.setting.ui.SettingActivity;
import com.prilavel.support.ui.SupportActivity;

import api.ApiResponseCallback;
import api.PaymentConfirmSubscriber;
import app.api.BabRetrofitClient;
import app.bundled.db.LlDatabase;
import app.core.AppLinkHandler;
import app.core.CustomTabsConnection;
import app.core.StorageHelper;
import app.dialog.BehaviorDialog;
import app.dialog.BehaviorDialogListener;
import app.dialog.LoadingDialog;
import app.dialog.NoInternetDialog;
import app.dialog.NoInternetListener;
import status.CustomTabsCache;
import okio.UiHelpers;

/**
 * This class is page Select Telralor
 * page Select Telralor has 7 item {group archive telralor, my suggestion, new group telralor, popular group telralor, my statistics, my favorite, telralor quran}
 * show header fragment and show title in it
 */

public class SelectPageTelralorFragment extends BaseFragment implements View.OnClickListener, NoInternetListener, ApiResponseCallback, BehaviorDialogListener {

    /**
     * Argument key for the flag that makes the fragment request the rank link as soon as its view
     * is first built.
     */
    private static final String FROM_AMAR_KEY = "from_amar_key";

    /**
     * The loading dialog currently shown, or null; showProgressbar replaces any old one and
     * closeProgressBar sets this back to null.
     */
    private LoadingDialog progressMyDialog;

    private RelativeLayout rlArchiveGroupTelralor;
    private RelativeLayout rlNewGroupTelralor;
    private RelativeLayout rlPopularGroupTelralor;
    private RelativeLayout rlMySuggestions;
    private RelativeLayout rlStatistics;
    private RelativeLayout rlFavorite;
    private RelativeLayout rlQuranTelralor;

    /**
     * When true, onCreateView calls callRankTable once, during first view creation.
     */
    private boolean fromAmar = false;

    /**
     * The flag is stored in the fragment arguments, which the framework keeps when it recreates
     * the fragment.
     */
    public static Fragment newInstance(boolean fromAmar) {
        Fragment fragment = new SelectPageTelralorFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(FROM_AMAR_KEY, fromAmar);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setup runs only while currView is null, so later calls return the same view and the rank
        // link is not requested again. manageHeader and initVariable read currView right after
        // setLayoutView, so that call must set it.
        if (currView == null) {
            if (getArguments() != null)
                fromAmar = getArguments().getBoolean(FROM_AMAR_KEY, false);

            // The layout must exist before the header, the row views and the listeners are set up.
            setLayoutView(R.layout.fragment_select_telralor_page, inflater, container);
            manageHeader(currView);
            initVariable();
            setOnclick();

            if (fromAmar)
                callRankTable();
        }
        return currView;
    }

    private void manageHeader(View currView) {

        TextView headerTextView = currView.findViewById(R.id.title_header_fragment);
        String title = getString(R.string.title_select_group_telralor);
        headerTextView.setText(title);

        // The settings, support and back icons are made visible and routed to onClick.
        int[] setting = {R.id.setting_header_fragment, R.id.support_header_fragment, R.id.back_header_fragment};
        for (int id : setting) {
            FontIconTextView fontIconTextView = currView.findViewById(id);
            fontIconTextView.setVisibility(View.VISIBLE);
            fontIconTextView.setOnClickListener(this);
        }
    }

    private void initVariable() {
        rlArchiveGroupTelralor = currView.findViewById(R.id.rl_archive_group_telralor);
        rlNewGroupTelralor = currView.findViewById(R.id.rl_new_group_telralor);
        rlPopularGroupTelralor = currView.findViewById(R.id.rl_popular_group_telralor);
        rlMySuggestions = currView.findViewById(R.id.rl_my_suggestions_group_telralor);
        rlStatistics = currView.findViewById(R.id.rl_statistics_group_telralor);
        rlFavorite = currView.findViewById(R.id.rl_my_favorite_group_telralor);
        rlQuranTelralor = currView.findViewById(R.id.rl_selected_quran_group_telralor);

        //model
        LlDatabase.getInstance().openDatabase();
    }

    //region set Listener
    private void setOnclick() {

        // Every row sends its click to onClick, which tells the rows apart by view id.
        rlArchiveGroupTelralor.setOnClickListener(this);
        rlNewGroupTelralor.setOnClickListener(this);
        rlPopularGroupTelralor.setOnClickListener(this);
        rlMySuggestions.setOnClickListener(this);
        rlStatistics.setOnClickListener(this);
        rlFavorite.setOnClickListener(this);
        rlQuranTelralor.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // The statistics row goes through checkAuth instead of opening directly; an id not listed
        // here does nothing.
        int id = view.getId();

        // mContext must be an Activity here; back is handed to the host's back handling.
        if (id == R.id.back_header_fragment) {
            ((Activity) mContext).onBackPressed();
        } else if (id == R.id.support_header_fragment) {
            openHelpAndSupport();
        } else if (id == R.id.setting_header_fragment) {
            openSetting();
        } else if (id == R.id.rl_archive_group_telralor) {
            openGroupArchiveTelralor();
        } else if (id == R.id.rl_new_group_telralor) {
            openNewGroupTelralor();
        } else if (id == R.id.rl_popular_group_telralor) {
            openPopularGroupTelralor();
        } else if (id == R.id.rl_my_suggestions_group_telralor) {
            openMySuggestions();
        } else if (id == R.id.rl_statistics_group_telralor) {
            checkAuth();
        } else if (id == R.id.rl_my_favorite_group_telralor) {
            openFavorites();
        } else if (id == R.id.rl_selected_quran_group_telralor) {
            openQuranTelralor();
        }
    }
    //endregion

    private void openSetting() {
        Intent settingIntent = new Intent(mContext, SettingActivity.class);
        mContext.startActivity(settingIntent);
    }

    private void openHelpAndSupport() {
        Intent helpAndSupportIntent = new Intent(mContext, SupportActivity.class);
        mContext.startActivity(helpAndSupportIntent);
    }

    private void openGroupArchiveTelralor() {
        Fragment groupArchiveTelralor = GroupArchiveTelralorFragment.newInstance();
        TelralorActivity.switchFragment(getActivity().getSupportFragmentManager(), groupArchiveTelralor, true, null);

    }

    private void openNewGroupTelralor() {
        int type = 0;
        Fragment newGroupTelralor = TelralorListFragment.newInstance(type, false, 0);
        TelralorActivity.switchFragment(getActivity().getSupportFragmentManager(), newGroupTelralor, true, null);
    }

    private void openPopularGroupTelralor() {
        // Same call as the new-group list except that the last argument is 1 instead of 0.
        Fragment popularGroupTelralor = TelralorListFragment.newInstance(0, false, 1);
        TelralorActivity.switchFragment(getActivity().getSupportFragmentManager(), popularGroupTelralor, true, null);
    }

    private void openMySuggestions() {
        Fragment mySuggestions = MyGroupTelralorFragment.newInstance();
        TelralorActivity.switchFragment(getActivity().getSupportFragmentManager(), mySuggestions, true, null);
    }

    private void openFavorites() {
        int type = 0;
        Fragment favoriteGroupTelralor = TelralorListFavoriteFragment.newInstance(type, false, 1);
        // This uses mContext cast to FragmentActivity for the fragment manager, so mContext must
        // be a FragmentActivity.
        TelralorActivity.switchFragment(((FragmentActivity) mContext).getSupportFragmentManager(), favoriteGroupTelralor, true, null);
    }

    /**
     * Reached only through checkAuth, after requireSignIn returns true.
     */
    private void openStatistics() {
        callRankTable();
    }

    /**
     * If the app at packageNames[1] is installed, its telralor URI is opened; otherwise
     * launchOrInstall takes over. If no activity resolves the URI, the exception is only logged.
     */
    private void openQuranTelralor() {
        StorageHelper storageHelper = StorageHelper.getInstance();
        if (storageHelper.isAppInstalled(mContext, AppLinkHandler.packageNames[1])) {
            try {
                Uri uri = Uri.parse("hablolmatin://telralor");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            new AppLinkHandler(mContext).launchOrInstall(AppLinkHandler.packageNames[1]);
        }
    }

    private void checkAuth() {
        // When requireSignIn returns false, nothing more happens here.
        KindRepository u = new KindRepository(mContext, 29);
        if (u.requireSignIn())
            openStatistics();
    }

    //-----------------------------
    //region call api

    private void callRankTable() {
        // Without a network, checkInternet shows the no-internet dialog, and neither the loading
        // dialog nor the request is started; that dialog's retry calls this method again.
        if (checkInternet()) {
            showProgressbar();
            APIInterface requestCode = BabRetrofitClient.getInstance().create(APIInterface.class);
            // The request runs on an io thread and its result is observed on the main thread, so
            // the callbacks can touch views. The key passed to the subscriber selects the branch
            // in onSuccess and onError.
            requestCode.callGetRankTableLink()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PaymentConfirmSubscriber(this, "get_rank_link"));
        }

    }

    //endregion

    //----------------------- response api call ------------------------
    @Override
    public void onSuccess(Object serviceName, String reqCode, int statusCode, String key) {
        // The loading dialog is closed for every reply; a key other than "get_rank_link" is
        // otherwise ignored.
        closeProgressBar();

        // serviceName holds the response object and is cast to LinkResponse for this key.
        switch (key) {
            case "get_rank_link":
                manageGetLink((LinkResponse) serviceName, statusCode);
                break;
        }
    }

    @Override
    public void onError(APIError apiError, String reqCode, int statusCode, String key) {
        closeProgressBar();

        switch (key) {
            case "get_rank_link":
                manageGetLinkError(apiError, statusCode);
                break;
        }
    }
    //-----------------------------

    private void manageGetLink(LinkResponse linkResponse, int statusCode) {

        String url = linkResponse.getUrl();

        Context context = mContext;
        // falls back to another way of opening the link when Chrome custom tabs cannot be bound
        if (!CustomTabsClient.bindCustomTabsService(context, "com.android.chrome",
                new CustomTabsConnection(StorageHelper.getInstance(), context, url, 1))) {
            StorageHelper.openInBrowser(context, url);
        }
    }

    private void manageGetLinkError(APIError apiError, int statusCode) {
        // Order matters: the server-error test runs first, then 400, then isTimeoutCode(). Anything that
        // matches none of them gets the generic telralor error text.
        if (CustomTabsCache.isServerError(statusCode)) {
            String error = mContext.getString(R.string.error_response_server);
            manageError(apiError, error, statusCode);
        } else if (statusCode == 400) {
            String error = mContext.getString(R.string.no_item_present);
            manageError(apiError, error, statusCode);
        } else if (UiHelpers.isTimeoutCode(statusCode)) {
            String error = mContext.getString(R.string.loginError);
            manageError(apiError, error, statusCode);
        } else {
            String error = mContext.getString(R.string.errorTelralor);
            manageError(apiError, error, statusCode);
        }
    }

    private void manageError(APIError apiError, String defError, int statusCode) {
        String error;
        // A non-empty message from the server takes the place of the default text; either way the
        // status code is appended.
        if (apiError == null || apiError.getMessage() == null || apiError.getMessage().equals("")) {
            error = buildErrorMessage(defError, statusCode);
        } else {
            error = buildErrorMessage(apiError.getMessage(), statusCode);
        }

        //invalid token
        if (statusCode == 401) {
            // A 401 shows no dialog; the message built above is not used.
            return;
        }

        showConfirmDialog(mContext.getString(R.string.alert), error);
    }

    private String buildErrorMessage(String errorFromServer, int statusCode) {

        // The status code is inserted as text into the error_status_code format and appended after
        // the message, e.g. the default text followed by the format filled with "500".
        return new StringBuilder(errorFromServer)
                .append(String.format(mContext.getString(R.string.error_status_code), String.valueOf(statusCode)))
                .toString();
    }

    //----------------------- progress bar -----------------------
    private void showProgressbar() {
        // Closing the old dialog first means two loading dialogs never stack and the field always
        // points to the one on screen.
        if (progressMyDialog != null)
            closeProgressBar();

        progressMyDialog = new LoadingDialog(mContext);
        progressMyDialog.show();
    }

    private void closeProgressBar() {
        // The null check makes a second close do nothing, since both onSuccess and onError call
        // this.
        if (progressMyDialog != null) {
            progressMyDialog.dismiss();
            progressMyDialog = null;
        }
    }
    //--------------------------------------

    @Override
    public void behaviorDialogConfirmPressed(int apiCode) {

    }

    /**
     * Confirm and cancel on the alert dialog do nothing in this fragment.
     */
    @Override
    public void behaviorDialogCancelPressed(boolean forceClose) {

    }

    /**
     * A retry repeats the rank-link call, which checks connectivity again.
     */
    @Override
    public void onRetryClickInDialogSelectInternet() {
        callRankTable();
    }

    @Override
    public void onCloseDialog() {

    }

    //region function check and alert no internet
    private boolean checkInternet() {
        StorageHelper storageHelper = StorageHelper.getInstance();

        // Returning false after the dialog is shown tells the caller not to start the request.
        if (!storageHelper.isNetworkAvailable(mContext)) {
            showAlertErrorCon();
            return false;
        }

        return true;
    }

    private void showAlertErrorCon() {
        NoInternetDialog behaviorDialog = new NoInternetDialog(mContext);
        behaviorDialog.listener = this;
        behaviorDialog.mode = 2;
        behaviorDialog.show2();
    }
    //endregion

    private void showConfirmDialog(String title, String message) {

        BehaviorDialog behaviorDialog = new BehaviorDialog(mContext);
        behaviorDialog.cancelable = false;
        behaviorDialog.titleVisible = true;
        behaviorDialog.setContent(title, message);
        // The dialog reports its buttons to this fragment, whose confirm and cancel handlers are
        // empty.
        behaviorDialog.listener = this;
        behaviorDialog.mode = 1;
        behaviorDialog.show2();
    }
}
