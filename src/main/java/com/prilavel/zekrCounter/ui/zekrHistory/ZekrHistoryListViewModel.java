package com.prilavel.zekrCounter.ui.zekrHistory;

import app.reminder.ZekrReminderRepository;
import app.reminder.ScopedFlow;

import android.app.Application;

import androidx.lifecycle.ViewModelKt;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import data.ZekrRepository;

import coroutines.JobKey;
import coroutines.ExceptionHandler;

import com.bumptech.glide.c_2;
import com.prilavel.base.mvvm.BaseViewModel;

import app.telralor.GetAllFinishedZekrUseCase;

import flow.MutableStateFlow;
import flow.StateFlow;
import flow.StateFlowFactory;

import kotlin.Unit;

import app.readonly.CoroutineLauncher;
import app.readonly.EmptyCollections;

import zekr.history.ZekrExceptionHandler;
import zekr.history.BrisaToCollector;
import zekr.history.LoadZekrsCoroutine;

import continuation.Continuation2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.internal.Intrinsics;

import mapper.ZekrListUiMapper;

import app.reminder.db.ZekrCounterDatabase;
import app.reminder.db.ZekrTelralorQueryTask;

/**
 * Exposes the list of finished khatms for the history screen. Loading starts in the constructor.
 */
public final class ZekrHistoryListViewModel extends BaseViewModel<ZekrRepository> {
    private final GetAllFinishedZekrUseCase getAllFinishedZekrUseCase;
    public final MutableStateFlow _zekrUiModelList;
    private final ExceptionHandler exceptionHandler;
    private final StateFlow zekrUiModelList;
    public final ZekrListUiMapper brisaToUiMapper;

    public ZekrHistoryListViewModel(Application application, GetAllFinishedZekrUseCase getAllFinishedZekrUseCase, ZekrListUiMapper brisaToUiMapper) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(getAllFinishedZekrUseCase, "getAllFinishedZekrUseCase");
        Intrinsics.checkNotNullParameter(brisaToUiMapper, "brisaToUiMapper");
        this.getAllFinishedZekrUseCase = getAllFinishedZekrUseCase;
        this.brisaToUiMapper = brisaToUiMapper;
        // The list starts empty, so observers see an empty list until the query first emits.
        this._zekrUiModelList = StateFlowFactory.create(EmptyCollections.INSTANCE);
        this.zekrUiModelList = this._zekrUiModelList;
        this.exceptionHandler = new ZekrExceptionHandler(JobKey.key);
        loadZekrs();
    }

    private final void loadZekrs() {
        // Unlike the counter screen's launches, this one passes exceptionHandler.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), this.exceptionHandler, null, new LoadZekrsCoroutine(this, null), 2);
    }

    public final Object fetchAllZekrs(Continuation2<? super Unit> continuation2) {
        GetAllFinishedZekrUseCase getAllFinishedZekrUseCase = this.getAllFinishedZekrUseCase;
        getAllFinishedZekrUseCase.getClass();
        ZekrCounterDatabase zekrCounterDatabase = (ZekrCounterDatabase) ((ZekrReminderRepository) getAllFinishedZekrUseCase.reminderRepository).telralorDao;
        zekrCounterDatabase.getClass();
        // Only COMPLETED khatms, newest first. The query takes no bind arguments.
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM zekr_telralor where state = 'COMPLETED' ORDER BY created_at DESC", 0);
        // Room re-runs the query when any of these tables changes, so the list updates after a
        // telralor is completed.
        String[] strArr = {"zekr", "reminder", "zekr_telralor"};
        Object objCollectFlow = c_2.g(new ScopedFlow(CoroutinesRoom.createFlow(zekrCounterDatabase.roomDatabase, false, strArr, new ZekrTelralorQueryTask(zekrCounterDatabase, roomSQLiteQueryAcquire, 1)), 0), new BrisaToCollector(this, null), continuation2);
        // Returns COROUTINE_SUSPENDED while collection is suspended. Otherwise collection has
        // finished and Unit is returned.
        return objCollectFlow == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollectFlow : Unit.INSTANCE;
    }

    public final StateFlow getZekrUiModelList() {
        return this.zekrUiModelList;
    }
}
