/*
 * Coroutine step that takes a list and submits it to the fragment's recycler adapter. invoke
 * builds a fresh instance through create, which stores the incoming value in pendingValue, and
 * then runs invokeSuspend on that copy directly. invokeSuspend rethrows a failed result and
 * otherwise passes the stored list to submitList. Nothing suspends, so the whole update finishes
 * inside invoke.
 */
package app.brisato;

import com.prilavel.zekrCounter.ui.brisaTo.BrisaToFragment;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;


import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class BrisaToPendingUpdate extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    public final BrisaToFragment fragment;
    public Object pendingValue;

    public BrisaToPendingUpdate(BrisaToFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        BrisaToPendingUpdate update = new BrisaToPendingUpdate(this.fragment, continuation);
        update.pendingValue = value;
        return update;
    }

    @Override
    public final Object invoke(Object value, Continuation<? super Unit> completion) {
        // The value is cast to List here, so a non-list argument fails with ClassCastException
        // before any adapter call.
        BrisaToPendingUpdate update = (BrisaToPendingUpdate) create((List) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        update.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // The cast reads pendingValue, which only create sets; an instance built by the
        // constructor alone would submit null.
        this.fragment.getRecyclerAdapter().submitList((List) this.pendingValue);
        return Unit.INSTANCE;
    }
}
