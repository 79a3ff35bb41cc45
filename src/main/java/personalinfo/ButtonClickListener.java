/*
 * Routes a click to one of nine static PersonalInfoFragment handlers, chosen by the index fixed at
 * construction, passing along the fragment and the clicked view, so one listener class serves
 * every button on the form.
 */
package personalinfo;

import android.view.View;

import com.prilavel.personalInfo.ui.PersonalInfoFragment;

public final class ButtonClickListener implements View.OnClickListener {

    public final int buttonIndex;
    public final PersonalInfoFragment fragment;

    public ButtonClickListener(PersonalInfoFragment fragment, int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Indexes 0 to 7 each map to one handler: collapse info, retry, state, city, submit,
        // username, education, gender. Any other value, such as 8, 42 or -1, falls to the birth
        // date handler.
        switch (buttonIndex) {
            case 0:
                PersonalInfoFragment.onCollapseInformationClick(fragment, view);
                break;
            case 1:
                PersonalInfoFragment.onRetryClick(fragment, view);
                break;
            case 2:
                PersonalInfoFragment.onStateSectionClick(fragment, view);
                break;
            case 3:
                PersonalInfoFragment.onCitySectionClick(fragment, view);
                break;
            case 4:
                PersonalInfoFragment.onSubmitClick(fragment, view);
                break;
            case 5:
                PersonalInfoFragment.onUsernameSectionClick(fragment, view);
                break;
            case 6:
                PersonalInfoFragment.onEducationSectionClick(fragment, view);
                break;
            case 7:
                PersonalInfoFragment.onGenderSectionClick(fragment, view);
                break;
            default:
                PersonalInfoFragment.onBirthDateSectionClick(fragment, view);
                break;
        }
    }
}
