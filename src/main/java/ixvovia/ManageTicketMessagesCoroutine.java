/*
 * Coroutine body that never suspends. It passes each response item, in order, to the view model's
 * addMessage together with a list it builds, then sets that list on _lastMessages. invoke builds a
 * fresh instance for the given scope and completion, runs invokeSuspend directly, and returns
 * Unit.
 */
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
public final class ManageTicketMessagesCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Captured at construction. Every element is cast to TicketMessagesResponseModelItem, so an
     * element of another type fails with ClassCastException during iteration.
     */
    public final List messages;
    public final IxvoViaViewModel model;

    public ManageTicketMessagesCoroutine(IxvoViaViewModel ixvoViaViewModel, List messages, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.model = ixvoViaViewModel;
        this.messages = messages;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new ManageTicketMessagesCoroutine(this.model, this.messages, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The arguments arrive untyped and are cast to a scope and a continuation before create.
        ManageTicketMessagesCoroutine coroutine = (ManageTicketMessagesCoroutine) this.create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was started with a failure.
        kotlin.ResultKt.throwOnFailure(result);
        IxvoViaViewModel ixvoViaViewModel = this.model;
        MutableLiveData mutableLiveData = ixvoViaViewModel._lastMessages;
        // A new list each run, so observers get a fresh value rather than a mutated one. An empty
        // input publishes an empty list.
        ArrayList arrayList = new ArrayList<>();
        Iterator iterator = this.messages.iterator();
        while (iterator.hasNext()) {
            TicketMessagesResponseModelItem item = (TicketMessagesResponseModelItem) iterator.next();
            // addMessage decides what each item contributes to the list being built.
            ixvoViaViewModel.addMessage(arrayList, item);
        }
        // LiveData setValue must run on the main thread.
        mutableLiveData.setValue(arrayList);
        return kotlin.Unit.INSTANCE;
    }
}
