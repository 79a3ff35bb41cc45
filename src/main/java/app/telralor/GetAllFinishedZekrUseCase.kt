package app.telralor

import app.reminder.ZekrRepository

/** Source of the completed-zekr history. */
class GetAllFinishedZekrUseCase(@JvmField val zekrRepository: ZekrRepository)
