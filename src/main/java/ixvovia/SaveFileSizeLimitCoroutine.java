package ixvovia;

import android.content.SharedPreferences;

import coroutines.w_2;

import network.ApiCallHandler;

import com.prilavel.ticket.ui.ticket_chat_screen.IxvoViaViewModel;

/**
 * Persists the file size limit under the key file_size_limitation.
 */
public final class SaveFileSizeLimitCoroutine extends oe.i implements ue.p_2 {
    public final int fileSizeLimit;
    public final IxvoViaViewModel model;

    public SaveFileSizeLimitCoroutine(IxvoViaViewModel ixvoViaViewModel, int n, me.f_2 continuation2) {
        super(2, continuation2);
        this.model = ixvoViaViewModel;
        this.fileSizeLimit = n;
    }

    @Override
    public final me.f_2 create(Object obj, me.f_2 continuation2) {
        return new SaveFileSizeLimitCoroutine(this.model, this.fileSizeLimit, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        SaveFileSizeLimitCoroutine coroutine = (SaveFileSizeLimitCoroutine) this.create((w_2) obj, (me.f_2) obj1);
        je.o_2 unit = je.o_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ne.a_2 coroutineSingletons = ne.a_2.COROUTINE_SUSPENDED;
        x2.a_2.l(obj);
        IxvoViaViewModel ixvoViaViewModel = this.model;
        // Requires the repository to be an ApiCallHandler whose owner yields AppPreferences; any
        // other repository fails the cast.
        SharedPreferences.Editor editor = ((ApiCallHandler) ixvoViaViewModel.ticketRepository).getRequestConfig().prefs.edit();
        editor.putInt("file_size_limitation", this.fileSizeLimit);
        // apply writes to disk in the background, but the new value can be read at once.
        editor.apply();
        return je.o_2.a;
    }
}
