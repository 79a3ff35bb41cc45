/*
 * Holds a settings view's context, listener, selection and item provider in public fields, plus a
 * typeface that all instances share through a static field.
 */
package app.doa.view;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import provider.ItemProvider;

public final class SettingsPanel {

    public Context context;
    public static Typeface typeface;
    public View view;
    public SettingsListener settingsListener;
    public int selectedIndex;
    public ItemProvider itemProvider;

    /**
     * Needs context set first; an out-of-range i throws ArrayIndexOutOfBoundsException.
     */
    public final String getArabicItem(int i) {
        return this.context.getResources().getStringArray(2130903074)[i];
    }

    public final String getPersianItem(int i) {
        return this.context.getResources().getStringArray(2130903075)[i];
    }
}
