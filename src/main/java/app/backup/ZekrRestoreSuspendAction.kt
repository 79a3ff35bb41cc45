package app.backup

import database.ZekrEntity

/**
 * Throws NullPointerException here if the backup file failed to open, before any table is touched.
 */
suspend fun zekrRestoreSuspendAction(backupRestorer: BackupRestorer) {
    val database = backupRestorer.backupDatabase!!
    val zekrs = ArrayList<ZekrEntity>()
    // If rawQuery returns null, zekrs stays empty and the zekr table is still cleared below.
    database.rawQuery("SELECT * FROM zekr", null)?.use {
        val idIndex = it.getColumnIndex("id")
        val titleIndex = it.getColumnIndex("title")
        val textIndex = it.getColumnIndex("text")
        val isDefaultIndex = it.getColumnIndex("is_default")
        val isDeletedIndex = it.getColumnIndex("is_deleted")

        while (it.moveToNext()) {
            val id = it.getLong(idIndex)
            val title = it.getString(titleIndex)
            val text = it.getString(textIndex)
            // Only the stored value 1 counts as true; any other integer is false.
            val isDefault = it.getInt(isDefaultIndex) == 1
            val isDeleted = it.getInt(isDeletedIndex) == 1
            zekrs.add(
                ZekrEntity(id, title, text, isDefault, isDeleted)
            )
        }
    }
    // Order is zekrs, then khatms carrying zekr_id, then reminders. Each table is replaced whole,
    // not merged, and all three in one transaction: a khatm or reminder row whose type or state
    // name is not in its enum (valueOf throws) rolls the zekrs back too, so nothing is replaced.
    backupRestorer.database.beginTransaction()
    try {
        backupRestorer.database.zekrDao().deleteAll()
        backupRestorer.database.zekrDao().insertAll(zekrs)
        backupRestorer.restoreZekrKhatms()
        backupRestorer.restoreReminders()
        backupRestorer.database.setTransactionSuccessful()
    } catch (e: IllegalArgumentException) {
        // Only printed, like a failed open of the backup file; thrown on, it would end the app.
        println(e.message)
    } finally {
        backupRestorer.database.endTransaction()
    }
}

/** [zekrRestoreSuspendAction] as a coroutine block for Java callers that launch it. */
class ZekrRestoreSuspendAction(private val backupRestorer: BackupRestorer) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = zekrRestoreSuspendAction(backupRestorer)
}
