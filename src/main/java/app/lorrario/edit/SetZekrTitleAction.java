/*
 * Writes a new title into the settings held by the view model's state flow. It copies the current
 * settings with the given title and swaps in a snapshot that replaces only those settings. The
 * compare-and-set is retried until it succeeds against the latest value.
 */
package app.lorrario.edit;

import com.prilavel.zekrCounter.ui.add.AddEditZekrViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import model.ReminderSettings;

public final class SetZekrTitleAction extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    /**
     * Passed unchanged into the settings copy. Nothing here trims or checks it.
     */
    public final String title;
    public final AddEditZekrViewModel viewModel;

    public SetZekrTitleAction(AddEditZekrViewModel addEditZekrViewModel, String title, Continuation continuation) {
        super(2, continuation);
        this.viewModel = addEditZekrViewModel;
        this.title = title;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance with the same view model and title. The first argument is
        // ignored.
        return new SetZekrTitleAction(this.viewModel, this.title, continuation);
    }

    @Override
    public final Object invoke(Object obj, Continuation<? super Unit> obj2) {
        // The first argument must be a CoroutineScope or null, or the cast throws. The new
        // instance is then started with Unit.
        return ((SetZekrTitleAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure. With the Unit passed by invoke, it
        // returns normally.
        ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = this.viewModel._uiState;
        String title = this.title;
        while (true) {
            // Read fresh on each pass, so a concurrent update is not overwritten by a stale copy.
            Object value = mutableStateFlow.getValue();
            AddEditZekrUiState addEditZekrUiState = (AddEditZekrUiState) value;
            // Mask 1022 replaces only zekrTelralor. titleError and the other flags keep their current
            // values, so an existing title error is not cleared here.
            if (mutableStateFlow.compareAndSet(value, AddEditZekrUiState.copy$default(addEditZekrUiState, ReminderSettings.copy$default(addEditZekrUiState.zekrTelralor, null, title, null, null, 123), null, null, false, false, false, false, null, null, false, 1022)))
                return Unit.INSTANCE;
        }
    }
}
