package app.reminder

import android.content.Context
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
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
import repository.ZekrRepository
import app.reminder.db.ReminderDao
import app.reminder.db.ReminderDaoImpl
import app.reminder.db.ZekrCounterDatabase
import app.reminder.db.ZekrDao
import app.reminder.db.ZekrDaoImpl
import selection2.ZekrTelralorDaoImpl
import app.reminder.db.ZekrTelralorQueryTask
import app.reminder.db.ZekrQueryTask
import app.reminder.db.ZekrSaveTask
import tasks.DaoCallable

/**
 * Each method casts its constructor DAO to the generated implementation to reach its database,
 * then runs the work through CoroutinesRoom so it suspends instead of blocking.
 */
class ZekrReminderRepository(
    private val context: Context,
    private val telralorDao: ZekrCounterDatabase,
    private val database: ZekrDao,
    private val reminderDao: ReminderDao,
) : ZekrRepository {

    private val state = lazy {
    }

    override suspend fun seedDefaults() {
        val zekrDao = database as ZekrDaoImpl
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM ZEKR where is_default = 1", 0)
        val signal = DBUtil.createCancellationSignal()
        // Reads pass false for the transaction flag and a cancellation signal, so cancelling the
        // calling coroutine can abort the query.
        val defaults = CoroutinesRoom.execute(zekrDao.db, false, signal, ZekrQueryTask(zekrDao, statement, 2))
        // Seeding is skipped when any default row exists, so running it on every start inserts the
        // defaults only once.
        val exists = (defaults as Collection<*>).isNotEmpty()
        if (exists) return

        val defaultZekrs = listOf(
            ZekrEntity(title = ZekrOfDay.ALLAH_AKBAR.zekr, text = ZekrOfDay.ALLAH_AKBAR.text, isDefault = true),
            ZekrEntity(title = ZekrOfDay.ESTAQFER_ALLAH.zekr, text = ZekrOfDay.ESTAQFER_ALLAH.text, isDefault = true),
            ZekrEntity(
                title = ZekrOfDay.YA_HAY_YA_QAYUM.zekr,
                text = ZekrOfDay.YA_HAY_YA_QAYUM.text,
                isDefault = true
            ),
            ZekrEntity(title = ZekrOfDay.SALAVAT.zekr, text = ZekrOfDay.SALAVAT.text, isDefault = true),
            ZekrEntity(title = ZekrOfDay.SATURDAY.zekr, text = ZekrOfDay.SATURDAY.text, isDefault = true),
            ZekrEntity(title = ZekrOfDay.SUNDAY.zekr, text = ZekrOfDay.SUNDAY.text, isDefault = true),
            ZekrEntity(title = ZekrOfDay.MONDAY.zekr, text = ZekrOfDay.MONDAY.text, isDefault = true),
            ZekrEntity(title = ZekrOfDay.THURSDAY.zekr, text = ZekrOfDay.THURSDAY.text, isDefault = true),
            ZekrEntity(title = ZekrOfDay.WEDNESDAY.zekr, text = ZekrOfDay.WEDNESDAY.text, isDefault = true),
            ZekrEntity(title = ZekrOfDay.TUESDAY.zekr, text = ZekrOfDay.TUESDAY.text, isDefault = true),
            ZekrEntity(title = ZekrOfDay.FRIDAY.zekr, text = ZekrOfDay.FRIDAY.text, isDefault = true),
        )
        // The true flag runs the write in one transaction, so the eleven defaults are stored
        // together or not at all.
        CoroutinesRoom.execute(zekrDao.db, true, DaoCallable(6, zekrDao, defaultZekrs))
    }

    override fun observeTelralor(id: Long): Flow<TelralorRecord?> {
        val dao = telralorDao as ZekrTelralorDaoImpl
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM zekr_telralor where id = ?", 1)
        statement.bindLong(1, id)
        // Tables whose changes re-emit the flow
        val tables = arrayOf("zekr", "reminder", "zekr_telralor")
        // The flow re-runs the query whenever any listed table changes, even though it reads only
        // zekr_telralor. It emits null when no row has this id.
        return CoroutinesRoom.createFlow(dao.db, false, tables, ZekrTelralorQueryTask(dao, statement, 2))
            .map { it?.toKhatmRecord() }
    }

    override suspend fun saveReminder(reminder: Reminder) {
        val dao = reminderDao as ReminderDaoImpl
        CoroutinesRoom.execute(
            dao.db,
            true,
            DaoCallable(
                4,
                dao,
                ReminderEntity(
                    id = reminder.id,
                    purpose = reminder.purpose,
                    title = reminder.title,
                    dueTime = reminder.dueTime,
                    recurrenceRule = reminder.recurrenceRule,
                )
            )
        )
    }

    /**
     * An id of zero or less marks an unsaved zekr. That path returns the id the insert task
     * yields. Otherwise the existing id is written back and returned unchanged, e.g. 5 returns 5.
     */
    override suspend fun saveZekr(zekr: ZekrInfo): Long {
        val zekrDao = database as ZekrDaoImpl
        return if (zekr.id <= 0L) {
            CoroutinesRoom.execute(
                zekrDao.db,
                true,
                ZekrSaveTask(
                    zekrDao,
                    ZekrEntity(
                        id = zekr.id,
                        title = zekr.title,
                        text = zekr.text,
                        isDefault = zekr.isDefault
                    ),
                    1
                )
            ) as Long
        } else {
            CoroutinesRoom.execute(
                zekrDao.db,
                true,
                ZekrSaveTask(
                    zekrDao,
                    ZekrEntity(
                        id = zekr.id,
                        title = zekr.title,
                        text = zekr.text,
                        isDefault = zekr.isDefault
                    ),
                    0
                )
            )
            zekr.id
        }
    }

    override suspend fun saveZekrTelralor(telralor: TelralorRecord, zekrId: Long, reminderId: Long?): Long {
        val id = telralor.id
        val dao = telralorDao as ZekrTelralorDaoImpl
        // The same id rule as saveZekr applies. For an existing telralor, ZekrTelralorUpdateEntity
        // carries no readCount, type, state or createdAt, so only zekrId, intention, totalCount
        // and reminderId are taken from the arguments.
        return if (id <= 0L) {
            CoroutinesRoom.execute(
                dao.db,
                true,
                DaoCallable(
                    7,
                    dao,
                    ZekrTelralorEntity(
                        id = id,
                        zekrId = zekrId,
                        intention = telralor.intention,
                        totalCount = telralor.totalCount,
                        readCount = telralor.readCount,
                        type = telralor.type,
                        state = telralor.state,
                        reminderId = reminderId,
                        createdAt = telralor.createdAt
                    )
                )
            ) as Long
        } else {
            CoroutinesRoom.execute(
                dao.db,
                true,
                DaoCallable(
                    9,
                    dao,
                    ZekrTelralorUpdateEntity(
                        id = id,
                        zekrId = zekrId,
                        intention = telralor.intention,
                        totalCount = telralor.totalCount,
                        reminderId = reminderId
                    )
                )
            )
            id
        }
    }

    override suspend fun searchZekr(query: String): List<ZekrInfo> {
        val zekrDao = database as ZekrDaoImpl
        // Matches titles that contain the query anywhere, e.g. "kbar" finds "Allahu Akbar", and
        // leaves out rows whose is_deleted flag is set.
        val statement = RoomSQLiteQuery.acquire(
            "SELECT * FROM zekr where title LIKE  '%' || ? || '%' AND is_deleted = 0",
            1
        )
        if (query == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, query)
        }
        val signal = DBUtil.createCancellationSignal()
        val zekrs = CoroutinesRoom.execute(zekrDao.db, false, signal, ZekrQueryTask(zekrDao, statement, 1))
        return (zekrs as Iterable<ZekrEntity>).map { it.toZekrInfo() }
    }
}
