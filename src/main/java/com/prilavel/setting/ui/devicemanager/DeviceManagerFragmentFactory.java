/*
 * Creates a DeviceManagerFragment with its arguments set. The boolean is stored under
 * IS_FROM_PROFILE_KEY, where the fragment can read it.
 */
package com.prilavel.setting.ui.devicemanager;

import android.os.Bundle;

// مدیریت دستگاه ها
public final class DeviceManagerFragmentFactory {
    public static DeviceManagerFragment newInstance(boolean isFromProfile) {
        DeviceManagerFragment fragment=new DeviceManagerFragment();
        Bundle bundle=new Bundle();
        bundle.putBoolean("IS_FROM_PROFILE_KEY",isFromProfile);
        fragment.setArguments(bundle);
        return fragment;
    }

}
