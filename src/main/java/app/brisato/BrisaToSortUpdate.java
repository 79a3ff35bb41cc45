package app.brisato;

import com.prilavel.zekrCounter.ui.brisaTo.BrisaToViewModel;

import java.util.List;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;


import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;


import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Coroutine block that maps each emitted state list to UI models, sorts them with daily entries
 * first and then by creation time, and publishes the result to _zekrUiModelList.
 */
public final class BrisaToSortUpdate extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    public final BrisaToViewModel viewModel;
    public Object pendingList;

    public BrisaToSortUpdate(BrisaToViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        // Each emission gets a fresh instance holding its own pendingList.
        BrisaToSortUpdate mainViewModel$loadData$1 = new BrisaToSortUpdate(viewModel, completion);
        mainViewModel$loadData$1.pendingList = value;
        return mainViewModel$loadData$1;
    }

    @Override
    public final Object invoke(Object obj, Continuation<? super Unit> obj2) {
        BrisaToSortUpdate mainViewModel$loadData$1 = (BrisaToSortUpdate) create((List) obj, (Continuation) obj2);
        Unit suspendLambda = Unit.INSTANCE;
        mainViewModel$loadData$1.invokeSuspend(suspendLambda);
        return suspendLambda;
    }

    @Override
    public final Object invokeSuspend(Object suspended) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(suspended);
        List state = (List) pendingList;
        BrisaToViewModel updateZekrUiModelListFromState = this.viewModel;
        MutableStateFlow zekrCounterUiModelList = updateZekrUiModelListFromState._zekrUiModelList;
        MutableStateFlow stateFlow;
        Object value;
        // retry until the sorted list replaces the current value atomically
        do {
            stateFlow = zekrCounterUiModelList;
            value = stateFlow.getValue();
            List currentList = (List) value;
        } while (!stateFlow.compareAndSet(value, updateZekrUiModelListFromState.sortByDailyFirstThenCreatedAt(updateZekrUiModelListFromState.brisaToUiMapper.mapToUiModels(state))));
        return Unit.INSTANCE;
    }
}
