/*
 * Keeps the state of one displayed page (layouts, offsets, search settings) and finds search words
 * in a page's character codes. findSearchMatches uses searchMode and the text mode to decide
 * whether to search. search strips the codes in ArabicFormatCodes from each word, adds Lam-Alef
 * ligature forms, then runs every pattern through one shared ArabicTextMatcher. searchCounter
 * carries on across calls, so match numbering spans every block searched on the page.
 */
package app.page;

import app.zalvolio.data.ZalvolioDataStore;
import app.text.ArabicFormatCodes;
import app.text.TextMode;
import com.prilavel.search.data.ArabicTextMatcher;
import search.SearchWordPosition;
import text.layout.TextLayout;

import java.util.ArrayList;
import java.util.Iterator;

public final class DoaPageData {
    public final TextLayout arabicLayout;
    public final ZalvolioDataStore repository;
    public final TextLayout translateLayout;
    public boolean active = true;

    public int pageIndex;
    public boolean showTranslate;
    public int margin;
    public int viewWidth;
    public int[] sureArabicCharList;
    public int[] sureTranslateCharList;
    public ArrayList blockShowTextModeInfoList;
    public ArrayList sureArabicAndTranslateInfoList;
    public ArrayList resultList;

    /**
     * Selects where search runs: 1 only on Arabic text, 2 only on translation text, 3 on either;
     * null or any other value turns search off.
     */
    public Integer searchMode;
    public String[] searchWords;

    public int startIndex;
    public int endIndex;

    public int[] wordOffsets;
    public int[] letterOffsets;
    public int wordCount;

    public ArabicTextMatcher searcher;
    /**
     * Running index of the match to flag; search compares it with searchCounter.
     */
    public int searchPosition;
    public int searchCounter;

    public DoaPageData(TextLayout arabicLayout, ZalvolioDataStore repository, TextLayout translateLayout) {
        this.arabicLayout = arabicLayout;
        this.repository = repository;
        this.translateLayout = translateLayout;
    }

    /**
     * Returns every match of every pattern, grouped by pattern and then in the order findMatch
     * yields them, with startPos stored in each result; the matcher is created once and reused,
     * its text and pattern overwritten on each call.
     */
    public final ArrayList search(ArrayList textList, int startPos) {
        ArrayList results = new ArrayList();
        if (searcher == null) {
            searcher = new ArabicTextMatcher();
        }

        ArrayList patterns = new ArrayList();
        String[] searchArray = searchWords;
        if (searchArray == null) {
            // searchWords must be set before any search, or this throws.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("searchWord");
            throw null;
        }

        // Strip the characters listed in ArabicFormatCodes.codePoints from each search word
        for (String word : searchArray) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(word, "text");
            StringBuilder sb = new StringBuilder();
            int length = word.length();
            for (int i = 0; i < length; i++) {
                char c = word.charAt(i);
                if (!ArabicFormatCodes.codePoints.contains((int) c)) {
                    sb.append(c);
                }
            }
            String result = sb.toString();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "builder.toString()");
            patterns.add(result);
        }

        // Handle Lam-Alef ligature variations
        int count = patterns.size();
        // count is read before the loop, so variants appended here are not scanned again; a word
        // with Lam-Alef yields three patterns, one without stays single.
        for (int i = 0; i < count; i++) {
            String pattern = (String) patterns.get(i);
            if (kotlin.text.StringsKt.contains(pattern, "\u0644\u0627", false)) {
                // replace changes every occurrence, so a word with two Lam-Alef pairs gets
                // variants with both pairs in the same form, never mixed.
                String variant1 = kotlin.text.StringsKt.replace(pattern, "\u0644\u0627", "\ufefb", false);
                patterns.add(variant1);
                String variant2 = kotlin.text.StringsKt.replace(pattern, "\u0644\u0627", "\ufefc", false);
                patterns.add(variant2);
            }
        }

        ArabicTextMatcher searcher = this.searcher;
        kotlin.jvm.internal.Intrinsics.checkNotNull(searcher);
        // textList must hold Integer codes; the whole list becomes the matcher's text, from index
        // 0 to its size.
        int[] charArray = kotlin.collections.CollectionsKt.toIntArray(textList);
        int size = textList.size();
        searcher.text = charArray;
        searcher.textStart = 0;
        searcher.textEnd = size;

        ArabicTextMatcher searcher2 = this.searcher;
        kotlin.jvm.internal.Intrinsics.checkNotNull(searcher2);
        int size2 = textList.size();
        searcher2.textStart = 0;
        searcher2.textEnd = size2;

        Iterator iterator = patterns.iterator();
        while (iterator.hasNext()) {
            String pattern = (String) iterator.next();
            ArabicTextMatcher searcher3 = this.searcher;
            kotlin.jvm.internal.Intrinsics.checkNotNull(searcher3);
            searcher3.pattern = pattern;
            searcher3.patternLength = pattern.length();

            ArabicTextMatcher searcher4 = this.searcher;
            kotlin.jvm.internal.Intrinsics.checkNotNull(searcher4);
            // Rewinding resumePos to textStart makes each pattern scan the whole text instead of
            // continuing where the previous pattern stopped.
            searcher4.resumePos = searcher4.textStart;

            while (true) {
                // Each findMatch call continues from the resume position and gives the start in
                // slot 0, or -1 when nothing is left; slot 1 is passed on as it is.
                int[] match = searcher4.findMatch();
                int startPosition = match[0];
                if (startPosition == -1) {
                    break;
                }

                // searchCounter is reset by each full layout, so the flag is true only for the one
                // match whose running index across the page equals searchPosition.
                SearchWordPosition position = new SearchWordPosition(startPosition, match[1], startPos, searchPosition == searchCounter);
                results.add(position);
                searchCounter++;
            }
        }
        return results;
    }

    /**
     * Returns null when search is off for this mode. Example: searchMode 2 with ARABIC_TEXT fails
     * both mode checks and the value-3 check, so it returns null.
     */
    public final ArrayList findSearchMatches(ArrayList textList, TextMode mode, int startPos) {
        Integer type = searchMode;
        if (type != null && type.intValue() == 1 && mode == TextMode.ARABIC_TEXT) {
            return search(textList, startPos);
        }
        if (type != null && type.intValue() == 2 && mode == TextMode.TRANSLATE_TEXT) {
            return search(textList, startPos);
        }
        if (type == null || type.intValue() != 3) {
            return null;
        }
        return search(textList, startPos);
    }

    /**
     * Throws if the list was never assigned instead of returning null.
     */
    public final ArrayList getSureArabicAndTranslateInfoList() {
        ArrayList list = sureArabicAndTranslateInfoList;
        if (list != null) {
            return list;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sureArabicAndTranslateInfoList");
        throw null;
    }
}
