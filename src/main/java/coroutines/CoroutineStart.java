/*
 * Starts a coroutine block in one of four modes, with both invoke overloads switching on the
 * constant's ordinal. The first overload starts a block that takes only a continuation; the second
 * also passes a receiver. In every mode but LAZY, the block's outcome reaches completion, either
 * through the dispatcher or, for UNDISPATCHED, by running the block at once on the calling thread.
 * Cases 0 to 3 follow the declaration order, so reordering the constants would change what each
 * mode does.
 */
package coroutines;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.internal.ThreadContextKt;
import kotlin.Unit;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;

public enum CoroutineStart {
    DEFAULT,
    LAZY,
    ATOMIC,
    UNDISPATCHED;

    public final boolean isLazy() {
        return (this == LAZY);
    }
    /**
     * DEFAULT (case 0) creates the coroutine, wraps it with its dispatcher and resumes it with
     * Unit through the cancellable path; if this throws, completion gets the failure and the
     * exception is also rethrown.
     */
    public final <T> void invoke(Function1<? super Continuation<? super T>, ?> block, Continuation<? super T> completion) {
        switch(ordinal()) {
            case 0:
                try {
                    kotlinx.coroutines.internal.DispatchedContinuationKt.resumeCancellableWith(IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, completion)), Unit.INSTANCE, null);
                } catch (Throwable throwable) {
                    completion.resumeWith(ResultKt.createFailure(throwable));
                    throw throwable;
                }
                break;
            // LAZY starts nothing here, so starting the coroutine is left to the caller.
            case 1:
                break;
            // ATOMIC resumes the intercepted coroutine directly, so the block starts without a
            // cancellation check.
            case 2:
                Intrinsics.checkNotNullParameter(block, "<this>");
                Intrinsics.checkNotNullParameter(completion, "completion");
                IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, completion)).resumeWith(Unit.INSTANCE);
                break;
            // UNDISPATCHED runs the block at once on the calling thread with completion's thread
            // context installed; the finally block restores the old context even when the block
            // throws.
            case 3:
                Intrinsics.checkNotNullParameter(completion, "completion");
                Object result;
                try {
                    CoroutineContext context = completion.getContext();
                    Object oldValue = ThreadContextKt.updateThreadContext(context, null);
                    try {
                        // Arity 1, because this block takes only the continuation.
                        TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 1);
                        result = block.invoke(completion);
                    } finally {
                        ThreadContextKt.restoreThreadContext(context, oldValue);
                    }
                } catch(Throwable t) {
                    // An exception from the block reaches completion as a failure and is not
                    // passed on to the caller.
                    completion.resumeWith(ResultKt.createFailure(t));
                    break;
                }
                // COROUTINE_SUSPENDED means the block will resume completion itself later; any
                // other value is the finished result and is delivered now.
                if(result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    completion.resumeWith(result);
                }
                break;
            // Unreachable while the enum has exactly four constants.
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
    public final <R, T> void invoke(Function2<? super R, ? super Continuation<? super T>, ?> block, R receiver, Continuation<? super T> completion) {
        switch(ordinal()) {
            case 0:
                // DEFAULT with a receiver leaves creation, interception and failure handling to
                // startCoroutineCancellable.
                kotlinx.coroutines.intrinsics.CancellableKt.startCoroutineCancellable(block, receiver, completion, null);
                break;
            case 1:
                break;
            case 2:
                Intrinsics.checkNotNullParameter(block, "<this>");
                Intrinsics.checkNotNullParameter(completion, "completion");
                IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion)).resumeWith(Unit.INSTANCE);
                break;
            case 3:
                Intrinsics.checkNotNullParameter(completion, "completion");
                Object result;
                try {
                    CoroutineContext context = completion.getContext();
                    Object oldValue = ThreadContextKt.updateThreadContext(context, null);
                    try {
                        // Arity 2, because this block takes the receiver and the continuation.
                        TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
                        result = block.invoke(receiver, completion);
                    } finally {
                        ThreadContextKt.restoreThreadContext(context, oldValue);
                    }
                } catch(Throwable t) {
                    completion.resumeWith(ResultKt.createFailure(t));
                    break;
                }
                if(result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    completion.resumeWith(result);
                }
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
