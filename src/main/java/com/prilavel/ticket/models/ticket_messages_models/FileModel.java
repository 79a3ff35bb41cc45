/*
 * An immutable Gson model of an attached file, holding a type string and a URL and compared by
 * value on both fields. equals and hashCode use the same two fields, so equal models hash alike.
 */
package com.prilavel.ticket.models.ticket_messages_models;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class FileModel {
    @SerializedName("type")
    private final String type;
    @SerializedName("url")
    private final String url;

    public FileModel(String type, String url) {
        this.type = type;
        this.url = url;
    }

    public final String getType() {
        return this.type;
    }

    public final String getUrl() {
        return this.url;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(obj instanceof FileModel)) {
            return false;
        }
        FileModel fileModel = (FileModel) obj;
        if (!Objects.equals(this.type, fileModel.type)) {
            return false;
        }
        if (!Objects.equals(this.url, fileModel.url)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Computes type*31 + url over the two field hashes, so swapping the strings between the
        // fields changes the hash.
        return this.url.hashCode() + (this.type.hashCode() * 31);
    }

    public final String toString() {
        String fileType = this.type;
        String fileUrl = this.url;
        return "FileModel(type=" + fileType + ", url=" + fileUrl + ")";
    }
}
