/*
 * Receives alarm broadcasts and, when the intent carries extras, hands the extras bundle, this
 * receiver and a pending broadcast result to an AlarmReceiveTask launched on the IO dispatcher.
 */
package com.prilavel.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import alarm.AlarmReceiveTask;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.telralor.FetchZekrTelralorUseCase;
import app.reminder.ReminderRepository;
import zekr.notification.ZekrNotificationHelper;

/**
 * BroadcastReceiver that handles alarm intents by processing their extras in the background.
 */
public final class AlarmReceiver extends Hilt_AlarmReceiver {

    public ReminderRepository reminderScheduler;

    public ZekrNotificationHelper reminderStore;

    public FetchZekrTelralorUseCase alarmNotifier;

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Must run first: the superclass fills the three fields above on the first broadcast, and
        // the task receives this instance.
        super.onReceive(context, intent);
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Null intents and intents without extras are dropped without launching any work.
                final PendingResult result = goAsync();
                // handle the extras in a coroutine; the pending result keeps the receiver alive
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AlarmReceiveTask(bundle, this, result));
            }
        }
    }
}
