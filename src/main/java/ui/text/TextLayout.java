/*
 * Wraps a run of character codes to a pixel width and draws single characters with mark placement
 * and per-character colors. layoutText sums word widths through measureChar, which caches glyph
 * bounds per code. It rewrites the space at each soft wrap to 9 and every 9 or 10 in range to 10.
 * It records line starts and per-line stretch data through the growing-array helpers putLineStart
 * and putLineRange. drawChar paints one char at originX and originY, shifting marks against the
 * cached metrics of baseChar. chars, paint and metricsCache must be set before layoutText, and the
 * cache must be emptied when the font changes, as setFont does.
 */
package ui.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import java.util.Hashtable;

import app.core.AppSettings;

public final class TextLayout {
    public int baseChar;      // base char that marks are placed on, -1 for none
    public boolean ready;
    public int firstIndex;    // index of the first char to lay out
    public int[] chars;       // whole string char codes
    public int maxWidth;      // pixel width
    /**
     * drawChar never moves the origin, so the caller advances it between chars.
     */
    public int originX;
    public int originY;
    public int spaceWidth;
    /**
     * Subtracted from the y position in drawChar just before drawing.
     */
    public int baselineOffset;
    public int[] lineStarts;  // global start indices of each line
    public int[] lineRanges;  // flattened pairs per line: stretch position and number of 1600 fill chars
    public int lineCount;     // number of lines
    public int charCount;     // number of chars to lay out
    public int currentLine;
    public Hashtable metricsCache; // char -> GlyphMetrics
    public Paint paint;
    public Canvas canvas;
    public int paddingTop;
    public int lineGap;
    public int scale;
    public int colorNormal;
    public int colorHighlight;
    /**
     * In drawChar, false picks colorNormal or colorHighlight and true picks colorAlt or
     * colorHighlightAlt.
     */
    public boolean useAltColor;
    public int colorAlt;
    public int colorHighlightAlt;
    public boolean wrapped;
    /**
     * Gap in pixels between a mark and its base in drawChar; layoutText sets both to three times
     * the integer density.
     */
    public int marginStart;
    public int marginEnd;
    public int lineLimit;

    /**
     * Grows by 500 once index + 1 reaches the length, so index 499 on a 500-slot array yields 1000
     * slots before the write.
     */
    public final void putLineStart(int value, int index) {
        // value: value to store, index: index inside lineStarts
        int[] base = this.lineStarts;
        int[] single = new int[1];
        single[0] = value;

        // ensure capacity, grow by 500
        if (index + 1 >= base.length) {
            int newLen = base.length + 500;
            int[] grown = new int[newLen];
            System.arraycopy(base, 0, grown, 0, base.length);
            base = grown; // base now uses grown
        }

        // write single at index
        System.arraycopy(single, 0, base, index, single.length);
        this.lineStarts = base;
    }
    /**
     * Writes at offset (index - 1) * 2, so index must be at least 1; layoutText passes the new
     * line counter, making pair k describe line k, the line that just ended. Index 500 gives
     * offset 998 and 998 + 2 >= 1000, so a 1000-slot array grows to 2000.
     */
    public final void putLineRange(int start, int end, int index) {
        int[] tuple = new int[2];
        tuple[0] = start;
        tuple[1] = end;

        // number of lines before the slot we are writing (based on flattening at index-1)
        int slotCount = index - 1;
        int offset = slotCount * 2;        // start offset in lineRanges
        int write2 = offset + 2;           // we will write two ints

        int[] base = this.lineRanges;

        // if we need more capacity, create a larger array and copy old contents
        if (write2 >= base.length) {
            int grow = 1000;
            int newLen = base.length + grow;
            int[] grown = new int[newLen];
            // copy old contents (only the old length)
            System.arraycopy(base, 0, grown, 0, base.length);
            base = grown;
        }

        // write tuple into base starting at offset
        System.arraycopy(tuple, 0, base, offset, tuple.length);

        // update member
        this.lineRanges = base;
    }

    // steps back to the last listed char before the break, then forward past any following marks
    public final int findLineBreak(int wordStart) {
        int i;
        int word;
        // The scan stops at i = 0 without testing chars[0], and if no listed char is found
        // wordStart keeps its incoming value.
        i = wordStart;
        while (true) {
            if (0 >= i) {
                break;
            }
            word = this.chars[i];
            switch (word) {
                case 339:
                case 64344:
                case 64345:
                case 64380:
                case 64381:
                case 64404:
                case 64405:
                case 65163:
                case 65164:
                case 65169:
                case 65170:
                case 65175:
                case 65176:
                case 65179:
                case 65180:
                case 65183:
                case 65184:
                case 65187:
                case 65188:
                case 65191:
                case 65192:
                case 65203:
                case 65204:
                case 65207:
                case 65211:
                case 65212:
                case 65215:
                case 65216:
                case 65219:
                case 65220:
                case 65223:
                case 65224:
                case 65227:
                case 65228:
                case 65231:
                case 65232:
                case 65235:
                case 65236:
                case 65239:
                case 65240:
                case 65243:
                case 65244:
                case 65247:
                case 65248:
                case 65251:
                case 65252:
                case 65255:
                case 65256:
                case 65260:
                case 65267:
                case 65268:
                    wordStart = i;
                    break;
                default:
                    i += -1;
                    continue;
            }
            break;
        }
        // Example: a listed char at 40, joining chars at 41 and 42 and a plain one at 43 returns
        // 42; the result becomes the first value of the line's lineRanges pair.
        if (isJoiningChar(this.chars[wordStart + 1])) {
            i = wordStart + 1;
            while (true) {
                if (!isJoiningChar(this.chars[i])) {
                    break;
                }
                i += 1;
            }
            wordStart = i + -1;
        }
        return wordStart;
    }
    public final int measureChar(Paint font, int callChar) {
        int realCharId = callChar;
        // Signed byte values map to 0-255, e.g. -24 becomes 232, and the shifted code is what gets
        // cached and drawn.
        if (realCharId < 0) {
            realCharId += 256;
        }
        // These four codes take no width and are neither measured nor cached.
        if (realCharId == 9 || realCharId == 10 || realCharId == 13 || realCharId == 64) {
            return 0;
        }
        // The cache is keyed by code only, not by the Paint passed in, so a hit returns the
        // advance from whichever paint filled it until the cache is cleared.
        if (this.metricsCache.containsKey(realCharId)) {
            GlyphMetrics metricsCache = (GlyphMetrics) this.metricsCache.get(realCharId);
            return metricsCache.advance;
        }
        String mCharactersString =  ""+ (char) realCharId;
        Rect bounds = new Rect();
        font.getTextBounds(mCharactersString, 0, mCharactersString.length(), bounds);
        GlyphMetrics metrics = new GlyphMetrics();
        metrics.top = bounds.top;
        metrics.bottom = bounds.bottom;
        metrics.right = bounds.right;
        metrics.width = bounds.width();  // bounds.right - bounds.left
        metrics.height = bounds.height();// bounds.bottom - bounds.top
        // advance is measureText rounded to the nearest int, so layout adds whole pixels; the
        // tight bounds above are what drawChar uses to place marks.
        metrics.advance = Math.round(font.measureText(mCharactersString));
        this.metricsCache.put(realCharId, metrics);
        return metrics.advance;
    }
    // when isMark is set, the char is placed as a mark relative to the metrics of baseChar
    public final void drawChar(int charCode, Canvas c,int charIndex ,Paint textPaint, boolean isMark){

            // Offsets stay 0, and the char is drawn at the origin, unless it is a mark other than
            // 1600, baseChar is set and both have cached metrics; layoutText skips measuring
            // joining chars, so those metrics must come from other measureChar calls.
            int x_Alter = 0;
            int y_Alter = 0;
            if (isMark && this.baseChar != -1) {
                GlyphMetrics metricsOrg = (GlyphMetrics) this.metricsCache.get(this.baseChar);
                GlyphMetrics metricsDes = (GlyphMetrics) this.metricsCache.get(charCode);
                if (!(charCode == 1600 || metricsDes == null || metricsOrg == null)) {
                    int charPre = -1;
                    if (charIndex - 1 >= 0) {
                        charPre = this.chars[charIndex - 1];
                    }
                    boolean centered = false;
                    for (int ch : new int[]{188, 189, 190, 191, 192, 215, 224, 226, 231, 232, 233, 234, 235, 238, 239, 244, 247, 249, 251, 252}) {
                        if (charCode == ch) {
                            centered = true;
                            break;
                        }
                    }
                    // For listed marks x centers the mark over the base and y stays 0: base right
                    // 20, width 16 and mark right 6, width 4 give (20 - 6) - (16 - 4) / 2 = 8.
                    if (centered) {
                        if (metricsOrg.width >= metricsDes.width) {
                            x_Alter = (metricsOrg.right - metricsDes.right) - ((metricsOrg.width - metricsDes.width) / 2);
                        } else {
                            x_Alter = (metricsOrg.right - metricsDes.right) - ((metricsOrg.width - metricsDes.width) / 2);
                        }
                    } else if (isItTheEnd(charCode)) {
                        // The mark hangs below, its top marginEnd pixels under the base's bottom;
                        // over a meemAlTraF base the right edges are aligned instead of centered.
                        y_Alter = (metricsOrg.bottom + this.marginEnd) - metricsDes.top;
                        if (meemAlTraF(this.baseChar)) {
                            x_Alter = metricsOrg.right - metricsDes.right;
                        } else if (metricsOrg.width >= metricsDes.width) {
                            x_Alter = (metricsOrg.right - metricsDes.right) - ((metricsOrg.width - metricsDes.width) / 2);
                        } else {
                            x_Alter = (metricsOrg.right - metricsDes.right) - ((metricsOrg.width - metricsDes.width) / 2);
                        }
                    } else {
                        // The mark sits above, its bottom marginStart pixels over the base's top:
                        // base top -20, mark bottom -2, marginStart 6 give -6 + (-20 + 2) = -24.
                        y_Alter = (-this.marginStart) + (metricsOrg.top - metricsDes.bottom);
                        if (meemAlTraF(this.baseChar)) {
                            x_Alter = metricsOrg.right - metricsDes.right;
                        } else if (metricsOrg.width >= metricsDes.width) {
                            x_Alter = (metricsOrg.right - metricsDes.right) - ((metricsOrg.width - metricsDes.width) / 2);
                        } else {
                            x_Alter = (metricsOrg.right - metricsDes.right) - ((metricsOrg.width - metricsDes.width) / 2);
                        }
                    }
                    // A cached joining char before the mark stacks it: code 1764, or a mark after
                    // 1617 that is not an isItTheEnd code, moves up by that char's height; other
                    // marks shift left by |(markWidth - prevWidth) / 2 - markWidth|, so widths 6
                    // and 10 give 8.
                    if (charPre > 0 && isJoiningChar(charPre)) {
                        GlyphMetrics metricsTmp = (GlyphMetrics) this.metricsCache.get(charPre);
                        if (metricsTmp != null) {
                            if (charCode == 1764) {
                                y_Alter -= metricsTmp.height;
                            } else if (charPre == 1617) {
                                if (!isItTheEnd(charCode)) {
                                    y_Alter -= metricsTmp.height;
                                }
                            } else {
                                x_Alter -= Math.abs((metricsDes.width - metricsTmp.width) / 2 - metricsDes.width);
                            }
                        }
                    }
                }
            }
            int y_sh = this.originY + y_Alter;
            int x_sh = this.originX + x_Alter;
            // Ordinary chars in this list get a highlight color and the rest the normal one; for
            // marks the listed codes get the normal color and all others a highlight; the chosen
            // color stays set on textPaint.
            if (!isMark) {
                if (charCode == 183 || charCode == 182 || charCode == 186 || charCode == 8222 || charCode == 255 || charCode == 305) {
                    if (this.useAltColor) {
                        textPaint.setColor(this.colorHighlightAlt);
                    } else {
                        textPaint.setColor(this.colorHighlight);
                    }
                } else if (this.useAltColor) {
                    textPaint.setColor(this.colorAlt);
                } else {
                    textPaint.setColor(this.colorNormal);
                }
            } else if (charCode == 1764 || charCode == 178 || charCode == 165 || charCode == 179 || charCode == 1618 || charCode == 164) {
                if (this.useAltColor) {
                    textPaint.setColor(this.colorAlt);
                } else {
                    textPaint.setColor(this.colorNormal);
                }
            } else if (this.useAltColor) {
                textPaint.setColor(this.colorHighlightAlt);
            } else {
                textPaint.setColor(this.colorHighlight);
            }
            int y = y_sh - this.baselineOffset;
            c.drawText("" + ((char) charCode), x_sh, y, textPaint);
    }
    /**
     * Needs firstIndex + charCount within chars. Resets lineStarts and lineRanges and edits chars
     * in place, so after layout 9 marks a wrapped space and 10 a hard break.
     */
    public final void layoutText() {
        int chRef;
        // Last space accepted on the current line as a break candidate; firstIndex - 1 means none
        // yet.
        int lineEndIndex = this.firstIndex - 1;
        this.wrapped = false;
        int lineRemainWidth = this.maxWidth;
        this.ready = false;
        this.lineStarts = new int[500];
        this.lineRanges = new int[1000];
        this.currentLine = 0;
        int charIndex = this.firstIndex;
        int totalCharCount_ = this.charCount;
        int totalCharCount = charIndex + totalCharCount_;
        int totalWidth = 0;
        int spaceCountThisLine = 0;
        int lineChar = 1600;
        int spaceWidth;
        Paint paintRef = this.paint;
        // Leftover width is divided by the width of char 1600 to count fill chars; this local
        // shadows the spaceWidth field, which stays unchanged.
        spaceWidth = measureChar(paintRef, lineChar);
        this.marginStart = 3 * ((int) AppSettings.density);
        this.marginEnd = 3 * ((int) AppSettings.density);
        putLineStart(this.firstIndex, 0);
        for (int i = charIndex; i < totalCharCount; i++) {
            chRef = this.chars[i];
            if (chRef != 9 && chRef != 10) {
                if (chRef != 32) {
                    // width of the current word, marks excluded
                    if (!isJoiningChar(chRef)) {
                        totalWidth += measureChar(paintRef, chRef);
                    }
                    // Skipping the reset at the loop end lets totalWidth keep summing until the
                    // next space or break.
                    continue;
                }
                int wordWidth = measureChar(paintRef, chRef) + totalWidth;
                int remain = lineRemainWidth - wordWidth;
                // The first word of a line is accepted even if wider than maxWidth, leaving
                // lineRemainWidth negative. With 30 px left, a 25 px word plus a 5 px space fits
                // and leaves 0.
                if (remain >= 0 || lineEndIndex < this.firstIndex) {
                    lineEndIndex = i;
                    lineRemainWidth = remain;
                } else {
                    // break the line at the previous space
                    this.chars[lineEndIndex] = 9;
                    spaceCountThisLine++;
                    putLineStart(lineEndIndex + 1, spaceCountThisLine);
                    // The ended line gets its findLineBreak position and a fill count, e.g. 37 px
                    // left with a 1600 width of 8 gives 37 / 8 = 4. The new line starts with the
                    // current word already counted, so its remaining width is maxWidth -
                    // wordWidth.
                    putLineRange(findLineBreak(lineEndIndex), lineRemainWidth / spaceWidth, spaceCountThisLine);
                    lineRemainWidth = this.maxWidth - wordWidth;
                    lineEndIndex = i;
                }
            } else {
                // An overflowing pending word first wraps the line at the candidate space; the
                // hard break then closes a line whose pair (0, 0) means no fill.
                if (lineRemainWidth - totalWidth < 0 && lineEndIndex >= this.firstIndex) {
                    spaceCountThisLine++;
                    this.chars[lineEndIndex] = 9;
                    putLineStart(lineEndIndex + 1, spaceCountThisLine);
                    putLineRange(findLineBreak(lineEndIndex), lineRemainWidth / spaceWidth, spaceCountThisLine);
                }
                spaceCountThisLine++;
                this.chars[i] = 10;
                putLineStart(i + 1, spaceCountThisLine);
                putLineRange(0, 0, spaceCountThisLine);
                lineRemainWidth = this.maxWidth;
                lineEndIndex = this.firstIndex - 1;
            }
            totalWidth = 0;
        }
        // The last word has no trailing space, so its overflow is checked here the same way.
        if (lineRemainWidth - totalWidth < 0 && lineEndIndex >= this.firstIndex) {
            this.chars[lineEndIndex] = 9;
            spaceCountThisLine++;
            putLineStart(lineEndIndex + 1, spaceCountThisLine);
            putLineRange(findLineBreak(lineEndIndex), lineRemainWidth / spaceWidth, spaceCountThisLine);
        }
        // The final line adds one to the counter unless firstIndex + charCount is 0; it never
        // receives a pair, so its entry keeps the array's initial zeros.
        if (totalCharCount > 0) {
            spaceCountThisLine++;
            this.lineCount = spaceCountThisLine;
        } else {
            this.lineCount = 0;
        }
        // A sentinel at index lineCount marks the end of the text, so line k runs from
        // lineStarts[k] to just before lineStarts[k + 1].
        putLineStart(this.firstIndex + this.charCount, this.lineCount);
        // Both arrays are trimmed to their used length: lineCount + 1 starts and two ints per
        // line.
        int len = this.lineCount + 1;
        int[] dst = new int[len];
        System.arraycopy(this.lineStarts, 0, dst, 0, len);
        this.lineStarts = dst;
        int totalLen = this.lineCount * 2;
        dst = new int[totalLen];
        System.arraycopy(this.lineRanges, 0, dst, 0, totalLen);
        this.lineRanges = dst;

    }
    /**
     * Linear test against a fixed list; layoutText gives these codes no width, findLineBreak steps
     * over runs of them and drawChar stacks a mark after one.
     */
    public static boolean isJoiningChar(int charCode) {
        for (int ch : new int[]{37, 38, 42, 162, 164, 165, 173, 174, 175, 176, 179, 188, 189, 190, 191, 192, 215, 224, 226, 231, 232, 233, 178, 234, 235, 238, 239, 244, 247, 249, 251, 252, 1611, 1612, 1613, 1614, 1615, 1616, 1617, 1618, 1764, 8205, 8206, 8207, 8212, 59424, 59425, 59426, 59427, 59428, 59430, 59431, 59432, 59433, 59434, 59435, 59436, 59416, 59437, 64606, 64607, 64608, 64609, 64610, 64754, 65136, 65137, 65138, 65140, 65142, 65143, 65144, 65145, 65146, 65147, 65148, 65149, 65150}) {
            if (charCode == ch) {
                return true;
            }
        }
        return false;
    }

    /**
     * Codes that drawChar hangs below the base instead of above; they also keep a mark after 1617
     * from being raised.
     */
    public static boolean isItTheEnd(int charCode) {
        switch (charCode) {
            case 176:
            case 179:
            case 190:
            case 1613:
            case 1616:
                return true;
            default:
                return false;
        }
    }

    /**
     * Base codes for which drawChar aligns a mark's right edge with the base's instead of
     * centering it.
     */
    public static boolean meemAlTraF(int charCode) {
        for (int ch : new int[]{161, 338, 8224, 8225, 65269, 65270, 65271, 65272, 65273, 65274, 65275, 65276}) {
            if (charCode == ch) {
                return true;
            }
        }
        return false;
    }
    /**
     * paint must already exist; the cache is emptied so advances from the old typeface are not
     * reused, and text size is unchanged.
     */
    public final void setFont(Context context, String fontName) {
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
        paint.setTypeface(tf);
        this.metricsCache.clear();
    }
}
