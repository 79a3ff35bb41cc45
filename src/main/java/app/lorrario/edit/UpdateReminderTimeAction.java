/*
 * Stores a picked time triple in the reminder time held by the view model's state flow, then asks
 * the view model to recompute its reminder state. If no reminder time exists yet, one is created
 * with a zero pair. The new snapshot also turns reminders on. The follow-up call runs only after
 * the compare-and-set loop has stored that snapshot.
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
import model.ReminderTime;
import values.IntPair;
import values.IntTriple;

public final class UpdateReminderTimeAction extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    /**
     * Becomes the first part of a new ReminderTime when the settings hold none.
     */
    public final IntTriple pickedTime;
    public final AddEditZekrViewModel viewModel;

    public UpdateReminderTimeAction(AddEditZekrViewModel addEditZekrViewModel, IntTriple intTriple, Continuation continuation) {
        super(2, continuation);
        this.viewModel = addEditZekrViewModel;
        this.pickedTime = intTriple;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance with the same view model and triple. The first argument is
        // ignored.
        return new UpdateReminderTimeAction(this.viewModel, this.pickedTime, continuation);
    }

    @Override
    public final Object invoke(Object obj, Continuation<? super Unit> obj2) {
        // The first argument must be a CoroutineScope or null, or the cast throws.
        return ((UpdateReminderTimeAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = this.viewModel._uiState;
        IntTriple intTriple = this.pickedTime;
        while (true) {
            Object value = mutableStateFlow.getValue();
            AddEditZekrUiState addEditZekrUiState = (AddEditZekrUiState) value;
            ReminderSettings r = addEditZekrUiState.zekrTelralor;
            ReminderTime reminderTime = r.reminderTime;
            // Mask 510 replaces the settings and sets isReminderEnabled to true, and keeps every
            // error flag and the suggestions. For example, with no time yet, the stored time
            // becomes ReminderTime(intTriple, IntPair(0, 0)).
            if (mutableStateFlow.compareAndSet(value, AddEditZekrUiState.copy$default(addEditZekrUiState, ReminderSettings.copy$default(r, null, null, null, reminderTime != null ? ReminderTime.copy$default(reminderTime, intTriple, null, 2) : new ReminderTime(intTriple, new IntPair(0, 0)), 111), null, null, false, false, false, false, null, null, true, 510)))
                break;
        }
        // This runs after the loop, so updateReminderState sees the snapshot just stored.
        this.viewModel.updateReminderState();
        return Unit.INSTANCE;
    }
}
