/*
 * Coroutine body that writes new text into the ReminderSettings of an AddEditZekrViewModel's UI
 * state. Each run reads the current AddEditZekrUiState, builds a copy through
 * ReminderSettings.copy$default and AddEditZekrUiState.copy$default, and publishes it atomically,
 * completing without suspending.
 */
package app.lorrario.edit;

import com.prilavel.zekrCounter.ui.add.AddEditZekrViewModel;

import model.ReminderSettings;

public final class SetZekrTitleContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AddEditZekrViewModel viewModel;
    public final String text;

    public SetZekrTitleContinuation(AddEditZekrViewModel addEditZekrViewModel, String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = addEditZekrViewModel;
        this.text = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // New instance per invocation, sharing the same view model and text but bound to the given
        // continuation.
        return new SetZekrTitleContinuation(this.viewModel, this.text, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The CoroutineScope argument is only cast; the body never reads it.
        return ((SetZekrTitleContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow2;
        Object value;
        kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        mutableStateFlow = this.viewModel.get_uiState();
        String str = this.text;
        AddEditZekrUiState addEditZekrUiState;
        // Read, copy and compareAndSet loop: a change to the flow between getValue and
        // compareAndSet makes the swap fail, and the copy is rebuilt from the newer state.
        do {
            mutableStateFlow2 = (kotlinx.coroutines.flow.MutableStateFlow) mutableStateFlow;
            value = mutableStateFlow2.getValue();
            addEditZekrUiState = (AddEditZekrUiState) value;
        } while (!mutableStateFlow2.compareAndSet(value, AddEditZekrUiState.copy$default(addEditZekrUiState, ReminderSettings.copy$default(addEditZekrUiState.zekrTelralor, null, null, str, null, 119), null, null, false, false, false, false, null, null, false, 1022)));
        return kotlin.Unit.INSTANCE;
    }
}
