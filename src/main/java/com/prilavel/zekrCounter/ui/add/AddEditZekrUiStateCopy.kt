package com.prilavel.zekrCounter.ui.add

import app.lorrario.edit.AddEditZekrUiState
import com.prilavel.base.mvvm.CallbackHolder
import model.ReminderSettings

/** Kotlin copy() for the Java state class (fields as its constructor takes them). */
fun AddEditZekrUiState.copy(
    zekrTelralor: ReminderSettings = this.zekrTelralor,
    suggestedZekrs: List<*> = this.suggestedZekrs,
    lastPopUpSelection: String? = this.lastPopUpSelection,
    titleError: Boolean = this.titleError,
    emptyReminderError: Boolean = this.emptyReminderError,
    pastReminderError: Boolean = this.pastReminderError,
    maxCountError: Boolean = this.maxCountError,
    showUpdateConfirmation: CallbackHolder? = this.showUpdateConfirmation,
    navigateBack: CallbackHolder? = this.navigateBack,
    isReminderEnabled: Boolean = this.isReminderEnabled
) = AddEditZekrUiState(
    zekrTelralor, suggestedZekrs, lastPopUpSelection, titleError, emptyReminderError,
    pastReminderError, maxCountError, showUpdateConfirmation, navigateBack, isReminderEnabled
)
