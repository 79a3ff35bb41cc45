/*
 * ViewModel for the counter screen. It loads one telralor from the id in the fragment's arguments,
 * exposes it as uiState, and turns taps into read-count and total-count writes that run as
 * coroutines in viewModelScope. Vibration and the guided tour are stored in SharedPreferences,
 * reached through the repository's AppPreferences, and each is folded into the state. Until a
 * record is applied through updateUiModel, the state keeps the defaults built in the constructor.
 */
package com.prilavel.zekrCounter.ui.zekrCounter;

import kotlinx.coroutines.BuildersKt;

import app.reminder.ZekrReminderRepository;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.lifecycle.ViewModelKt;

import model.TelralorRecord;
import model.TelralorState;
import model.TelralorType;
import model.ZekrInfo;

import app.reminder.ZekrRepository;


import com.prilavel.base.mvvm.BaseViewModel;

import app.telralor.FetchZekrTelralorUseCase;
import app.telralor.CounterUpdateUseCase;
import app.telralor.ZekrCounterSyncUseCase;


import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;


import uistate.ZekrCounterUiState;

import kotlin.jvm.internal.Intrinsics;

import app.prefs.AppPreferences;

import zekr.counter.FetchZekrTelralorCoroutine;
import zekr.counter.UpdateTelralorReadCountCoroutine;
import zekr.counter.UpdateTelralorTotalCountCoroutine;

/**
 * Holds the counter screen state for one telralor. Every state change rebuilds the whole
 * ZekrCounterUiState inside a compareAndSet loop, so updates racing on _uiState are not lost.
 */
public final class ZekrCounterViewModel extends BaseViewModel<ZekrRepository> {
    public final FetchZekrTelralorUseCase fetchZekrTelralorUseCase;
    /**
     * Id of the telralor on screen; only manageExtra sets it, and it stays 0 until then.
     */
    public long telralorID;
    private final ZekrRepository repository;
    /**
     * Guard for getShowTourStatus; nothing resets it, so it lasts as long as the ViewModel.
     */
    private boolean showTourOnce;
    /**
     * Read-only view of _uiState; both fields hold the same flow, so a read through either sees
     * the same value.
     */
    private final StateFlow<ZekrCounterUiState> uiState;
    public final CounterUpdateUseCase updateZekrTelralorReadCountUseCase;
    public final ZekrCounterSyncUseCase updateZekrTelralorTotalCountUseCase;
    private final MutableStateFlow<ZekrCounterUiState> _uiState;

    public ZekrCounterViewModel(Application application, FetchZekrTelralorUseCase fetchZekrTelralorUseCase, CounterUpdateUseCase updateZekrTelralorReadCountUseCase, ZekrCounterSyncUseCase updateZekrTelralorTotalCountUseCase, ZekrRepository zekrRepository) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(fetchZekrTelralorUseCase, "fetchZekrTelralorUseCase");
        Intrinsics.checkNotNullParameter(updateZekrTelralorReadCountUseCase, "updateZekrTelralorReadCountUseCase");
        Intrinsics.checkNotNullParameter(updateZekrTelralorTotalCountUseCase, "updateZekrTelralorTotalCountUseCase");
        Intrinsics.checkNotNullParameter(zekrRepository, "repository");
        this.fetchZekrTelralorUseCase = fetchZekrTelralorUseCase;
        this.updateZekrTelralorReadCountUseCase = updateZekrTelralorReadCountUseCase;
        this.updateZekrTelralorTotalCountUseCase = updateZekrTelralorTotalCountUseCase;
        this.repository = zekrRepository;
        // Starting state: vibration on, no total (so increaseZekrCount has no limit), read count
        // 0, not completed, tour hidden, type CUSTOM.
        this._uiState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new ZekrCounterUiState(true, null, 0, false, "", "", false, TelralorType.CUSTOM));
        this.uiState = this._uiState;
    }

    private final kotlinx.coroutines.Job getTelralorByID(long telralorId) {
        // The coroutine belongs to viewModelScope, so it is cancelled when the ViewModel is
        // cleared.
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FetchZekrTelralorCoroutine(this, telralorId));
    }

    /**
     * Returns true at most once per ViewModel; every later call is false. The stored counter
     * defaults to 3 and each showing uses one, so the tour shows on the first three openings.
     */
    private final boolean getShowTourStatus() {
        if (this.showTourOnce) {
            return false;
        }
        this.showTourOnce = true;
        boolean show = ((AppPreferences) ((ZekrReminderRepository) this.repository).appPreferences.getValue()).sharedPreferences.getInt("zekrShowTourCounter", 3) > 0;
        if (show) {
            updateShowZekrTourCount();
        }
        return show;
    }

    private final boolean getVibrateStatus() {
        // Vibration counts as on when the key has never been written.
        return ((AppPreferences) ((ZekrReminderRepository) this.repository).appPreferences.getValue()).sharedPreferences.getBoolean("zekrCounterVibrateStatus", true);
    }

    public final void changeVibrateStatus() {
        // The new value is saved before the state changes; on each try, the loop below flips the
        // flag again from the state as it is then.
        boolean newVibrateStatus = !((ZekrCounterUiState) this.uiState.getValue()).vibrateStatus;
        ((AppPreferences) ((ZekrReminderRepository) this.repository).appPreferences.getValue()).sharedPreferences.edit().putBoolean("zekrCounterVibrateStatus", newVibrateStatus).apply();
        MutableStateFlow mutableStateFlow = this._uiState;
        MutableStateFlow stateFlow;
        Object value;
        ZekrCounterUiState zekrCounterUiState;
        boolean vibrateStatus;
        Integer totalCount;
        String zekrName;
        String zekrText;
        TelralorType zekrType;
        // Retry until the new state is applied atomically.
        do {
            stateFlow = mutableStateFlow;
            value = stateFlow.getValue();
            zekrCounterUiState = (ZekrCounterUiState) value;
            vibrateStatus = !((ZekrCounterUiState) this.uiState.getValue()).vibrateStatus;
            totalCount = zekrCounterUiState.totalCount;
            zekrName = zekrCounterUiState.zekrName;
            Intrinsics.checkNotNullParameter(zekrName, "zekrName");
            zekrText = zekrCounterUiState.zekrText;
            Intrinsics.checkNotNullParameter(zekrText, "zekrText");
            zekrType = zekrCounterUiState.zekrType;
            Intrinsics.checkNotNullParameter(zekrType, "zekrType");
        } while (!stateFlow.compareAndSet(value, new ZekrCounterUiState(vibrateStatus, totalCount, zekrCounterUiState.readCount, zekrCounterUiState.completed, zekrName, zekrText, false, zekrType)));
    }

    public final void decreaseZekrCount() {
        // This method sets no lower bound: a read count of 0 is passed on as -1.
        updateReadCount(((ZekrCounterUiState) this._uiState.getValue()).readCount - 1);
    }

    public final StateFlow<ZekrCounterUiState> getUiState() {
        return this.uiState;
    }

    public final void increaseZekrCount() {
        Integer totalCount = ((ZekrCounterUiState) this.uiState.getValue()).totalCount;
        int readCount = ((ZekrCounterUiState) this.uiState.getValue()).readCount;
        // Counting has no limit when there is no total or the total is 0; otherwise it stops at
        // the total. Example: with total 33, read 32 goes to 33 and read 33 stays at 33.
        if (totalCount == null || readCount < totalCount.intValue() || totalCount.intValue() == 0) {
            updateReadCount(readCount + 1);
        }
    }

    /**
     * A null bundle loads nothing and leaves telralorID unchanged. A missing key reads as 0 from
     * getLong and is still fetched.
     */
    public final void manageExtra(Bundle bundle) {
        if (bundle != null) {
            long telralorId = bundle.getLong("zekrTelralorId");
            this.telralorID = telralorId;
            getTelralorByID(telralorId);
        }
    }

    public final void resetTelralor() {
        updateReadCount(0);
    }

    public final void updateShowZekrTourCount() {
        SharedPreferences sharedPreferences = ((AppPreferences) ((ZekrReminderRepository) this.repository).appPreferences.getValue()).sharedPreferences;
        // Example: a stored 1 becomes 0 and is written; a stored 0 gives -1 and nothing is
        // written, so this method never writes a value below 0.
        int remainingTourCount = sharedPreferences.getInt("zekrShowTourCounter", 3) - 1;
        if (remainingTourCount >= 0) {
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            sharedPreferences.edit().putInt("zekrShowTourCounter", remainingTourCount).apply();
        }
    }

    public final void updateUiModel(TelralorRecord telralorRecord) {
        // A null record leaves the state untouched.
        if (telralorRecord != null) {
            MutableStateFlow mutableStateFlow = this._uiState;
            MutableStateFlow stateFlow;
            Object value;
            boolean vibrateStatus;
            Integer totalCount;
            boolean completed;
            String name;
            boolean showTourStatus;
            String text;
            TelralorType type;
            // Retry until the new state is applied atomically.
            do {
                stateFlow = mutableStateFlow;
                value = stateFlow.getValue();
                ZekrCounterUiState zekrCounterUiState = (ZekrCounterUiState) value;
                vibrateStatus = getVibrateStatus();
                totalCount = Integer.valueOf(telralorRecord.getTotalCount());
                completed = telralorRecord.getState() == TelralorState.COMPLETED;
                ZekrInfo zekrInfo = telralorRecord.getZekr();
                name = zekrInfo.getTitle();
                showTourStatus = getShowTourStatus();
                zekrCounterUiState.getClass();
                Intrinsics.checkNotNullParameter(name, "zekrName");
                text = zekrInfo.getText();
                Intrinsics.checkNotNullParameter(text, "zekrText");
                type = telralorRecord.getType();
                Intrinsics.checkNotNullParameter(type, "zekrType");
            } while (!stateFlow.compareAndSet(value, new ZekrCounterUiState(vibrateStatus, totalCount, telralorRecord.getReadCount(), completed, name, text, showTourStatus, type)));
        }
    }

    public final kotlinx.coroutines.Job updateReadCount(int readCount) {
        // Each call launches its own coroutine, so several taps give several separate jobs in
        // viewModelScope.
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UpdateTelralorReadCountCoroutine(this, readCount));
    }

    public final kotlinx.coroutines.Job updateTotalCount(int totalCount) {
        // Launches the total-count write with the new value; this method does not change uiState
        // itself.
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UpdateTelralorTotalCountCoroutine(this, totalCount));
    }

    /**
     * Writes the counts typed in the edit sheet: the total first (when given), then the read count.
     */
    public final void editFixedZekrCounts(app.lorrario.ZekrCountModel zekrCountModel) {
        Integer totalCount = zekrCountModel.totalCount;
        if (totalCount != null) {
            updateTotalCount(totalCount.intValue());
        }
        // The read count is written even when no total was entered.
        updateReadCount(zekrCountModel.readCount);
    }
}
