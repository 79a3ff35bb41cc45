package app.zalvolio.data

import app.bundled.db.LlDatabase
import app.database2.DatabaseHolder
import app.database2.ZalvolioDatabase
import app.database2.TreeDatabase
import app.groupdb.GroupDatabase
import app.page.PartDataLoader
import app.prefs.AppPreferences

/**
 * Builds the value of one lazy field of a [ZalvolioDataStore], chosen by selector: 0 part loader,
 * 1 reader database, 2 tree database, 3 group database, 4 the holder of the reader-per-page table
 * (SelectedZalvolio), 5 preferences.
 */
class DatabaseProvider(val store: ZalvolioDataStore, val selector: Int) : () -> Any? {
    override fun invoke(): Any? = when (selector) {
        0 -> PartDataLoader.getInstance(store.context)
        1 -> ZalvolioDatabase.getInstance(store.context)
        2 -> TreeDatabase.getInstance()
        3 -> GroupDatabase.getInstance(store.context)
        4 -> selectedZalvolioHolder()
        else -> AppPreferences.getInstance(store.context)
    }

    private fun selectedZalvolioHolder(): DatabaseHolder? =
        // Locking on the class keeps concurrent providers from creating two holders.
        synchronized(DatabaseHolder::class.java) {
            if (DatabaseHolder.instance == null) {
                DatabaseHolder.instance = DatabaseHolder()
            }
            val holder = DatabaseHolder.instance!!
            // Opens the user database and makes sure the selection table exists.
            val database = LlDatabase.getInstance().openDatabase()
            // The database is reassigned on every resolution, even when a holder already existed.
            holder.database = database
            // The "if not exists" clause lets this run on each resolution without failing on an
            // existing table.
            database?.execSQL("create table if not exists SelectedZalvolio ( ID integer primary key autoincrement,IDZalvolio integer  DEFAULT (-1),PageNO integer  DEFAULT (0) ) ")
            // A holder with no database is dropped so a later provider retries.
            if (holder.database == null) {
                DatabaseHolder.instance = null
            }
            DatabaseHolder.instance
        }
}
