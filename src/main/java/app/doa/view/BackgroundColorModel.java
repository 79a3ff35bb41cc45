/*
 * Immutable value of eight int colors: odd and even row backgrounds, the selected-item and search
 * backgrounds, and the text colors named Ar, ErabAr, Fa and ErabFa. Equality and hashing cover all
 * eight fields, so two models built from the same colors are interchangeable in comparisons and as
 * map keys.
 */
package app.doa.view;

public final class BackgroundColorModel {

    public final int oddBackgroundColor;
    public final int evenBackgroundColor;
    public final int selectedItemBackgroundColor;
    public final int searchBackgroundColor;
    public final int textColorAr;
    public final int textColorErabAr;
    public final int textColorFa;
    public final int textColorErabFa;

    /**
     * All eight parameters are int and positional, so passing two colors in swapped order still
     * compiles; callers must follow the field order above.
     */
    public BackgroundColorModel(final int oddBackgroundColor, final int evenBackgroundColor, final int selectedItemBackgroundColor, final int searchBackgroundColor, final int textColorAr, final int textColorErabAr, final int textColorFa, final int textColorErabFa) {
        this.oddBackgroundColor = oddBackgroundColor;
        this.evenBackgroundColor = evenBackgroundColor;
        this.selectedItemBackgroundColor = selectedItemBackgroundColor;
        this.searchBackgroundColor = searchBackgroundColor;
        this.textColorAr = textColorAr;
        this.textColorErabAr = textColorErabAr;
        this.textColorFa = textColorFa;
        this.textColorErabFa = textColorErabFa;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof BackgroundColorModel) {
            final BackgroundColorModel otherModel = (BackgroundColorModel) other;
            if (this.oddBackgroundColor != otherModel.oddBackgroundColor) {
                return false;
            } else if (this.evenBackgroundColor != otherModel.evenBackgroundColor) {
                return false;
            } else if (this.selectedItemBackgroundColor != otherModel.selectedItemBackgroundColor) {
                return false;
            } else if (this.searchBackgroundColor != otherModel.searchBackgroundColor) {
                return false;
            } else if (this.textColorAr != otherModel.textColorAr) {
                return false;
            } else if (this.textColorErabAr != otherModel.textColorErabAr) {
                return false;
            } else if (this.textColorFa != otherModel.textColorFa) {
                return false;
            } else if (this.textColorErabFa != otherModel.textColorErabFa) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, wrapping on int overflow: with
        // oddBackgroundColor 1 and the rest 0 the result is 31 to the seventh, 27512614111, which
        // wraps to 1742810335.
        return ((((((this.oddBackgroundColor * 31 + this.evenBackgroundColor) * 31 + this.selectedItemBackgroundColor) * 31 + this.searchBackgroundColor) * 31 + this.textColorAr) * 31 + this.textColorErabAr) * 31 + this.textColorFa) * 31 + this.textColorErabFa;
    }

    @Override
    public final String toString() {
        // Lists every field in declaration order as name=value, with colors printed as signed
        // decimal ints.
        return "DoaBackgroundColorModel(oddBackgroundColor=" + this.oddBackgroundColor + ", evenBackgroundColor=" + this.evenBackgroundColor + ", selectedItemBackgroundColor=" + this.selectedItemBackgroundColor + ", searchBackgroundColor=" + this.searchBackgroundColor + ", textColorAr=" + this.textColorAr + ", textColorErabAr=" + this.textColorErabAr + ", textColorFa=" + this.textColorFa + ", textColorErabFa=" + this.textColorErabFa + ")";
    }
}
