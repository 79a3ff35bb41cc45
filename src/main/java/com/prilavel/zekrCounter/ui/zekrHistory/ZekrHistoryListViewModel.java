/*
 * ViewModel for the history list. Creating it starts loadZekrs at once, and that coroutine runs
 * fetchAllZekrs under a shared exception handler. fetchAllZekrs watches completed telralor rows
 * through a Room flow and passes each result to BrisaToCollector, which is given this ViewModel.
 * The screen reads zekrUiModelList, a read-only view of _zekrUiModelList that starts as an empty
 * list.
 */
package com.prilavel.zekrCounter.ui.zekrHistory;

import kotlinx.coroutines.BuildersKt;

import app.reminder.ZekrReminderRepository;
import app.reminder.ScopedFlow;

import android.app.Application;

import androidx.lifecycle.ViewModelKt;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import app.reminder.ZekrRepository;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlinx.coroutines.flow.FlowKt;
import com.prilavel.base.mvvm.BaseViewModel;

import app.telralor.GetAllFinishedZekrUseCase;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.Unit;

import java.util.List;

import uimodel.ZekrUiModel;


import zekr.history.ZekrExceptionHandler;
import zekr.history.BrisaToCollector;
import zekr.history.LoadZekrsCoroutine;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.internal.Intrinsics;

import uimodel.ZekrListUiMapper;

import app.reminder.db.ZekrCounterDatabase;
import app.reminder.db.ZekrTelralorQueryTask;

public final class ZekrHistoryListViewModel extends BaseViewModel<ZekrRepository> {
    private final GetAllFinishedZekrUseCase getAllFinishedZekrUseCase;
    /**
     * Public and mutable, unlike zekrUiModelList, which exposes the same flow read-only.
     */
    public final MutableStateFlow<List<ZekrUiModel>> _zekrUiModelList;
    private final CoroutineExceptionHandler exceptionHandler;
    private final StateFlow<List<ZekrUiModel>> zekrUiModelList;
    public final ZekrListUiMapper brisaToUiMapper;

    public ZekrHistoryListViewModel(Application application, GetAllFinishedZekrUseCase getAllFinishedZekrUseCase, ZekrListUiMapper brisaToUiMapper) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(getAllFinishedZekrUseCase, "getAllFinishedZekrUseCase");
        Intrinsics.checkNotNullParameter(brisaToUiMapper, "brisaToUiMapper");
        this.getAllFinishedZekrUseCase = getAllFinishedZekrUseCase;
        this.brisaToUiMapper = brisaToUiMapper;
        this._zekrUiModelList = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(kotlin.collections.CollectionsKt.emptyList());
        this.zekrUiModelList = this._zekrUiModelList;
        // Uncaught errors from the loading coroutine are passed to this handler.
        this.exceptionHandler = new ZekrExceptionHandler(CoroutineExceptionHandler.Key);
        // Loading starts in the constructor, after every field it uses is set; calling it any
        // earlier would start it while those fields are still null.
        loadZekrs();
    }

    private final void loadZekrs() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), this.exceptionHandler, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadZekrsCoroutine(this, null));
    }

    public final Object fetchAllZekrs(Continuation<? super Unit> continuation) {
        GetAllFinishedZekrUseCase getAllFinishedZekrUseCase = this.getAllFinishedZekrUseCase;
        getAllFinishedZekrUseCase.getClass();
        ZekrCounterDatabase zekrCounterDatabase = (ZekrCounterDatabase) ((ZekrReminderRepository) getAllFinishedZekrUseCase.zekrRepository).telralorDao;
        zekrCounterDatabase.getClass();
        // Only completed rows, newest created_at first, with no bound arguments.
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM zekr_telralor where state = 'COMPLETED' ORDER BY created_at DESC", 0);
        // Room re-runs the query when any of these tables changes, so the list updates after a
        // telralor is completed.
        String[] strArr = {"zekr", "reminder", "zekr_telralor"};
        // collectLatest cancels work on an older result when a newer one arrives, so only the
        // latest list is handled to the end.
        Object objCollectFlow = FlowKt.collectLatest(new ScopedFlow(CoroutinesRoom.createFlow(zekrCounterDatabase.database, false, strArr, new ZekrTelralorQueryTask(zekrCounterDatabase, roomSQLiteQueryAcquire, 1)), 0), new BrisaToCollector(this, null), continuation);
        // The suspension marker is passed up when collection suspends; otherwise the call ends
        // with Unit.
        return objCollectFlow == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollectFlow : Unit.INSTANCE;
    }

    public final StateFlow<List<ZekrUiModel>> getZekrUiModelList() {
        return this.zekrUiModelList;
    }
}
