package ixvovia;

import java.io.File;

import coroutines.w_2;

import app.chat.message.BaseMessage;
import app.chat.message.UserFileMessage;
import app.chat.message.UserMessage;

import com.prilavel.ticket.ui.ticket_chat_screen.IxvoViaViewModel;

/**
 * Shows a pending outgoing message. File messages go through createFileMessage, and text goes
 * through a send block.
 */
public final class SendNewMessageCoroutine extends oe.i implements ue.p_2 {
    public final File file;
    public final BaseMessage pendingMessage;
    public final IxvoViaViewModel model;

    public SendNewMessageCoroutine(IxvoViaViewModel ixvoViaViewModel, BaseMessage baseMessage, File file, me.f_2 continuation2) {
        super(2, continuation2);
        this.model = ixvoViaViewModel;
        this.pendingMessage = baseMessage;
        this.file = file;
    }

    @Override
    public final me.f_2 create(Object obj, me.f_2 continuation2) {
        return new SendNewMessageCoroutine(this.model, this.pendingMessage, this.file, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        SendNewMessageCoroutine coroutine = (SendNewMessageCoroutine) this.create((w_2) obj, (me.f_2) obj1);
        je.o_2 unit = je.o_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ne.a_2 coroutineSingletons = ne.a_2.COROUTINE_SUSPENDED;
        x2.a_2.l(obj);
        IxvoViaViewModel ixvoViaViewModel = this.model;
        // Set before either branch runs, even when nothing ends up being shown.
        ixvoViaViewModel.isInEditMode = true;
        BaseMessage baseMessage = this.pendingMessage;
        if (baseMessage instanceof UserFileMessage) {
            File file = this.file;
            // A file message with no file is skipped without any error.
            if (file != null) {
                ixvoViaViewModel._newMessages.setValue(ixvoViaViewModel.createFileMessage(file, (UserFileMessage) baseMessage, ((UserFileMessage) baseMessage).status3));
            }
        } else if (baseMessage instanceof UserMessage) {
            String message = ((UserMessage) baseMessage).message3;
            BaseMessage baseMessage2 = this.pendingMessage;
            ue.l_2 block = new com.prilavel.search.adapter.SearchMoreItemListener(2, ixvoViaViewModel, baseMessage2);
            qe.b_2.i(message, "<this>");
            // only non-blank text is sent
            if (message.length() > 0 && !bf.i.J(message)) {
                block.invoke(message);
            }
        }
        return je.o_2.a;
    }
}
