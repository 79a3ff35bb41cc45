/*
 * Forwards user drags of the auto-scroll seek bar to the fragment's view model, then tells the
 * fragment's listener that a display setting changed.
 */
package fragment.viewmodel;

import android.widget.SeekBar;

import com.prilavel.doa.ui.quicksetting.display.DisplayQuickSettingFragment;

public final class AutoScrollSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final DisplayQuickSettingFragment fragment;

    public AutoScrollSeekListener(DisplayQuickSettingFragment displayQuickSettingFragment) {
        this.fragment = displayQuickSettingFragment;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes made in code, such as the setProgress in UiStateCollector, arrive with fromUser
        // false and are skipped, so restoring the bar never reports a change.
        if (fromUser) {
            DisplayQuickSettingFragment displayQuickSettingFragment = this.fragment;
            displayQuickSettingFragment.getDisplayQuickSettingViewModel().changeAutoScrollSpeed(progress);
            displayQuickSettingFragment.getDisplayQuickSettingListener().onDisplaySettingChanged();
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
