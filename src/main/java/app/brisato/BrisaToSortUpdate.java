/*
 * Coroutine step that maps a raw list to UI models, sorts them and stores the result in the view
 * model's _zekrUiModelList state flow. invoke makes a copy through create holding the list in
 * pendingList and runs invokeSuspend on it at once. invokeSuspend swaps the flow's value with
 * compareAndSet in a loop. The new value is derived only from pendingList, never from the current
 * flow value.
 */
package app.brisato;

import com.prilavel.zekrCounter.ui.brisaTo.BrisaToViewModel;

import java.util.List;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;


import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;


import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class BrisaToSortUpdate extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    public final BrisaToViewModel viewModel;
    public Object pendingList;

    public BrisaToSortUpdate(BrisaToViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        BrisaToSortUpdate update = new BrisaToSortUpdate(viewModel, completion);
        update.pendingList = value;
        return update;
    }

    @Override
    public final Object invoke(Object value, Continuation<? super Unit> completion) {
        BrisaToSortUpdate update = (BrisaToSortUpdate) create((List) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        update.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object suspended) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(suspended);
        // pendingList comes from create; invoke has already cast it to List.
        List state = (List) pendingList;
        BrisaToViewModel viewModel = this.viewModel;
        MutableStateFlow zekrCounterUiModelList = viewModel._zekrUiModelList;
        MutableStateFlow stateFlow;
        Object value;
        // retry until the sorted list replaces the current value atomically
        do {
            stateFlow = zekrCounterUiModelList;
            value = stateFlow.getValue();
            List currentList = (List) value;
        } while (!stateFlow.compareAndSet(value, viewModel.sortByDailyFirstThenCreatedAt(viewModel.brisaToUiMapper.mapToUiModels(state))));
        return Unit.INSTANCE;
    }
}
