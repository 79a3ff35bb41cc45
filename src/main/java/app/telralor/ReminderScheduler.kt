/*
 * Saves a telralor record with its zekr and optional reminder, then sets an exact wake-up alarm
 * for the reminder's due time. schedule saves the zekr and works out the reminder id: it inserts
 * the reminder for new records and reconciles it with the stored one for saved records. It then
 * saves the telralor with both ids and hands the result to itsAlarmTime. That method sends a
 * broadcast to AlarmReceiver carrying the reminder id and the result.
 */
package app.telralor

import model.TelralorRecord
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import app.download.AppTaskHelper
import app.reminder.ZekrReminderRepository
import app.reminder.ZekrRepository
import com.prilavel.receiver.AlarmReceiver
import kotlinx.coroutines.Dispatchers
import androidx.core.app.AlarmManagerCompat
import kotlinx.coroutines.flow.firstOrNull

class ReminderScheduler(
    private val repository: ZekrRepository,
    private val reminderRepository: FetchZekrTelralorUseCase,
    private val alarmProvider: AppTaskHelper
) : UpdateTelralorCountUseCase<TelralorRecord, Long>(Dispatchers.IO) {

    override suspend fun execute(params: TelralorRecord): Long {
        return schedule(params)
    }

    /**
     * The value returned from saving the zekr info is passed on as startTime. An id of 0 or less
     * counts as new and inserts its reminder, if any. A saved record goes through nextTriggerTime
     * instead. Returns the saveZekrTelralor result, which also goes to the alarm as "extraId".
     */
    suspend fun schedule(telralorRecord: TelralorRecord): Long {
        val telralorRowId = repository.saveZekr(
            zekr = telralorRecord.zekr
        )

        // A new record without a reminder yields a null id, so no alarm is set later.
        val reminderId: Long? = telralorRecord.let { telralor ->
            if (telralor.id <= 0) {
                telralor.reminder?.let { reminder ->
                    (repository as ZekrReminderRepository).insertReminder(reminder = reminder)
                }
            } else {
                nextTriggerTime(telralor)
            }
        }

        val result = repository.saveZekrTelralor(
            telralor = telralorRecord,
            zekrId = telralorRowId,
            reminderId = reminderId
        )

        itsAlarmTime(telralorRecord = telralorRecord, reminderId = reminderId, dataToSend = result)

        return result
    }

    private fun itsAlarmTime(telralorRecord: TelralorRecord, reminderId: Long?, dataToSend: Long) {
        // An alarm is set only when the record has a reminder and a reminder id was resolved.
        val reminder = telralorRecord.reminder ?: return
        if (reminderId == null) {
            return
        }

        // If the alarm manager is unavailable, the method returns here and the data stays saved
        // without an alarm.
        val alarmManager = alarmProvider.alarmManager.value as AlarmManager? ?: return
        val intent = Intent(alarmProvider.context, AlarmReceiver::class.java)
        intent.putExtra("RemindId", reminderId)
        intent.putExtra("extraId", dataToSend)
        // The reminder id, narrowed to Int, is the request code, so each reminder gets its own
        // PendingIntent. With FLAG_UPDATE_CURRENT, scheduling the same id again replaces the
        // extras of the existing one.
        val pendingIntent = PendingIntent.getBroadcast(
            alarmProvider.context,
            reminderId.toInt(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val triggerTime = reminder.dueTime
        // From API 23, setExactAndAllowWhileIdle fires even while the device is idle. Older
        // versions fall back to a plain set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AlarmManagerCompat.setExactAndAllowWhileIdle(alarmManager, AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent)
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent)
        }
    }

    /**
     * Returns the reminder id to store. An unchanged due time reuses the saved id, and a changed
     * one deletes the old reminder, cancels its alarm and reinserts. A removed reminder is deleted
     * and cancelled, giving null. When nothing is saved, the new reminder is inserted if there is
     * one.
     */
    suspend fun nextTriggerTime(telralorRecord: TelralorRecord): Long? {
        val savedTelralor = (reminderRepository.repository as ZekrReminderRepository)
            .telralorForId(telralorRecord.id)
            .firstOrNull()
        val savedReminder = savedTelralor?.reminder
        if (savedReminder != null) {
            val reminderId = telralorRecord.reminder?.let { newReminder ->
                if (newReminder.dueTime == savedReminder.dueTime) {
                    savedReminder.id
                } else {
                    // The trigger time changed: replace the stored reminder and its alarm
                    (repository as ZekrReminderRepository).deleteReminder(savedReminder.id)
                    alarmProvider.cancelAlarm(savedReminder.id)
                    (repository as ZekrReminderRepository).insertReminder(reminder = newReminder)
                }
            }
            if (reminderId != null) {
                return reminderId
            }
            // This path is reached only when the record no longer has a reminder, so the stale one
            // and its alarm are removed.
            if (telralorRecord.reminder == null) {
                (repository as ZekrReminderRepository).deleteReminder(savedReminder.id)
                alarmProvider.cancelAlarm(savedReminder.id)
            }
        }
        return telralorRecord.reminder?.let { reminder ->
            (repository as ZekrReminderRepository).insertReminder(reminder = reminder)
        }
    }
}
