/*
 * Loads one reminder by id through a Room query run with CoroutinesRoom.execute and maps the row
 * to a Reminder, giving null when no row matches.
 */
package app.reminder

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import app.reminder.db.ReminderDao
import app.reminder.db.ReminderDaoImpl
import model.Reminder
import mapper.toReminder
import database.ReminderEntity
import queries.QueryCallable

class ReminderRepository(private val reminderDao: ReminderDao) {

    suspend fun getReminderById(id: Long): Reminder? {
        val dao = reminderDao as ReminderDaoImpl
        val query = RoomSQLiteQuery.acquire("SELECT * FROM reminder WHERE id = ?", 1)
        // The query has one placeholder, and Room's bind indexes start at 1.
        query.bindLong(1, id)
        val signal = createCancellationSignal()
        // false runs the read outside a transaction, and the signal lets coroutine cancellation
        // abort the query.
        val entity = CoroutinesRoom.execute(
            dao.database,
            false,
            signal,
            QueryCallable(3, dao, query)
        ) as ReminderEntity?
        return entity?.toReminder()
    }
}
