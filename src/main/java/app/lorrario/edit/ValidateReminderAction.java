/*
 * Recomputes the two reminder error flags in the view model's state. A time counts as missing only
 * when reminders are enabled and the settings hold none. The past-time flag comes from the view
 * model's isReminderTimeValid check. Both results are written together in one compare-and-set
 * update.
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

public final class ValidateReminderAction extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    public final AddEditZekrViewModel viewModel;

    public ValidateReminderAction(AddEditZekrViewModel addEditZekrViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = addEditZekrViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance with the same view model. The first argument is ignored.
        return new ValidateReminderAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Continuation<? super Unit> obj2) {
        return ((ValidateReminderAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A reminder is only required when reminders are enabled.
        boolean reminderProvided = !((AddEditZekrUiState) this.viewModel.getUiState().getValue()).isReminderEnabled || ((AddEditZekrUiState) this.viewModel.getUiState().getValue()).zekrTelralor.reminderTime != null;
        // reminderProvided is computed once, before the loop, from two reads of getUiState. A
        // retry reuses it even if the state changed in the meantime.
        MutableStateFlow mutableStateFlow = this.viewModel._uiState;
        while (true) {
            Object value = mutableStateFlow.getValue();
            // Mask 975 keeps everything except emptyReminderError and pastReminderError. For
            // example, enabled with no time gives reminderProvided false, so emptyReminderError
            // becomes true. isReminderTimeValid is called again on each retry.
            if (mutableStateFlow.compareAndSet(value, AddEditZekrUiState.copy$default((AddEditZekrUiState) value, null, null, null, false, !reminderProvided, !this.viewModel.isReminderTimeValid(), false, null, null, false, 975)))
                return Unit.INSTANCE;
        }
    }
}
