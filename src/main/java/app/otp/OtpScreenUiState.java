/*
 * Immutable snapshot of the OTP screen: loading and connection-error flags, two nullable Boolean
 * results for resending and sending the code, a message and a server status code. New states come
 * from copy, or from copy$default, which takes a bit mask naming fields to carry over from an
 * existing state. equals, hashCode and toString cover all six fields.
 */
package app.otp;

import kotlin.jvm.internal.Intrinsics;

public final class OtpScreenUiState {
    public final boolean isLoading;
    public final boolean isInternetConnectionError;

    /**
     * null is a third value distinct from false; equals and hashCode treat it as its own state.
     */
    public final Boolean isResendOtpCodeIsSuccessful;

    public final String message;

    public final Boolean isSendOtpToServerIsSuccessful;
    public final int serverStatusCode;

    public OtpScreenUiState(boolean isLoading, boolean isInternetConnectionError, Boolean isResendOtpCodeIsSuccessful, String message, Boolean isSendOtpToServerIsSuccessful, int serverStatusCode) {
        this.isLoading = isLoading;
        this.isInternetConnectionError = isInternetConnectionError;
        this.isResendOtpCodeIsSuccessful = isResendOtpCodeIsSuccessful;
        this.message = message;
        this.isSendOtpToServerIsSuccessful = isSendOtpToServerIsSuccessful;
        this.serverStatusCode = serverStatusCode;
    }

    /**
     * Passes mask 1, so isLoading becomes false and every field takes its default: false, false,
     * null, null, null, 0.
     */
    public OtpScreenUiState() {
        this(false, 1);
    }

    /**
     * Only bit 1 of mask is read; when set, isLoading is forced to false. The other five fields
     * always start as false, null, null, null and 0.
     */
    public OtpScreenUiState(boolean isLoading, int mask) {
        this((mask & 1) != 0 ? false : isLoading, false, null, null, null, 0);
    }

    /**
     * Each set mask bit takes that field from the source state instead of the argument: 1
     * isLoading, 4 isResendOtpCodeIsSuccessful, 8 message, 16 isSendOtpToServerIsSuccessful, 32
     * serverStatusCode. For example mask 40 (32+8) keeps the source's message and status code and
     * uses the arguments for the rest.
     */
    public static OtpScreenUiState copy$default(OtpScreenUiState otpScreenUiState, boolean isLoading, boolean isInternetConnectionError, Boolean isResendOtpCodeIsSuccessful, String message, Boolean isSendOtpToServerIsSuccessful, int serverStatusCode, int mask) {
        if ((mask & 1) != 0) {
            isLoading = otpScreenUiState.isLoading;
        }
        if ((mask & 4) != 0) {
            isResendOtpCodeIsSuccessful = otpScreenUiState.isResendOtpCodeIsSuccessful;
        }
        if ((mask & 8) != 0) {
            message = otpScreenUiState.message;
        }
        if ((mask & 16) != 0) {
            isSendOtpToServerIsSuccessful = otpScreenUiState.isSendOtpToServerIsSuccessful;
        }
        if ((mask & 32) != 0) {
            serverStatusCode = otpScreenUiState.serverStatusCode;
        }
        
        // Dereferences the source so a null state throws NullPointerException even when no mask
        // bit is set.
        otpScreenUiState.getClass();
        return new OtpScreenUiState(isLoading, isInternetConnectionError, isResendOtpCodeIsSuccessful, message, isSendOtpToServerIsSuccessful, serverStatusCode);
    }

    /**
     * Builds a new instance from the arguments alone; none of this object's fields are read.
     */
    public final OtpScreenUiState copy(boolean isLoading, boolean isInternetConnectionError, Boolean isResendOtpCodeIsSuccessful, String message, Boolean isSendOtpToServerIsSuccessful, int serverStatusCode) {
        return new OtpScreenUiState(isLoading, isInternetConnectionError, isResendOtpCodeIsSuccessful, message, isSendOtpToServerIsSuccessful, serverStatusCode);
    }

    /**
     * Compares all six fields. The three reference fields go through Intrinsics.areEqual, so null on both sides
     * matches.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OtpScreenUiState)) {
            return false;
        }
        OtpScreenUiState otpScreenUiState = (OtpScreenUiState) obj;
        if (this.isLoading != otpScreenUiState.isLoading) {
            return false;
        }
        if (this.isInternetConnectionError != otpScreenUiState.isInternetConnectionError) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isResendOtpCodeIsSuccessful, otpScreenUiState.isResendOtpCodeIsSuccessful)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, otpScreenUiState.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isSendOtpToServerIsSuccessful, otpScreenUiState.isSendOtpToServerIsSuccessful)) {
            return false;
        }
        return this.serverStatusCode == otpScreenUiState.serverStatusCode;
    }

    @Override
    public final int hashCode() {
        // Each step adds a field's hash and multiplies by 31, with booleans as 1 or 0 and nulls as
        // 0. An all-default state hashes to 0, and one with only isLoading true hashes to 31^5 =
        // 28629151.
        int loadingBit = this.isLoading ? 1 : 0;
        int result = loadingBit * 31;
        boolean internetError = this.isInternetConnectionError;
        int withInternetError = (result + (internetError ? 1 : (internetError ? 1 : 0))) * 31;
        Boolean resendSuccessful = this.isResendOtpCodeIsSuccessful;
        int withResend = (withInternetError + (resendSuccessful == null ? 0 : resendSuccessful.hashCode())) * 31;
        String text = this.message;
        int withMessage = (withResend + (text == null ? 0 : text.hashCode())) * 31;
        Boolean sendSuccessful = this.isSendOtpToServerIsSuccessful;
        return ((withMessage + (sendSuccessful != null ? sendSuccessful.hashCode() : 0)) * 31) + this.serverStatusCode;
    }

    @Override
    public final String toString() {
        // Lists the fields in declaration order; null Booleans and a null message print as null.
        return "OtpScreenUiState(isLoading=" + this.isLoading + ", isInternetConnectionError=" + this.isInternetConnectionError + ", isResendOtpCodeIsSuccessful=" + this.isResendOtpCodeIsSuccessful + ", message=" + this.message + ", isSendOtpToServerIsSuccessful=" + this.isSendOtpToServerIsSuccessful + ", serverStatusCode=" + this.serverStatusCode + ")";
    }
}
