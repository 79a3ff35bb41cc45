package relation

import database.ReminderEntity
import database.ZekrEntity
import database.ZekrTelralorEntity

/** One zekr_telralor row with its zekr and (optional) reminder rows. */
data class KhatmDetails(
    val telralor: ZekrTelralorEntity,
    val zekr: ZekrEntity?,
    val reminder: ReminderEntity?
)
