/*
 * Draws one character at a time onto a Canvas, placing combining marks against a base glyph, and
 * paints search-hit backgrounds behind characters. Callers set canvas, fontData and textAdapter
 * first. Each method throws UninitializedPropertyAccessException if a field it reads is still
 * null. setPosition moves the pen to x and resets fontHeight to the line height. drawHighlight
 * fills a box that ends at that x, and drawCharacter draws at it. Glyph metrics come from
 * textAdapter.hashtable, keyed by character code, and both drawing methods change the one Paint
 * held by textAdapter.
 */
package app.doa.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import searchhighlight.SearchHighlight;

import java.util.ArrayList;

import app.doa.view.BackgroundColorModel;
import ui.text.GlyphMetrics;
import app.render.model.DoaAdapterModel;
import app.render.model.DoaFontDrawModel;
import drawmodel.DrawModel;
import search.SearchWordPosition;

public final class TextRenderer {
    public Canvas canvas;
    /**
     * Index of the character being drawn within fontData.textLineData. drawCharacter reads the
     * entry at charIndex + 1, and a value of -1 skips that look-ahead.
     */
    public int charIndex;
    /**
     * Pen x. drawCharacter draws at cursorX plus the mark offset, while drawHighlight treats
     * cursorX as the right edge of its box.
     */
    public int cursorX;
    public DoaFontDrawModel fontData;
    /**
     * Set to fontData.lineHeight by setPosition. drawHighlight places the box top at fontHeight -
     * lineHeight, so right after setPosition that top is 0.
     */
    public int fontHeight;
    public ArrayList items;
    public int margin;
    /**
     * Character code of the base glyph, used as a hashtable key in the same way as charCode. A
     * value of -1 means there is no base, so a mark gets a zero offset.
     */
    public int selectedIndex;
    public DoaAdapterModel textAdapter;

    /**
     * Computes an (x, y) offset for marks, then draws the one character at cursorX + x with its
     * baseline at y + lineHeight - baseLine. It uses the mark colour when isDiacritic is set and
     * the text colour otherwise. A non-mark, or a mark while selectedIndex is -1, gets offset (0,
     * 0). Both glyph lookups must find an entry, or checkNotNull throws.
     */
    public final void drawCharacter(int charCode, boolean isDiacritic) {
        DoaFontDrawModel doaFontDrawModel = this.fontData;
        if (doaFontDrawModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("translateFontDataModel");
            throw null;
        }
        DrawModel drawModel = new DrawModel(0, 0);
        // Diacritics are placed relative to the glyph of the selected base character
        if (isDiacritic && this.selectedIndex != -1) {
            // 1616 (kasra) and 1613 (kasratan) go below the base glyph, the others above it
            if (charCode != 1616 && charCode != 1613) {
                DoaAdapterModel doaAdapterModel = this.textAdapter;
                if (doaAdapterModel != null) {
                    Object baseObj = doaAdapterModel.hashtable.get(Integer.valueOf(this.selectedIndex));
                    kotlin.jvm.internal.Intrinsics.checkNotNull(baseObj);
                    GlyphMetrics baseMetrics = (GlyphMetrics) baseObj;
                    DoaAdapterModel doaAdapterModel2 = this.textAdapter;
                    if (doaAdapterModel2 != null) {
                        Integer charKey = Integer.valueOf(charCode);
                        Object charObj = doaAdapterModel2.hashtable.get(charKey);
                        kotlin.jvm.internal.Intrinsics.checkNotNull(charObj);
                        GlyphMetrics markMetrics = (GlyphMetrics) charObj;
                        int baseRight = baseMetrics.right;
                        // Centres the mark over the base and lifts it 3 px above the base top.
                        // Example: base right 20, width 20, top -30 and mark right 6, width 6,
                        // bottom -4 give x = (20 - 6) - (14 / 2) = 7 and y = (-30 - 3) - (-4) =
                        // -29. The halving uses integer division, so an odd width difference drops
                        // half a pixel.
                        drawModel = new DrawModel((baseRight - markMetrics.right) - ((baseMetrics.width - markMetrics.width) / 2), (baseMetrics.top - 3) - markMetrics.bottom);
                        // Leave room for a following shadda (1617)
                        if (charCode != 1617 && this.charIndex != -1) {
                            DoaFontDrawModel doaFontDrawModel2 = this.fontData;
                            if (doaFontDrawModel2 != null) {
                                // The cast expects textLineData to hold Integer codes. A null
                                // entry means there is no next character and leaves the offset
                                // unchanged.
                                Integer nextChar = (Integer) doaFontDrawModel2.textLineData.get(this.charIndex + 1);
                                if (nextChar != null && nextChar.intValue() == 1617) {
                                    int offsetY = drawModel.y;
                                    DoaAdapterModel doaAdapterModel3 = this.textAdapter;
                                    if (doaAdapterModel3 != null) {
                                        Object shaddaObj = doaAdapterModel3.hashtable.get(Integer.valueOf(1617));
                                        kotlin.jvm.internal.Intrinsics.checkNotNull(shaddaObj);
                                        // Raises the mark by the full height of glyph 1617. For
                                        // example, y = -29 with a height of 12 becomes -41.
                                        drawModel.y = offsetY - ((GlyphMetrics) shaddaObj).height;
                                    } else {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("translateTextAdapterModel");
                                        throw null;
                                    }
                                }
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("translateFontDataModel");
                                throw null;
                            }
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("translateTextAdapterModel");
                        throw null;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("translateTextAdapterModel");
                    throw null;
                }
            } else {
                DoaAdapterModel doaAdapterModel = this.textAdapter;
                if (doaAdapterModel != null) {
                    Object baseObj = doaAdapterModel.hashtable.get(Integer.valueOf(this.selectedIndex));
                    kotlin.jvm.internal.Intrinsics.checkNotNull(baseObj);
                    GlyphMetrics baseMetrics = (GlyphMetrics) baseObj;
                    DoaAdapterModel doaAdapterModel2 = this.textAdapter;
                    if (doaAdapterModel2 != null) {
                        Integer charKey = Integer.valueOf(charCode);
                        Object charObj = doaAdapterModel2.hashtable.get(charKey);
                        kotlin.jvm.internal.Intrinsics.checkNotNull(charObj);
                        GlyphMetrics markMetrics = (GlyphMetrics) charObj;
                        int baseRight = baseMetrics.right;
                        // Uses the same horizontal centring, but places the mark's top 3 px below
                        // the base bottom. For example, base bottom 5 and mark top -10 give y = (5
                        // + 3) - (-10) = 18. The 1617 look-ahead does not run on this branch.
                        drawModel = new DrawModel((baseRight - markMetrics.right) - ((baseMetrics.width - markMetrics.width) / 2), (baseMetrics.bottom + 3) - markMetrics.top);
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("translateTextAdapterModel");
                        throw null;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("translateTextAdapterModel");
                    throw null;
                }
            }
        }
        // Example: with lineHeight 40 and baseLine 10, an unshifted character gets drawY = 0 + 40
        // - 10 = 30, and the mark above it gets -29 + 40 - 10 = 1.
        int lineY = drawModel.y + doaFontDrawModel.lineHeight;
        int drawX = this.cursorX + drawModel.x;
        DoaAdapterModel doaAdapterModel6 = this.textAdapter;
        if (doaAdapterModel6 != null) {
            Paint paint = doaAdapterModel6.paint;
            if (paint != null) {
                BackgroundColorModel backgroundColorModel = doaAdapterModel6.doaPageColorsModel;
                // setColor also replaces alpha, so an alpha left on the shared paint by
                // drawHighlight does not carry over into text.
                if (isDiacritic) {
                    paint.setColor(backgroundColorModel.textColorErabFa);
                } else {
                    paint.setColor(backgroundColorModel.textColorFa);
                }
            }
            int drawY = lineY - doaFontDrawModel.baseLine;
            Canvas canvas = this.canvas;
            if (canvas != null) {
                // The cast to char keeps only the low 16 bits of charCode, so a single UTF-16 unit
                // is drawn.
                canvas.drawText("" + (char) charCode, drawX, drawY, doaAdapterModel6.paint);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("canvas");
                throw null;
            }
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("translateTextAdapterModel");
            throw null;
        }
    }

    /**
     * Fills a box of the given width, ending at cursorX, for each search word whose inclusive
     * range [begin, end] contains charPosition. A null searchWord list draws nothing. Overlapping
     * words each draw their own box, so translucent boxes stack on top of each other.
     */
    public final void drawHighlight(int charPosition, int width) {
        DoaFontDrawModel doaFontDrawModel = this.fontData;
        if (doaFontDrawModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("translateFontDataModel");
            throw null;
        }
        Iterable<SearchWordPosition> searchWords = doaFontDrawModel.searchWord;
        if (searchWords != null) {
            for (SearchWordPosition searchWordPosition : searchWords) {
                if (charPosition >= searchWordPosition.beginSearchWordCharPosition && charPosition <= searchWordPosition.endSearchWordCharPosition) {
                    DoaAdapterModel doaAdapterModel = this.textAdapter;
                    if (doaAdapterModel != null) {
                        doaAdapterModel.paint.setColor(SearchHighlight.backgroundColor);
                        // Example: cursorX 300 and width 24 give a box from x 276 to 300. With
                        // fontHeight equal to a lineHeight of 40, it spans y 0 to 40.
                        int left = this.cursorX - width;
                        int rowHeight = this.fontHeight;
                        DoaFontDrawModel doaFontDrawModel2 = this.fontData;
                        if (doaFontDrawModel2 != null) {
                            int top = rowHeight - doaFontDrawModel2.lineHeight;
                            DoaAdapterModel doaAdapterModel2 = this.textAdapter;
                            if (doaAdapterModel2 != null) {
                                // FILL stays set on the shared paint after this method returns.
                                doaAdapterModel2.paint.setStyle(Paint.Style.FILL);
                                // setAlpha must come after setColor, which would otherwise reset
                                // alpha from the highlight colour. The selected hit is opaque and
                                // the others use 80 of 255.
                                doaAdapterModel2.paint.setAlpha(searchWordPosition.isSelected ? 255 : 80);
                                Canvas canvas = this.canvas;
                                if (canvas != null) {
                                    float leftF = left;
                                    float topF = top;
                                    float rightF = left + width;
                                    DoaFontDrawModel doaFontDrawModel3 = this.fontData;
                                    if (doaFontDrawModel3 != null) {
                                        canvas.drawRect(leftF, topF, rightF, top + doaFontDrawModel3.lineHeight, doaAdapterModel2.paint);
                                    } else {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("translateFontDataModel");
                                        throw null;
                                    }
                                } else {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("canvas");
                                    throw null;
                                }
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("translateTextAdapterModel");
                                throw null;
                            }
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("translateFontDataModel");
                            throw null;
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("translateTextAdapterModel");
                        throw null;
                    }
                }
            }
        }
    }

    /**
     * Moves the pen to x and resets fontHeight from fontData. It throws if fontData is not yet
     * set.
     */
    public final void setPosition(int x) {
        this.cursorX = x;
        DoaFontDrawModel doaFontDrawModel = this.fontData;
        if (doaFontDrawModel != null) {
            this.fontHeight = doaFontDrawModel.lineHeight;
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("translateFontDataModel");
            throw null;
        }
    }
}
