/*
 * Routes a click to one of two static handlers on the display quick setting fragment, chosen by
 * the id given at construction.
 */
package fragment.viewmodel;

import android.view.View;

import com.prilavel.doa.ui.quicksetting.display.DisplayQuickSettingFragment;

public final class QuickSettingClickListener implements View.OnClickListener {
    public final int id;

    public final DisplayQuickSettingFragment fragment;

    public QuickSettingClickListener(DisplayQuickSettingFragment displayQuickSettingFragment, int i) {
        this.id = i;
        this.fragment = displayQuickSettingFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Id 0 handles the night mode toggle; every other id is treated as the translate toggle.
        switch (this.id) {
            case 0:
                DisplayQuickSettingFragment.onNightModeClick(this.fragment, view);
                return;
            default:
                DisplayQuickSettingFragment.onTranslateClick(this.fragment, view);
                return;
        }
    }
}
