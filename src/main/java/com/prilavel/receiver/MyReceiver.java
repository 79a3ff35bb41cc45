/*
 * On any broadcast, refreshes the app widgets through SharedFactoryHelper, then sends the local
 * broadcast UpdateCardTaskSummery to in-process listeners; the incoming intent is not read.
 */
package com.prilavel.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.utils.SharedFactoryHelper;

public class MyReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        SharedFactoryHelper.getInstance().updateWidgets(context);
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("UpdateCardTaskSummery"));
    }
}
