/*
 * Maps database entities and joined rows to model objects field by field; toKhatmRecord reuses the
 * other two mappers for the nested zekr and reminder.
 */
package mapper

import database.ReminderEntity
import database.ZekrEntity
import model.Reminder
import model.TelralorRecord
import model.ZekrInfo
import relation.KhatmDetails

fun ZekrEntity.toZekrInfo(): ZekrInfo = ZekrInfo(id, title, text, isDefault)

fun ReminderEntity.toReminder(): Reminder = Reminder(id, purpose, title, dueTime, recurrenceRule)

/**
 * A missing zekr becomes a placeholder that keeps zekrId, with empty texts and not default; a
 * missing reminder stays null.
 */
fun KhatmDetails.toKhatmRecord(): TelralorRecord = TelralorRecord(
    telralor.id,
    zekr?.toZekrInfo() ?: ZekrInfo(telralor.zekrId, "", "", false),
    telralor.intention,
    telralor.createdAt,
    telralor.totalCount,
    telralor.readCount,
    reminder?.toReminder(),
    telralor.type,
    telralor.state
)

fun List<KhatmDetails>.toKhatmRecords(): List<TelralorRecord> = map { it.toKhatmRecord() }
