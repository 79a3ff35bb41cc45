/*
 * Holds one immutable snapshot of the add or edit screen: the reminder settings being edited, a
 * suggestion list, the last popup choice, four validation error flags, two callback holders and
 * whether a reminder is on. Nothing is changed in place. Each action class here reads the current
 * snapshot from the view model's state flow, derives a new one through copy$default with a
 * keep-mask, and swaps it in. Field-by-field equals and hashCode make two snapshots with the same
 * content count as equal.
 */
package app.lorrario.edit;

import com.prilavel.base.mvvm.CallbackHolder;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import model.ReminderSettings;
import model.ReminderTime;
import model.SuggestionItemUi;

public final class AddEditZekrUiState {
    /**
     * The settings under edit. It is never null after construction, and the title and time actions
     * replace it through copy$default.
     */
    public final ReminderSettings zekrTelralor;
    /**
     * A raw list of suggestions. The default state starts empty, and SetReminderEnabledAction
     * replaces it with the shared empty list.
     */
    public final List suggestedZekrs;
    public final String lastPopUpSelection;
    /**
     * SetReminderEnabledAction clears emptyReminderError. ValidateReminderAction sets
     * emptyReminderError and pastReminderError from its checks.
     */
    public final boolean titleError;
    public final boolean emptyReminderError;
    public final boolean pastReminderError;
    public final boolean maxCountError;
    /**
     * Both callback holders may be null. equals compares them with areEqual, and hashCode counts a
     * null as 0.
     */
    public final CallbackHolder showUpdateConfirmation;
    public final CallbackHolder navigateBack;
    /**
     * ValidateReminderAction reports a missing time only while this is true. Both time actions
     * force it to true.
     */
    public final boolean isReminderEnabled;

    /**
     * zekrTelralor and suggestedZekrs must be non-null, and a null fails here at once. The popup
     * selection and both callback holders may be null.
     */
    public AddEditZekrUiState(ReminderSettings zekrTelralor, List suggestedZekrs, String lastPopUpSelection, boolean titleError, boolean emptyReminderError, boolean pastReminderError, boolean maxCountError, CallbackHolder showUpdateConfirmation, CallbackHolder navigateBack, boolean isReminderEnabled) {
        Intrinsics.checkNotNullParameter(zekrTelralor, "zekrTelralor");
        Intrinsics.checkNotNullParameter(suggestedZekrs, "suggestedZekrs");
        this.zekrTelralor = zekrTelralor;
        this.suggestedZekrs = suggestedZekrs;
        this.lastPopUpSelection = lastPopUpSelection;
        this.titleError = titleError;
        this.emptyReminderError = emptyReminderError;
        this.pastReminderError = pastReminderError;
        this.maxCountError = maxCountError;
        this.showUpdateConfirmation = showUpdateConfirmation;
        this.navigateBack = navigateBack;
        this.isReminderEnabled = isReminderEnabled;
    }

    // Each set bit of mask keeps the current value of that field instead of the argument.
    public static AddEditZekrUiState copy$default(AddEditZekrUiState addEditZekrUiState, ReminderSettings reminderSettings, List list, String lastPopUpSelection, boolean titleError, boolean emptyReminderError, boolean pastReminderError, boolean maxCountError, CallbackHolder showUpdateConfirmation, CallbackHolder navigateBack, boolean isReminderEnabled, int mask) {
        // Bits follow field order: 1 zekrTelralor, 2 suggestedZekrs, 4 lastPopUpSelection, 8
        // titleError, 16 emptyReminderError, 32 pastReminderError, 64 maxCountError, 128
        // showUpdateConfirmation, 256 navigateBack, 512 isReminderEnabled. For example, 1022
        // replaces only zekrTelralor.
        ReminderSettings zekrTelralor = (mask & 1) != 0 ? addEditZekrUiState.zekrTelralor : reminderSettings;
        List suggestedZekrs = (mask & 2) != 0 ? addEditZekrUiState.suggestedZekrs : list;
        String newLastPopUpSelection = (mask & 4) != 0 ? addEditZekrUiState.lastPopUpSelection : lastPopUpSelection;
        boolean newTitleError = (mask & 8) != 0 ? addEditZekrUiState.titleError : titleError;
        boolean newEmptyReminderError = (mask & 16) != 0 ? addEditZekrUiState.emptyReminderError : emptyReminderError;
        boolean newPastReminderError = (mask & 32) != 0 ? addEditZekrUiState.pastReminderError : pastReminderError;
        boolean newMaxCountError = (mask & 64) != 0 ? addEditZekrUiState.maxCountError : maxCountError;
        CallbackHolder newShowUpdateConfirmation = (mask & 128) != 0 ? addEditZekrUiState.showUpdateConfirmation : showUpdateConfirmation;
        CallbackHolder newNavigateBack = (mask & 256) != 0 ? addEditZekrUiState.navigateBack : navigateBack;
        // With all ten bits set (1023), every field is kept, and the result equals the source
        // under equals.
        boolean newIsReminderEnabled = (mask & 512) != 0 ? addEditZekrUiState.isReminderEnabled : isReminderEnabled;
        // These checks run after masking. A null passed for a kept field is fine, but a null that
        // replaces zekrTelralor or suggestedZekrs throws.
        Intrinsics.checkNotNullParameter(zekrTelralor, "zekrTelralor");
        Intrinsics.checkNotNullParameter(suggestedZekrs, "suggestedZekrs");
        // The constructor repeats both null checks, so on this path they run twice on the same
        // values.
        return new AddEditZekrUiState(zekrTelralor, suggestedZekrs, newLastPopUpSelection, newTitleError, newEmptyReminderError, newPastReminderError, newMaxCountError, newShowUpdateConfirmation, newNavigateBack, newIsReminderEnabled);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(other instanceof AddEditZekrUiState)) {
            return false;
        }
        AddEditZekrUiState addEditZekrUiState = (AddEditZekrUiState) other;
        // Object fields go through areEqual, which treats two nulls as equal, and booleans are
        // compared directly. The fields are checked in declaration order.
        return Intrinsics.areEqual(this.zekrTelralor, addEditZekrUiState.zekrTelralor) && Intrinsics.areEqual(this.suggestedZekrs, addEditZekrUiState.suggestedZekrs) && Intrinsics.areEqual(this.lastPopUpSelection, addEditZekrUiState.lastPopUpSelection) && this.titleError == addEditZekrUiState.titleError && this.emptyReminderError == addEditZekrUiState.emptyReminderError && this.pastReminderError == addEditZekrUiState.pastReminderError && this.maxCountError == addEditZekrUiState.maxCountError && Intrinsics.areEqual(this.showUpdateConfirmation, addEditZekrUiState.showUpdateConfirmation) && Intrinsics.areEqual(this.navigateBack, addEditZekrUiState.navigateBack) && this.isReminderEnabled == addEditZekrUiState.isReminderEnabled;
    }

    @Override
    public final int hashCode() {
        // This is a 31-multiplier fold over the fields in declaration order. The two required
        // fields are hashed directly because the constructor rejects null for them.
        int hashCode = ((this.zekrTelralor.hashCode() * 31) + this.suggestedZekrs.hashCode()) * 31;
        String str = this.lastPopUpSelection;
        // Nullable fields add 0 when null, and each boolean adds 1 or 0. Snapshots that are equal
        // under equals therefore always share a hash.
        int hashCode2 = (((((((((((hashCode + (str == null ? 0 : str.hashCode())) * 31) + (this.titleError ? 1 : 0)) * 31) + (this.emptyReminderError ? 1 : 0)) * 31) + (this.pastReminderError ? 1 : 0)) * 31) + (this.maxCountError ? 1 : 0)) * 31) + (this.showUpdateConfirmation != null ? this.showUpdateConfirmation.hashCode() : 0)) * 31;
        CallbackHolder callbackHolder = this.navigateBack;
        // isReminderEnabled is added last with no multiplier after it. Two snapshots that differ
        // only in that flag have hashes exactly 1 apart.
        return ((hashCode2 + (callbackHolder != null ? callbackHolder.hashCode() : 0)) * 31) + (this.isReminderEnabled ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Every field is printed by name. The list and the callbacks print through their own
        // toString, and null fields print as null.
        return "AddEditZekrUiState(zekrTelralor=" + this.zekrTelralor + ", suggestedZekrs=" + this.suggestedZekrs + ", lastPopUpSelection=" + this.lastPopUpSelection + ", titleError=" + this.titleError + ", emptyReminderError=" + this.emptyReminderError + ", pastReminderError=" + this.pastReminderError + ", maxCountError=" + this.maxCountError + ", showUpdateConfirmation=" + this.showUpdateConfirmation + ", navigateBack=" + this.navigateBack + ", isReminderEnabled=" + this.isReminderEnabled + ")";
    }

    /**
     * The no-argument default holds settings built from zeros, empty strings and no reminder time,
     * with no suggestions and no popup selection, every flag false and no callbacks.
     */
    public AddEditZekrUiState() {
        // The clock is read when this constructor runs, so each default state carries its own
        // creation time.
        this(new ReminderSettings(0L, new SuggestionItemUi(0L, "", "", false), "", "", (ReminderTime) null, System.currentTimeMillis(), 0), EmptyList.INSTANCE, null, false, false, false, false, null, null, false);
    }
}
