/*
 * Holds drawing data: search words, a baseline, text line data, a line height, a stretch position
 * and length, an x origin, and the part, doa and sound numbers it belongs to. Equality and hashing
 * cover all twelve fields, including two that the constructor fixes.
 */
package app.render.model;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class DoaFontDrawModel {
    public final int baseLine;

    public final int doaNumber;

    public final ArrayList lineAyeData;

    public final int lineHeight;

    public final int mainX;

    public final int partNumber;

    public final ArrayList searchWord;

    public final int soundNumber;

    public final int startPositionInPageData;

    public final ArrayList textLineData;

    public final int stretchPosition;
    /**
     * The only mutable field. Because equals and hashCode read it, changing it while the object is
     * in a HashSet or is a HashMap key leaves the object under its old hash, and lookups miss it.
     */
    public int stretchLength;

    /**
     * Ten arguments, most of them ints, in the order shown. The last three go to partNumber,
     * doaNumber and soundNumber in that order, and swapping them compiles silently.
     */
    public DoaFontDrawModel(ArrayList searchWord, int baseLine, ArrayList textLineData, int lineHeight, int stretchPosition, int stretchLength, int mainX, int partNumber, int doaNumber, int soundNumber) {
        // lineAyeData always starts as a new empty list and startPositionInPageData always as 0,
        // whatever the caller passes, so two models built from equal arguments still match on
        // these fields.
        ArrayList lineAyeDataList = new ArrayList<>();
        this.searchWord = searchWord;
        this.baseLine = baseLine;
        this.textLineData = textLineData;
        this.lineHeight = lineHeight;
        this.stretchPosition = stretchPosition;
        this.stretchLength = stretchLength;
        this.mainX = mainX;
        this.startPositionInPageData = 0;
        this.lineAyeData = lineAyeDataList;
        this.partNumber = partNumber;
        this.doaNumber = doaNumber;
        this.soundNumber = soundNumber;
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DoaFontDrawModel)) return false;
        DoaFontDrawModel other = (DoaFontDrawModel) obj;
        if (!Intrinsics.areEqual(searchWord, other.searchWord)) return false;
        if (baseLine != other.baseLine) return false;
        if (!Intrinsics.areEqual(textLineData, other.textLineData)) return false;
        if (lineHeight != other.lineHeight) return false;
        if (stretchPosition != other.stretchPosition) return false;
        if (stretchLength != other.stretchLength) return false;
        if (mainX != other.mainX) return false;
        if (startPositionInPageData != other.startPositionInPageData) return false;
        if (!Intrinsics.areEqual(lineAyeData, other.lineAyeData)) return false;
        if (partNumber != other.partNumber) return false;
        if (doaNumber != other.doaNumber) return false;
        return soundNumber == other.soundNumber;
    }


    @Override
    public final int hashCode() {
        int result = 0;
        // A null searchWord counts as 0 in the hash, matching equals, which also accepts null
        // there; textLineData has no such check and must be non-null before hashing.
        if (searchWord != null) {
            result = searchWord.hashCode();
        }
        result = result * 31 + baseLine;
        result = result * 31 + textLineData.hashCode();
        result = result * 31 + lineHeight;
        result = result * 31 + stretchPosition;
        result = result * 31 + stretchLength;
        result = result * 31 + mainX;
        result = result * 31 + startPositionInPageData;
        result = result * 31 + lineAyeData.hashCode();
        result = result * 31 + partNumber;
        result = result * 31 + doaNumber;
        result = result * 31 + soundNumber;
        return result;
    }


    @Override
    public final String toString() {
        return "DoaFontDrawModel(searchWord=" + searchWord +
                ", baseLine=" + baseLine +
                ", textLineData=" + textLineData +
                ", lineHeight=" + lineHeight +
                ", stretchPosition=" + stretchPosition +
                ", stretchLength=" + stretchLength +
                ", mainX=" + mainX +
                ", startPositionInPageData=" + startPositionInPageData +
                ", lineAyeData=" + lineAyeData +
                ", partNumber=" + partNumber +
                ", doaNumber=" + doaNumber +
                ", soundNumber=" + soundNumber +
                ")";
    }
}
