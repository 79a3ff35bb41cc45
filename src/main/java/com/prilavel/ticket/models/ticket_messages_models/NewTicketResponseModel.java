/*
 * A Gson model of the reply to opening a ticket, holding only the new ticket's id. Equality
 * compares the id and the hash is the id itself, so two replies for ticket 42 are equal and both
 * hash to 42.
 */
package com.prilavel.ticket.models.ticket_messages_models;

import com.google.gson.annotations.SerializedName;

public final class NewTicketResponseModel {
    @SerializedName("id")

    private final int id;

    public NewTicketResponseModel(int id) {
        this.id = id;
    }

    public final int getId() {
        return this.id;
    }

    public final String toString() {
        return "NewTicketResponseModel(id=" + this.id + ")";
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewTicketResponseModel)) {
            return false;
        }
        if (this.id != ((NewTicketResponseModel) obj).id) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.id;
    }
}
