/*
 * Keeps the BrisaTo screen's list of zekr UI models in a state flow that starts out empty.
 * Building the view model starts LoadZekrsCoroutine in the view model scope. fetchAllZekrs turns a
 * Room query for the current day into a flow and hands each emission to BrisaToSortUpdate through
 * collectLatest. Deletes run in their own coroutine through deleteZekr. The daily entry is created
 * by delegating to the daily initializer.
 */
package com.prilavel.zekrCounter.ui.brisaTo;

import kotlinx.coroutines.BuildersKt;

import android.app.Application;
import kotlin.Pair;

import androidx.lifecycle.ViewModelKt;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import com.prilavel.base.mvvm.BaseViewModel;


import app.reminder.db.ZekrCounterDatabase;
import app.reminder.db.ZekrTelralorQueryTask;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.List;

import kotlin.Unit;

import app.telralor.DailyTelralorInitializer;
import telralor.FetchAllZekrUseCase;
import app.telralor.TelralorDeleteUseCase;


import app.reminder.ScopedFlow;
import app.reminder.ZekrReminderRepository;

import app.reminder.ZekrRepository;

import sorting.ZekrComparator;

import uimodel.ZekrListUiMapper;
import uimodel.ZekrUiModel;


import brisato.DeleteZekrCoroutine;
import brisato.LoadZekrsCoroutine;
import app.brisato.BrisaToSortUpdate;

public final class BrisaToViewModel extends BaseViewModel<app.reminder.ZekrRepository> {
    private final DailyTelralorInitializer addDailyZekrUseCase;
    private final FetchAllZekrUseCase fetchAllZekrUseCase;
    public final TelralorDeleteUseCase deleteZekrTelralorUseCase;
    public final ZekrListUiMapper brisaToUiMapper;
    /**
     * Public and mutable so the coroutine classes given this view model can write to it;
     * zekrUiModelList is the same object, exposed only as a read-only StateFlow.
     */
    public final MutableStateFlow<List<ZekrUiModel>> _zekrUiModelList;
    private final StateFlow<List<ZekrUiModel>> zekrUiModelList;

    public BrisaToViewModel(Application application, FetchAllZekrUseCase fetchAllZekrUseCase, DailyTelralorInitializer addDailyZekrUseCase, ZekrListUiMapper brisaToUiMapper, TelralorDeleteUseCase deleteZekrTelralorUseCase) {
        super(application);
        this.fetchAllZekrUseCase = fetchAllZekrUseCase;
        this.addDailyZekrUseCase = addDailyZekrUseCase;
        this.brisaToUiMapper = brisaToUiMapper;
        this.deleteZekrTelralorUseCase = deleteZekrTelralorUseCase;
        // Starts with an empty list, so collectors get an empty list before the first query result
        // arrives.
        this._zekrUiModelList = StateFlowKt.MutableStateFlow(kotlin.collections.CollectionsKt.emptyList());
        this.zekrUiModelList = this._zekrUiModelList;
        // Called last, after every field is assigned, because the launched coroutine is handed
        // this view model.
        loadZekrs();
    }

    public final Object addDailyZekrIfNotExists(kotlin.coroutines.Continuation<? super Unit> continuation) {
        Object invoke = this.addDailyZekrUseCase.ensureDailyTelralor(continuation);
        // Passes the suspension marker through so the caller suspends. Otherwise it completes with
        // Unit.INSTANCE.
        return invoke == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? invoke : Unit.INSTANCE;
    }

    /**
     * Suspends for as long as the flow is collected, and collectLatest cancels work on an older
     * emission when a newer one arrives. It returns COROUTINE_SUSPENDED while suspended and
     * Unit.INSTANCE when it finishes at once.
     */
    public final Object fetchAllZekrs(kotlin.coroutines.Continuation<? super Unit> continuation) {
        FetchAllZekrUseCase fetchAllZekrUseCase = this.fetchAllZekrUseCase;
        // Calling getClass throws NullPointerException if the use case or its repository is null,
        // so a missing dependency fails here and not inside the query.
        fetchAllZekrUseCase.getClass();
        fetchAllZekrUseCase.zekrRepository.getClass();
        // The pair holds the day's start timestamp first and its end second, and BETWEEN below
        // includes both ends.
        Pair todayRange = fetchAllZekrUseCase.dayHelper.getTodayTimestampRange();
        Object first = todayRange.getFirst();
        long start = ((Number) first).longValue();
        Object second = todayRange.getSecond();
        long end = ((Number) second).longValue();
        ZekrCounterDatabase telralorDao = (ZekrCounterDatabase) ((ZekrReminderRepository) fetchAllZekrUseCase.zekrRepository).telralorDao;
        // Custom zekrs still in progress plus today's daily zekrs, newest first
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM zekr_telralor where (state = 'IN_PROGRESS' AND type = 'CUSTOM') OR (type = 'DAILY' AND created_at BETWEEN ? AND ?) ORDER BY created_at DESC", 2);
        // Room arguments are 1-based, so index 1 is the range start and index 2 the range end.
        query.bindLong(1, start);
        query.bindLong(2, end);
        // The query reruns when zekr, reminder or zekr_telralor changes, so reminder edits also
        // refresh the list.
        Flow flow = CoroutinesRoom.createFlow(telralorDao.database, false, new String[]{"zekr", "reminder", "zekr_telralor"}, new ZekrTelralorQueryTask(telralorDao, query, 0));
        Object result = FlowKt.collectLatest(new ScopedFlow(flow, 1), new BrisaToSortUpdate(this, null), continuation);
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    private final void loadZekrs() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadZekrsCoroutine(this, null));
    }

    /**
     * sortedWith is stable and returns a new list, so the list passed in stays unchanged and equal
     * items keep their input order.
     */
    public final List<ZekrUiModel> sortByDailyFirstThenCreatedAt(List<ZekrUiModel> list) {
        return kotlin.collections.CollectionsKt.sortedWith(list, new ZekrComparator(9));
    }

    /**
     * Returns the launched Job, so a caller can join or cancel this one delete.
     */
    public final kotlinx.coroutines.Job deleteZekr(long id) {
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteZekrCoroutine(this, id, null));
    }

    /**
     * Screens collect this read-only view, and it emits whatever is written into _zekrUiModelList.
     */
    public final StateFlow<List<ZekrUiModel>> getZekrUiModelList() {
        return this.zekrUiModelList;
    }
}
