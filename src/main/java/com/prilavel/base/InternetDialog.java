/*
 * Shows a no-connection dialog with retry, Wi-Fi settings and system settings buttons. show2
 * builds the base dialog, registers connectionReceiver for the local "internet_connected_now"
 * broadcast, then sets the message text and click handlers. The receiver is unregistered and the
 * dialog dismissed only on back or on a retry that finds a connection, and the listener is told in
 * both cases.
 */
package com.prilavel.base;

import com.prilavel.babonnaeim.R;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.ApiClientBase;
import com.bumptech.glide.manager.KindBroadcastReceiver;

import f5.NetworkUtils;

public final class InternetDialog extends AbstractDialog implements View.OnClickListener{

    /**
     * Registered on each show2 and unregistered on back or a successful retry.
     */
    public final KindBroadcastReceiver connectionReceiver = new KindBroadcastReceiver(2, this);
    /**
     * Chooses the title text in show2: 1 and 3 pick their own strings, and any other value picks
     * selectInternetMessage, including 0 from the one-argument constructor.
     */
    public int messageType;
    public DialogCallback listener;

    public InternetDialog(FragmentActivity mContext){
        super(mContext,R.layout.select_internet_dialog);
    }

    public InternetDialog(FragmentActivity mContext, DialogCallback listener){
        super(mContext,R.layout.select_internet_dialog);
        // Type 2 shows the same text as the default branch.
        messageType=2;
        this.listener=listener;
    }

    /**
     * Notifies the listener before dismissing, then stops listening for connection broadcasts.
     */
    @Override
    public final void onBackPressed() {
        if (listener!=null){
            listener.onCloseDialog();
        }
        dismissDialog();
        LocalBroadcastManager.getInstance(context)
                .unregisterReceiver(connectionReceiver);
    }

    @Override
    public final void show2() {
        // Must run first, because view is inflated by the base show2 and the lookups below depend
        // on it.
        super.show2();
        LocalBroadcastManager.getInstance(context).registerReceiver(
                connectionReceiver,
                new IntentFilter("internet_connected_now")
        );

        TextView txt_messageTitle = view.findViewById(R.id.txt_messageTitle);
        txt_messageTitle.setTypeface(ApiClientBase.textTypeface());

        // messageType must be set before show2; changing it afterwards does not update the shown
        // text.
        switch (messageType){
            case 1:
                txt_messageTitle.setText(context.getString(R.string.noInternetMessage1));
                break;
            case 3:
                txt_messageTitle.setText(context.getString(R.string.selectInternetMessage3));
                break;
            case 2:
            default:
                txt_messageTitle.setText(context.getString(R.string.selectInternetMessage));
                break;
        }


        TextView textView = view.findViewById(R.id.privacy_policy);
        textView.setTypeface(ApiClientBase.textTypeface());

        Button buttonTryAgain = view.findViewById(R.id.buttonTryAgain);
        buttonTryAgain.setTypeface(ApiClientBase.textTypeface());
        buttonTryAgain.setOnClickListener(this);

        Button buttonWifi = view.findViewById(R.id.buttonWifi);
        buttonWifi.setTypeface(ApiClientBase.textTypeface());
        buttonWifi.setOnClickListener(this);

        Button buttonSetting = view.findViewById(R.id.buttonSetting);
        buttonSetting.setTypeface(ApiClientBase.textTypeface());
        buttonSetting.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {

        int id=v.getId();
        if (id == R.id.buttonTryAgain) {
            // Without a connection the tap does nothing and the dialog stays open.
            if (NetworkUtils.isConnected(context)){

                dismissDialog();

                LocalBroadcastManager.getInstance(context)
                        .unregisterReceiver(connectionReceiver);

                if (listener != null) {
                    listener.onRetryClickInDialogSelectInternet();
                }
            }
        }
        else if (id == R.id.buttonWifi) {
            // The Wi-Fi and settings buttons leave the dialog open; a missing settings screen is
            // only logged.
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_WIFI_SETTINGS);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
        else if (id == R.id.buttonSetting) {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
