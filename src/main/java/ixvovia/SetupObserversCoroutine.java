package ixvovia;

import kotlinx.coroutines.CoroutineScope;
import com.prilavel.ticket.ui.ticket_chat_screen.IxvoViaFragment;

/**
 * Registers all of the fragment's chat observers in one pass. The body never suspends.
 */
public final class SetupObserversCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final IxvoViaFragment fragment;

    public SetupObserversCoroutine(IxvoViaFragment ixvoViaFragment, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.fragment = ixvoViaFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        return new SetupObserversCoroutine(this.fragment, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        // Each call builds a fresh instance and runs its body at once, returning Unit.
        SetupObserversCoroutine coroutine = (SetupObserversCoroutine) this.create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj1);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        IxvoViaFragment ixvoViaFragment = this.fragment;
        // Every observer is registered each time this runs.
        ixvoViaFragment.setupOnTicketClosedObserver();
        ixvoViaFragment.setupLoadingObserver();
        ixvoViaFragment.setupErrorMessagesObserver();
        ixvoViaFragment.setupLastMessagesObserver();
        ixvoViaFragment.setupNewMessagesObserver();
        return kotlin.Unit.INSTANCE;
    }
}
