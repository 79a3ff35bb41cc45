package ixvovia;

import coroutines.w_2;

import com.prilavel.ticket.ui.ticket_chat_screen.IxvoViaFragment;

/**
 * Registers all of the fragment's chat observers in one pass. The body never suspends.
 */
public final class SetupObserversCoroutine extends oe.i implements ue.p_2 {
    public final IxvoViaFragment fragment;

    public SetupObserversCoroutine(IxvoViaFragment ixvoViaFragment, me.f_2 continuation2) {
        super(2, continuation2);
        this.fragment = ixvoViaFragment;
    }

    @Override
    public final me.f_2 create(Object obj, me.f_2 continuation2) {
        return new SetupObserversCoroutine(this.fragment, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        // Each call builds a fresh instance and runs its body at once, returning Unit.
        SetupObserversCoroutine coroutine = (SetupObserversCoroutine) this.create((w_2) obj, (me.f_2) obj1);
        je.o_2 unit = je.o_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ne.a_2 coroutineSingletons = ne.a_2.COROUTINE_SUSPENDED;
        x2.a_2.l(obj);
        IxvoViaFragment ixvoViaFragment = this.fragment;
        // Every observer is registered each time this runs.
        ixvoViaFragment.setupOnTicketClosedObserver();
        ixvoViaFragment.setupLoadingObserver();
        ixvoViaFragment.setupErrorMessagesObserver();
        ixvoViaFragment.setupLastMessagesObserver();
        ixvoViaFragment.setupNewMessagesObserver();
        return je.o_2.a;
    }
}
