/*
 * A Gson model of one ticket's message thread: the ticket id, its status text, a file size limit
 * and the list of message items. equals compares all four fields, hashCode folds the same four
 * with the multiplier 31, and toString prints them, including each item's own toString.
 */
package com.prilavel.ticket.models.ticket_messages_models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Objects;

public final class TicketMessagesResponseModel {
    @SerializedName("fileSizeLimitation")
    private final int fileSizeLimitation;
    @SerializedName("messages")
    private final ArrayList<TicketMessagesResponseModelItem> listOfMessages;

    @SerializedName("status")
    private final String status;

    @SerializedName("ticketId")
    private final int ticketId;

    public TicketMessagesResponseModel(int ticketId, String status, int fileSizeLimitation, ArrayList<TicketMessagesResponseModelItem> listOfMessages) {
        this.ticketId = ticketId;
        this.status = status;
        this.fileSizeLimitation = fileSizeLimitation;
        this.listOfMessages = listOfMessages;
    }

    public final int getFileSizeLimitation() {
        return this.fileSizeLimitation;
    }

    /**
     * Returns the stored list itself, so a caller's changes show in this model and in its equals
     * and hash.
     */
    public final ArrayList<TicketMessagesResponseModelItem> getListOfMessages() {
        return this.listOfMessages;
    }

    public final String getStatus() {
        return this.status;
    }

    public final int hashCode() {
        // Integer.hashCode returns the int itself, so this equals ((ticketId*31 + status)*31 +
        // fileSizeLimitation)*31 + messages. For ticketId 1, status hash 0, limit 5 and list hash
        // 0, that gives (961 + 5)*31 = 29946.
        return this.listOfMessages.hashCode() + ((Integer.hashCode(this.fileSizeLimitation) + ((this.status.hashCode() + (Integer.hashCode(this.ticketId) * 31)) * 31)) * 31);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TicketMessagesResponseModel)) {
            return false;
        }
        TicketMessagesResponseModel ticketMessagesResponseModel = (TicketMessagesResponseModel) obj;
        if (this.ticketId != ticketMessagesResponseModel.ticketId) {
            return false;
        }
        if (!Objects.equals(this.status, ticketMessagesResponseModel.status)) {
            return false;
        }
        if (this.fileSizeLimitation != ticketMessagesResponseModel.fileSizeLimitation) {
            return false;
        }
        // List equality goes element by element through each item's equals, so two threads match
        // only when every message matches in the same order.
        if (!Objects.equals(this.listOfMessages, ticketMessagesResponseModel.listOfMessages)) {
            return false;
        }
        return true;
    }

    public final String toString() {
        int id = this.ticketId;
        String currentStatus = this.status;
        int sizeLimitation = this.fileSizeLimitation;
        ArrayList<TicketMessagesResponseModelItem> messages = this.listOfMessages;
        StringBuilder builder = new StringBuilder("TicketMessagesResponseModel(ticketId=");
        builder.append(id);
        builder.append(", status=");
        builder.append(currentStatus);
        builder.append(", fileSizeLimitation=");
        builder.append(sizeLimitation);
        builder.append(", listOfMessages=");
        builder.append(messages);
        builder.append(")");
        return builder.toString();
    }
}
