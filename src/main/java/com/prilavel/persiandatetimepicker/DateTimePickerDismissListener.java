/*
 * Empty marker interface; implementing it needs no methods.
 */
package com.prilavel.persiandatetimepicker;

public interface DateTimePickerDismissListener {
}
