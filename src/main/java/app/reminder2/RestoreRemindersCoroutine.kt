package app.reminder2

import app.remind.model.ConfigItem
import app.remind.model.Span
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun restoreRemindersCoroutine(
    owner: ReminderTableRestorer,
    reminders: List<ConfigItem>?,
    groups: List<Span>?
) {
    val migrator = owner.zekrMigrator
    // Runs the migration on the IO dispatcher, off the caller's thread.
    withContext(Dispatchers.IO) {
        migrator.migrate(reminders, groups)
    }
}
