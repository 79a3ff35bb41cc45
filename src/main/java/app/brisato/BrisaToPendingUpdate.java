package app.brisato;

import com.prilavel.zekrCounter.ui.brisaTo.BrisaToFragment;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;


import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Coroutine block that passes each emitted list to the fragment's recycler adapter through
 * submitList.
 */
public final class BrisaToPendingUpdate extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    public final BrisaToFragment fragment;
    public Object pendingValue;

    public BrisaToPendingUpdate(BrisaToFragment brisaToFragmentR1, Continuation continuation) {
        super(2, continuation);
        this.fragment = brisaToFragmentR1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each emission gets a fresh instance holding its own pendingValue, so concurrent runs
        // never share state.
        BrisaToPendingUpdate mainFragment$onViewCreated$3 = new BrisaToPendingUpdate(this.fragment, continuation);
        mainFragment$onViewCreated$3.pendingValue = obj;
        return mainFragment$onViewCreated$3;
    }

    @Override
    public final Object invoke(Object obj, Continuation<? super Unit> obj2) {
        BrisaToPendingUpdate mainFragment$initObservers$3 = (BrisaToPendingUpdate) create((List) obj, (Continuation) obj2);
        Unit movingStorageImageCreator = Unit.INSTANCE;
        // The body never suspends, so invoke runs it to completion and always returns Unit.
        mainFragment$initObservers$3.invokeSuspend(movingStorageImageCreator);
        return movingStorageImageCreator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        this.fragment.getRecyclerAdapter().submitList((List) this.pendingValue);
        return Unit.INSTANCE;
    }
}
