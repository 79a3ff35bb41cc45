package com.prilavel.zekrCounter.ui.brisaTo;

import android.app.Application;
import android.util.Pair;

import androidx.lifecycle.ViewModelKt;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import com.bumptech.glide.c_2;
import com.prilavel.base.mvvm.BaseViewModel;

import coroutines.CoroutineJob;

import app.reminder.db.ZekrCounterDatabase;
import app.reminder.db.ZekrTelralorQueryTask;

import ff.e_2;
import ff.l_2;
import ff.n_2;
import ff.q_2;

import java.util.List;

import kotlin.Unit;

import app.telralor.DailyTelralorInitializer;
import telralor.FetchAllZekrUseCase;
import app.telralor.TelralorDeleteUseCase;

import app.readonly.CollectionSlices;
import app.readonly.CoroutineLauncher;
import app.readonly.EmptyCollections;

import app.reminder.ScopedFlow;
import app.reminder.ZekrReminderRepository;

import repository.ZekrRepository;

import sorting.ZekrComparator;

import uimodel.ZekrListUiMapper;
import uimodel.ZekrUiModel;

import util.AddEditZekrListener;

import brisato.DeleteZekrCoroutine;
import brisato.LoadZekrsCoroutine;
import app.brisato.BrisaToSortUpdate;

/**
 * Exposes the zekr list as zekrUiModelList. It starts empty and loading begins in the constructor.
 */
public final class BrisaToViewModel extends BaseViewModel<ZekrRepository> {
    private final DailyTelralorInitializer addDailyZekrUseCase;
    private final FetchAllZekrUseCase fetchAllZekrUseCase;
    public final TelralorDeleteUseCase deleteZekrTelralorUseCase;
    public final ZekrListUiMapper brisaToUiMapper;
    public final l_2 _zekrUiModelList;
    private final n_2 zekrUiModelList;

    public BrisaToViewModel(Application application, FetchAllZekrUseCase fetchAllZekrUseCase, DailyTelralorInitializer addDailyZekrUseCase, ZekrListUiMapper brisaToUiMapper, TelralorDeleteUseCase deleteZekrTelralorUseCase) {
        super(application);
        this.fetchAllZekrUseCase = fetchAllZekrUseCase;
        this.addDailyZekrUseCase = addDailyZekrUseCase;
        this.brisaToUiMapper = brisaToUiMapper;
        this.deleteZekrTelralorUseCase = deleteZekrTelralorUseCase;
        // Seeded with an empty collection so observers receive a list before the first load.
        this._zekrUiModelList = q_2.a(EmptyCollections.INSTANCE);
        this.zekrUiModelList = this._zekrUiModelList;
        // Runs last so the load sees every field already assigned.
        loadZekrs();
    }

    public final Object addDailyZekrIfNotExists(kotlin.coroutines.Continuation<? super o_2> continuation) {
        Object invoke = this.addDailyZekrUseCase.invoke(o_2.a, continuation);
        // Passes the suspension marker through so the caller suspends. Otherwise it completes with
        // o_2.a.
        return invoke == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? invoke : o_2.a;
    }

    public final Object fetchAllZekrs(kotlin.coroutines.Continuation<? super o_2> continuation) {
        FetchAllZekrUseCase fetchAllZekrUseCase = this.fetchAllZekrUseCase;
        // getClass() throws NullPointerException if the use case or its repository is null.
        fetchAllZekrUseCase.getClass();
        fetchAllZekrUseCase.zekrRepository.getClass();
        Pair todayRange = AddEditZekrListener.getTodayRange();
        Object first = todayRange.first;
        long start = ((Number) first).longValue();
        Object second = todayRange.second;
        long end = ((Number) second).longValue();
        ZekrCounterDatabase telralorDao = (ZekrCounterDatabase) ((ZekrReminderRepository) fetchAllZekrUseCase.reminderRepository).telralorDao;
        // Custom zekrs still in progress plus today's daily zekrs, newest first
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM zekr_telralor where (state = 'IN_PROGRESS' AND type = 'CUSTOM') OR (type = 'DAILY' AND created_at BETWEEN ? AND ?) ORDER BY created_at DESC", 2);
        // Today's bounds fill the two placeholders. BETWEEN includes both ends.
        query.bindLong(1, start);
        query.bindLong(2, end);
        // The query reruns when zekr, reminder or zekr_telralor changes, so reminder edits also
        // refresh the list.
        e_2 flow = CoroutinesRoom.createFlow(telralorDao.database, false, new String[]{"zekr", "reminder", "zekr_telralor"}, new ZekrTelralorQueryTask(telralorDao, query, 0));
        Object result = c_2.g(new ScopedFlow(flow, 1), new BrisaToSortUpdate(this, null), continuation);
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : o_2.a;
    }

    private final void loadZekrs() {
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new LoadZekrsCoroutine(this, null), 3);
    }

    public final List<ZekrUiModel> sortByDailyFirstThenCreatedAt(List<ZekrUiModel> list) {
        return CollectionSlices.sortedWith(list, new ZekrComparator(9));
    }

    /**
     * Returns the launched job so callers can wait for or cancel the delete.
     */
    public final CoroutineJob deleteZekr(long id) {
        return CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new DeleteZekrCoroutine(this, id, null), 3);
    }

    public final n_2 getZekrUiModelList() {
        return this.zekrUiModelList;
    }
}
