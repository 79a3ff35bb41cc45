/*
 * TextWatcher for AddEditZekrFragment inputs that acts only in onTextChanged, wrapping the new
 * text and a code in a ZekrTextChangedAction handed to the fragment's runDebounced.
 */
package app.lorrario.edit;

import android.text.Editable;
import android.text.TextWatcher;

import com.prilavel.zekrCounter.ui.add.AddEditZekrFragment;

public final class ZekrTextWatcher implements TextWatcher {
    public final AddEditZekrFragment fragment;
    public final int action;

    public ZekrTextWatcher(final AddEditZekrFragment fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
    }

    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
    }

    @Override
    public final void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
        // Codes 0 and 1 pass through unchanged, and every other value, e.g. 7, is sent as 2. The
        // start, before and count arguments are ignored.
        switch (this.action) {
            case 0:
                this.fragment.runDebounced(new ZekrTextChangedAction(this.fragment, charSequence, 0));
                return;
            case 1:
                this.fragment.runDebounced(new ZekrTextChangedAction(this.fragment, charSequence, 1));
                return;
            default:
                this.fragment.runDebounced(new ZekrTextChangedAction(this.fragment, charSequence, 2));
                return;
        }
    }
}
