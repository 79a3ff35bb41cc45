/*
 * Dialog listener for the personal info screen: confirm runs the given action only when
 * invokeOnConfirm is set, while cancel always sends a back press through the fragment's activity.
 */
package personalinfo;

import app.dialog.BehaviorDialogListener;
import com.prilavel.personalInfo.ui.PersonalInfoFragment;
import kotlin.jvm.functions.Function0;

public final class ConfirmDialogCallback implements BehaviorDialogListener {

    public final boolean invokeOnConfirm;
    public final Function0 onConfirm;
    public final PersonalInfoFragment fragment;

    public ConfirmDialogCallback(boolean invokeOnConfirm, Function0 onConfirm, PersonalInfoFragment fragment) {
        this.invokeOnConfirm = invokeOnConfirm;
        this.onConfirm = onConfirm;
        this.fragment = fragment;
    }

    @Override
    public void behaviorDialogConfirmPressed(int action) {
        if (invokeOnConfirm) {
            onConfirm.invoke();
        }
    }

    @Override
    public void behaviorDialogCancelPressed(boolean isAllowed) {
        // Runs whatever isAllowed holds; requireActivity throws IllegalStateException if the
        // fragment is not attached to an activity.
        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }
}
