/*
 * Coroutine body that registers five observers on the fragment in a fixed order: ticket closed,
 * loading, error messages, last messages, new messages. create copies the fragment into a fresh
 * instance bound to completion. invoke runs the body once without suspending and returns Unit.
 */
package ixvovia;

import kotlinx.coroutines.CoroutineScope;
import com.prilavel.ticket.ui.ticket_chat_screen.IxvoViaFragment;

public final class SetupObserversCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final IxvoViaFragment fragment;

    public SetupObserversCoroutine(IxvoViaFragment ixvoViaFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = ixvoViaFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new SetupObserversCoroutine(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SetupObserversCoroutine coroutine = (SetupObserversCoroutine) this.create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result throws here, so no observer is registered.
        kotlin.ResultKt.throwOnFailure(result);
        IxvoViaFragment ixvoViaFragment = this.fragment;
        // Each setup call runs in turn on the calling thread; reordering these lines changes the
        // order in which observers are attached.
        ixvoViaFragment.setupOnTicketClosedObserver();
        ixvoViaFragment.setupLoadingObserver();
        ixvoViaFragment.setupErrorMessagesObserver();
        ixvoViaFragment.setupLastMessagesObserver();
        ixvoViaFragment.setupNewMessagesObserver();
        return kotlin.Unit.INSTANCE;
    }
}
