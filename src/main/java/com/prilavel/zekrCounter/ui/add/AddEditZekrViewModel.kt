/*
 * Holds the state of a form that creates or edits a zekr counter record with an optional reminder,
 * and turns that form into a saved record. Each update method replaces the state in _uiState
 * through update with a copy that changes one field, and title edits also refresh the suggestion
 * list from searchUseCase. initialize loads an existing record by the id in its arguments.
 * saveZekrTelralor validates the form and writes the error flags into the state, then
 * saveZekrTelralorIfValid checks for a stored zekr with the same title before passing a
 * TelralorRecord to saveUseCase. One-shot events, such as navigating back or asking to confirm an
 * overwrite, are sent as CallbackHolder values in the state.
 */
package com.prilavel.zekrCounter.ui.add

import app.lorrario.edit.AddEditZekrUiState
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.prilavel.base.mvvm.BaseViewModel
import com.prilavel.base.mvvm.CallbackHolder
import app.reminder.db.DeleteByIdTask
import app.reminder.db.ZekrQueryTask
import database.ZekrEntity
import mapper.toZekrInfo
import values.IntPair
import values.IntTriple
import model.TelralorRecord
import model.TelralorType
import model.Reminder
import model.ReminderType
import model.ZekrInfo
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import model.ReminderSettings
import model.ReminderTime
import model.SuggestionItemUi
import app.reminder.ZekrRepository
import app.reminder.ZekrReminderRepository
import timeutil.ReminderTimeConverter
import app.telralor.FetchZekrTelralorUseCase
import app.telralor.TelralorClearUseCase
import app.telralor.ReminderScheduler
import app.telralor.SearchZekrUseCase

/**
 * repository must be a ZekrReminderRepository, because saving and deleting suggestions cast it to
 * reach its zekrDao; any other implementation makes those casts throw ClassCastException.
 */
class AddEditZekrViewModel(
    application: Application,
    private val repository: ZekrRepository,
    private val saveUseCase: ReminderScheduler,
    val searchUseCase: SearchZekrUseCase,
    val fetchZekrTelralorUseCase: FetchZekrTelralorUseCase,
    val deleteUseCase: TelralorClearUseCase
) : BaseViewModel<Any>(application) {

    val _uiState = MutableStateFlow(AddEditZekrUiState())

    // Public immutable state
    val uiState: StateFlow<AddEditZekrUiState> = _uiState

    /**
     * A non-null autofill text wins; otherwise the form's text is used, except that a default zekr
     * yields "", so a null autofill with isDefault true returns an empty string.
     */
    fun autofilledZekrText(autofillZekr: ZekrInfo?, state: AddEditZekrUiState): String {
        autofillZekr?.text?.let { return it }
        val zekr = state.zekrTelralor.zekr
        return if (zekr.isDefault) "" else zekr.text
    }

    /**
     * A missing time counts as valid here; saveZekrTelralor reports that case separately as
     * emptyReminderError.
     */
    fun isReminderTimeValid(): Boolean {
        if (uiState.value.isReminderEnabled) {
            val remindTime = uiState.value.zekrTelralor.remindTime
            if (remindTime != null) {
                val selectedTime = ReminderTimeConverter.toMillis(
                    remindTime.date,
                    remindTime.time
                )
                // Only a strictly earlier time fails, so a time equal to the current millisecond
                // passes.
                if (selectedTime < Calendar.getInstance(TimeZone.getDefault()).timeInMillis) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * override true skips the confirmation step, so the caller can retry after a confirmation to
     * save anyway.
     */
    suspend fun saveZekrTelralorIfValid(state: AddEditZekrUiState, override: Boolean) {
        // Look up a stored zekr with the same title
        val title = state.zekrTelralor.zekr.title
        val zekrDao = (repository as ZekrReminderRepository).zekrDao
        // The query has one argument slot, and SQLite binding is 1-based. It matches only rows
        // that are not soft-deleted, and the mapped result is null when no row matches.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM zekr where title = ? AND is_deleted = 0", 1)
        query.bindString(1, title)
        val existingZekr = (CoroutinesRoom.execute(zekrDao.database, false, null, ZekrQueryTask(zekrDao, query, 0)) as ZekrEntity?)?.toZekrInfo()

        // Same title with another text needs confirmation unless overridden
        if (existingZekr != null) {
            val text = state.zekrTelralor.zekr.text
            if (existingZekr.text != text && !override) {
                // Returns without saving and only raises the confirmation flag.
                _uiState.update { it.copy(showUpdateConfirmation = CallbackHolder(true)) }
                return
            }
        }

        val zekrTelralor = state.zekrTelralor
        // If a stored row matches, its id is reused so the save targets that zekr. For example, a
        // match with id 7 gives 7; with no match, 0 fails takeIf and zekr.id is used.
        val existingId = existingZekr?.id ?: 0L
        val zekr = zekrTelralor.zekr
        val zekrInfo = ZekrInfo(
            existingId.takeIf { it > 0L } ?: zekr.id,
            zekr.title,
            zekr.text,
            zekr.isDefault
        )
        // A blank or non-numeric count becomes 0, and initialize maps 0 back to "", so 0 means no
        // target.
        val totalCount = zekrTelralor.totalRecaps.toIntOrNull() ?: 0
        val remindTime = zekrTelralor.remindTime
        // toggleReminder clears remindTime when the reminder is turned off, so a disabled reminder
        // saves as null here.
        val reminder = if (remindTime != null) {
            Reminder(
                0L,
                ReminderType.ZEKR_TELRALOR,
                zekr.title,
                ReminderTimeConverter.toMillis(remindTime.date, remindTime.time),
                null
            )
        } else {
            null
        }
        val telralorRecord = TelralorRecord(
            zekrTelralor.id,
            zekrInfo,
            zekrTelralor.intention,
            zekrTelralor.createdAt,
            totalCount,
            zekrTelralor.completedCount,
            reminder,
            TelralorType.CUSTOM
        )

        saveUseCase(telralorRecord)
        // navigateBack is sent only after saveUseCase has returned.
        _uiState.update { it.copy(navigateBack = CallbackHolder(true)) }
    }

    /**
     * pastReminderError is recomputed from the current state. emptyReminderError can only be
     * cleared here, never set: it stays true only while the reminder is still enabled and has no
     * time.
     */
    fun updateReminderState() {
        viewModelScope.launch {
            // A picked time, or the reminder turned off, clears the "no reminder time" error of the last save.
            _uiState.update { it.copy(pastReminderError = !isReminderTimeValid(), emptyReminderError = it.emptyReminderError && it.isReminderEnabled && it.zekrTelralor.remindTime == null) }
        }
    }

    fun deleteZekr(id: Long) {
        viewModelScope.launch {
            deleteUseCase(id)
            _uiState.update { it.copy(navigateBack = CallbackHolder(true)) }
        }
    }

    fun initialize(args: Bundle) {
        // A missing key or an id of 0 or less means a new record, so nothing is loaded.
        val zekrId = args.getLong("zekrTelralorId", -1L).takeIf { it > 0 } ?: return

        viewModelScope.launch {
            // A null result leaves the state untouched.
            fetchZekrTelralorUseCase.execute(zekrId)?.let { record ->
                val existingZekr = ReminderSettings(
                    record.id,
                    SuggestionItemUi(record.zekr.id, record.zekr.title, record.zekr.text, record.zekr.isDefault),
                    record.intention,
                    if (record.totalCount > 0) record.totalCount.toString() else "",
                    record.reminder?.let { ReminderTimeConverter.fromMillis(it.dueTime) },
                    record.createdAt,
                    record.readCount
                )
                _uiState.update {
                    it.copy(
                        zekrTelralor = existingZekr,
                        isReminderEnabled = existingZekr.remindTime != null
                    )
                }
            }
        }
    }

    /**
     * StateFlow skips a value equal to the current one, so emitting a default state first makes
     * the restored value count as a change.
     */
    fun refreshState() {
        val value = _uiState.value
        _uiState.update { AddEditZekrUiState() }
        _uiState.update { value }
    }

    fun saveZekrTelralor(override: Boolean = false) {
        viewModelScope.launch {
            val form = _uiState.value.zekrTelralor
            val title = form.zekr.title.trim()
            val maxCount = form.totalRecaps.toIntOrNull()
            // The title must be 1 to 40 characters after trimming, so "   " fails as empty.
            val titleError = title.isEmpty() || title.length > 40
            // An empty count is allowed. Otherwise it must be positive and not below
            // completedCount; for example, with 10 completed, "5" and "abc" fail but "" passes.
            val maxCountError = form.totalRecaps.isNotEmpty() && (maxCount == null || maxCount <= 0 || maxCount < form.completedCount)
            val emptyReminderError = _uiState.value.isReminderEnabled && form.remindTime == null
            _uiState.update { it.copy(titleError = titleError, maxCountError = maxCountError, emptyReminderError = emptyReminderError, pastReminderError = !isReminderTimeValid()) }
            // The flags are written before returning so the UI can show every error at once.
            if (titleError || maxCountError || emptyReminderError || !isReminderTimeValid()) return@launch
            saveZekrTelralorIfValid(_uiState.value, override)
        }
    }

    /**
     * Copies title, text and isDefault but keeps the form's zekr id, then clears the suggestions.
     */
    fun selectZekr(zekr: SuggestionItemUi) {
        _uiState.update { state ->
            state.copy(
                zekrTelralor = state.zekrTelralor.copy(
                    zekr = state.zekrTelralor.zekr.copy(
                        title = zekr.title,
                        text = zekr.text,
                        isDefault = zekr.isDefault
                    )
                ),
                suggestedZekrs = emptyList<Any>(),
                lastPopUpSelection = zekr.title
            )
        }
    }

    fun setReminderDate(
        reminderDate: IntTriple
    ) {
        viewModelScope.launch {
            _uiState.update { state ->
                state.copy(
                    zekrTelralor = state.zekrTelralor.copy(
                        remindTime = state.zekrTelralor.remindTime?.copy(date = reminderDate) ?: ReminderTime(reminderDate, IntPair(0, 0))
                    )
                )
            }
            // updateReminderState launches its own coroutine, which re-derives the reminder errors
            // after this change.
            updateReminderState()
        }
    }

    fun setReminderTime(
        time: IntPair
    ) {
        viewModelScope.launch {
            _uiState.update { state ->
                state.copy(
                    zekrTelralor = state.zekrTelralor.copy(
                        remindTime = state.zekrTelralor.remindTime?.copy(time = time) ?: ReminderTime(IntTriple(0, 0, 0), time)
                    )
                )
            }
            updateReminderState()
        }
    }

    fun toggleReminder(enabled: Boolean) {
        viewModelScope.launch {
            _uiState.update { state ->
                state.copy(isReminderEnabled = enabled, zekrTelralor = if (enabled) state.zekrTelralor else state.zekrTelralor.copy(remindTime = null))
            }
            updateReminderState()
        }
    }

    fun updateIntention(intention: String) {
        viewModelScope.launch {
            _uiState.update { state ->
                state.copy(
                    zekrTelralor = state.zekrTelralor.copy(intention = intention)
                )
            }
        }
    }

    fun updateTotalCount(countText: String) {
        viewModelScope.launch {
            _uiState.update { state ->
                state.copy(
                    zekrTelralor = state.zekrTelralor.copy(
                        totalRecaps = countText.trim()
                    )
                )
            }
        }
    }

    fun updateZekrText(text: String) {
        viewModelScope.launch {
            _uiState.update { state ->
                state.copy(
                    zekrTelralor = state.zekrTelralor.copy(
                        zekr = state.zekrTelralor.zekr.copy(text = text)
                    )
                )
            }
        }
    }

    fun updateZekrTitle(title: String) {
        viewModelScope.launch {
            _uiState.update { state ->
                state.copy(
                    zekrTelralor = state.zekrTelralor.copy(
                        zekr = state.zekrTelralor.zekr.copy(title = title)
                    )
                )
            }
            // The search runs after the new title is in state. Its results replace the
            // suggestions, and selectZekr or deleteSuggestion change them later.
            val results = searchUseCase.invoke(title)
            _uiState.update { it.copy(suggestedZekrs = results) }
        }
    }

    fun deleteSuggestion(zekr: SuggestionItemUi) {
        viewModelScope.launch {
            // Soft delete (is_deleted = 1); the row leaves the suggestions.
            val zekrDao = (repository as ZekrReminderRepository).zekrDao
            // The true flag runs this as a write transaction on the zekr database.
            CoroutinesRoom.execute(zekrDao.database, true, DeleteByIdTask(zekrDao, zekr.id, 1))
            // Every suggestion must be a ZekrInfo or the cast throws; only the entry with the
            // deleted id is removed locally.
            _uiState.update { state -> state.copy(suggestedZekrs = state.suggestedZekrs.filter { (it as ZekrInfo).id != zekr.id }) }
        }
    }
}
