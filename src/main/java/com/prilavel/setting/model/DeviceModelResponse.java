package com.prilavel.setting.model;

import j4.JsonKey;

public class DeviceModelResponse {

    @JsonKey("deviceModel")
    private String deviceModel;

    @JsonKey("token")
    private String deviceId;

    @JsonKey("me")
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
