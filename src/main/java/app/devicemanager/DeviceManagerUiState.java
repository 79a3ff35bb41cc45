/*
 * Holds one immutable snapshot of the device-manager screen: loading and connectivity flags, an
 * optional dialog message, authorization and retry flags, a text message, the active-device list
 * and two device-limit counts. New snapshots come from the mask constructor or from copy$default,
 * which rebuilds a state from an existing one and replaces only the chosen fields. equals,
 * hashCode and toString cover all ten fields, so two states compare equal only when every field
 * matches.
 */
package app.devicemanager;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;

public final class DeviceManagerUiState {

    public final boolean isLoading;
    public final boolean hasInternetConnection;
    public final MessageModel dialogMessage;
    /**
     * Nullable Boolean, so null is a third state distinct from false; equals and hashCode treat
     * null as its own value.
     */
    public final Boolean isUserUnauthorized;
    public final boolean showRetryDialog;
    public final String message;
    /**
     * Raw List that is never null, because the constructor rejects null; other reference fields
     * may be null.
     */
    public final List listOfActiveDevices;
    /**
     * Nullable like isUserUnauthorized, so null, false and true are three separate states.
     */
    public final Boolean isUserReachedToTheMaximumDevice;
    public final int maximumReachableDevice;
    public final int numberOfAccountThatCanActiveOnOtherDevices;

    public DeviceManagerUiState(boolean isLoading, boolean hasInternetConnection, MessageModel dialogMessage, Boolean isUserUnauthorized, boolean showRetryDialog, String message, List listOfActiveDevices
            , Boolean isUserReachedToTheMaximumDevice, int maximumReachableDevice, int numberOfAccountThatCanActiveOnOtherDevices) {
        // Only the list is checked, since hashCode later dereferences it without a null test.
        Intrinsics.checkNotNullParameter(listOfActiveDevices, "listOfActiveDevices");
        this.isLoading = isLoading;
        this.hasInternetConnection = hasInternetConnection;
        this.dialogMessage = dialogMessage;
        this.isUserUnauthorized = isUserUnauthorized;
        this.showRetryDialog = showRetryDialog;
        this.message = message;
        this.listOfActiveDevices = listOfActiveDevices;
        this.isUserReachedToTheMaximumDevice = isUserReachedToTheMaximumDevice;
        this.maximumReachableDevice = maximumReachableDevice;
        this.numberOfAccountThatCanActiveOnOtherDevices = numberOfAccountThatCanActiveOnOtherDevices;
    }

    /**
     * Bit 1 of mask forces isLoading to false and bit 2 forces hasInternetConnection to true,
     * whatever was passed. For example, mask 3 gives (false, true) and mask 0 keeps both
     * arguments. Every other field starts as null, false, an empty list or 0.
     */
    public DeviceManagerUiState(boolean isLoading, boolean hasInternetConnection, int mask) {
        this((mask & 1) != 0 ? false : isLoading, (mask & 2) != 0 ? true : hasInternetConnection, null, null, false, null, EmptyList.INSTANCE, null, 0, 0);
    }

    /**
     * Each mask bit stands for one field in declaration order, from 1 for isLoading up to 512 for
     * the last count. A set bit keeps the value from state and a clear bit takes the argument. For
     * example, mask 1022 sets every bit except 1, so the result equals state except that isLoading
     * comes from the argument.
     */
    public static DeviceManagerUiState copy$default(DeviceManagerUiState state, boolean isLoading, boolean hasInternetConnection, MessageModel dialogMessage, Boolean isUserUnauthorized, boolean showRetryDialog, String message, List listOfActiveDevices, Boolean isUserReachedToTheMaximumDevice, int maximumReachableDevice, int numberOfAccountThatCanActiveOnOtherDevices, int mask) {
        boolean newIsLoading = (mask & 1) != 0 ? state.isLoading : isLoading;
        boolean newHasInternetConnection = (mask & 2) != 0 ? state.hasInternetConnection : hasInternetConnection;
        MessageModel newDialogMessage = (mask & 4) != 0 ? state.dialogMessage : dialogMessage;
        Boolean newIsUserUnauthorized = (mask & 8) != 0 ? state.isUserUnauthorized : isUserUnauthorized;
        boolean newShowRetryDialog = (mask & 16) != 0 ? state.showRetryDialog : showRetryDialog;
        String newMessage = (mask & 32) != 0 ? state.message : message;
        List newListOfActiveDevices = (mask & 64) != 0 ? state.listOfActiveDevices : listOfActiveDevices;
        Boolean newIsUserReachedToTheMaximumDevice = (mask & 128) != 0 ? state.isUserReachedToTheMaximumDevice : isUserReachedToTheMaximumDevice;
        int newMaximumReachableDevice = (mask & 256) != 0 ? state.maximumReachableDevice : maximumReachableDevice;
        int newNumberOfAccountThatCanActiveOnOtherDevices = (mask & 512) != 0 ? state.numberOfAccountThatCanActiveOnOtherDevices : numberOfAccountThatCanActiveOnOtherDevices;
        // With mask 0, no field of state is read above, so this call is what makes a null state
        // throw NullPointerException.
        state.getClass();
        // Reached with a null list only when bit 64 is clear and a null argument was passed.
        Intrinsics.checkNotNullParameter(newListOfActiveDevices, "listOfActiveDevices");
        return new DeviceManagerUiState(newIsLoading, newHasInternetConnection, newDialogMessage, newIsUserUnauthorized, newShowRetryDialog, newMessage, newListOfActiveDevices, newIsUserReachedToTheMaximumDevice, newMaximumReachableDevice, newNumberOfAccountThatCanActiveOnOtherDevices);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceManagerUiState)) {
            return false;
        }
        DeviceManagerUiState deviceManagerUiState = (DeviceManagerUiState) obj;
        if (this.isLoading != deviceManagerUiState.isLoading) {
            return false;
        }
        if (this.hasInternetConnection != deviceManagerUiState.hasInternetConnection) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dialogMessage, deviceManagerUiState.dialogMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isUserUnauthorized, deviceManagerUiState.isUserUnauthorized)) {
            return false;
        }
        if (this.showRetryDialog != deviceManagerUiState.showRetryDialog) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, deviceManagerUiState.message)) {
            return false;
        }
        // List equality follows the List contract: same size and equal elements in the same order.
        if (!Intrinsics.areEqual(this.listOfActiveDevices, deviceManagerUiState.listOfActiveDevices)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isUserReachedToTheMaximumDevice, deviceManagerUiState.isUserReachedToTheMaximumDevice)) {
            return false;
        }
        return this.maximumReachableDevice == deviceManagerUiState.maximumReachableDevice && this.numberOfAccountThatCanActiveOnOtherDevices == deviceManagerUiState.numberOfAccountThatCanActiveOnOtherDevices;
    }

    public final int hashCode() {
        // Each field is folded in the same order as equals, with 31 as the multiplier and 0 for a
        // null reference, so equal states always produce equal hashes.
        int hash = (this.isLoading ? 1 : 0) * 31;
        hash = (hash + (this.hasInternetConnection ? 1 : 0)) * 31;
        hash = (hash + (this.dialogMessage == null ? 0 : this.dialogMessage.hashCode())) * 31;
        hash = (hash + (this.isUserUnauthorized == null ? 0 : this.isUserUnauthorized.hashCode())) * 31;
        hash = (hash + (this.showRetryDialog ? 1 : 0)) * 31;
        String str = this.message;
        hash = (hash + (str == null ? 0 : str.hashCode())) * 31;
        // No null test is needed here because the constructor guarantees a non-null list.
        hash = (this.listOfActiveDevices.hashCode() + hash) * 31;
        Boolean bool = this.isUserReachedToTheMaximumDevice;
        return ((hash + (bool != null ? bool.hashCode() : 0)) * 31 + this.maximumReachableDevice) * 31 + this.numberOfAccountThatCanActiveOnOtherDevices;
    }

    public final String toString() {
        return "DeviceManagerUiState(isLoading=" + this.isLoading + ", hasInternetConnection=" + this.hasInternetConnection + ", dialogMessage=" + this.dialogMessage + ", isUserUnauthorized=" + this.isUserUnauthorized + ", showRetryDialog=" + this.showRetryDialog + ", message=" + this.message + ", listOfActiveDevices=" + this.listOfActiveDevices + ", isUserReachedToTheMaximumDevice=" + this.isUserReachedToTheMaximumDevice + ", maximumReachableDevice=" + this.maximumReachableDevice + ", numberOfAccountThatCanActiveOnOtherDevices=" + this.numberOfAccountThatCanActiveOnOtherDevices + ")";
    }
}
