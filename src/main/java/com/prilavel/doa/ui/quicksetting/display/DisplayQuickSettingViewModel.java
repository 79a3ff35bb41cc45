/*
 * Holds the display quick settings (Arabic font size, auto-scroll delay, night mode and
 * translation visibility) as a state flow backed by shared preferences. The constructor loads the
 * stored values at once. Every change method writes the new value to preferences first and then
 * refreshes the flow, so the flow reflects what is stored. The toggle and zoom methods work out
 * the new value from the current flow value, so they rely on the flow having been refreshed after
 * the last write.
 */
package com.prilavel.doa.ui.quicksetting.display;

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

import fragment.viewmodel.DisplaySettingUiState;

@HiltViewModel
public final class DisplayQuickSettingViewModel extends BaseViewModel<ZalvolioDataStore> {

    private final ZalvolioDataStore doaRepository;
    /**
     * This is a placeholder state; the constructor's readDoaSettingUiState call replaces it before
     * any caller can get the flow.
     */
    private final MutableStateFlow<DisplaySettingUiState> _displaySettingUiState = StateFlowKt.MutableStateFlow(new DisplaySettingUiState(34, 0, true, true));
    /**
     * This is a read-only view of the same flow, handed to observers so that only this class can
     * set values.
     */
    private final StateFlow<DisplaySettingUiState> displaySettingUiState;

    @Inject
    public DisplayQuickSettingViewModel(Application application, ZalvolioDataStore doaRepository) {
        super(application);

        this.doaRepository = doaRepository;

        this.displaySettingUiState = _displaySettingUiState;

        readDoaSettingUiState();
    }

    public final StateFlow<DisplaySettingUiState> getDisplaySettingUiState() {
        return this.displaySettingUiState;
    }

    /**
     * When a key is missing, these defaults apply: delay 15, night mode off and translation shown.
     */
    private final void readDoaSettingUiState() {
        (_displaySettingUiState).setValue(new DisplaySettingUiState(this.doaRepository.getPreference().getFontSizeArabi(), this.doaRepository.getPreference().sharedPreferences.getInt("Sleep", 15), this.doaRepository.getPreference().sharedPreferences.getBoolean("nightMode", false), this.doaRepository.getPreference().sharedPreferences.getBoolean("StatusShowTranslate", true)));
    }

    /**
     * Sizes outside 14..128 are ignored, with no write and no refresh. For example, zooming in
     * from 128 gives 130 and nothing changes, while 126 gives 128 and is stored.
     */
    private final void setArabicFontSize(int newSize) {
        if (newSize >= 14 && newSize <= 128) {
            PreferenceWriter.putInt(this.doaRepository.getPreference().sharedPreferences, "FontSizeArabi", newSize);
            readDoaSettingUiState();
        }
    }


    public final void changeAutoScrollSpeed(int speed) {
        // The stored value is 300 - speed: speed 100 stores 200 and speed 285 stores 15, so a
        // higher speed gives a smaller Sleep value.
        PreferenceWriter.putInt(this.doaRepository.getPreference().sharedPreferences, "Sleep", 300 - speed);
        MutableStateFlow stateFlow = _displaySettingUiState;
        Object previousValue;
        DisplaySettingUiState previousState;
        // retry until the stored speed is applied to an unchanged state
        do {
            // Only the Sleep field is read again from preferences; font size, night mode and
            // translation flag are copied from the state seen in this pass.
            previousValue = stateFlow.getValue();
            previousState = (DisplaySettingUiState) previousValue;
        } while (!stateFlow.compareAndSet(previousValue, new DisplaySettingUiState(previousState.fontSize, this.doaRepository.getPreference().sharedPreferences.getInt("Sleep", 15), previousState.nightMode, previousState.showTranslate)));
    }

    public final void changeNightModeStatus() {
        // The new flag is the inverse of the value in the flow, not of the stored preference.
        boolean nightModeStatus = !((DisplaySettingUiState) (_displaySettingUiState).getValue()).nightMode;
        PreferenceWriter.putBoolean(this.doaRepository.getPreference().sharedPreferences, "nightMode", nightModeStatus);
        readDoaSettingUiState();
    }

    public final void changeShowTranslateStatus() {
        boolean showTranslateStatus = !((DisplaySettingUiState) (_displaySettingUiState).getValue()).showTranslate;
        PreferenceWriter.putBoolean(this.doaRepository.getPreference().sharedPreferences, "StatusShowTranslate", showTranslateStatus);
        readDoaSettingUiState();
    }

    public final void manageZoomIn() {
        // Zoom moves in steps of 2; from 14, a zoom out gives 12, which setArabicFontSize rejects.
        int newSize = ((DisplaySettingUiState) (_displaySettingUiState).getValue()).fontSize + 2;
        setArabicFontSize(newSize);
    }

    public final void manageZoomOut() {
        int newSize = ((DisplaySettingUiState) (_displaySettingUiState).getValue()).fontSize - 2;
        setArabicFontSize(newSize);
    }

    /**
     * Restores the defaults: the Arabic and translation font sizes from the arguments, night mode
     * off, translation shown and delay 15. Each commit() writes synchronously before the next edit
     * starts, and the final refresh publishes the result. The translation size under "FontSize" is
     * not part of the flow state, so observers do not see it change.
     */
    public final void resetFactorySetting(int defaultArabic, int defaultTextView) {
        SharedPreferences.Editor arabicEditor = this.doaRepository.getPreference().sharedPreferences.edit();
        arabicEditor.putInt("FontSizeArabi", defaultArabic);
        arabicEditor.commit();
        SharedPreferences.Editor translateEditor = this.doaRepository.getPreference().sharedPreferences.edit();
        translateEditor.putInt("FontSize", defaultTextView);
        translateEditor.commit();
        SharedPreferences.Editor nightModeEditor = this.doaRepository.getPreference().sharedPreferences.edit();
        nightModeEditor.putBoolean("nightMode", false);
        nightModeEditor.commit();
        SharedPreferences.Editor showTranslateEditor = this.doaRepository.getPreference().sharedPreferences.edit();
        showTranslateEditor.putBoolean("StatusShowTranslate", true);
        showTranslateEditor.commit();
        PreferenceWriter.putInt(this.doaRepository.getPreference().sharedPreferences, "Sleep", 15);
        readDoaSettingUiState();
    }
}
