/*
 * Builds a sound quick-setting fragment that carries three int arguments in its Bundle. The key
 * strings must match those the fragment reads. pageNumber and pageSoundNumber are passed through
 * unchecked; only currentZalvolio is clamped.
 */
package app.sound2;

import android.os.Bundle;

import com.prilavel.doa.ui.quicksetting.sound.SoundQuickSettingFragment;

public final class SoundQuickSettingFactory {
    public static SoundQuickSettingFragment create(int pageNumber, int pageSoundNumber, int currentZalvolio) {
        SoundQuickSettingFragment fragment = new SoundQuickSettingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pageNumber", pageNumber);
        bundle.putInt("pageSoundNumber", pageSoundNumber);
        // A negative currentZalvolio is stored as 0, so the fragment never reads a value below 0.
        if (currentZalvolio < 0) {
            currentZalvolio = 0;
        }
        bundle.putInt("currentZalvolio", currentZalvolio);
        fragment.setArguments(bundle);
        return fragment;
    }
}
