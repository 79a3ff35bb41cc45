/*
 * Coroutine body that sends a pending message. It first puts the model in edit mode. A file
 * message that has a file gets its built file message posted to _newMessages. A text message is
 * passed to a callback object built from the model and the message. Other message types, or a file
 * message without a file, change only the edit flag. create and invoke follow the usual pattern:
 * copy the captured values, then run the body once without suspending.
 */
package ixvovia;

import java.io.File;

import kotlinx.coroutines.CoroutineScope;
import app.chat.message.BaseMessage;
import app.chat.message.UserFileMessage;
import app.chat.message.UserMessage;

import com.prilavel.ticket.ui.ticket_chat_screen.IxvoViaViewModel;

public final class SendNewMessageCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final File file;
    public final BaseMessage pendingMessage;
    public final IxvoViaViewModel model;

    public SendNewMessageCoroutine(IxvoViaViewModel ixvoViaViewModel, BaseMessage baseMessage, File file, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.model = ixvoViaViewModel;
        this.pendingMessage = baseMessage;
        this.file = file;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new SendNewMessageCoroutine(this.model, this.pendingMessage, this.file, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SendNewMessageCoroutine coroutine = (SendNewMessageCoroutine) this.create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        IxvoViaViewModel ixvoViaViewModel = this.model;
        // Set before the type checks, so it turns true even when nothing is sent.
        ixvoViaViewModel.isInEditMode = true;
        BaseMessage baseMessage = this.pendingMessage;
        if (baseMessage instanceof UserFileMessage) {
            File file = this.file;
            if (file != null) {
                ixvoViaViewModel._newMessages.setValue(ixvoViaViewModel.createFileMessage(file, (UserFileMessage) baseMessage, ((UserFileMessage) baseMessage).status));
            }
        } else if (baseMessage instanceof UserMessage) {
            String message = ((UserMessage) baseMessage).message;
            kotlin.jvm.functions.Function1 block = new com.prilavel.search.adapter.SearchMoreItemListener(2, ixvoViaViewModel, baseMessage);
            // Fails at once if the text is null, before any length check.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "<this>");
            // only non-blank text is sent
            if (message.length() > 0 && !kotlin.text.StringsKt.isBlank(message)) {
                block.invoke(message);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
