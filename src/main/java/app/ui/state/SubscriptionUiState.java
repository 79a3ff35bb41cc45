/*
 * Immutable UI state for a subscription screen: a loading flag, an optional web view URL and
 * error, a phone number and a flag for showing the active-device management screen. The
 * constructor can replace three of the arguments with defaults through a bit mask. Equality,
 * hashing and toString cover all five fields.
 */
package app.ui.state;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionUiState {
    public final ErrorModel errorStatus;
    public final boolean isLoading;
    public final String phoneNumber;
    public final boolean showManageActiveDeviceScreen;
    public final String webViewUrl;

    /**
     * Mask 6 (2|4) yields a null URL and error whatever was passed, and bit 16 forces the manage
     * flag to false; bits 1 and 8 are not read, so isLoading and phoneNumber are always taken as
     * passed.
     */
    public SubscriptionUiState(boolean isLoading, String webViewUrl, ErrorModel errorModel, String phoneNumber, boolean showManageActiveDeviceScreen, int defaultsMask) {
        // set bits in defaultsMask select the default value of the optional arguments
        final String url = (defaultsMask & 2) != 0 ? null : webViewUrl;
        final ErrorModel error = (defaultsMask & 4) != 0 ? null : errorModel;
        final boolean showManage = (defaultsMask & 16) != 0 ? false : showManageActiveDeviceScreen;
        this.isLoading = isLoading;
        this.webViewUrl = url;
        this.errorStatus = error;
        this.phoneNumber = phoneNumber;
        this.showManageActiveDeviceScreen = showManage;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SubscriptionUiState)) {
            return false;
        }
        SubscriptionUiState other = (SubscriptionUiState) o;
        // Order: loading, URL, error through ErrorModel.equals, phone, manage flag; the three
        // references compare null-safely.
        if (this.isLoading != other.isLoading) {
            return false;
        }
        if (!Intrinsics.areEqual(this.webViewUrl, other.webViewUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorStatus, other.errorStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneNumber, other.phoneNumber)) {
            return false;
        }
        return this.showManageActiveDeviceScreen == other.showManageActiveDeviceScreen;
    }

    @Override
    public final int hashCode() {
        // webViewUrl and errorStatus hash as 0 when null, but phoneNumber is dereferenced and must
        // be non-null. Example: loading true, others null or false, phone hash h gives 31, 961,
        // 29791, then (h + 29791)*31.
        int loading = this.isLoading ? 1 : 0;
        int hash = loading * 31;
        String webViewUrl = this.webViewUrl;
        hash = (hash + (webViewUrl == null ? 0 : webViewUrl.hashCode())) * 31;
        ErrorModel errorStatus = this.errorStatus;
        hash = (hash + (errorStatus != null ? errorStatus.hashCode() : 0)) * 31;
        hash = (this.phoneNumber.hashCode() + hash) * 31;
        int showManage = this.showManageActiveDeviceScreen ? 1 : 0;
        return hash + showManage;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("SubscriptionUiSate(isLoading=");
        stringBuilder.append(this.isLoading);
        stringBuilder.append(", webViewUrl=");
        stringBuilder.append(this.webViewUrl);
        stringBuilder.append(", errorStatus=");
        stringBuilder.append(this.errorStatus);
        stringBuilder.append(", phoneNumber=");
        stringBuilder.append(this.phoneNumber);
        stringBuilder.append(", showManageActiveDeviceScreen=");
        stringBuilder.append(this.showManageActiveDeviceScreen);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
