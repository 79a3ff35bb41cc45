/*
 * Watches one text field of the personal info form, selected by fieldIndex, and updates the form's
 * error hints and submit button. The before and on change callbacks only null-check input for
 * field 0; all real work happens in afterTextChanged.
 */
package personalinfo;

import android.text.Editable;
import android.text.TextWatcher;

import com.prilavel.personalInfo.ui.PersonalInfoFragment;
import kotlin.jvm.internal.Intrinsics;

import com.prilavel.babonnaeim.R;
public final class PersonalInfoTextWatcher implements TextWatcher {

    public final int fieldIndex;
    public final PersonalInfoFragment fragment;

    public PersonalInfoTextWatcher(PersonalInfoFragment fragment, int fieldIndex) {
        this.fieldIndex = fieldIndex;
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        if (fieldIndex == 0) {
            Intrinsics.checkNotNullParameter(charSequence, "charSequence");
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (fieldIndex == 0) {
            Intrinsics.checkNotNullParameter(charSequence, "charSequence");
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        switch (fieldIndex) {
            case 0: {
                Intrinsics.checkNotNullParameter(editable, "editable");
                // Length counts every character, spaces included. Example: "Al" has length 2, so
                // the error shows and submit is disabled; "Ali" passes and turns the error off.
                boolean isValidLength = editable.toString().length() >= 3;
                fragment.getBinding().tilNameAndLastName.setErrorEnabled(!isValidLength);
                if (!isValidLength) {
                    // string resource: alert asking the user to enter a name
                    fragment.getBinding().tilNameAndLastName.setError(fragment.getString(R.string.enter_name_alert));
                }
                // Runs on every edit, so the button tracks the latest text.
                fragment.updateSubmitButtonStatus(isValidLength);
                break;
            }
            case 1: {
                // Any non-empty text clears the state field's error; empty text leaves it as it
                // was.
                if (String.valueOf(editable).length() > 0) {
                    fragment.getBinding().tilState.setError("");
                }
                break;
            }
            default:
                // Any index other than 0 and 1 clears the name field's error once trimmed text is
                // non-empty, so whitespace alone does not.
                if (String.valueOf(editable).trim().length() > 0) {
                    fragment.getBinding().tilNameAndLastName.setError("");
                }
                break;
        }
    }
}
