package ixvovia;

import androidx.lifecycle.MutableLiveData;

import coroutines.w_2;

import com.prilavel.ticket.models.ticket_messages_models.TicketMessagesResponseModelItem;
import com.prilavel.ticket.ui.ticket_chat_screen.IxvoViaViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Rebuilds the last-messages list from a response list and publishes it.
 */
public final class LoadMessagesCoroutine2 extends oe.i implements ue.p_2 {
    public final List messages;
    public final IxvoViaViewModel model;

    public LoadMessagesCoroutine2(IxvoViaViewModel ixvoViaViewModel, List list, me.f_2 continuation2) {
        super(2, continuation2);
        this.model = ixvoViaViewModel;
        this.messages = list;
    }

    @Override
    public final me.f_2 create(Object obj, me.f_2 continuation2) {
        return new LoadMessagesCoroutine2(this.model, this.messages, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        LoadMessagesCoroutine2 coroutine = (LoadMessagesCoroutine2) this.create((w_2) obj, (me.f_2) obj1);
        je.o_2 unit = je.o_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ne.a_2 coroutineSingletons = ne.a_2.COROUTINE_SUSPENDED;
        x2.a_2.l(obj);
        IxvoViaViewModel ixvoViaViewModel = this.model;
        MutableLiveData mutableLiveData = ixvoViaViewModel._lastMessages;
        // A new list each run, so observers get a fresh value rather than a mutated one. An empty
        // input publishes an empty list.
        ArrayList arrayList = new ArrayList<>();
        Iterator iterator = this.messages.iterator();
        while (iterator.hasNext()) {
            TicketMessagesResponseModelItem item = (TicketMessagesResponseModelItem) iterator.next();
            ixvoViaViewModel.addMessage(arrayList, item);
        }
        // LiveData setValue must run on the main thread.
        mutableLiveData.setValue(arrayList);
        return je.o_2.a;
    }
}
