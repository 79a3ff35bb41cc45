/*
 * Coroutine body that takes a state and a continuation. invoke builds a fresh instance holding the
 * state, then runs invokeSuspend at once. invokeSuspend passes the state to fragment.updateUi and
 * returns Unit without ever suspending. The cast in invoke means any value other than a
 * SoundSettingsUiState throws ClassCastException.
 */
package app.sound2;

import com.prilavel.doa.ui.quicksetting.sound.SoundQuickSettingFragment;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

// Forwards each emitted ui state to the fragment.
public final class SoundUiStateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SoundQuickSettingFragment fragment;

    public SoundUiStateLambda(SoundQuickSettingFragment soundQuickSettingFragment, Continuation continuation) {
        // The arity of 2 counts the state and the continuation.
        super(2, continuation);
        this.fragment = soundQuickSettingFragment;
    }

    @Override
    public final Continuation create(Object state, Continuation continuation) {
        // Each call gets its own instance, so separate emissions never share the uiState field.
        SoundUiStateLambda soundUiStateLambda = new SoundUiStateLambda(this.fragment, continuation);
        soundUiStateLambda.uiState = state;
        return soundUiStateLambda;
    }

    @Override
    public final Object invoke(Object state, Object continuation) {
        SoundUiStateLambda soundUiStateLambda = (SoundUiStateLambda) create((SoundSettingsUiState) state, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        soundUiStateLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the result carries a failure; invoke passes Unit, so this check always
        // passes on that path.
        ResultKt.throwOnFailure(result);
        SoundSettingsUiState uiState = (SoundSettingsUiState) this.uiState;
        this.fragment.updateUi(uiState);
        return Unit.INSTANCE;
    }

    public Object uiState;
}
