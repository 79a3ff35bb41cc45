/*
 * Value for a successful result, holding the response data, okhttp Headers and a code. equals
 * compares data, then headers, then code, and each object check is null-safe through
 * Intrinsics.areEqual.
 */
package app.network;

import java.util.Arrays;

import app.factory.StringHelper;
import okhttp3.Headers;
import kotlin.jvm.internal.Intrinsics;

public final class SuccessResult extends ResultBase {
    public final Headers headers;
    public final int code;
    public final Object data;

    public SuccessResult(Object data, Headers headers, int code) {
        super();
        this.data = data;
        this.headers = headers;
        this.code = code;
        ResultState resultState = ResultState.LOADING;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessResult)) {
            return false;
        }
        SuccessResult successResult = (SuccessResult) obj;
        Object ownData = this.data;
        Object otherData = successResult.data;
        boolean dataEqual = Intrinsics.areEqual(ownData, otherData);
        Headers headers = this.headers;
        if (dataEqual) {
            if (Intrinsics.areEqual(headers, successResult.headers)) {
                return this.code == successResult.code;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object data = this.data;
        // Null data counts as 0: with null data and code 200 the result is headers.hashCode() * 31
        // + 200; headers itself must be non-null here.
        return ((this.headers.hashCode() + ((data == null ? 0 : data.hashCode()) * 31)) * 31) + this.code;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Success(data=");
        builder.append(this.data);
        builder.append(", headers=");
        builder.append(this.headers);
        builder.append(", code=");
        // The shared helper appends the code and the closing parenthesis, giving for example
        // Success(data=x, headers=..., code=200).
        return StringHelper.appendIntAndString(builder, this.code, ")");
    }
}
