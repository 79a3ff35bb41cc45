/*
 * Holds a version-check reply that Gson fills from JSON by the SerializedName keys, so the JSON
 * key, not the field name, has to match: u fills userId and ex fills expireDate. Every value
 * arrives as a String, including versionCode and fileSize, so callers parse them before any
 * numeric comparison. A key missing from the JSON leaves its field null.
 */
package com.prilavel.update.model;

import com.google.gson.annotations.SerializedName;

public class GetVerResponse {

    @SerializedName("versionCode")
    private String versionCode;

    @SerializedName("versionName")
    private String versionName;

    @SerializedName("linkDl")
    private String linkDl;

    @SerializedName("fileSize")
    private String fileSize;

    @SerializedName("message")
    private String message;

    @SerializedName("u")
    private String userId;

    @SerializedName("ex")
    private String expireDate;

    @SerializedName("idMessage")
    private String idMessage;

    @SerializedName("type")
    private String type;

    @SerializedName("popularTelralor")
    private String popularTelralor;

    @SerializedName("telralorInfo")
    private String telralorInfo;

    public final String getVersionCode() {
        return versionCode;
    }

    public final String getVersionName() {
        return versionName;
    }

    public final String getLinkDl() {
        return linkDl;
    }

    public final String getFileSize() {
        return fileSize;
    }

    public final String getMessage() {
        return message;
    }

    public final String getUserId() {
        return userId;
    }

    public final String getExpireDate() {
        return expireDate;
    }

    public final String getIdMessage() {
        return idMessage;
    }

    public final String getType() {
        return type;
    }
}
