/*
 * Describes one text block of a page: the heights of its Arabic and translation parts, per-line
 * start indexes and justify lists for each language, and the sound part and page number it belongs
 * to. Equality and hashing cover every field, and the lists are compared element by element.
 */
package app.render.model;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class BlockShowTextModeInfo {
    /**
     * The four lists are raw ArrayLists, so the compiler does not check their element types;
     * callers must agree on what they hold.
     */
    public final ArrayList arabicJustifyCharsForEachLineInBlock;

    public final ArrayList arabicStartCharIndexForEachLineOfBlock;

    public final int arabicTextBlockHeight;

    public final int pageNumber;

    public final int soundPart;

    public final int translateTextBlockHeight;

    public final ArrayList translateJustifyCharsForEachLineInBlock;

    public final ArrayList translateStartCharIndexForEachLineOfBlock;

    /**
     * The lists are stored as given, not copied here, so a caller that later changes a list also
     * changes this object's equality and hash code.
     */
    public BlockShowTextModeInfo(int arabicTextBlockHeight, int translateTextBlockHeight, ArrayList arabicStartCharIndexForEachLineOfBlock, ArrayList translateStartCharIndexForEachLineOfBlock, ArrayList arabicJustifyCharsForEachLineInBlock, ArrayList translateJustifyCharsForEachLineInBlock, int soundPart, int pageNumber) {
        this.arabicTextBlockHeight = arabicTextBlockHeight;
        this.translateTextBlockHeight = translateTextBlockHeight;
        this.arabicStartCharIndexForEachLineOfBlock = arabicStartCharIndexForEachLineOfBlock;
        this.translateStartCharIndexForEachLineOfBlock = translateStartCharIndexForEachLineOfBlock;
        this.arabicJustifyCharsForEachLineInBlock = arabicJustifyCharsForEachLineInBlock;
        this.translateJustifyCharsForEachLineInBlock = translateJustifyCharsForEachLineInBlock;
        this.soundPart = soundPart;
        this.pageNumber = pageNumber;
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BlockShowTextModeInfo)) return false;
        BlockShowTextModeInfo other = (BlockShowTextModeInfo) obj;
        if (arabicTextBlockHeight != other.arabicTextBlockHeight) return false;
        if (translateTextBlockHeight != other.translateTextBlockHeight) return false;
        // Intrinsics.areEqual is a null-safe equals, so two null lists count as equal. ArrayList
        // equality needs the same elements in the same order.
        if (!Intrinsics.areEqual(arabicStartCharIndexForEachLineOfBlock, other.arabicStartCharIndexForEachLineOfBlock))
            return false;
        if (!Intrinsics.areEqual(translateStartCharIndexForEachLineOfBlock, other.translateStartCharIndexForEachLineOfBlock))
            return false;
        if (!Intrinsics.areEqual(arabicJustifyCharsForEachLineInBlock, other.arabicJustifyCharsForEachLineInBlock))
            return false;
        if (!Intrinsics.areEqual(translateJustifyCharsForEachLineInBlock, other.translateJustifyCharsForEachLineInBlock))
            return false;
        if (soundPart != other.soundPart) return false;
        return pageNumber == other.pageNumber;
    }


    @Override
    public final int hashCode() {
        // The two heights, four list hashes and two ints are each folded in with a multiply by 31,
        // so the int result often wraps past its range; that is harmless for hashing.
        int result = arabicTextBlockHeight;
        result = result * 31 + translateTextBlockHeight;
        // hashCode is called on each list directly, so all four lists must be non-null before
        // hashing; an empty list adds 1.
        result = result * 31 + arabicStartCharIndexForEachLineOfBlock.hashCode();
        result = result * 31 + translateStartCharIndexForEachLineOfBlock.hashCode();
        result = result * 31 + arabicJustifyCharsForEachLineInBlock.hashCode();
        result = result * 31 + translateJustifyCharsForEachLineInBlock.hashCode();
        result = result * 31 + soundPart;
        result = result * 31 + pageNumber;
        return result;
    }


    @Override
    public final String toString() {
        // Lists print through ArrayList.toString, so large blocks produce long log lines.
        StringBuilder stringBuilder = new StringBuilder("BlockShowTextModeInfo(arabicTextBlockHeight=");
        stringBuilder.append(arabicTextBlockHeight);
        stringBuilder.append(", translateTextBlockHeight=");
        stringBuilder.append(translateTextBlockHeight);
        stringBuilder.append(", arabicStartCharIndexForEachLineOfBlock=");
        stringBuilder.append(arabicStartCharIndexForEachLineOfBlock);
        stringBuilder.append(", translateStartCharIndexForEachLineOfBlock=");
        stringBuilder.append(translateStartCharIndexForEachLineOfBlock);
        stringBuilder.append(", arabicJustifyCharsForEachLineInBlock=");
        stringBuilder.append(arabicJustifyCharsForEachLineInBlock);
        stringBuilder.append(", translateJustifyCharsForEachLineInBlock=");
        stringBuilder.append(translateJustifyCharsForEachLineInBlock);
        stringBuilder.append(", soundPart=");
        stringBuilder.append(soundPart);
        stringBuilder.append(", pageNumber=");
        stringBuilder.append(pageNumber);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
