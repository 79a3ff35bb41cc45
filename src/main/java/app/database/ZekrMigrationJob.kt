package app.database

import app.legacy.LegacyZekr
import com.prilavel.zekrShomar.model.TelralorModel

/**
 * Clears the stored zekr data and migrates the given legacy zekr and telralor
 * lists into the new schema through [ZekrMigrator].
 */
class ZekrMigrationJob(
    private val zekrMigrator: ZekrMigrator,
    private val brisaTo: List<LegacyZekr>,
    private val telralorList: List<TelralorModel>,
) {
    /**
     * Both clears must finish before migrate, otherwise they would delete the rows it inserts.
     */
    suspend fun run() {
        zekrMigrator.zekrDao.deleteNonDefaultZekrTelralor()
        zekrMigrator.database.clearAllTables()
        zekrMigrator.migrate(brisaTo, telralorList)
    }

}
