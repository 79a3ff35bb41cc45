package app.database

import android.content.Context
import app.telralor.TelralorRefreshUseCase
import telralor.TelralorDb
import model.TelralorState
import model.TelralorType
import app.legacy.LegacyZekr
import app.reminder.db.BaseDao
import app.reminder.db.ZekrDao
import com.prilavel.zekrShomar.model.TelralorModel
import database.ZekrEntity
import database.ZekrTelralorEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ZekrMigrator(
    context: Context, val zekrDao: ZekrDao, val database: BaseDao,private val loader: TelralorRefreshUseCase
) {
    /**
     * Set only by migrate; reading either list before that throws.
     */
    lateinit var legacyBrisaTo: List<LegacyZekr>
    lateinit var legacyTelralorList: List<TelralorModel>
    /**
     * Maps each legacy zekr id to its new id. Only migrated zekrs get entries, and the map is
     * never cleared, so entries from an earlier run on this instance remain.
     */
    private val idMap = mutableMapOf<Long, Long>()

    // Room refuses the main thread (the splash calls this from its main-thread scope).
    suspend fun migrate(legacyBrisaTo: List<LegacyZekr>, legacyTelralorList: List<TelralorModel>) = withContext(Dispatchers.IO) {
        this@ZekrMigrator.legacyBrisaTo = legacyBrisaTo
        this@ZekrMigrator.legacyTelralorList = legacyTelralorList

        loader.execute(Unit)

        // Zekrs first, so khatms can be mapped to the new zekr ids.
        migrateZekrs()

        migrateKhatms()

        // Recreate the legacy tables empty now that their rows are migrated.
        createZekrTable()
    }

    suspend fun migrateKhatms() {
        // A telralor whose zekr was skipped or absent keeps its legacy id_zekr, because idMap has no
        // entry for it.
        legacyTelralorList.forEach { legacyTelralor ->
            val newZekrId = idMap[legacyTelralor.id_zekr] ?: legacyTelralor.id_zekr
            val pref = legacyTelralor.niyat
            val max = legacyTelralor.maxnumber
            val read = legacyTelralor.readnumber
            val status = when {
                // COMPLETED needs max >= 1 and read >= max. With max 33 and read 40 the telralor is
                // completed; with max 0 it is always in progress.
                max in 1..read -> TelralorState.COMPLETED
                else -> TelralorState.IN_PROGRESS
            }
            database.insertTelralor(
                ZekrTelralorEntity(
                    0L,
                    newZekrId,
                    pref,
                    max,
                    read,
                    TelralorType.CUSTOM,
                    status,
                    null,
                    legacyTelralor.createdate,
                )
            )
        }
    }

    suspend fun migrateZekrs() {
        for (legacyZekr in legacyBrisaTo) {
            // Names containing the legacy marker are not migrated.
            if (legacyZekr.name_zekr.indexOf(TelralorDb.legacyMarker) >= 0) continue
            val zekrId = zekrDao.insertZekr(
                ZekrEntity(
                    0L,
                    legacyZekr.name_zekr,
                    "",
                    false,
                    false
                )
            )
            // A repeated legacy id overwrites the earlier entry, so its khatms point to the last
            // inserted zekr.
            idMap[legacyZekr.id] = zekrId
        }
    }


    private fun createZekrTable() {
        TelralorDb.getInstance()

        // Dropping first makes the create below yield an empty table. Drop errors propagate, while
        // create errors are only printed.
        TelralorDb.getWritableDatabase().execSQL("DROP TABLE IF EXISTS zekr")
        val database = TelralorDb.getWritableDatabase()
        try {
            database.execSQL(
                "create table if not exists zekr (id_zekr integer primary key autoincrement not null," +
                        "name_zekr text not null " +
                        " UNIQUE " +
                        ")"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        TelralorDb.getWritableDatabase().execSQL("DROP TABLE IF EXISTS telralor")
        val telralorDatabase = TelralorDb.getWritableDatabase()
        try {
            telralorDatabase.execSQL(
                "create table if not exists telralor (id_telralor integer primary key autoincrement not null," +
                        "id_zekr integer," +
                        "max_number integer ," +
                        "read_number integer," +
                        "niyat text, " +
                        "isdone integer ," +
                        "coulum_number integer ," +
                        "have_vibre integer ," +
                        "date long " +
                        ");"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
