/*
 * Value for a failed result, holding a message, a code and the flags serverError and
 * connectionError. equals compares all four, and the message comparison is null-safe through
 * Intrinsics.areEqual.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorResult extends ResultBase {
    public final String errorMessage;
    public final boolean serverError;

    public final boolean connectionError;
    public final int code;

    public ErrorResult(String errorMessage, int code, boolean serverError, boolean connectionError) {
        super();
        this.serverError = serverError;
        this.connectionError = connectionError;
        this.code = code;
        this.errorMessage = errorMessage;
        ResultState resultState = ResultState.LOADING;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorResult)) {
            return false;
        }
        ErrorResult errorResult = (ErrorResult) obj;
        return this.serverError == errorResult.serverError && this.connectionError == errorResult.connectionError && this.code == errorResult.code && Intrinsics.areEqual(this.errorMessage, errorResult.errorMessage);
    }

    @Override
    public final int hashCode() {
        // Flags count as 1 or 0 and fold with 31, then the message hash is added: serverError
        // true, connectionError false and code 500 give (31 * 31 + 500) * 31 = 45291, plus the
        // message hash.
        return this.errorMessage.hashCode() + ((((((this.serverError ? 1 : 0) * 31) + (this.connectionError ? 1 : 0)) * 31) + this.code) * 31);
    }

    @Override
    public final String toString() {
        // Prints as Error(isServerError=..., isConnectionError=..., code=..., errorMessage=...),
        // with a null message shown as null.
        StringBuilder builder = new StringBuilder("Error(isServerError=");
        builder.append(this.serverError);
        builder.append(", isConnectionError=");
        builder.append(this.connectionError);
        builder.append(", code=");
        builder.append(this.code);
        builder.append(", errorMessage=");
        builder.append(this.errorMessage);
        builder.append(")");
        return builder.toString();
    }
}
