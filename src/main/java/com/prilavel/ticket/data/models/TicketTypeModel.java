/*
 * A Gson model of a ticket type with an id and a name, plus a mutable selected flag for UI state.
 * Equality and hashing use only id and name, so toggling selected leaves a model equal to its
 * copies.
 */
package com.prilavel.ticket.data.models;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class TicketTypeModel {

    public boolean selected;
    @SerializedName("id")
    private final int id;
    @SerializedName("name")
    private final String name;

    public TicketTypeModel(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public final int getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TicketTypeModel)) {
            return false;
        }
        TicketTypeModel p = (TicketTypeModel) other;
        if (id != p.id) {
            return false;
        }
        if (!Objects.equals(name, p.name)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // For id 2, the hash is the name's hash plus 62.
        return name.hashCode() + id * 31;
    }

    public final String toString() {
        return "TicketTypeModel(id=" + id + ", name=" + name + ")";
    }
}
