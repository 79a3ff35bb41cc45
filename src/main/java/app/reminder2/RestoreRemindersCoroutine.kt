/*
 * Runs the reminder and group migration of the owner's ZekrMigrator on the IO dispatcher. The
 * suspending caller resumes only once migrate has returned, and any exception it throws reaches
 * the caller.
 */
package app.reminder2

import app.legacy.LegacyZekr
import com.prilavel.zekrShomar.model.TelralorModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun restoreRemindersCoroutine(
    owner: ReminderTableRestorer,
    reminders: List<LegacyZekr>,
    groups: List<TelralorModel>
) {
    // The migrator is read from the owner before switching threads.
    val migrator = owner.zekrMigrator
    withContext(Dispatchers.IO) {
        migrator.migrate(reminders, groups)
    }
}

/** [restoreRemindersCoroutine] as a coroutine block for Java callers that launch it. */
class RestoreRemindersCoroutine(
    private val owner: ReminderTableRestorer,
    private val reminders: List<LegacyZekr>,
    private val groups: List<TelralorModel>
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The given scope is not used; the call runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = restoreRemindersCoroutine(owner, reminders, groups)
}
