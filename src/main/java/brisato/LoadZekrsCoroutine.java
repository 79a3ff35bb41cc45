/*
 * Runs two suspending view-model steps in a fixed order as a resumable state machine:
 * addDailyZekrIfNotExists first, then fetchAllZekrs. Each time invokeSuspend resumes, label tells
 * it which step it was waiting on, so it continues after that step instead of starting over.
 * create and invoke make a fresh instance for every launch, and the instances share only the view
 * model.
 */
package brisato;

import com.prilavel.zekrCounter.ui.brisaTo.BrisaToViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Loads the zekr list: makes today's daily record if missing, then follows the list query.
 */
public final class LoadZekrsCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Resume state: 0 before the first step, 1 while waiting on addDailyZekrIfNotExists, 2 while
     * waiting on fetchAllZekrs.
     */
    public int label;
    public final BrisaToViewModel this$0;

    public LoadZekrsCoroutine(BrisaToViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        return new LoadZekrsCoroutine(this.this$0, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((LoadZekrsCoroutine) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // label is set before the call so that a resume after suspension enters case 1 and
                // does not add the daily record again.
                this.label = 1;
                if (this.this$0.addDailyZekrIfNotExists(this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                // fall through
            case 1:
                if (this.label == 1) {
                    ResultKt.throwOnFailure(result);
                }
                // Set before fetchAllZekrs for the same reason, so a later resume goes to case 2
                // and ends.
                this.label = 2;
                if (this.this$0.fetchAllZekrs(this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                return Unit.INSTANCE;
            case 2:
                // A resume after fetchAllZekrs suspended only rethrows that step's failure; no
                // work is left.
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                // Any other label means invokeSuspend ran on an instance that was never started
                // through invoke.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
