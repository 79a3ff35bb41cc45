package ixvovia;

import coroutines.w_2;

import com.prilavel.ticket.ui.ticket_chat_screen.IxvoViaViewModel;

/**
 * Publishes an error message to the view model's error LiveData.
 */
public final class ShowErrorCoroutine extends oe.i implements ue.p_2 {
    public final String message;
    public final IxvoViaViewModel model;

    public ShowErrorCoroutine(IxvoViaViewModel ixvoViaViewModel, String string, me.f_2 continuation2) {
        super(2, continuation2);
        this.model = ixvoViaViewModel;
        this.message = string;
    }

    @Override
    public final me.f_2 create(Object obj, me.f_2 continuation2) {
        return new ShowErrorCoroutine(this.model, this.message, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        ShowErrorCoroutine coroutine = (ShowErrorCoroutine) this.create((w_2) obj, (me.f_2) obj1);
        je.o_2 unit = je.o_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ne.a_2 coroutineSingletons = ne.a_2.COROUTINE_SUSPENDED;
        x2.a_2.l(obj);
        IxvoViaViewModel ixvoViaViewModel = this.model;
        // Each call replaces the previous value, and observers are notified even when the same
        // text repeats. It must run on the main thread.
        ixvoViaViewModel._errorMessage.setValue(this.message);
        return je.o_2.a;
    }
}
