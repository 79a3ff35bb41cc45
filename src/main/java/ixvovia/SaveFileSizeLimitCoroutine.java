/*
 * Coroutine body that writes a file size limit under "file_size_limitation" in the shared
 * preferences reached through the view model's repository. create copies the captured model and
 * limit into a fresh instance bound to completion. invoke builds that instance, runs invokeSuspend
 * once and returns Unit. The body never suspends. The repository must be an ApiCallHandler whose
 * owner is the lazy AppPreferences, or the casts fail.
 */
package ixvovia;

import android.content.SharedPreferences;

import kotlinx.coroutines.CoroutineScope;
import network.ApiCallHandler;

import com.prilavel.ticket.ui.ticket_chat_screen.IxvoViaViewModel;

public final class SaveFileSizeLimitCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int fileSizeLimit;
    public final IxvoViaViewModel model;

    public SaveFileSizeLimitCoroutine(IxvoViaViewModel ixvoViaViewModel, int fileSizeLimit, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.model = ixvoViaViewModel;
        this.fileSizeLimit = fileSizeLimit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new SaveFileSizeLimitCoroutine(this.model, this.fileSizeLimit, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SaveFileSizeLimitCoroutine coroutine = (SaveFileSizeLimitCoroutine) this.create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the exception if result holds a failure, before any write.
        kotlin.ResultKt.throwOnFailure(result);
        IxvoViaViewModel ixvoViaViewModel = this.model;
        SharedPreferences.Editor editor = ((ApiCallHandler) ixvoViaViewModel.ticketRepository).getRequestConfig().sharedPreferences.edit();
        editor.putInt("file_size_limitation", this.fileSizeLimit);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
        return kotlin.Unit.INSTANCE;
    }
}
