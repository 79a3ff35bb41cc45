/*
 * Collects each list of records emitted to it and publishes the list, mapped to ZekrUiModel rows,
 * into the history view model's _zekrUiModelList. create copies the lambda and stores the emitted
 * value in pendingList, and invoke runs that copy at once. The body never suspends, so each
 * emission is handled in a single pass.
 */
package zekr.history;

import com.prilavel.zekrCounter.ui.zekrHistory.ZekrHistoryListViewModel;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Puts each emitted list of completed records, as list rows, into the history view model.
 */
public final class BrisaToCollector extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    public final ZekrHistoryListViewModel viewModel;
    public Object pendingList;

    public BrisaToCollector(ZekrHistoryListViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        BrisaToCollector collector = new BrisaToCollector(this.viewModel, completion);
        // The value is kept on the fresh instance, so each emission maps its own list and no two
        // calls share it.
        collector.pendingList = value;
        return collector;
    }

    @Override
    public final Object invoke(Object value, Continuation<? super Unit> completion) {
        return ((BrisaToCollector) create(value, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the resume value carries a failure, before the view model is touched.
        ResultKt.throwOnFailure(result);
        // The mapped rows replace the whole list each time, so an empty emission leaves the
        // history empty.
        this.viewModel._zekrUiModelList.setValue(this.viewModel.brisaToUiMapper.mapToUiModels((List) this.pendingList));
        return Unit.INSTANCE;
    }
}
