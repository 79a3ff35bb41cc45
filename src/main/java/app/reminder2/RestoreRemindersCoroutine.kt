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

/** [restoreRemindersCoroutine] as a coroutine block for Java callers that launch it. */
class RestoreRemindersCoroutine(
    private val owner: ReminderTableRestorer,
    private val reminders: List<ConfigItem>?,
    private val groups: List<Span>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = restoreRemindersCoroutine(owner, reminders, groups)
}
