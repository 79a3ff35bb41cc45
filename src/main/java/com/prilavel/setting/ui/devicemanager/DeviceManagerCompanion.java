/*
 * An empty class, held as one static instance in DeviceManagerViewModel.
 */
package com.prilavel.setting.ui.devicemanager;

final class DeviceManagerCompanion {
}
