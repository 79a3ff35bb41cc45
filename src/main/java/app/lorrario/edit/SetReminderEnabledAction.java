/*
 * Turns the reminder on or off in the state flow owned by the add or edit view model. It reads the
 * current snapshot and keeps the settings' existing reminder time when enabling, or passes null
 * when disabling. It then stores a new snapshot in a compare-and-set loop that retries until no
 * other writer has changed the state in between.
 */
package app.lorrario.edit;

import com.prilavel.zekrCounter.ui.add.AddEditZekrViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import model.ReminderSettings;
import model.ReminderTime;

public final class SetReminderEnabledAction extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    /**
     * The target state. false also discards any reminder time held in the settings.
     */
    public final boolean enabled;
    public final AddEditZekrViewModel viewModel;

    public SetReminderEnabledAction(AddEditZekrViewModel addEditZekrViewModel, boolean enabled, Continuation continuation) {
        super(2, continuation);
        this.viewModel = addEditZekrViewModel;
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // Copies the captured view model and flag into a fresh instance. The first argument is not
        // kept.
        return new SetReminderEnabledAction(this.viewModel, this.enabled, continuation);
    }

    @Override
    public final Object invoke(Object obj, Continuation<? super Unit> obj2) {
        // The first argument must be a CoroutineScope or null, or the cast throws. The new
        // instance is then started with Unit.
        return ((SetReminderEnabledAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure. With the Unit passed by invoke, it
        // returns normally.
        ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = this.viewModel._uiState;
        boolean enabled = this.enabled;
        while (true) {
            // The state is reread on every pass, so a retry builds on the newest snapshot.
            Object value = mutableStateFlow.getValue();
            AddEditZekrUiState addEditZekrUiState = (AddEditZekrUiState) value;
            ReminderSettings reminderSettings = addEditZekrUiState.zekrTelralor;
            ReminderTime reminderTime = enabled ? reminderSettings.reminderTime : null;
            // Mask 492 replaces zekrTelralor, empties suggestedZekrs, clears emptyReminderError and
            // sets isReminderEnabled. Other flags stay, and unlike the time actions this one does
            // not call updateReminderState.
            if (mutableStateFlow.compareAndSet(value, AddEditZekrUiState.copy$default(addEditZekrUiState, ReminderSettings.copy$default(reminderSettings, null, null, null, reminderTime, 111), EmptyList.INSTANCE, null, false, false, false, false, null, null, enabled, 492)))
                return Unit.INSTANCE;
        }
    }
}
