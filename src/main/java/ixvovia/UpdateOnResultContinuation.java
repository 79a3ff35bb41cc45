/*
 * Continuation object for updateOnResultReady: invokeSuspend saves the incoming result and flag,
 * then calls that method again with this object.
 */
package ixvovia;

import java.io.File;

import app.chat.message.BaseMessage;

import com.prilavel.ticket.ui.ticket_chat_screen.IxvoViaViewModel;

public final class UpdateOnResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public File file;
    public BaseMessage pendingMessage;
    public int stateFlags;
    public Object result;
    public IxvoViaViewModel model;
    public final IxvoViaViewModel viewModel;

    public UpdateOnResultContinuation(IxvoViaViewModel ixvoViaViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = ixvoViaViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets only the sign bit and keeps the lower bits, e.g. 2
        // becomes 0x80000002.
        this.stateFlags |= Integer.MIN_VALUE;
        // Both data arguments are null here; only this continuation is passed along.
        return this.viewModel.updateOnResultReady(null, null, this);
    }
}
