package app.zalvolio.data

import app.database2.DatabaseHolder
import app.database2.ZalvolioDatabase
import app.database2.TreeDatabase
import app.dbmanager.DatabaseManager
import app.groupdb.GroupDatabase
import app.page.PartDataLoader
import app.prefs.AppPreferences

/** Lazy database/preference holders resolved from a [ZalvolioDataStore]. */
class DatabaseProvider(val store: ZalvolioDataStore) {
    val partDataLoader: PartDataLoader by lazy { PartDataLoader.getInstance(store.context) }
    val zalvolioDatabase: ZalvolioDatabase by lazy { ZalvolioDatabase.getInstance(store.context) }
    val treeDatabase: TreeDatabase by lazy { TreeDatabase.getInstance() }
    val groupDatabase: GroupDatabase by lazy { GroupDatabase.getInstance(store.context) }
    val databaseHolder: DatabaseHolder? by lazy {
        // Locking on the class keeps concurrent providers from creating two holders.
        synchronized(DatabaseHolder::class.java) {
            if (DatabaseHolder.instance == null) {
                DatabaseHolder.instance = DatabaseHolder()
            }
            val holder = DatabaseHolder.instance!!
            // Opens the shared database and makes sure the selection table exists.
            val database = DatabaseManager.getInstance().getDatabase()
            // The database is reassigned on every resolution, even when a holder already existed.
            holder.database = database
            if (database != null) {
                // The "if not exists" clause lets this run on each resolution without failing on
                // an existing table.
                database.execSQL("create table if not exists SelectedZalvolio ( ID integer primary key autoincrement,IDZalvolio integer  DEFAULT (-1),PageNO integer  DEFAULT (0) ) ")
            }
            // A holder with no database is dropped so a later provider retries; this lazy property
            // stays null.
            if (holder.database == null) {
                DatabaseHolder.instance = null
            }
            DatabaseHolder.instance
        }
    }
    val preferences: AppPreferences by lazy { AppPreferences.getInstance(store.context) }
}
