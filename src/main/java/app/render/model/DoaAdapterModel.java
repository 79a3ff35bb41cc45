/*
 * Groups a page colour model, a map, a Paint and a night-mode flag into one value, compared and
 * hashed across all four fields.
 */
package app.render.model;

import android.graphics.Paint;

import java.util.HashMap;

import app.doa.view.BackgroundColorModel;
import kotlin.jvm.internal.Intrinsics;

public final class DoaAdapterModel {
    public final BackgroundColorModel doaPageColorsModel;

    public final Paint paint;

    public final boolean isNightMode;

    public final HashMap hashtable;

    public DoaAdapterModel(BackgroundColorModel doaPageColorsModel, HashMap hashtable, Paint paint, boolean isNightMode) {
        // Only the colour model and the map are checked, and a null in either throws at
        // construction; paint is not checked and may be null.
        Intrinsics.checkNotNullParameter(doaPageColorsModel, "doaPageColorsModel");
        Intrinsics.checkNotNullParameter(hashtable, "hashtable");
        this.doaPageColorsModel = doaPageColorsModel;
        this.hashtable = hashtable;
        this.paint = paint;
        this.isNightMode = isNightMode;
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DoaAdapterModel)) return false;
        DoaAdapterModel other = (DoaAdapterModel) obj;
        if (!Intrinsics.areEqual(doaPageColorsModel, other.doaPageColorsModel))
            return false;
        // The HashMap is compared entry by entry, so two models with separate maps holding the
        // same entries are equal.
        if (!Intrinsics.areEqual(hashtable, other.hashtable)) return false;
        if (!Intrinsics.areEqual(paint, other.paint)) return false;
        return isNightMode == other.isNightMode;
    }


    @Override
    public final int hashCode() {
        int result = doaPageColorsModel.hashCode();
        result = result * 31 + hashtable.hashCode();
        // paint.hashCode is called without a null check, so paint must be non-null before this
        // object is hashed, even though equals accepts a null paint.
        result = result * 31 + paint.hashCode();
        // The flag adds 1 when true and 0 when false.
        result = result * 31 + (isNightMode ? 1 : 0);
        return result;
    }


    @Override
    public final String toString() {
        return "DoaAdapterModel(doaPageColorsModel=" + doaPageColorsModel +
                ", hashtable=" + hashtable +
                ", paint=" + paint +
                ", isNightMode=" + isNightMode +
                ")";
    }
}
