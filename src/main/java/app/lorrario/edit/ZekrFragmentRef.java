/*
 * Holds one final AddEditZekrFragment reference, set at construction and never reassigned.
 */
package app.lorrario.edit;

import com.prilavel.zekrCounter.ui.add.AddEditZekrFragment;

public final class ZekrFragmentRef {
    public final AddEditZekrFragment fragment;

    public ZekrFragmentRef(final AddEditZekrFragment fragment) {
        this.fragment = fragment;
    }
}
