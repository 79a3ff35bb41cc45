/*
 * Coroutine body that publishes one error message through the model's _errorMessage. create copies
 * the model and message into a fresh instance bound to completion. invoke runs the body once and
 * returns Unit, since nothing here suspends.
 */
package ixvovia;

import kotlinx.coroutines.CoroutineScope;
import com.prilavel.ticket.ui.ticket_chat_screen.IxvoViaViewModel;

public final class ShowErrorCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String message;
    public final IxvoViaViewModel model;

    public ShowErrorCoroutine(IxvoViaViewModel ixvoViaViewModel, String message, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.model = ixvoViaViewModel;
        this.message = message;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new ShowErrorCoroutine(this.model, this.message, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ShowErrorCoroutine coroutine = (ShowErrorCoroutine) this.create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a carried failure, in which case the message is never published.
        kotlin.ResultKt.throwOnFailure(result);
        IxvoViaViewModel ixvoViaViewModel = this.model;
        // The message is stored exactly as given, with no trimming or empty check.
        ixvoViaViewModel._errorMessage.setValue(this.message);
        return kotlin.Unit.INSTANCE;
    }
}
