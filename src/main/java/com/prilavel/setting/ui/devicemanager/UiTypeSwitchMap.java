/*
 * Builds a table that maps each DialogType ordinal to a small case number, for switches over that
 * enum.
 */
package com.prilavel.setting.ui.devicemanager;

import app.devicemanager.DialogType;

public abstract class UiTypeSwitchMap {
    /**
     * CONFIRM_TYPE maps to 1, REMOVE_DEVICE_TYPE to 2 and RETRY_TYPE to 3. Any other constant
     * stays 0.
     */
    public static final int[] dialogTypeSwitchMap;

    static {
        int[] ordinals = new int[DialogType.values().length];
        // Each entry catches NoSuchFieldError, so a constant missing from the DialogType loaded at
        // runtime leaves its entry at 0 and does not fail class initialization.
        try {
            ordinals[DialogType.CONFIRM_TYPE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DialogType.REMOVE_DEVICE_TYPE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DialogType.RETRY_TYPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        dialogTypeSwitchMap = ordinals;
    }
}
