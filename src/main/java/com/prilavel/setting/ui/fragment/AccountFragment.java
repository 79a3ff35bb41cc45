/*
 * Account screen that lists the devices signed in to the user's account in a two-column grid and
 * lets the user remove one. With a non-blank token, it fills the header and grid and requests the
 * device list. Without one, it shows a sign-in message whose tail opens a SupportDialog. Network
 * results come back through onSuccess and onError and are routed by the request type, "getDevice"
 * or "removeDevice". dialogTypeConfirm records which ConfirmDialog is open, and request_type_error
 * records which call to repeat on retry.
 */
package com.prilavel.setting.ui.fragment;

import support.SupportDialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.prilavel.activity.SupportActivity;
import com.prilavel.babonnaeim.R;
import com.prilavel.base.BaseFragment;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.general.customwidget.RtlGridLayoutManager;
import com.prilavel.general.network.retrofit.APIInterface;
import com.prilavel.setting.adapter.DeviceAdapter;

import java.util.ArrayList;
import java.util.List;

import apiclient.ApiClient;

import bus.EventBus;

import devicemodel.DeviceModel;
import devicemodel.DeviceRemoveResponse;

import event.BusEvent;

import preferences.AppPreferences;

import deviceservice.DeviceWebService;

import dialog.ConfirmDialog;
import dialog.ConnectionErrorDialog;
import dialog.ProgressDialog;

import apierror.ErrorResponse;

import response.ResponseCallback;
import response.ResponseListener;

import config.ThemeConfig;

public class AccountFragment extends BaseFragment implements View.OnClickListener,
        DeviceAdapter.DeviceClickListener, ConfirmDialog.Listener, ResponseListener, ConnectionErrorDialog.Listener {
    /**
     * Number of columns in the device grid.
     */
    private static final int    GRID_COUNT            = 2;
    /**
     * These values are stored in dialogTypeConfirm and decide what the shared confirm and cancel
     * callbacks do.
     */
    private static final int REMOVE_DEVICE_TYPE = 1;
    private static final int RETRY_TYPE = 2;
    private static final int CONFIRM_TYPE = 3;
    private static final String STATUS_DONE           = "done";
    private              DeviceAdapter deviceAdapter;
    /**
     * The same list object is given to DeviceAdapter, so setDataRecycleView refills it in place
     * instead of replacing it.
     */
    private              List<DeviceModel> deviceModelList   = new ArrayList<>();
    private              ProgressDialog    progressMyDialog  = null;
    /**
     * Set before each dialog is shown, because both dialog callbacks switch on this field and
     * ignore the dialog's own argument.
     */
    private              int               dialogTypeConfirm;
    private              String            request_type_error;
    private              DeviceModel       selectedDevice;
    /**
     * Created only in callGetDevices, and callRemoveDevice calls through it, so a device list
     * request must have run first.
     */
    private              DeviceWebService  deviceWebService;

    /**
     * True only if the stored token has characters other than whitespace, so a token of "  "
     * counts as signed out.
     */
    public static boolean showAccountPage(Context context) {
        return AppPreferences.getInstance(context).getUserToken()
                .trim().length() > 0;
    }

    public static Fragment newInstance() {
        return new AccountFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setLayoutView(R.layout.account_fragment, inflater, container);
        if (showAccountPage(mContext)) {
            setupView();
            callGetDevices();
        } else {
            setupGoAuthorize();
        }
        return currView;
    }

    @Override
    public void behaviorDialogCancelPressed(boolean isCheckBoxChecked) {
        // Cancelling only has an effect on the result dialog shown after a removal, which
        // refreshes the list the same way confirming it does.
        if (dialogTypeConfirm == CONFIRM_TYPE) {
            callGetDevices();
            if (selectedDevice != null && selectedDevice.isCurrentDevice())
                closeWebView();
        }
    }

    @Override
    public void behaviorDialogConfirmPressed(int confirmType) {
        // Uses the stored type rather than confirmType: a removal, a repeat of the failed request,
        // or a refresh after a removal result.
        switch (dialogTypeConfirm) {
            case REMOVE_DEVICE_TYPE:
                callRemoveDevice();
                break;
            case RETRY_TYPE:
                if (request_type_error.equals("getDevice")) {
                    callGetDevices();
                } else if (request_type_error.equals("removeDevice")) {
                    callRemoveDevice();
                }
                break;
            case CONFIRM_TYPE:
                callGetDevices();
                if (selectedDevice != null && selectedDevice.isCurrentDevice())
                    closeWebView();
                break;
        }
    }

    @Override
    public void onCloseDialog() {

    }

    @Override
    public void onClick(View v) {
        // The two header ids handled here are the icons that manageHeader makes visible and
        // registers with this fragment.
        switch (v.getId()) {
            case R.id.header_action_support:
                Intent intent = new Intent(mContext, SupportActivity.class);
                startActivity(intent);
                break;
            case R.id.header_action_navigation_back:
                ((Activity) mContext).onBackPressed();
                break;
        }
    }

    @Override
    public void onClicked(DeviceModel model) {
        // Kept for callRemoveDevice and for the later check on whether this device removed itself.
        selectedDevice = model;
        dialogTypeConfirm = REMOVE_DEVICE_TYPE;

        String message;
        if (model.isCurrentDevice())
            message = mContext.getString(R.string.account_remove_device_me_dsc);
        else
            message = mContext.getString(R.string.account_remove_device_dsc);

        showDialogConfirmRemove(message);
    }

    private void showProgressbar() {
        // Dismisses any dialog still showing, so repeated calls do not stack progress dialogs.
        closeProgressBar();
        progressMyDialog = new ProgressDialog(mContext);
        progressMyDialog.show();
    }

    private boolean checkInternet() {
        boolean isConnected = false;
        if (ThemeConfig.getInstance().isNetworkConnected(mContext)) {
            isConnected = true;
        } else {
            // The connection dialog's retry button comes back through
            // onRetryClickInDialogSelectInternet.
            showAlertErrorCon();
        }
        return isConnected;
    }
    private void closeProgressBar() {
        if (progressMyDialog != null)
            progressMyDialog.dismiss();
    }

    private void setClickable(TextView view, String message) {
        int startIndexOf = message.indexOf(".");
        // With no period, or a period at index 0, the text view's text is not changed at all.
        if (startIndexOf > 0) {
            // This always equals message.length(), so the clickable part runs from the first
            // period to the end. For example, a period at index 7 in a 24-character message makes
            // characters 7 to 24 clickable.
            int endIndexOf = (message.length() - startIndexOf) + startIndexOf;
            SpannableString ss = new SpannableString(message);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    new SupportDialog(mContext).show();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Only calls super, so the span keeps the default link look.
                    super.updateDrawState(ds);
                }
            };
            ss.setSpan(clickableSpan, startIndexOf, endIndexOf, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setMovementMethod(LinkMovementMethod.getInstance());
            view.setText(ss, TextView.BufferType.SPANNABLE);
        }
    }

    private void setupGoAuthorize() {
        manageHeader();
        RecyclerView recyclerViewShowDevices = ((RecyclerView) currView.findViewById(R.id.rv_device_model));
        // Hides the grid when the user is signed out, because only the sign-in message applies.
        recyclerViewShowDevices.setVisibility(View.GONE);
        String message = mContext.getString(R.string.gotoAuthorize);
        TextView textView = ((TextView) currView.findViewById(R.id.remove_device_dsc_tv));
        setClickable(textView, message);
    }

    private void setupView() {
        TextView removeDeviceDscView = currView.findViewById(R.id.remove_device_dsc_tv);
        // The left-to-right mark keeps the prefix and number in order when shown inside
        // right-to-left text.
        String phoneNumber = "\u200E" + getPhoneNumber();
        removeDeviceDscView.setText(mContext.getString(R.string.remove_device_description, phoneNumber));
        manageHeader();
        // A new list is made before setupRecyclerView so that the adapter and this field share the
        // same object.
        deviceModelList = new ArrayList<>();
        setupRecyclerView();
    }

    private void manageHeader() {
        TextView headerPageNameView = ((TextView) currView.findViewById(R.id.header_title));
        headerPageNameView.setText(mContext.getString(R.string.account_page_name));

        int[] headerIdList = {R.id.header_action_support, R.id.header_action_navigation_back};

        for (int iconIdItem : headerIdList) {
            ((FontIconTextView) currView.findViewById(iconIdItem)).setVisibility(View.VISIBLE);
            currView.findViewById(iconIdItem).setOnClickListener(this);
        }

    }

    private void setupRecyclerView() {
        RecyclerView deviceRecyclerView = currView.findViewById(R.id.rv_device_model);
        deviceRecyclerView.setLayoutManager(new RtlGridLayoutManager(mContext, GRID_COUNT));
        deviceAdapter = new DeviceAdapter(mContext, deviceModelList, this);
        deviceRecyclerView.setAdapter(deviceAdapter);
    }

    private void callGetDevices() {
        // Recorded before the connectivity check so that a retry from the offline dialog knows
        // which call to repeat.
        request_type_error = "getDevice";
        if (checkInternet()) {
            // A fresh DeviceWebService is made for each list request, and its listener gets the
            // result tagged with request type "getDevice".
            deviceWebService = new DeviceWebService(this);
            ApiClient.getRetrofit().create(APIInterface.class).callGetDevices(new JsonObject())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ResponseCallback(deviceWebService.listener, null, "getDevice"));
            showProgressbar();
        }
    }

    private void callRemoveDevice() {
        request_type_error = "removeDevice";
        // Does nothing without a selected device, and in that case no progress dialog is shown.
        if (checkInternet() && selectedDevice != null) {
            deviceWebService.removeDevice(selectedDevice.getId());
            showProgressbar();
        }
    }

    private void showDialogConfirmRemove(String description) {
        ConfirmDialog dialog = new ConfirmDialog(mContext);

        String title = mContext.getString(R.string.account_remove_device_title);
        dialog.setTitleAndDescription(title, description);
        dialog.listener = this;
        dialog.mode = 0;

        dialog.show();
    }

    private void showRetryDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(mContext);

        String title = mContext.getString(R.string.rety_title);
        String description = mContext.getString(R.string.call_server_retry);
        confirmDialog.setTitleAndDescription(title, description);
        confirmDialog.listener = this;
        confirmDialog.mode = 0;

        String retryBtnText = mContext.getString(R.string.rety_button_text);
        String cancelBtnText = mContext.getString(R.string.cancel);
        confirmDialog.confirmButtonText = retryBtnText;
        confirmDialog.cancelButtonText = cancelBtnText;

        confirmDialog.show();
    }

    private void showConfirmDialog(String s) {
        ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
        String title = mContext.getString(R.string.account_remove_device_title);
        confirmDialog.setTitleAndDescription(title, s);
        confirmDialog.listener = this;
        confirmDialog.mode = 1;
        confirmDialog.show();
    }

    private void showAlertErrorCon() {
        ConnectionErrorDialog connectionErrorDialog = new ConnectionErrorDialog(getActivity(), this);
        connectionErrorDialog.errorType = 2;
        connectionErrorDialog.show();
    }

    @Override
    public void onSuccess(Object response, String tag, int code, String requestType) {
        closeProgressBar();
        // The unchecked cast only checks that the response is a List. A non-List response is
        // caught and logged, and the grid stays as it was.
        if (requestType.equals("getDevice")) {
            try {
                List<DeviceModel> models = (List<DeviceModel>) response;
                setDataRecycleView(models);
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        } else if (requestType.equals("removeDevice")) {
            DeviceRemoveResponse deviceRemoveResponse = (DeviceRemoveResponse) response;
            // A removal result with a null or empty message shows nothing and does not refresh the
            // list.
            if (deviceRemoveResponse.getMessage() != null &&
                    !deviceRemoveResponse.getMessage().equalsIgnoreCase("")) {
                // A "done" status opens the result dialog as CONFIRM_TYPE, and any other status
                // only shows the server message as a toast.
                if (deviceRemoveResponse.getStatus()
                        .equals(STATUS_DONE)) {
                    if (deviceRemoveResponse.getMessage() != null &&
                            !deviceRemoveResponse.getMessage().equals("")) {
                        dialogTypeConfirm = CONFIRM_TYPE;
                        showConfirmDialog(deviceRemoveResponse.getMessage());
                    } else
                        callGetDevices();
                } else
                    Toast.makeText(
                            mContext,
                            deviceRemoveResponse.getMessage(),
                            Toast.LENGTH_LONG)
                            .show();
            }
        }
    }

    @Override
    public void onError(ErrorResponse error, String tag, int code, String requestType) {
        closeProgressBar();
        // A 401 closes the hosting activity, and any other code offers a retry of the request type
        // that failed.
        if (code==401){
            ((Activity)mContext).finish();
        }else {
        request_type_error = requestType;
        dialogTypeConfirm = RETRY_TYPE;
        showRetryDialog();
        }

    }

    @Override
    public void onRetryClickInDialogSelectInternet() {
        if (request_type_error.equals("removeDevice")) {
            callRemoveDevice();
        } else if (request_type_error.equals("getDevice")) {
            callGetDevices();
        }
    }


    private void setDataRecycleView(List<DeviceModel> deviceList) {
        // Refilling the shared list in place keeps the adapter's reference valid before it is told
        // to redraw.
        deviceModelList.clear();
        deviceModelList.addAll(deviceList);
        deviceAdapter.notifyDataSetChanged();
    }

    private void closeWebView() {
        // Posted after the current device removes itself, on the confirm or cancel path of the
        // result dialog.
        EventBus.getInstance().post(new BusEvent<>("finisWebView", "finisWebView"));
    }

    private String getPhoneNumber() {
        // The stored prefix is joined directly to the stored number with no separator.
        return AppPreferences.getInstance(mContext).getPhonePrefix() + AppPreferences.getInstance(mContext).getPhoneNumber();
    }
}
