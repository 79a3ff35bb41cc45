/*
 * An empty marker interface with no methods.
 */
package com.prilavel.setting.ui.devicemanager;

public interface DeviceManagerEvents {
}
