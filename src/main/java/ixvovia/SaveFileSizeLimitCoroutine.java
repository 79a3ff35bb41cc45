package ixvovia;

import android.content.SharedPreferences;

import kotlinx.coroutines.CoroutineScope;
import network.ApiCallHandler;

import com.prilavel.ticket.ui.ticket_chat_screen.IxvoViaViewModel;

/**
 * Persists the file size limit under the key file_size_limitation.
 */
public final class SaveFileSizeLimitCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int fileSizeLimit;
    public final IxvoViaViewModel model;

    public SaveFileSizeLimitCoroutine(IxvoViaViewModel ixvoViaViewModel, int n, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.model = ixvoViaViewModel;
        this.fileSizeLimit = n;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        return new SaveFileSizeLimitCoroutine(this.model, this.fileSizeLimit, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        SaveFileSizeLimitCoroutine coroutine = (SaveFileSizeLimitCoroutine) this.create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj1);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        IxvoViaViewModel ixvoViaViewModel = this.model;
        // Requires the repository to be an ApiCallHandler whose owner yields AppPreferences; any
        // other repository fails the cast.
        SharedPreferences.Editor editor = ((ApiCallHandler) ixvoViaViewModel.ticketRepository).getRequestConfig().sharedPreferences.edit();
        editor.putInt("file_size_limitation", this.fileSizeLimit);
        // apply writes to disk in the background, but the new value can be read at once.
        editor.apply();
        return kotlin.Unit.INSTANCE;
    }
}
