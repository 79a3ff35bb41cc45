/*
 * Holds the sound quick settings, a repeat count and a repeat on/off flag, as a state flow backed
 * by shared preferences. The constructor loads the stored values. Each change writes to
 * preferences first and then reads them back into the flow, so observers see what is stored. The
 * count and flag changes take their new value from the current flow value. Page selection is
 * passed straight to the data store and does not touch the flow.
 */
package com.prilavel.doa.ui.quicksetting.sound;

import android.app.Application;
import android.content.SharedPreferences;

import com.prilavel.base.mvvm.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import e.PreferenceWriter;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import javax.inject.Inject;

import app.zalvolio.data.ZalvolioDataStore;

import app.sound2.SoundSettingsUiState;

@HiltViewModel
public final class SoundQuickSettingViewModel extends BaseViewModel<ZalvolioDataStore> {

    private final ZalvolioDataStore doaRepository;
    private final MutableStateFlow<SoundSettingsUiState> _displaySettingUiState;
    private final StateFlow<SoundSettingsUiState> displaySettingUiState;

    @Inject
    public SoundQuickSettingViewModel(Application application, ZalvolioDataStore doaRepository) {
        super(application);

        // This is a placeholder state (count 2, repeat off), replaced by the stored values when
        // the constructor calls readDoaSettingUiState.
        this._displaySettingUiState = StateFlowKt.MutableStateFlow(new SoundSettingsUiState(2, false));
        this.doaRepository = doaRepository;
        this.displaySettingUiState = this._displaySettingUiState;

        this.readDoaSettingUiState();
    }

    public final StateFlow<SoundSettingsUiState> getDisplaySettingUiState() {
        return this.displaySettingUiState;
    }

    private final void readDoaSettingUiState() {
        boolean repeatStatus = this.doaRepository.getPreference().sharedPreferences.getBoolean("spRepeat", false);
        // Missing keys default to count 2 and repeat off, the same values resetFactorySetting
        // writes.
        int repeatCount = this.doaRepository.getPreference().sharedPreferences.getInt("Reapet", 2);
        this._displaySettingUiState.setValue(new SoundSettingsUiState(repeatCount, repeatStatus));
    }

    private final void setSoundRepeatCount(int count) {
        PreferenceWriter.putInt(this.doaRepository.getPreference().sharedPreferences, "Reapet", count);
        this.readDoaSettingUiState();
    }

    public final void decreaseSoundRepeatCount() {
        int currentCount = ((SoundSettingsUiState) this._displaySettingUiState.getValue()).repeatCount;
        // The count cannot go below 2: decreasing from 2 changes nothing, while 3 becomes 2 and is
        // stored.
        if (currentCount > 2) {
            currentCount += -1;
            this.setSoundRepeatCount(currentCount);
        }
    }

    public final void increaseSoundRepeatCount() {
        int currentCount = ((SoundSettingsUiState) this._displaySettingUiState.getValue()).repeatCount;
        // The count cannot go above 20: increasing from 20 changes nothing, while 19 becomes 20
        // and is stored.
        if (currentCount < 20) {
            currentCount++;
            this.setSoundRepeatCount(currentCount);
        }

    }

    public final void setRepeatSoundStatus() {
        // This inverts the flag held in the flow, not the stored preference, and then stores the
        // result.
        boolean repeatStatus = !((SoundSettingsUiState) this._displaySettingUiState.getValue()).repeatStatus;
        PreferenceWriter.putBoolean(this.doaRepository.getPreference().sharedPreferences, "spRepeat", repeatStatus);
        this.readDoaSettingUiState();
    }

    public final void changeZalvolioForPage(int pageNumber, int zalvolioId) {
        this.doaRepository.saveSelectedPage(pageNumber, zalvolioId);
    }

    public final void resetFactorySetting() {
        // commit() writes synchronously, so the flag is stored before the count, and the final
        // refresh reads both reset values.
        SharedPreferences.Editor editor = this.doaRepository.getPreference().sharedPreferences.edit();
        editor.putBoolean("spRepeat", false);
        editor.commit();
        PreferenceWriter.putInt(this.doaRepository.getPreference().sharedPreferences, "Reapet", 2);
        this.readDoaSettingUiState();
    }
}
