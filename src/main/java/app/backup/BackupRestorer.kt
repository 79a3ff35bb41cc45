/*
 * Copies reminder and khatm rows from a backup SQLite file into the app's Room database. The
 * constructor opens the file read-write, and backupDatabase is null when the open fails. Each
 * restore method makes one pass over a cursor and maps each row into an entity list. It then
 * clears the matching Room table and inserts the whole list. Nothing is merged with the existing
 * rows.
 */
package app.backup

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import model.ReminderType
import model.TelralorState
import model.TelralorType
import com.prilavel.database.room.ApplicationDatabase
import database.ReminderEntity
import database.ZekrTelralorEntity

class BackupRestorer(@JvmField val context: Context, roomBackupPath: String) {

    val database = ApplicationDatabase.getInstance(context)
    @JvmField
    val backupDatabase = try {
        SQLiteDatabase.openDatabase(roomBackupPath, null, SQLiteDatabase.OPEN_READWRITE)
    } catch (e: Exception) {
        println(e.message)
        null
    }

    suspend fun restoreReminders() {
        val reminders = ArrayList<ReminderEntity>()
        // Columns are found by name, so column order in the backup table does not matter.
        backupDatabase!!.rawQuery("SELECT * FROM reminder", null)?.use {
            val idIndex = it.getColumnIndex("id")
            val purposeIndex = it.getColumnIndex("purpose")
            val titleIndex = it.getColumnIndex("title")
            val dueTimeIndex = it.getColumnIndex("due_time")
            val recurrenceRuleIndex = it.getColumnIndex("recurrence_rule")
            while (it.moveToNext()) {
                val id = it.getLong(idIndex)
                // The stored text must be exactly a ReminderType constant name. Any other text
                // throws IllegalArgumentException before anything is deleted.
                val purpose =
                    ReminderType.valueOf(it.getString(purposeIndex))
                val title = it.getString(titleIndex)
                val dueTime = it.getLong(dueTimeIndex)
                // Checked with isNull because a NULL column read through getString would not give
                // a reliable null. A rule column that is NULL stays null in the entity.
                val recurrenceRule = if (it.isNull(recurrenceRuleIndex)) null
                else it.getString(recurrenceRuleIndex)
                reminders.add(
                    ReminderEntity(id, purpose, title, dueTime, recurrenceRule)
                )
            }
        }
        // Clearing comes only after every row has been read and parsed. A bad row therefore aborts
        // before the current reminders are removed.
        database.alarmDao().clearReminders()
        database.alarmDao().insertAll(reminders)
    }

    suspend fun restoreZekrKhatms() {
        val khatms = ArrayList<ZekrTelralorEntity>()
        backupDatabase!!.rawQuery("SELECT * FROM zekr_telralor", null)?.use {
            val idIndex = it.getColumnIndex("id")
            val zekrIdIndex = it.getColumnIndex("zekr_id")
            val intentionIndex = it.getColumnIndex("intention")
            val totalCountIndex = it.getColumnIndex("total_count")
            val readCountIndex = it.getColumnIndex("read_count")
            val typeIndex = it.getColumnIndex("type")
            val stateIndex = it.getColumnIndex("state")
            val reminderIdIndex = it.getColumnIndex("reminder_id")
            val createdAtIndex = it.getColumnIndex("created_at")

            while (it.moveToNext()) {
                val id = it.getLong(idIndex)
                val zekrId = it.getLong(zekrIdIndex)
                val intention = it.getString(intentionIndex)
                val totalCount = it.getInt(totalCountIndex)
                val readCount = it.getInt(readCountIndex)
                // Type and state parse by enum constant name, the same as reminder purposes, so an
                // unknown name throws before clearKhatms runs.
                val type = TelralorType.valueOf(it.getString(typeIndex))
                val state = TelralorState.valueOf(it.getString(stateIndex))
                // A NULL reminder_id means the khatm has no reminder. It is kept as null rather
                // than the 0 that getLong would give.
                val reminderId = if (it.isNull(reminderIdIndex)) null
                else it.getLong(reminderIdIndex)
                val createdAt = it.getLong(createdAtIndex)
                khatms.add(
                    ZekrTelralorEntity(id, zekrId, intention, totalCount, readCount, type, state, reminderId, createdAt)
                )
            }
        }
        database.zekrTelralorDao().clearKhatms()
        database.zekrTelralorDao().insertAll(khatms)
    }

}
