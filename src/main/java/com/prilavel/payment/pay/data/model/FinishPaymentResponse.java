/*
 * Immutable value for the reply to a finish call: Gson fills the three final fields from "url",
 * "message" and "status", and equals, hashCode and toString all use the same three fields, with
 * nulls allowed.
 */
package com.prilavel.payment.pay.data.model;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public final class FinishPaymentResponse {

    @SerializedName(value = "url")
    private final String url;
    @SerializedName(value = "message")
    private final String message;
    @SerializedName(value = "status")
    private final String status;

    public FinishPaymentResponse(String url, String message, String status) {
        this.url = url;
        this.message = message;
        this.status = status;
    }

    public final String getMessage() {
        return message;
    }

    public final String getStatus() {
        return status;
    }

    public final String getUrl() {
        return url;
    }

    @Override
    public final int hashCode() {
        // Expands to hash(url)*961 + hash(message)*31 + hash(status), with null hashing to 0; for
        // example null url and message with a status hashing to 5 gives 5.
        return Objects.hashCode(status) + (Objects.hashCode(message) + Objects.hashCode(url) * 31) * 31;
    }

    @Override
    public final String toString() {
        return "FinishPaymentResponse(url=" + url + ", message=" + message + ", status=" + status + ")";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof test also rejects null, and since the class is final no subclass can make
        // equality asymmetric.
        if (!(o instanceof FinishPaymentResponse)) {
            return false;
        }
        FinishPaymentResponse response = (FinishPaymentResponse) o;
        return Objects.equals(url, response.url)
                && Objects.equals(message, response.message)
                && Objects.equals(status, response.status);
    }
}
