package text.layout;

import app.downloads.MultiAction;
import app.render.model.DoaJustifyDataModel;
import app.text.ArabicPresentationCodes;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import ui.text.GlyphMetrics;

public final class TextLayout {
    public int baseOffset;
    public int centerX;
    public int endPosition;
    public ArrayList indexList;
    public int maxOffset;
    public int minWidth;
    public Object items;
    public HashMap pageMap;
    public ArrayList spanList;
    public int startPosition;
    public final int variant;
    public int width;
    public int position;
    public Object textUtil;
    public int[] passageData;
    public int textSize;
    public int padding;


    /**
     * Variant 1 sets only the passage fields and every other variant sets only pageMap, maxOffset
     * and items. Fields outside the chosen group stay null or 0.
     */
    public TextLayout(int variant) {
        this.variant = variant;
        if (variant == 1) {
            textSize = 14;
            position = 0;
            width = 0;
            textUtil = new int[0];
            passageData = new int[0];
            padding = 0;
        } else {
            pageMap = new HashMap();
            maxOffset = 14;
            items = new ArrayList();
        }
    }

    /**
     * The stored line index is one less than the argument: lineIndex 3 is saved as 2.
     */
    public final void addSpan(int startPosition, int endPosition, int lineIndex) {
        ArrayList list = spanList;
        Intrinsics.checkNotNull(list);
        list.add(new DoaJustifyDataModel(startPosition, endPosition, lineIndex - 1));
    }

    public final void addIndex(int index) {
        ArrayList list = indexList;
        Intrinsics.checkNotNull(list);
        list.add(index);
    }

    /**
     * The local width holds textSize, not the width field. With textSize 14 and width 9, centerX
     * is 14 + 4 = 18, because the halving truncates.
     */
    public final void computeLayout() {
        switch (variant) {
            case 0:
                int width = textSize;
                this.centerX = width + (this.width / 2);
                this.maxOffset = startPosition + baseOffset;
                return;
            default:
                textSize = startPosition + padding;
                return;
        }
    }

    public final int[] getPassageData() {
        int[] data = passageData;
        if (data == null) {
            Intrinsics.throwUninitializedPropertyAccessException("arabicPassageData");
            // throw null raises a NullPointerException if it returns.
            throw null;
        }
        return data;
    }

    public final int getPageWidth(int pageIndex) {
        switch (variant) {
            case 0:
                Object item = pageMap.get(pageIndex);
                Intrinsics.checkNotNull(item);
                return ((GlyphMetrics) item).advance;
            // Every variant but 0 gives a missing page width 0; variant 0 has no such default.
            default:
                HashMap map = pageMap;
                Intrinsics.checkNotNull(map);
                GlyphMetrics metrics = (GlyphMetrics) map.get(pageIndex);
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
    public final int findWordBoundary(int offset) {
        // Step back to the nearest listed code point, then forward over supported characters
        for (int i = offset; i > 0; --i) {
            int j = getPassageData()[i];
            if (ArabicPresentationCodes.codePoints.contains(j)) {
                offset = i;
                break;
            }
        }
        MultiAction action = (MultiAction) this.textUtil;
        if (action == null) {
            Intrinsics.throwUninitializedPropertyAccessException("doaTextUtil");
            throw null;
        }
        int ch = getPassageData()[offset + 1];
        if (!MultiAction.isSupported(ch)) return offset;
        int i = offset + 1;
        while (true) {
            MultiAction current = (MultiAction) this.textUtil;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("doaTextUtil");
                throw null;
            }
            if (!MultiAction.isSupported(getPassageData()[i])) {
                return i - 1;
            }
            ++i;
        }
    }

    /**
     * Same as addSpan, including the minus-one line index.
     */
    public final void appendSpan(int startPosition, int endPosition, int lineIndex) {
        ArrayList list = spanList;
        Intrinsics.checkNotNull(list);
        list.add(new DoaJustifyDataModel(startPosition, endPosition, lineIndex - 1));
    }

    public final void appendIndex(int offset) {
        ArrayList list = indexList;
        Intrinsics.checkNotNull(list);
        list.add(offset);
    }


}
