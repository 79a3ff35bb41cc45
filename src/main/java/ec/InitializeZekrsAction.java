/*
 * Coroutine body that calls refreshTelralor on the view model's add-default-zekr use case and
 * completes when that call does. label is 0 before the call and 1 after it has started, so a
 * resume following suspension skips straight to completion. create copies the captured view model
 * into a fresh instance, and invoke starts it from label 0.
 */
package ec;

import com.prilavel.zekrCounter.ui.activity.ZekrViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Seeds the default zekrs once, when the zekr screens' shared view model is created.
 */
public final class InitializeZekrsAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;
    public final ZekrViewModel this$0;

    public InitializeZekrsAction(ZekrViewModel zekrViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = zekrViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        return new InitializeZekrsAction(this.this$0, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((InitializeZekrsAction) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the call, so a resume lands in case 1 and does not call
                // refreshTelralor twice.
                this.label = 1;
                // A suspending refresh returns the sentinel, which is passed up unchanged.
                if (this.this$0.getAddDefaultZekrUseCase().refreshTelralor(this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                return Unit.INSTANCE;
            case 1:
                // The refresh's failure, if any, arrives here and is rethrown.
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                // Any other label means the instance was resumed without being started.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
