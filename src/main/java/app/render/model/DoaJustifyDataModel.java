/*
 * Immutable record of a character position, a stretch length and a line index, compared and hashed
 * by value across all three fields.
 */
package app.render.model;

public final class DoaJustifyDataModel {
    public final int charPosition;
    public final int lineIndex;

    public final int stretchLength;


    /**
     * Arguments run charPosition, stretchLength, lineIndex, which differs from the field order
     * above; all are ints, so a swap compiles silently.
     */
    public DoaJustifyDataModel(int charPosition, int stretchLength, int lineIndex) {
        this.charPosition = charPosition;
        this.stretchLength = stretchLength;
        this.lineIndex = lineIndex;
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DoaJustifyDataModel)) return false;
        DoaJustifyDataModel other = (DoaJustifyDataModel) obj;
        if (charPosition != other.charPosition) return false;
        if (stretchLength != other.stretchLength) return false;
        return lineIndex == other.lineIndex;
    }


    @Override
    public final int hashCode() {
        // For (3, 2, 1): 3*31+2 = 95, then 95*31+1 = 2946.
        int result = charPosition;
        result = result * 31 + stretchLength;
        result = result * 31 + lineIndex;
        return result;
    }


    @Override
    public final String toString() {
        // The printed order follows the constructor, not the field declarations.
        StringBuilder stringBuilder = new StringBuilder("DoaJustifyDataModel(charPosition=");
        stringBuilder.append(charPosition);
        stringBuilder.append(", stretchLength=");
        stringBuilder.append(stretchLength);
        stringBuilder.append(", lineIndex=");
        stringBuilder.append(lineIndex);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
