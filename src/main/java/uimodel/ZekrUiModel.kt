package uimodel

import model.TelralorState
import model.TelralorType

/** One row of the zekr list and of the completed history. */
data class ZekrUiModel(
    /** The zekr_telralor row id. */
    @JvmField val id: Long,
    @JvmField val title: String,
    /** Solar date the record was made, e.g. "25 Azar 1405". */
    @JvmField val date: String,
    @JvmField val intention: String,
    @JvmField val readCount: Int,
    /** Target count, or null when the record has none. */
    @JvmField val totalCount: Int?,
    @JvmField val telralorType: TelralorType,
    @JvmField val telralorState: TelralorState,
    @JvmField val hasReminder: Boolean,
    @JvmField val createdAt: Long
)
