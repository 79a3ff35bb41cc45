/*
 * Immutable value that places one Arabic character by line, character index and on-screen
 * position. Equality and hashing cover all three fields, so it can serve as a map or set key.
 */
package app.render.model;

public final class ArabicCharPosition {
    public final int charIndex;

    public final int charPositionInView;

    public final int lineNumber;

    /**
     * Arguments start with lineNumber, unlike the field order above; swapping charIndex and
     * charPositionInView still compiles but builds a different position.
     */
    public ArabicCharPosition(int lineNumber, int charIndex, int charPositionInView) {
        this.lineNumber = lineNumber;
        this.charIndex = charIndex;
        this.charPositionInView = charPositionInView;
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ArabicCharPosition)) return false;
        ArabicCharPosition other = (ArabicCharPosition) obj;
        if (lineNumber != other.lineNumber) return false;
        if (charIndex != other.charIndex) return false;
        return charPositionInView == other.charPositionInView;
    }


    @Override
    public final int hashCode() {
        int result = lineNumber;
        result = result * 31 + charIndex;
        result = result * 31 + charPositionInView;
        return result;
    }


    @Override
    public final String toString() {
        // The printed text starts with "ArabicCharPositionInLine" rather than the class name,
        // which matters when searching logs.
        StringBuilder stringBuilder = new StringBuilder("ArabicCharPositionInLine(lineNumber=");
        stringBuilder.append(lineNumber);
        stringBuilder.append(", charIndex=");
        stringBuilder.append(charIndex);
        stringBuilder.append(", charPositionInView=");
        stringBuilder.append(charPositionInView);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
