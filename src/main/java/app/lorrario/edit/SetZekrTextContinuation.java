/*
 * Coroutine body that writes a piece of text into the zekr suggestion held in an
 * AddEditZekrViewModel's UI state flow. invoke builds a fresh instance through create and runs
 * invokeSuspend, which never suspends: it reads the current AddEditZekrUiState, builds a copy
 * whose ReminderSettings hold a SuggestionItemUi copied with this text, and publishes it.
 */
package app.lorrario.edit;

import com.prilavel.zekrCounter.ui.add.AddEditZekrViewModel;

import model.ReminderSettings;
import model.SuggestionItemUi;

public final class SetZekrTextContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AddEditZekrViewModel viewModel;
    public final String text;

    public SetZekrTextContinuation(AddEditZekrViewModel addEditZekrViewModel, String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = addEditZekrViewModel;
        this.text = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Copies the view model and text into the new instance bound to the given continuation;
        // the first argument is not used.
        return new SetZekrTextContinuation(this.viewModel, this.text, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetZekrTextContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow2;
        Object value;
        kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result.
        kotlin.ResultKt.throwOnFailure(obj);
        mutableStateFlow = this.viewModel.get_uiState();
        String str = this.text;
        AddEditZekrUiState addEditZekrUiState;
        ReminderSettings zekrTelralor;
        // compareAndSet stores the new state only if the flow still holds the value just read; if
        // another writer changed it in between, the loop rereads and rebuilds the copy, so that
        // writer's update is not overwritten.
        do {
            mutableStateFlow2 = (kotlinx.coroutines.flow.MutableStateFlow) mutableStateFlow;
            value = mutableStateFlow2.getValue();
            addEditZekrUiState = (AddEditZekrUiState) value;
            zekrTelralor = addEditZekrUiState.zekrTelralor;
        } while (!mutableStateFlow2.compareAndSet(value, AddEditZekrUiState.copy$default(addEditZekrUiState, ReminderSettings.copy$default(zekrTelralor, SuggestionItemUi.copy$default(zekrTelralor.zekr, null, str, false, 11), null, null, null, 125), null, null, false, false, false, false, null, null, false, 1022)));
        return kotlin.Unit.INSTANCE;
    }
}
