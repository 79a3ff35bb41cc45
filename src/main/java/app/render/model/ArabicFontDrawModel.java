/*
 * Immutable triple of font measurements (a height, a baseline and a font height), compared and
 * hashed by value across all three fields.
 */
package app.render.model;

public final class ArabicFontDrawModel {
    public final int fontBaseLine;

    public final int fontHeight;

    public final int heightForBestShowErab;

    /**
     * The first argument is heightForBestShowErab, though the fields are listed baseline first.
     * All three are plain ints, so a mix-up compiles silently, and values are stored without range
     * checks.
     */
    public ArabicFontDrawModel(int heightForBestShowErab, int fontBaseLine, int fontHeight) {
        this.heightForBestShowErab = heightForBestShowErab;
        this.fontBaseLine = fontBaseLine;
        this.fontHeight = fontHeight;
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ArabicFontDrawModel)) return false;
        ArabicFontDrawModel other = (ArabicFontDrawModel) obj;
        if (heightForBestShowErab != other.heightForBestShowErab) return false;
        if (fontBaseLine != other.fontBaseLine) return false;
        return fontHeight == other.fontHeight;
    }


    @Override
    public final int hashCode() {
        // For (10, 20, 30): 10*31+20 = 330, then 330*31+30 = 10260.
        int result = heightForBestShowErab;
        result = result * 31 + fontBaseLine;
        result = result * 31 + fontHeight;
        return result;
    }


    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ArabicFontDrawModel(heightForBestShowErab=");
        stringBuilder.append(heightForBestShowErab);
        stringBuilder.append(", fontBaseLine=");
        stringBuilder.append(fontBaseLine);
        stringBuilder.append(", fontHeight=");
        stringBuilder.append(fontHeight);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
