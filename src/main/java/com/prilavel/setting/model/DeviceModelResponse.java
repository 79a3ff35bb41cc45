/*
 * Gson model for one device entry, mapping JSON "deviceModel", "token" (exposed as the device id)
 * and "me" onto fields read through getters.
 */
package com.prilavel.setting.model;

import com.google.gson.annotations.SerializedName;

public class DeviceModelResponse {

    @SerializedName("deviceModel")
    private String deviceModel;

    @SerializedName("token")
    private String deviceId;

    @SerializedName("me")
    private boolean me;

    public final String getDeviceModel() {
        return deviceModel;
    }

    public final String getDeviceId() {
        return deviceId;
    }

    public final boolean isMe() {
        return me;
    }
}
