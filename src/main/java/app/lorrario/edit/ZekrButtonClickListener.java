/*
 * One click listener class serves several buttons of AddEditZekrFragment, with an int action code
 * choosing which static fragment handler receives the fragment and the clicked view.
 */
package app.lorrario.edit;

import android.view.View;

import com.prilavel.zekrCounter.ui.add.AddEditZekrFragment;

public final class ZekrButtonClickListener implements View.OnClickListener {
    public final AddEditZekrFragment fragment;
    public final int action;

    public ZekrButtonClickListener(final AddEditZekrFragment fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        // Codes 0 to 3 go to confirm, notification permission, close and suggestion; any other
        // code, e.g. 4 or -1, falls to onReminderTimeClick.
        switch (this.action) {
            case 0:
                AddEditZekrFragment.onConfirmClick(this.fragment, view);
                return;
            case 1:
                AddEditZekrFragment.onNotificationPermissionClick(this.fragment, view);
                return;
            case 2:
                AddEditZekrFragment.onCloseClick(this.fragment, view);
                return;
            case 3:
                AddEditZekrFragment.onSuggestionClick(this.fragment, view);
                return;
            default:
                AddEditZekrFragment.onReminderTimeClick(this.fragment, view);
                return;
        }
    }
}
