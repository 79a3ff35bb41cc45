/*
 * A Gson model of the reply to posting a ticket message, carrying only the created message id. Two
 * instances are equal exactly when their ids match, and hashCode returns the id unchanged, which
 * keeps it consistent with equals.
 */
package com.prilavel.ticket.models.ticket_messages_models;

import com.google.gson.annotations.SerializedName;

public final class SendMessageResponseModel {
    @SerializedName("id")
    private final int id;

    public SendMessageResponseModel(int id) {
        this.id = id;
    }

    public final int getId() {
        return this.id;
    }

    public final String toString() {
        return "SendMessageResponseModel(id=" + this.id + ")";
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendMessageResponseModel)) {
            return false;
        }
        if (this.id != ((SendMessageResponseModel) obj).id) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.id;
    }
}
