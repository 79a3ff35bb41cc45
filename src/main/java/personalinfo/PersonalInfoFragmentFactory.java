/*
 * Builds a new PersonalInfoFragment whose arguments bundle holds a single boolean.
 */
package personalinfo;

import android.os.Bundle;

import com.prilavel.personalInfo.ui.PersonalInfoFragment;

public final class PersonalInfoFragmentFactory {

    public static PersonalInfoFragment newInstance(boolean fromSettings) {
        PersonalInfoFragment fragment = new PersonalInfoFragment();
        Bundle bundle = new Bundle();
        // Stored under check_permission_key; reading it back needs that exact key.
        bundle.putBoolean("check_permission_key", fromSettings);
        fragment.setArguments(bundle);
        return fragment;
    }

}
