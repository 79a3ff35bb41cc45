/*
 * Dialog listener that sends a back press through the fragment's activity on confirm when
 * popOnConfirm is set, and ignores cancel.
 */
package personalinfo;

import app.dialog.BehaviorDialogListener;
import com.prilavel.personalInfo.ui.PersonalInfoFragment;

public final class PopBackDialogCallback implements BehaviorDialogListener {

    public final boolean popOnConfirm;
    public final PersonalInfoFragment fragment;

    public PopBackDialogCallback(PersonalInfoFragment fragment, boolean popOnConfirm) {
        this.popOnConfirm = popOnConfirm;
        this.fragment = fragment;
    }

    @Override
    public void behaviorDialogConfirmPressed(int action) {
        // With popOnConfirm false, confirm has no effect, whatever the action value.
        if (popOnConfirm) {
            fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void behaviorDialogCancelPressed(boolean isAllowed) {
    }

}
