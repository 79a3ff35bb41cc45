/*
 * Coroutine body run for each emitted AddEditZekrUiState that renders the state into the add/edit
 * zekr screen's view binding. create stores the emitted state in the state field. invokeSuspend
 * then pushes title, text, intention and max count into their inputs, sets enablement, focus
 * order, error views and reminder state, and last handles the update-confirmation and
 * navigate-back callbacks. It mutates the fragment's isInitialization flag and each
 * CallbackHolder's flag, so a given holder triggers its action at most once across repeated
 * emissions.
 */
package app.lorrario.edit;

import android.text.Editable;
import android.text.InputFilter;
import android.view.View;
import android.widget.TextView;

import com.prilavel.babonnaeim.R;
import com.prilavel.babonnaeim.databinding.FragmentAddEditZekrBinding;
import com.prilavel.base.customview.customedittext.IranSansRegularEditText;
import com.prilavel.base.mvvm.CallbackHolder;
import com.prilavel.zekrCounter.ui.add.AddEditZekrFragment;

import zekr.ZekrCounterEvent;
import zekr.ReminderSettings;
import zekr.SuggestionItemUi;

public final class ZekrUiStateCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Set by create from the first argument of invoke; invokeSuspend reads it as the
     * AddEditZekrUiState to render.
     */
    public Object state;
    public final AddEditZekrFragment fragment;

    public ZekrUiStateCollector(AddEditZekrFragment addEditZekrFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = addEditZekrFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ZekrUiStateCollector zekrUiStateCollector = new ZekrUiStateCollector(this.fragment, continuation);
        zekrUiStateCollector.state = obj;
        return zekrUiStateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ZekrUiStateCollector) create((AddEditZekrUiState) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        AddEditZekrUiState addEditZekrUiState = (AddEditZekrUiState) this.state;
        AddEditZekrFragment addEditZekrFragment = this.fragment;
        final FragmentAddEditZekrBinding binding = addEditZekrFragment.getBinding();
        // In edit mode with a non-blank title, the length limit becomes max(40, title length): a
        // 55-character title gets 55 and a 12-character one 40, so a stored title longer than 40
        // is not truncated by the filter. Clearing isInitialization makes later states skip this,
        // while a blank title leaves the flag set so a later state can still apply it.
        if (addEditZekrFragment.isInitialization && addEditZekrFragment.isInEditMode() && !kotlin.text.StringsKt.isBlank(addEditZekrUiState.zekrTelralor.suggestion.title)) {
            binding.etZekrTitle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Math.max(40, addEditZekrUiState.zekrTelralor.suggestion.title.length()))});
            addEditZekrFragment.isInitialization = false;
        }
        addEditZekrFragment.updateSuggestionPopup(addEditZekrUiState);
        IranSansRegularEditText etZekrTitle = binding.etZekrTitle;
        okio.UiHelpers.setTextIfChanged(etZekrTitle, addEditZekrUiState.zekrTelralor.suggestion.title);
        IranSansRegularEditText etZekrText = binding.etZekrText;
        ReminderSettings zekrTelralor = addEditZekrUiState.zekrTelralor;
        okio.UiHelpers.setTextIfChanged(etZekrText, zekrTelralor.suggestion.text);
        SuggestionItemUi suggestion = zekrTelralor.suggestion;
        // When the text input is disabled, moving focus down from the title skips to the intention
        // input.
        etZekrText.setEnabled(!suggestion.isTextDisabled);
        binding.etZekrTitle.setNextFocusDownId(suggestion.isTextDisabled ? R.id.etZekrIntention : R.id.etZekrText);
        IranSansRegularEditText etZekrIntention = binding.etZekrIntention;
        okio.UiHelpers.setTextIfChanged(etZekrIntention, zekrTelralor.intention);
        IranSansRegularEditText etZekrMaxCount = binding.etZekrMaxCount;
        okio.UiHelpers.setTextIfChanged(etZekrMaxCount, zekrTelralor.maxCount);
        TextView textView = binding.tvZekrMaxCount;
        // Edit mode shows a string formatted with the current count; add mode shows a fixed
        // string.
        if (addEditZekrFragment.isInEditMode()) {
            textView.setText(addEditZekrFragment.getResources().getString(2131887427, zekrTelralor.count));
        } else {
            textView.setText(addEditZekrFragment.getResources().getString(2131887493));
        }
        boolean maxCountError = addEditZekrUiState.maxCountError;
        View tvZekrMaxCountHint = binding.tvZekrMaxCountHint;
        // 4 is View.INVISIBLE, so the hint keeps its space during an error, while the error view
        // switches between 0 (VISIBLE) and 8 (GONE).
        tvZekrMaxCountHint.setVisibility(maxCountError ? 4 : 0);
        View tvZekrMaxCountError = binding.tvZekrMaxCountError;
        tvZekrMaxCountError.setVisibility(maxCountError ? 0 : 8);
        binding.cbAddReminder.setChecked(addEditZekrUiState.isReminderEnabled);
        View view = binding.tilZekrTitle;
        boolean titleError = addEditZekrUiState.titleError;
        view.setBackgroundResource(addEditZekrFragment.getInputLayoutBackground(titleError));
        View tvZekrTitleError = binding.tvZekrTitleError;
        tvZekrTitleError.setVisibility(titleError ? 0 : 8);
        // Message choice: a null or blank title gets one string, a non-blank title longer than 40
        // characters gets another, and a non-blank title of at most 40 keeps whatever the error
        // view already shows.
        if (titleError) {
            Editable text = binding.etZekrTitle.getText();
            if (text != null && !kotlin.text.StringsKt.isBlank(text)) {
                if (String.valueOf(binding.etZekrTitle.getText()).length() > 40) {
                    binding.tvZekrTitleError.setText(addEditZekrFragment.getString(2131887500));
                }
            } else {
                binding.tvZekrTitleError.setText(addEditZekrFragment.getString(2131887501));
            }
        }
        addEditZekrFragment.setReminderState(binding, addEditZekrUiState);
        Object navigateBackContent = null;
        CallbackHolder showUpdateConfirmation = addEditZekrUiState.showUpdateConfirmation;
        // Reading the holder consumes it even when its target is null; then no dialog is shown,
        // now or on later emissions of that holder.
        if (showUpdateConfirmation != null) {
            Object updateContent;
            // the content is delivered only once
            if (showUpdateConfirmation.flag) {
                updateContent = null;
            } else {
                showUpdateConfirmation.flag = true;
                updateContent = showUpdateConfirmation.target;
            }
            if (updateContent != null) {
                addEditZekrFragment.showUpdateConfirmationDialog(suggestion.title);
            }
        }
        addEditZekrFragment.handleNotificationPermissionState(addEditZekrUiState);
        CallbackHolder navigateBack = addEditZekrUiState.navigateBack;
        // Same consume-once rule; navigateBackContent starts null, so a consumed holder skips
        // navigation. The shared view model gets EDITED or ADDED before back() leaves the screen.
        if (navigateBack != null) {
            if (!navigateBack.flag) {
                navigateBack.flag = true;
                navigateBackContent = navigateBack.target;
            }
            if (navigateBackContent != null) {
                if (addEditZekrFragment.isInEditMode()) {
                    addEditZekrFragment.getSharedViewModel().sendEvent(ZekrCounterEvent.EDITED);
                } else {
                    addEditZekrFragment.getSharedViewModel().sendEvent(ZekrCounterEvent.ADDED);
                }
                addEditZekrFragment.back();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
