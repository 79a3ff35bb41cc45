package text.layout;

import app.downloads.MultiAction;
import app.render.model.DoaJustifyDataModel;
import app.text.ArabicPresentationCodes;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import ui.text.GlyphMetrics;

public final class TextLayout {
    public int padding;
    public int lineHeight;
    public int lineCount;
    public ArrayList lineStartList;
    public int lineSize;
    public int blockStart;
    public Object doaTranslateCharBytes;
    public HashMap charWidths;
    public ArrayList justifyDataList;
    public int partStart;
    public final int type;
    public int viewWidth;
    public int partLength;
    public Object action;
    public int[] arabicChars;
    public int rowHeight;
    public int startPos;


    /**
     * Type 1 sets only the translation fields and every other type sets only charWidths, lineSize
     * and doaTranslateCharBytes. Fields outside the chosen group stay null or 0.
     */
    public TextLayout(int type) {
        this.type = type;
        if (type == 1) {
            rowHeight = 14;
            lineCount = 0;
            viewWidth = 0;
            doaTranslateCharBytes = new int[0];
            arabicChars = new int[0];
            padding = 0;
        } else {
            charWidths = new HashMap();
            lineSize = 14;
            doaTranslateCharBytes = new ArrayList();
        }
    }

    /**
     * The stored line index is one less than the argument: lineIndex 3 is saved as 2.
     */
    public final void addJustifyData(int startPosition, int endPosition, int lineIndex) {
        ArrayList list = justifyDataList;
        Intrinsics.checkNotNull(list);
        list.add(new DoaJustifyDataModel(startPosition, endPosition, lineIndex - 1));
    }

    public final void addLineStart(int index) {
        ArrayList list = lineStartList;
        Intrinsics.checkNotNull(list);
        list.add(index);
    }

    /**
     * Type 0 (Arabic): the baseline sits half the diacritic padding below the font baseline, and a
     * row is the font height plus the padding. Other types: a row is the font height plus padding.
     */
    public final void prepare() {
        switch (type) {
            case 0:
                this.lineHeight = rowHeight + (this.padding / 2);
                this.lineSize = startPos + padding;
                return;
            default:
                rowHeight = startPos + padding;
                return;
        }
    }

    public final int[] getChars() {
        int[] data = arabicChars;
        if (data == null) {
            Intrinsics.throwUninitializedPropertyAccessException("arabicPassageData");
            // throw null raises a NullPointerException if it returns.
            throw null;
        }
        return data;
    }

    public final int getCharWidth(int charCode) {
        switch (type) {
            case 0:
                Object item = charWidths.get(charCode);
                Intrinsics.checkNotNull(item);
                return ((GlyphMetrics) item).advance;
            // Every type but 0 gives a missing char width 0; type 0 has no such default.
            default:
                HashMap map = charWidths;
                Intrinsics.checkNotNull(map);
                GlyphMetrics metrics = (GlyphMetrics) map.get(charCode);
                if (metrics != null) {
                    return metrics.advance;
                }
                return 0;
        }
    }

    /**
     * Index 0 is never checked, and offset stays unchanged if no listed code is found. The result
     * is the last index of the supported run starting at offset + 1, or offset if that run is
     * empty. Example: listed code at 3 and 4, 5 supported, 6 not: offset 5 gives 5. The forward
     * scan has no end bound.
     */
    public final int countJustifyPoints(int offset) {
        // Step back to the nearest listed code point, then forward over supported characters
        for (int i = offset; i > 0; --i) {
            int codePoint = getChars()[i];
            if (ArabicPresentationCodes.codePoints.contains(codePoint)) {
                offset = i;
                break;
            }
        }
        MultiAction action = (MultiAction) this.action;
        if (action == null) {
            Intrinsics.throwUninitializedPropertyAccessException("doaTextUtil");
            throw null;
        }
        int ch = getChars()[offset + 1];
        if (!MultiAction.isSupported(ch)) return offset;
        int i = offset + 1;
        while (true) {
            MultiAction current = (MultiAction) this.action;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("doaTextUtil");
                throw null;
            }
            if (!MultiAction.isSupported(getChars()[i])) {
                return i - 1;
            }
            ++i;
        }
    }

    /**
     * Same as addJustifyData, including the minus-one line index.
     */
    public final void addTranslateJustifyData(int startPosition, int endPosition, int lineIndex) {
        ArrayList list = justifyDataList;
        Intrinsics.checkNotNull(list);
        list.add(new DoaJustifyDataModel(startPosition, endPosition, lineIndex - 1));
    }

    public final void addTranslateLineStart(int offset) {
        ArrayList list = lineStartList;
        Intrinsics.checkNotNull(list);
        list.add(offset);
    }


}
