package com.prilavel.setting.model;

import j4.JsonKey;

public class RemoveDeviceResponse {

    @JsonKey("status")
    private String status;

    @JsonKey("message")
    private String message;

    public final String getStatus() {
        return status;
    }

    public final String getMessage() {
        return message;
    }
}
