package app.doa.listeners;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

import searchhighlight.SearchHighlight;
import app.core.AppSettings;
import app.downloads.MultiAction;
import drawmodel.DrawModel;
import ui.text.GlyphMetrics;
import app.render.model.DoaAdapterModel;
import app.render.model.DoaFontDrawModel;
import search.SearchWordPosition;
import app.text.ArabicLetterCodes;
import app.text.PunctuationCodes;
import app.doa.view.BackgroundColorModel;

/**
 * Search highlights span originX - charWidth to originX, so each glyph sits to the left of
 * originX.
 */
public final class ArabicTextRenderer {

    private static final int SHADDA = 1617;
    private static final int SMALL_HIGH_MADDA = 1764;
    public final int charSpacing;
    public final int charGap;
    public final ArrayList segments = new ArrayList<>();
    /**
     * Code point of the previous glyph, used as a metrics key; -1 turns off mark placement.
     */
    public int previousIndex = -1;
    public Canvas canvas;
    public int originX;
    public int baselineY;
    public int maxWidth;
    public DoaFontDrawModel fontModel;
    public DoaAdapterModel adapterModel;
    public MultiAction textUtil;


    public ArabicTextRenderer(Context context) {
        // The cast applies after the multiplication by 3.
        charSpacing = (int) (AppSettings.textScale * 3);
        charGap = charSpacing;
    }

    /**
     * Fills a rect for every search word whose inclusive char range covers charPosition, so
     * overlapping words paint more than once.
     */
    public final void drawHighlights(int charPosition, int charWidth) {
        if (fontModel.searchWord != null) {
            for (SearchWordPosition collection : (Iterable<SearchWordPosition>) fontModel.searchWord) {
                if (charPosition >= collection.beginSearchWordCharPosition && charPosition <= collection.endSearchWordCharPosition) {

                    //fill Color
                    adapterModel.paint.setColor(SearchHighlight.backgroundColor);

                    int x = originX - charWidth;
                    int y = baselineY - fontModel.lineHeight;

                    Paint paint = adapterModel.paint;
                    paint.setStyle(Paint.Style.FILL);
                    // setAlpha must follow setColor, because the color carries its own alpha. The
                    // paint keeps this alpha until the next setColor.
                    paint.setAlpha(collection.isSelected ? 255 : 80);

                    // Leave a quarter of the line height free above and below the highlight
                    float inset = fontModel.lineHeight * 0.25f;
                    // With lineHeight 40, the rect covers y + 10 to y + 30.
                    canvas.drawRect(
                            x,
                            inset + y,
                            x + charWidth,
                            y + fontModel.lineHeight - inset,
                            adapterModel.paint);
                }
            }
        }
    }

    public final void setOrigin(int index) {
        originX = index;
        // The baseline sits one line height below the top of the canvas.
        baselineY = fontModel.lineHeight;
    }

    public final void drawCharacter(int currentCodePoint, int index, boolean isSelected) {
        DrawModel offset = new DrawModel(0, 0);

        // Offsets apply only to selected glyphs that have a previous glyph. Code point 1600 always
        // draws at the origin.
        if (isSelected && previousIndex != -1 && currentCodePoint != 1600) {
            // Retrieve glyph metrics for previous and current codepoints
            GlyphMetrics prevMetrics = (GlyphMetrics) adapterModel.hashtable.get(previousIndex);
            GlyphMetrics currMetrics = (GlyphMetrics) adapterModel.hashtable.get(currentCodePoint);

            // A glyph missing from the metrics table also draws at the origin.
            if (prevMetrics != null && currMetrics != null) {
                final boolean isArabicLetter = ArabicLetterCodes.codePoints.contains(currentCodePoint);

                // For example, previous right 20 and width 20 with current right 10 and width 8
                // give offset.x = 20 - 10 - 6 = 4. widthDiff / 2 truncates toward zero.
                if (isArabicLetter) {
                    // Center horizontally on the previous glyph, without a vertical offset
                    int widthDiff = prevMetrics.width - currMetrics.width;
                    if (prevMetrics.width >= currMetrics.width) {
                        offset.x = prevMetrics.right - currMetrics.right - (widthDiff / 2);
                    } else {
                        offset.x = prevMetrics.right - currMetrics.right - (widthDiff / 2);
                    }
                    offset.y = 0;
                } else if (currentCodePoint == 1616 ||
                        currentCodePoint == 1613 ||
                        currentCodePoint == 176 ||
                        currentCodePoint == 179 ||
                        currentCodePoint == 190) {
                    // Place these marks below the previous glyph, adding vertical spacing (charGap)
                    offset.y = charGap + prevMetrics.bottom - currMetrics.top;

                    int widthDiff = prevMetrics.width - currMetrics.width;

                    // The test is on the previous code point, not on the current mark.
                    if (!PunctuationCodes.codePoints.contains(previousIndex)) {
                        // Center on the previous glyph
                        offset.x = prevMetrics.right - currMetrics.right - (widthDiff / 2);
                    } else {
                        // Align right edges for the related codes
                        offset.x = prevMetrics.right - currMetrics.right;
                    }
                } else {
                    // Place the mark above the previous glyph, subtracting vertical spacing (charSpacing)
                    offset.y = prevMetrics.top - currMetrics.bottom - charSpacing;

                    // Calculate the width difference between previous and current metrics
                    int widthDiff = prevMetrics.width - currMetrics.width;

                    if (!PunctuationCodes.codePoints.contains(previousIndex)) {
                        // Center on the previous glyph
                        offset.x = prevMetrics.right - currMetrics.right - (widthDiff / 2);
                    } else {
                        // Align right edges for the related codes
                        offset.x = prevMetrics.right - currMetrics.right;
                    }
                }

                // At the start of the line there is no previous char, so 0 is tested instead.
                int previousChar = index - 1 >= 0 ? (Integer) fontModel.textLineData.get(index - 1) : 0;

                if (MultiAction.isSupported(previousChar)) {
                    GlyphMetrics previousMetrics = (GlyphMetrics) adapterModel.hashtable.get(previousChar);
                    // With current width 8 and previous width 20, |(8 - 20) / 2 - 8| = 14, so x
                    // moves 14 left. After SHADDA, x does not move.
                    if (previousMetrics != null) {
                        // Adjust y offset for specific character codes
                        if (currentCodePoint == SMALL_HIGH_MADDA) {
                            offset.y -= previousMetrics.height;
                        } else if (previousChar != SHADDA) {
                            // Adjust x offset based on previous character's width
                            offset.x -= Math.abs((currMetrics.width - previousMetrics.width) / 2 - currMetrics.width);
                        }
                    }
                }
            }
        }

        // When no placement applies, both offsets stay 0 and the glyph draws at the origin.
        final int currentBaseline = baselineY + offset.y;

        // Calculate the adjusted X-coordinate by combining the base X-coordinate with the offset.
        final int adjustedX = originX + offset.x;

        // The paint is shared with drawHighlights. setColor below also replaces the alpha that
        // drawHighlights left.
        final Paint paint = adapterModel.paint;
        final BackgroundColorModel colorModel = adapterModel.doaPageColorsModel;

        // Determine the color of the text based on the selection and character type.
        if (!isSelected) {
            // If not selected
            if (currentCodePoint == 182 ||
                    currentCodePoint == 183 ||
                    currentCodePoint == 186 ||
                    currentCodePoint == 255 ||
                    currentCodePoint == 305 ||
                    currentCodePoint == 8222) {

                // Use the highlight color for these glyph codes.
                paint.setColor(colorModel.textColorErabAr);
            } else {
                // Use default text color otherwise.
                paint.setColor(colorModel.textColorAr);
            }
        } else {
            // Selection inverts the coloring: these codes keep the text color and all others take
            // the highlight color.
            if (currentCodePoint == 164 ||
                    currentCodePoint == 165 ||
                    currentCodePoint == 178 ||
                    currentCodePoint == 179 ||
                    currentCodePoint == 1618 ||
                    currentCodePoint == 1764) {

                paint.setColor(colorModel.textColorAr);
            } else {
                paint.setColor(colorModel.textColorErabAr);
            }
        }

        // Calculate the y-coordinate for text-drawing based on the baseline and font metrics.
        final int drawYCoordinate = currentBaseline - fontModel.baseLine;

        // Draw the current character on the canvas
        canvas.drawText(
                String.valueOf((char) currentCodePoint),
                adjustedX,
                drawYCoordinate,
                adapterModel.paint);
    }

    /**
     * Keyed by code point. A glyph absent from the table advances 0.
     */
    public final int getCharWidth(int index) {
        final GlyphMetrics metrics = (GlyphMetrics) adapterModel.hashtable.get(index);
        return metrics != null ? metrics.advance : 0;
    }
}
