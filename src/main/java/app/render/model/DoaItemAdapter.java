package app.render.model;

import app.text.TextMode;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs a text mode with its draw model; equality requires both to match.
 */
public final class DoaItemAdapter {
    public final DoaFontDrawModel doaFontDrawModel;

    public final TextMode textViewType;

    public DoaItemAdapter(TextMode textViewType, DoaFontDrawModel doaFontDrawModel) {
        // Only textViewType is checked; doaFontDrawModel may be null for equals but must be
        // non-null before hashing.
        Intrinsics.checkNotNullParameter(textViewType, "textViewType");
        this.textViewType = textViewType;
        this.doaFontDrawModel = doaFontDrawModel;
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DoaItemAdapter)) return false;
        DoaItemAdapter other = (DoaItemAdapter) obj;
        // Reference comparison is enough because each enum constant is a single instance.
        if (textViewType != other.textViewType) return false;
        return Intrinsics.areEqual(doaFontDrawModel, other.doaFontDrawModel);
    }


    @Override
    public final int hashCode() {
        int result = textViewType.hashCode();
        result = result * 31 + doaFontDrawModel.hashCode();
        return result;
    }


    @Override
    public final String toString() {
        return "DoaItemAdapter(textViewType=" + textViewType +
                ", doaFontDrawModel=" + doaFontDrawModel +
                ")";
    }
}
