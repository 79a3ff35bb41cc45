package coroutines;

import com.bumptech.glide.d_2;
import functional.ThreadContextUtils;
import je.Unit;
import app.readonly.CoroutineLauncher;
import me.ContextElementType;
import me.Continuation2;
import ne.CoroutineSingletons;
import qe.Intrinsics;
import ue.Function2;
import ue.OneArgFunction;
import app.coroutine2.CoroutineHelpers;

public enum CoroutineStart {
    DEFAULT,
    LAZY,
    ATOMIC,
    UNDISPATCHED;

    public final boolean isLazy() {
        return (this == LAZY);
    }
    public final <T> void invoke(OneArgFunction<? super Continuation2<? super T>, ?> block, Continuation2<? super T> completion) {
        // Dispatch is by ordinal, so the constant order must stay DEFAULT, LAZY, ATOMIC,
        // UNDISPATCHED to match cases 0 to 3.
        switch(ordinal()) {
            case 0:
                try {
                    ThreadContextUtils.startCancellable(d_2.n(d_2.j(block, completion)), Unit.INSTANCE, null);
                } catch (Throwable throwable) {
                    completion.resumeWith(CoroutineHelpers.toFailure(throwable));
                    // The failure is reported to completion and also rethrown to the caller.
                    throw throwable;
                }
                break;
            case 1:
                // LAZY starts nothing here; the caller must start the coroutine later.
                break;
            case 2:
                Intrinsics.checkNotNullParameter(block, "<this>");
                Intrinsics.checkNotNullParameter(completion, "completion");
                d_2.n(d_2.j(block, completion)).resumeWith(Unit.INSTANCE);
                break;
            case 3:
                Intrinsics.checkNotNullParameter(completion, "completion");
                Object result;
                try {
                    ContextElementType context = completion.getContext();
                    Object oldValue = ThreadContextUtils.updateThreadContext(context, null);
                    // The finally restores the caller's thread context even when the block throws.
                    try {
                        CoroutineLauncher.probeCoroutineCreated(1, block);
                        result = block.invoke(completion);
                    } finally {
                        ThreadContextUtils.restoreThreadContext(context, oldValue);
                    }
                } catch(Throwable t) {
                    completion.resumeWith(CoroutineHelpers.toFailure(t));
                    // Unlike DEFAULT, the failure goes only to completion and is not rethrown.
                    break;
                }
                // A suspended block resumes completion itself later; only a direct result is
                // delivered here.
                if(result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    completion.resumeWith(result);
                }
                break;
            default:
                throw new a.UnreachableBranchException(9);
        }
    }
    public final <R, T> void invoke(Function2<? super R, ? super Continuation2<? super T>, ?> block, R receiver, Continuation2<? super T> completion) {
        switch(ordinal()) {
            case 0:
                // DEFAULT has no catch here, so any failure handling is left to startCoroutine.
                CoroutineHelpers.startCoroutine(block, receiver, completion);
                break;
            case 1:
                break;
            case 2:
                Intrinsics.checkNotNullParameter(block, "<this>");
                Intrinsics.checkNotNullParameter(completion, "completion");
                d_2.n(d_2.k(block, receiver, completion)).resumeWith(Unit.INSTANCE);
                break;
            case 3:
                Intrinsics.checkNotNullParameter(completion, "completion");
                Object result;
                try {
                    ContextElementType context = completion.getContext();
                    Object oldValue = ThreadContextUtils.updateThreadContext(context, null);
                    try {
                        CoroutineLauncher.probeCoroutineCreated(2, block);
                        result = block.invoke(receiver, completion);
                    } finally {
                        ThreadContextUtils.restoreThreadContext(context, oldValue);
                    }
                } catch(Throwable t) {
                    completion.resumeWith(CoroutineHelpers.toFailure(t));
                    break;
                }
                if(result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    completion.resumeWith(result);
                }
                break;
            default:
                throw new a.UnreachableBranchException(9);
        }
    }
}
