package uistate

import model.TelralorType

/** What the counter screen shows for one zekr record. */
data class ZekrCounterUiState(
    @JvmField val vibrateStatus: Boolean,
    /** Target count, or null/0 when the record has none. */
    @JvmField val totalCount: Int?,
    @JvmField val readCount: Int,
    @JvmField val completed: Boolean,
    @JvmField val zekrName: String,
    @JvmField val zekrText: String,
    @JvmField val showTour: Boolean,
    @JvmField val zekrType: TelralorType
)
