/*
 * A coroutine body run as a two-state machine: label 0 starts the view model's deleteTelralor call
 * for $id, and label 1 is where it resumes after that call suspended. invoke builds a fresh
 * instance through create, so each launch has its own label.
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
 * Deletes one zekr record (and cancels its alarm) through the delete use case.
 */
public final class DeleteZekrCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;
    public final BrisaToViewModel this$0;
    public final long $id;

    public DeleteZekrCoroutine(BrisaToViewModel viewModel, long id, Continuation continuation) {
        super(2, continuation);
        this.this$0 = viewModel;
        this.$id = id;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        return new DeleteZekrCoroutine(this.this$0, this.$id, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((DeleteZekrCoroutine) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the call, so if deleteTelralor suspends, the resumption enters case
                // 1.
                this.label = 1;
                // COROUTINE_SUSPENDED means the call finishes later; the marker is passed up, and
                // the outcome arrives through invokeSuspend again.
                if (this.this$0.deleteZekrTelralorUseCase.deleteTelralor(this.$id, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                return Unit.INSTANCE;
            case 1:
                // Rethrows a failure delivered on resumption, so an error from the delete ends
                // this coroutine rather than being dropped.
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
