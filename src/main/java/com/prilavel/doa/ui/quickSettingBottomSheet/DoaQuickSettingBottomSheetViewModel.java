/*
 * Holds the quick settings as one immutable QuickSettingUiState in LiveData and applies each user
 * action to DoaRepository's settings. Each mutator reads the current snapshot, writes the new
 * value through the repository or its SharedPreferences, then calls readDoaSettingUiState, which
 * builds a fresh snapshot from the repository and sets it. Guarded actions that fall outside their
 * range return without writing or setting anything. The per-page zalvolio choice is written
 * straight through and never enters the snapshot.
 */
package com.prilavel.doa.ui.quickSettingBottomSheet;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prilavel.base.mvvm.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import repository.DoaRepository;

public final class DoaQuickSettingBottomSheetViewModel extends BaseViewModel<DoaRepository> {
    private final DoaRepository doaRepository;
    private final LiveData<QuickSettingUiState> displaySettingUiState;
    /**
     * Backing holder for displaySettingUiState. Only this class sets values, while callers get the
     * same object typed as read-only LiveData.
     */
    private final MutableLiveData<QuickSettingUiState> _displaySettingUiState = new MutableLiveData<>();

    public DoaQuickSettingBottomSheetViewModel(Application application, DoaRepository doaRepository) {
        super(application);
        Intrinsics.checkNotNullParameter(doaRepository, "doaRepository");
        this.doaRepository = doaRepository;
        this.displaySettingUiState = this._displaySettingUiState;
        // Seeds the first snapshot, so the getValue() checks in the mutators below find a value
        // from construction onward.
        readDoaSettingUiState();
    }

    private final void readDoaSettingUiState() {
        // The repeat count is stored as its decimal string, so 5 becomes "5", and the counters
        // parse it back with Integer.parseInt.
        this._displaySettingUiState.setValue(new QuickSettingUiState(this.doaRepository.isNightMode(), this.doaRepository.getSettings().isShowTranslate(), this.doaRepository.getSettings().isRepeatSound(), String.valueOf(this.doaRepository.getSettings().getRepeatCount()), this.doaRepository.getSettings().getArabicFontSize()));
    }

    private final void setArabicFontSize(int fontSize) {
        // Accepts 14 to 114 inclusive. With the 2-unit zoom step, 112 + 2 = 114 is stored, while
        // 114 + 2 = 116 returns here with no write and no new snapshot.
        if (fontSize < 14 || fontSize > 114) {
            return;
        }
        this.doaRepository.getSettings().setArabicFontSize(fontSize);
        readDoaSettingUiState();
    }

    private final void setSoundRepeatCount(int count) {
        // There are no bounds here; the callers step by one only when the current count is above 2
        // or below 20.
        this.doaRepository.getSettings().setRepeatCount(count);
        readDoaSettingUiState();
    }

    public final void changeNightModeStatus() {
        QuickSettingUiState value = this._displaySettingUiState.getValue();
        Intrinsics.checkNotNull(value);
        // The new value is the negation of the snapshot, not of a fresh read from storage.
        boolean nightMode = value.nightModeStatus;
        SharedPreferences.Editor edit = this.doaRepository.getSettings().preferences.edit();
        edit.putBoolean("nightMode", !nightMode);
        // commit() writes synchronously, so the change is in place before readDoaSettingUiState
        // runs.
        edit.commit();
        readDoaSettingUiState();
    }

    public final void changeShowTranslateStatus() {
        QuickSettingUiState value = this._displaySettingUiState.getValue();
        Intrinsics.checkNotNull(value);
        boolean showTranslate = value.isTranslateActive;
        SharedPreferences.Editor edit = this.doaRepository.getSettings().preferences.edit();
        // Same flip-and-commit pattern as night mode, under the StatusShowTranslate key.
        edit.putBoolean("StatusShowTranslate", !showTranslate);
        edit.commit();
        readDoaSettingUiState();
    }

    public final void decreaseSoundRepeatCount() {
        QuickSettingUiState value = this._displaySettingUiState.getValue();
        Intrinsics.checkNotNull(value);
        int parseInt = Integer.parseInt(value.repeatCount);
        // The floor is 2: a count of 3 becomes 2, and at 2 nothing is written and no snapshot is
        // set.
        if (parseInt > 2) {
            setSoundRepeatCount(parseInt - 1);
        }
    }

    public final void increaseSoundRepeatCount() {
        QuickSettingUiState value = this._displaySettingUiState.getValue();
        Intrinsics.checkNotNull(value);
        int parseInt = Integer.parseInt(value.repeatCount);
        // The ceiling is 20: a count of 19 becomes 20, and at 20 the call does nothing.
        if (parseInt < 20) {
            setSoundRepeatCount(parseInt + 1);
        }
    }

    public final void manageZoomIn() {
        QuickSettingUiState value = this._displaySettingUiState.getValue();
        Intrinsics.checkNotNull(value);
        setArabicFontSize(value.arabicFontSize + 2);
    }

    public final void manageZoomOut() {
        QuickSettingUiState value = this._displaySettingUiState.getValue();
        Intrinsics.checkNotNull(value);
        // Mirrors manageZoomIn with a step of -2; at a size of 14 the result 12 is rejected.
        setArabicFontSize(value.arabicFontSize - 2);
    }

    /**
     * Writes the defaults directly through the settings, so the font sizes passed in are not held
     * to the 14 to 114 range used by zoom. Afterwards night mode is off, translation is shown,
     * repeat is off with a count of 2, and a single new snapshot is set.
     */
    public final void resetFactorySetting(int arabicFontSize, int translateFontSize) {
        DoaRepository doaRepository = this.doaRepository;
        doaRepository.getSettings().setArabicFontSize(arabicFontSize);
        doaRepository.getSettings().setTranslateFontSize(translateFontSize);
        SharedPreferences.Editor edit = doaRepository.getSettings().preferences.edit();
        edit.putBoolean("nightMode", false);
        edit.commit();
        SharedPreferences.Editor edit2 = doaRepository.getSettings().preferences.edit();
        edit2.putBoolean("StatusShowTranslate", true);
        edit2.commit();
        doaRepository.getSettings().setRepeatSound(false);
        doaRepository.getSettings().setRepeatCount(2);
        readDoaSettingUiState();
    }

    public final void setRepeatSoundStatus() {
        QuickSettingUiState value = this._displaySettingUiState.getValue();
        // Unlike the other mutators, this one tolerates a missing snapshot by treating it as
        // repeat off, so the first toggle turns repeat on.
        boolean repeatSound = value != null ? value.isRepeatSoundActive : false;
        this.doaRepository.getSettings().setRepeatSound(!repeatSound);
        readDoaSettingUiState();
    }

    public final void changeZalvolioForPage(int zalvolioId, int pageNumber) {
        // The zalvolio is not in the snapshot, so there is no re-read and observers are not
        // notified.
        this.doaRepository.setZalvolioForPage(zalvolioId, pageNumber);
    }

    /**
     * Immutable snapshot of the sheet's settings; equals and hashCode cover all five fields.
     * LiveData still notifies its observers on every setValue, whether or not the new snapshot is
     * equal.
     */
    public static final class QuickSettingUiState {
        public final int arabicFontSize;
        public final boolean isRepeatSoundActive;
        public final boolean isTranslateActive;
        public final boolean nightModeStatus;
        public final String repeatCount;

        public QuickSettingUiState(boolean nightModeStatus, boolean isTranslateActive, boolean isRepeatSoundActive, String repeatCount, int arabicFontSize) {
            Intrinsics.checkNotNullParameter(repeatCount, "repeatCount");
            this.nightModeStatus = nightModeStatus;
            this.isTranslateActive = isTranslateActive;
            this.isRepeatSoundActive = isRepeatSoundActive;
            this.repeatCount = repeatCount;
            this.arabicFontSize = arabicFontSize;
        }

        @Override
        public int hashCode() {
            int nightMode = this.nightModeStatus ? 1 : 0;
            int result = nightMode * 31;
            int translate = this.isTranslateActive ? 1 : 0;
            result = (result + translate) * 31;
            int repeatSound = this.isRepeatSoundActive ? 1 : 0;
            result = (result + repeatSound) * 31;
            // Example: all flags false, repeatCount "2" (hash 50) and font size 20 give (0 + 50) *
            // 31 + 20 = 1570.
            return (result + this.repeatCount.hashCode()) * 31 + this.arabicFontSize;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("QuickSettingUiState(nightModeStatus=");
            builder.append(this.nightModeStatus);
            builder.append(", isTranslateActive=");
            builder.append(this.isTranslateActive);
            builder.append(", isRepeatSoundActive=");
            builder.append(this.isRepeatSoundActive);
            builder.append(", repeatCount=");
            builder.append(this.repeatCount);
            builder.append(", arabicFontSize=");
            return builder.append(this.arabicFontSize).append(')').toString();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof QuickSettingUiState)) {
                return false;
            }
            QuickSettingUiState quickSettingUiState = (QuickSettingUiState) obj;
            return this.nightModeStatus == quickSettingUiState.nightModeStatus && this.isTranslateActive == quickSettingUiState.isTranslateActive && this.isRepeatSoundActive == quickSettingUiState.isRepeatSoundActive && Intrinsics.areEqual(this.repeatCount, quickSettingUiState.repeatCount) && this.arabicFontSize == quickSettingUiState.arabicFontSize;
        }
    }

    public final LiveData<QuickSettingUiState> getDisplaySettingUiState() {
        return this.displaySettingUiState;
    }
}
