package alarm

import android.content.BroadcastReceiver
import android.os.Bundle
import com.prilavel.receiver.AlarmReceiver
import kotlinx.coroutines.CoroutineScope
import model.TelralorState

/**
 * What a zekr alarm does when it fires: reads the reminder ("RemindId") and its zekr record
 * ("extraId"); when both still exist and the record is in progress, posts the reminder
 * notification. The broadcast's pending result is finished in every case.
 */
class AlarmReceiveTask(
    private val extras: Bundle,
    private val receiver: AlarmReceiver,
    private val result: BroadcastReceiver.PendingResult,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val reminder = receiver.reminderScheduler.getReminderById(extras.getLong("RemindId")) ?: return
            val telralor = receiver.alarmNotifier.execute(extras.getLong("extraId")) ?: return
            if (telralor.state == TelralorState.IN_PROGRESS) {
                receiver.reminderStore.showNotification(telralor.copy(reminder = reminder))
            }
        } finally {
            result.finish()
        }
    }
}
