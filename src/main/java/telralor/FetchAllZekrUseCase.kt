package telralor

import app.reminder.AddEditZekrListener
import app.reminder.ZekrRepository

/** Source of the zekr list: custom records in progress and today's daily record. */
class FetchAllZekrUseCase(@JvmField val zekrRepository: ZekrRepository, @JvmField val dayHelper: AddEditZekrListener)
