/*
 * Coroutine body that applies each emitted DisplaySettingUiState to the quick setting fragment.
 * create copies the lambda and stores the emitted value, invoke runs that copy at once, and
 * invokeSuspend reports a change when the state differs from the previous one, stores it on the
 * fragment and pushes it into the checkboxes, zoom display and seek bar.
 */
package fragment.viewmodel;

import com.prilavel.babonnaeim.databinding.FragmentQuickDisplaySettingBinding;
import com.prilavel.doa.ui.quicksetting.display.DisplayQuickSettingFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class UiStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object uiState;
    public final DisplayQuickSettingFragment fragment;

    public UiStateCollector(DisplayQuickSettingFragment displayQuickSettingFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = displayQuickSettingFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        UiStateCollector uiStateCollector = new UiStateCollector(this.fragment, completion);
        uiStateCollector.uiState = value;
        return uiStateCollector;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // A fresh instance is made per value, so emissions never share the uiState field;
        // invokeSuspend finishes without suspending and its result is replaced by Unit.
        UiStateCollector uiStateCollector = (UiStateCollector) create((DisplaySettingUiState) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        uiStateCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the coroutine was resumed with an exception result.
        kotlin.ResultKt.throwOnFailure(result);
        DisplaySettingUiState state = (DisplaySettingUiState) this.uiState;
        DisplayQuickSettingFragment fragment = this.fragment;
        // The first emission finds no stored state and only fills the views; later emissions
        // notify the listener only when the value actually differs.
        if (fragment.uiState != null && !kotlin.jvm.internal.Intrinsics.areEqual(state, fragment.getUiState())) {
            fragment.getDisplayQuickSettingListener().onDisplaySettingChanged();
        }
        fragment.setUiState(state);
        FragmentQuickDisplaySettingBinding binding = fragment.getBinding();
        binding.translateCb.setChecked(state.showTranslate);
        binding.nightModeCb.setChecked(state.nightMode);
        fragment.setZoomPercent(state);
        binding.translateCb.setChecked(state.showTranslate);
        // The seek bar shows the stored auto-scroll value inverted against 300
        int progress = 300 - state.autoScrollValue;
        // Example: autoScrollValue 100 gives progress 200, and 0 gives 300.
        binding.sbAutoScrollSpeed.setProgress(progress);
        return Unit.INSTANCE;
    }
}
