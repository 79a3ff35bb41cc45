package com.prilavel.persiandatetimepicker;

/**
 * Declares no methods, so any class can serve as the config's callback.
 */
public interface DateTimePickerCallback {
}
