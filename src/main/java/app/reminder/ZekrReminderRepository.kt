/*
 * Stores zekrs, reminders and telralor records through Room, implementing ZekrRepository. Each
 * method casts an injected DAO interface to its concrete class to reach its database, then builds
 * either a RoomSQLiteQuery or an entity and hands a task object to CoroutinesRoom. One-shot calls
 * suspend in execute, and observeTelralor returns a Flow from createFlow. Reads pass false for the
 * in-transaction flag and writes pass true. If a different DAO implementation is injected, the
 * casts throw ClassCastException, and each task's result is cast to the type its caller expects.
 */
package app.reminder

import android.content.Context
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import app.quadalio.ZekrOfDay
import database.ReminderEntity
import database.ZekrEntity
import database.ZekrTelralorEntity
import database.ZekrTelralorUpdateEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import mapper.toKhatmRecord
import mapper.toZekrInfo
import model.TelralorRecord
import model.Reminder
import model.ZekrInfo
import app.prefs.AppPreferences
import app.reminder.db.BaseDao
import app.reminder.db.DeleteByIdTask
import app.reminder.db.ReminderDao
import app.reminder.db.ReminderDaoImpl
import app.reminder.db.TelralorUpdateTask
import app.reminder.db.ZekrCounterDatabase
import app.reminder.db.ZekrDao
import app.reminder.db.ZekrDaoImpl
import app.reminder.db.ZekrTelralorQueryTask
import app.reminder.db.ZekrQueryTask
import app.reminder.db.ZekrSaveTask
import relation.KhatmDetails
import tasks.DaoCallable

class ZekrReminderRepository(
    val context: Context,
    @JvmField val telralorDao: BaseDao,
    private val database: ZekrDao,
    private val reminderDao: ReminderDao,
) : ZekrRepository {

    /**
     * Built on first access of value, not when the repository is constructed.
     */
    @JvmField
    val appPreferences: Lazy<AppPreferences> = lazy { AppPreferences.getInstance(context) }

    /** The zekr_telralor DAO implementation. */
    val dao: ZekrCounterDatabase
        get() = telralorDao as ZekrCounterDatabase

    /** The zekr DAO implementation. */
    val zekrDao: ZekrDaoImpl
        get() = database as ZekrDaoImpl

    /**
     * Seeds the eleven built-in zekrs only when no row has is_default = 1, so later calls insert
     * nothing. The check ignores is_deleted, so a soft-deleted default still counts as seeded.
     */
    override suspend fun seedDefaults() {
        val zekrDao = database as ZekrDaoImpl
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM ZEKR where is_default = 1", 0)
        val signal = createCancellationSignal()
        val defaults = CoroutinesRoom.execute(zekrDao.database, false, signal, ZekrQueryTask(zekrDao, statement, 2))
        // The query task's result must be a Collection; an empty one means nothing has been seeded
        // yet.
        val exists = (defaults as Collection<*>).isNotEmpty()
        if (exists) return

        // Each entry has id 0 and true in the same position where saveZekr passes isDefault, so
        // the check above finds these rows next time.
        val defaultZekrs = listOf(
            ZekrEntity(0L, ZekrOfDay.ALLAH_AKBAR.zekr, ZekrOfDay.ALLAH_AKBAR.text, true, false),
            ZekrEntity(0L, ZekrOfDay.ESTAQFER_ALLAH.zekr, ZekrOfDay.ESTAQFER_ALLAH.text, true, false),
            ZekrEntity(0L, ZekrOfDay.YA_HAY_YA_QAYUM.zekr, ZekrOfDay.YA_HAY_YA_QAYUM.text, true, false),
            ZekrEntity(0L, ZekrOfDay.SALAVAT.zekr, ZekrOfDay.SALAVAT.text, true, false),
            ZekrEntity(0L, ZekrOfDay.SATURDAY.zekr, ZekrOfDay.SATURDAY.text, true, false),
            ZekrEntity(0L, ZekrOfDay.SUNDAY.zekr, ZekrOfDay.SUNDAY.text, true, false),
            ZekrEntity(0L, ZekrOfDay.MONDAY.zekr, ZekrOfDay.MONDAY.text, true, false),
            ZekrEntity(0L, ZekrOfDay.THURSDAY.zekr, ZekrOfDay.THURSDAY.text, true, false),
            ZekrEntity(0L, ZekrOfDay.WEDNESDAY.zekr, ZekrOfDay.WEDNESDAY.text, true, false),
            ZekrEntity(0L, ZekrOfDay.TUESDAY.zekr, ZekrOfDay.TUESDAY.text, true, false),
            ZekrEntity(0L, ZekrOfDay.FRIDAY.zekr, ZekrOfDay.FRIDAY.text, true, false),
        )
        // The whole list goes to the DAO in a single call inside a transaction.
        CoroutinesRoom.execute(zekrDao.database, true, DaoCallable(6, zekrDao, defaultZekrs))
    }

    override fun observeTelralor(id: Long): Flow<TelralorRecord?> {
        val dao = telralorDao as ZekrCounterDatabase
        // The id is bound at 1-based index 1, the only placeholder.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM zekr_telralor where id = ?", 1)
        statement.bindLong(1, id)
        // Tables whose changes re-emit the flow
        val tables = arrayOf("zekr", "reminder", "zekr_telralor")
        // The flow re-runs the query whenever any listed table changes, even though it reads only
        // zekr_telralor. It emits null when no row has this id.
        return CoroutinesRoom.createFlow(dao.database, false, tables, ZekrTelralorQueryTask(dao, statement, 2))
            .map { (it as KhatmDetails?)?.toKhatmRecord() }
    }

    /**
     * Copies the model into a ReminderEntity field by field and writes it, discarding the result.
     * insertReminder runs the same task but returns the row id.
     */
    override suspend fun saveReminder(reminder: Reminder) {
        val dao = reminderDao as ReminderDaoImpl
        CoroutinesRoom.execute(
            dao.database,
            true,
            DaoCallable(
                4,
                dao,
                ReminderEntity(
                    reminder.id,
                    reminder.purpose,
                    reminder.title,
                    reminder.dueTime,
                    reminder.recurrenceRule,
                )
            )
        )
    }

    /**
     * An id of 0 or below means a new zekr: the task built with 1 returns the generated row id.
     * Otherwise the task built with 0 writes the row and the caller's id is returned unchanged.
     * For example, id 0 may return 12, while id 5 returns 5. The fifth entity argument is always
     * false.
     */
    override suspend fun saveZekr(zekr: ZekrInfo): Long {
        val zekrDao = database as ZekrDaoImpl
        return if (zekr.id <= 0L) {
            CoroutinesRoom.execute(
                zekrDao.database,
                true,
                ZekrSaveTask(
                    zekrDao,
                    ZekrEntity(
                        zekr.id,
                        zekr.title,
                        zekr.text,
                        zekr.isDefault,
                        false
                    ),
                    1
                )
            ) as Long
        } else {
            CoroutinesRoom.execute(
                zekrDao.database,
                true,
                ZekrSaveTask(
                    zekrDao,
                    ZekrEntity(
                        zekr.id,
                        zekr.title,
                        zekr.text,
                        zekr.isDefault,
                        false
                    ),
                    0
                )
            )
            zekr.id
        }
    }

    override suspend fun saveZekrTelralor(telralor: TelralorRecord, zekrId: Long, reminderId: Long?): Long {
        val id = telralor.id
        val dao = telralorDao as ZekrCounterDatabase
        // The same id rule as saveZekr applies. For an existing telralor, ZekrTelralorUpdateEntity
        // carries no readCount, type, state or createdAt, so only zekrId, intention, totalCount
        // and reminderId are taken from the arguments.
        return if (id <= 0L) {
            // New record: every field comes from the record except zekrId and reminderId, which
            // come from the arguments. The result is cast to Long and returned as the new id.
            CoroutinesRoom.execute(
                dao.database,
                true,
                DaoCallable(
                    7,
                    dao,
                    ZekrTelralorEntity(
                        id,
                        zekrId,
                        telralor.intention,
                        telralor.totalCount,
                        telralor.readCount,
                        telralor.type,
                        telralor.state,
                        reminderId,
                        telralor.createdAt
                    )
                )
            ) as Long
        } else {
            CoroutinesRoom.execute(
                dao.database,
                true,
                DaoCallable(
                    9,
                    dao,
                    ZekrTelralorUpdateEntity(
                        id,
                        zekrId,
                        telralor.intention,
                        telralor.totalCount,
                        reminderId
                    )
                )
            )
            // The update's result is ignored, and the existing id is returned.
            id
        }
    }

    override suspend fun searchZekr(query: String): List<ZekrInfo> {
        val zekrDao = database as ZekrDaoImpl
        // The term is bound as a parameter inside the '%' || ? || '%' pattern, so it matches
        // anywhere in the title. An empty term matches every non-null title, and % or _ in the
        // term act as wildcards.
        val statement = RoomSQLiteQuery.acquire(
            "SELECT * FROM zekr where title LIKE  '%' || ? || '%' AND is_deleted = 0",
            1
        )
        statement.bindString(1, query)
        val signal = createCancellationSignal()
        val zekrs = CoroutinesRoom.execute(zekrDao.database, false, signal, ZekrQueryTask(zekrDao, statement, 1))
        // The task's result must be an Iterable of ZekrEntity; each entity is mapped to a
        // ZekrInfo.
        return (zekrs as Iterable<ZekrEntity>).map { it.toZekrInfo() }
    }

    /** The record with this id, re-read whenever one of its tables changes. */
    fun telralorForId(id: Long): Flow<TelralorRecord?> = observeTelralor(id)

    /** Inserts the reminder and returns its new row id. */
    suspend fun insertReminder(reminder: Reminder): Long {
        val dao = reminderDao as ReminderDaoImpl
        return CoroutinesRoom.execute(
            dao.database,
            true,
            DaoCallable(
                4,
                dao,
                ReminderEntity(reminder.id, reminder.purpose, reminder.title, reminder.dueTime, reminder.recurrenceRule)
            )
        ) as Long
    }

    /**
     * Deletes by id with the same DeleteByIdTask class that deleteTelralor uses, but with selector
     * 0 instead of 2.
     */
    suspend fun deleteReminder(id: Long) {
        val dao = reminderDao as ReminderDaoImpl
        CoroutinesRoom.execute(dao.database, true, DeleteByIdTask(dao, id, 0))
    }

    /** Writes the read count of one record. */
    suspend fun updateCounter(value: Int, id: Long) {
        // The value is written as given, with no bounds check.
        CoroutinesRoom.execute(dao.database, true, TelralorUpdateTask(dao, value, id, 0))
    }

    /** Sets the read count of one record back to 0. */
    suspend fun clearTelralor(id: Long) {
        CoroutinesRoom.execute(dao.database, true, TelralorUpdateTask(dao, 0, id, 0))
    }

    /**
     * Removes the record row by id.
     */
    suspend fun deleteTelralor(id: Long) {
        CoroutinesRoom.execute(dao.database, true, DeleteByIdTask(dao, id, 2))
    }

    /** The reminder row id of a record, or null when it has none. */
    suspend fun getReminderId(id: Long): Long? {
        // Reads only the reminder_id column; the result is null when no row has this id or the
        // column is null.
        val statement = RoomSQLiteQuery.acquire("SELECT reminder_id FROM zekr_telralor WHERE id = ?", 1)
        statement.bindLong(1, id)
        val signal = createCancellationSignal()
        return CoroutinesRoom.execute(dao.database, false, signal, ZekrTelralorQueryTask(dao, statement, 4)) as Long?
    }

    /** Whether a DAILY record was created between [from] and [to] (both included). */
    suspend fun existsDailyTelralorBetween(from: Long, to: Long): Boolean {
        val statement = RoomSQLiteQuery.acquire(
            "SELECT EXISTS(SELECT * FROM zekr_telralor WHERE type = 'DAILY' AND created_at BETWEEN ? AND ?)",
            2
        )
        statement.bindLong(1, from)
        statement.bindLong(2, to)
        val signal = createCancellationSignal()
        // Comparing with true turns a null or non-Boolean result into false.
        return CoroutinesRoom.execute(dao.database, false, signal, ZekrTelralorQueryTask(dao, statement, 3)) == true
    }
}
