/*
 * Shows the account settings page with a header bar. The view is inflated and wired only when
 * currView is still null, so a returning fragment reuses the existing view. A single onClick
 * handles every view. The account row opens PaymentActivity on the personal page when a user token
 * exists, and on the verify page with AuthType.PROFILE when the token is empty. The header buttons
 * either go back or open support.
 */
package com.prilavel.setting.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.BaseFragment;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.payment.PaymentActivity;

import auth.AuthType;

import account.AccountManager;

import helper.AppHelper;

public class SettingTelralorFragment extends BaseFragment implements View.OnClickListener {

    public static Fragment newInstance() {
        return new SettingTelralorFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Because currView is kept when the view is recreated, listeners are attached only once.
        if (currView == null) {
            setLayoutView(R.layout.setting_telralor, inflater, container);
            initOnClick();
            manageHeaderPage();
        }
        return currView;
    }

    private void initOnClick() {
        for (int item : new int[]{R.id.setting_telralor_set_account_ll}) {
            currView.findViewById(item).setOnClickListener(this);
        }
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.setting_telralor_set_account_ll) {
            manageProfile();
        } else {
            manageHeaderToolbarButtonsOnClick(id);
        }
    }

    private void manageProfile() {
        AccountManager accountManager = AccountManager.getInstance(mContext);
        // An empty token is taken as not logged in; the two checks below are exclusive because
        // needRegister does not change between them.
        boolean needRegister = accountManager.getUserToken().isEmpty();
        if (needRegister) { // inja login nadare
            AuthType authType = AuthType.PROFILE;
            goToRegisterPage(authType);
        }
        if (!needRegister) { // in login daare
            goToPersonalPage();
        }
    }

    private void goToPersonalPage() {
        Intent intent = new Intent(mContext, PaymentActivity.class);
        // Both launches target PaymentActivity and differ only in their extras: this one sends
        // personal_fragment and a false check_permission_key.
        intent.putExtra("keyFragment", "personal_fragment");
        intent.putExtra("check_permission_key", false);
        mContext.startActivity(intent);
    }

    private void goToRegisterPage(AuthType authType) {
        Intent intent = new Intent(mContext, PaymentActivity.class);
        intent.putExtra("keyFragment", "verify_page");
        intent.putExtra("auth_type_key", authType);
        mContext.startActivity(intent);
    }

    /**
     * Ids other than back and support are ignored, and the cast requires the fragment's context to
     * be an Activity.
     */
    private void manageHeaderToolbarButtonsOnClick(int id) {
        if (id == R.id.header_action_navigation_back) {
            ((Activity) mContext).onBackPressed();
        } else if (id == R.id.header_action_support) {
            AppHelper.getInstance().openSupport(getContext());
        }
    }

    private void manageHeaderPage() {
        ((TextView) currView.findViewById(R.id.header_title)).setText(getString(R.string.telralor));

        // Makes both header icons visible and routes their clicks to onClick, which hands them to
        // manageHeaderToolbarButtonsOnClick.
        for (int item : new int[]{R.id.header_action_navigation_back, R.id.header_action_support}) {
            FontIconTextView fontIconTextView = currView.findViewById(item);
            fontIconTextView.setVisibility(View.VISIBLE);
            fontIconTextView.setOnClickListener(this);
        }
    }
}
