package ixvovia;

import kotlinx.coroutines.CoroutineScope;
import com.prilavel.ticket.ui.ticket_chat_screen.IxvoViaViewModel;

/**
 * Publishes an error message to the view model's error LiveData.
 */
public final class ShowErrorCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String message;
    public final IxvoViaViewModel model;

    public ShowErrorCoroutine(IxvoViaViewModel ixvoViaViewModel, String string, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.model = ixvoViaViewModel;
        this.message = string;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        return new ShowErrorCoroutine(this.model, this.message, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        ShowErrorCoroutine coroutine = (ShowErrorCoroutine) this.create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj1);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        IxvoViaViewModel ixvoViaViewModel = this.model;
        // Each call replaces the previous value, and observers are notified even when the same
        // text repeats. It must run on the main thread.
        ixvoViaViewModel._errorMessage.setValue(this.message);
        return kotlin.Unit.INSTANCE;
    }
}
