/*
 * Declares an empty final class; ActiveDevicesAdapter keeps one instance of it in its static
 * Companion field.
 */
package com.prilavel.setting.ui.devicemanager.adapter;

public final class ActiveDevicesCompanion {
}
