/*
 * Holds the screen state for the zekr screens and drives navigation and one-shot events through
 * coroutines in viewModelScope. The constructor starts InitializeZekrsAction at once. handleIntent
 * reads a page number and passes it, along with the intent, to HandleIntentAction. Fragments to
 * show flow through a channel exposed as navigation. Events go into a state flow through
 * sendEvent.
 */
package com.prilavel.zekrCounter.ui.activity;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;

import androidx.lifecycle.ViewModelKt;

import app.reminder.ZekrRepository;

import com.prilavel.base.mvvm.BaseViewModel;
import com.prilavel.base.mvvm.CallbackHolder;

import app.telralor.TelralorRefreshUseCase;

import ec.HandleIntentAction;
import ec.InitializeZekrsAction;

import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import zekr.ZekrCounterEvent;

public final class ZekrViewModel extends BaseViewModel<ZekrRepository> {
    public static final String KEY_FRAGMENT = "page";
    public static final String KEY_ZEKR_TELRALOR_ID = "zekrTelralorId";
    public static final int LIST_FRAGMENT = 0;
    public static final int ADD_FRAGMENT = 1;
    public static final int ARCHIVE_FRAGMENT = 2;
    public static final int COUNTER_FRAGMENT = 3;
    public final Channel<androidx.fragment.app.Fragment> _navigation;
    private final TelralorRefreshUseCase addDefaultZekrUseCase;
    private final Flow<androidx.fragment.app.Fragment> navigation;
    private final MutableStateFlow _event;
    private final StateFlow event;

    public ZekrViewModel(Application application, TelralorRefreshUseCase addDefaultZekrUseCase) {
        super(application);
        this.addDefaultZekrUseCase = addDefaultZekrUseCase;
        // Senders suspend when the channel's buffer is full. The channel neither drops items nor
        // throws.
        this._navigation = ChannelKt.Channel(-2, BufferOverflow.SUSPEND, null);
        // With receiveAsFlow, each fragment sent goes to exactly one collector, even when several
        // are collecting.
        this.navigation = FlowKt.receiveAsFlow(this._navigation);
        // Starts at null, so collectors must handle the state before any event is sent.
        this._event = StateFlowKt.MutableStateFlow(null);
        this.event = this._event;
        // The launch runs on every construction of this view model, so a new instance starts
        // initialization again.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new InitializeZekrsAction(this, null));
    }

    public final TelralorRefreshUseCase getAddDefaultZekrUseCase() {
        return addDefaultZekrUseCase;
    }

    public final StateFlow getEvent() {
        return this.event;
    }

    public final Flow<androidx.fragment.app.Fragment> getNavigation() {
        return this.navigation;
    }

    public final void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        Uri data = intent.getData();
        int page;
        String uri;
        Integer parsedPage;
        // The page number in a deep link follows the "=" sign; otherwise it comes from the extras
        if (data != null && (uri = data.toString()) != null
                && (parsedPage = StringsKt.toIntOrNull(StringsKt.substringAfter(uri, "=", "0"))) != null) {
            page = parsedPage;
        } else {
            BaseBundle bundle = intent.getExtras();
            page = bundle != null ? bundle.getInt("page", 0) : 0;
        }

        BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new HandleIntentAction(this, page, intent, null));
    }

    public final void sendEvent(ZekrCounterEvent event) {
        MutableStateFlow stateFlow = this._event;
        Object value;
        // Each call stores a fresh CallbackHolder, whatever the current value is. The
        // compare-and-set loop retries only if another thread changed the value between the read
        // and the write.
        do {
            value = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value, new CallbackHolder(event)));
    }
}
