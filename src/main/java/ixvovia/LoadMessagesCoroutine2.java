package ixvovia;

import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.CoroutineScope;
import com.prilavel.ticket.models.ticket_messages_models.TicketMessagesResponseModelItem;
import com.prilavel.ticket.ui.ticket_chat_screen.IxvoViaViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Rebuilds the last-messages list from a response list and publishes it.
 */
public final class LoadMessagesCoroutine2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final List messages;
    public final IxvoViaViewModel model;

    public LoadMessagesCoroutine2(IxvoViaViewModel ixvoViaViewModel, List list, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.model = ixvoViaViewModel;
        this.messages = list;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        return new LoadMessagesCoroutine2(this.model, this.messages, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        LoadMessagesCoroutine2 coroutine = (LoadMessagesCoroutine2) this.create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj1);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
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
        return kotlin.Unit.INSTANCE;
    }
}
