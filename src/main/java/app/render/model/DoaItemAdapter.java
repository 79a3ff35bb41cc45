/*
 * Pairs a text mode with its drawing model, compared and hashed across both.
 */
package app.render.model;

import app.text.TextMode;
import kotlin.jvm.internal.Intrinsics;

public final class DoaItemAdapter {
    public final DoaFontDrawModel drawModel;

    public final TextMode textType;

    public DoaItemAdapter(TextMode textType, DoaFontDrawModel drawModel) {
        // Only textType is checked; drawModel may be null for equals but must be
        // non-null before hashing.
        Intrinsics.checkNotNullParameter(textType, "textType");
        this.textType = textType;
        this.drawModel = drawModel;
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DoaItemAdapter)) return false;
        DoaItemAdapter other = (DoaItemAdapter) obj;
        // textType is compared by reference, so two items match only when they hold the same mode
        // instance.
        if (textType != other.textType) return false;
        return Intrinsics.areEqual(drawModel, other.drawModel);
    }


    @Override
    public final int hashCode() {
        // The text mode's hash is multiplied by 31 and the drawing model's hash is added to it.
        int result = textType.hashCode();
        result = result * 31 + drawModel.hashCode();
        return result;
    }


    @Override
    public final String toString() {
        return "DoaItemAdapter(textType=" + textType +
                ", drawModel=" + drawModel +
                ")";
    }
}
