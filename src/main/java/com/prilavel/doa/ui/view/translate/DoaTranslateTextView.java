/*
 * Custom view that draws one line of translation text on its canvas, moving leftward from the
 * model's start x, and reports touches through a gesture detector. The TextRenderer, the font draw
 * model and the adapter model must be set before measuring or drawing, or Kotlin's
 * uninitialized-property exception is thrown. Each draw resets the renderer's state. It then, for
 * each code point, looks up the advance in the adapter's hashtable, highlights and draws the
 * glyph, and appends a position record to the renderer's items. Spaces take the line's extra
 * spacing: a fixed padding on every space, plus single extra pixels shared out over the first
 * spaces.
 */
package com.prilavel.doa.ui.view.translate;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.doa.listeners.DoaGestureListener;
import app.render.model.DoaAdapterModel;
import app.render.model.DoaFontDrawModel;
import app.render.model.ArabicCharPosition;
import app.doa.ui.TextRenderer;
import com.prilavel.doa.ui.adapter.DoubleTapListener;
import com.prilavel.doa.ui.adapter.LongPressListener;
import com.prilavel.doa.ui.adapter.SingleTapListener;
import kotlin.jvm.internal.Intrinsics;
import ui.text.GlyphMetrics;

public final class DoaTranslateTextView extends View {

    /**
     * Each draw overwrites its model, adapter, margin and canvas and resets its index, cursor and
     * font height fields.
     */
    public TextRenderer translateFontView;
    /**
     * Here stretchPosition is the padding added to every space and stretchLength is the number of
     * extra single pixels, unlike the Arabic view, where both place tatweels.
     */
    public DoaFontDrawModel doaFontDrawModel;
    public DoubleTapListener doubleTapListener;
    /**
     * Its hashtable maps code points to GlyphMetrics, and a missing entry counts as an advance of
     * zero.
     */
    public DoaAdapterModel translateTextAdapterModel;
    public LongPressListener longPressListener;
    public SingleTapListener singleTapListener;
    /**
     * Passed to the renderer as margin and into every ArabicCharPosition; it plays no part in
     * layout here.
     */
    public int lineNumber;
    /**
     * The tag 1 sets this view apart from the Arabic view, which passes 0 to the same listener
     * class.
     */
    public final GestureDetector gestureDetector =
            new GestureDetector(getContext(), new DoaGestureListener(1, this));

    public DoaTranslateTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final boolean performClick() {
        return super.performClick();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        TextRenderer textRenderer = translateFontView;
        if (translateFontView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("translateFontView");
            throw null;
        }
        if (doaFontDrawModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("doaFontDrawModel");
            throw null;
        }
        if (translateTextAdapterModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("translateTextAdapterModel");
            throw null;
        }
        // selectedIndex and charIndex go back to -1 and cursorX and fontHeight to 0, so every pass
        // starts from the same renderer state.
        textRenderer.fontData = doaFontDrawModel;
        textRenderer.margin = this.lineNumber;
        textRenderer.textAdapter = translateTextAdapterModel;
        textRenderer.canvas = canvas;
        textRenderer.selectedIndex = -1;
        textRenderer.charIndex = -1;
        textRenderer.cursorX = 0;
        textRenderer.fontHeight = 0;
        if (textRenderer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("translateFontView");
            throw null;
        }
        int cursorPosition = doaFontDrawModel.mainX;
        textRenderer.setPosition(cursorPosition);
        // This local is the same model that was just assigned to fontData, and it hides the field
        // of the same name for the rest of the method.
        DoaFontDrawModel doaFontDrawModel = textRenderer.fontData;
        if (doaFontDrawModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("translateFontDataModel");
            throw null;
        }
        int index = 0;
        // The extra pixels are counted down in a local copy, so every draw of the line places
        // the words the same way.
        int remaining = doaFontDrawModel.stretchLength;
        for (Object obj : doaFontDrawModel.textLineData) {
            int nextIndex = index + 1;
            // The index only goes negative if the count overflows int.
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            int codePoint = ((Number) obj).intValue();
            // Tabs and line breaks take no width.
            if (codePoint == 32) {
                DoaAdapterModel doaAdapterModel = textRenderer.textAdapter;
                if (doaAdapterModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("translateTextAdapterModel");
                    throw null;
                }
                GlyphMetrics glyphMetrics = (GlyphMetrics) doaAdapterModel.hashtable.get(Integer.valueOf(codePoint));
                int spaceAdvance = glyphMetrics != null ? glyphMetrics.advance : 0;
                // The highlight covers only the glyph advance, not the padding that follows.
                textRenderer.drawHighlight(index, spaceAdvance);
                DoaFontDrawModel fontData = textRenderer.fontData;
                if (fontData == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("translateFontDataModel");
                    throw null;
                }
                // A space also takes the line's extra padding, plus one more pixel while any remain.
                cursorPosition = cursorPosition - spaceAdvance - fontData.stretchPosition;
                if (remaining > 0) {
                    cursorPosition--;
                    remaining--;
                }
                textRenderer.setPosition(cursorPosition);
            } else if (codePoint != 64 && codePoint != 8204
                    && codePoint != 9 && codePoint != 10 && codePoint != 13) {
                // Arabic diacritics are drawn at the current position without advancing.
                if (1611 <= codePoint && codePoint < 1619) {
                    // The position is set again to the unchanged cursor, so the mark is drawn at
                    // the last glyph's origin; selectedIndex and charIndex keep their values.
                    textRenderer.setPosition(cursorPosition);
                    textRenderer.drawCharacter(codePoint, true);
                } else {
                    DoaAdapterModel doaAdapterModel2 = textRenderer.textAdapter;
                    if (doaAdapterModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("translateTextAdapterModel");
                        throw null;
                    }
                    GlyphMetrics glyphMetrics2 =
                            (GlyphMetrics) doaAdapterModel2.hashtable.get(Integer.valueOf(codePoint));
                    // An unknown code point has an advance of 0, so it is still drawn but the
                    // cursor does not move.
                    int glyphAdvance = glyphMetrics2 != null ? glyphMetrics2.advance : 0;
                    textRenderer.drawHighlight(index, glyphAdvance);
                    if (textRenderer.fontData == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("translateFontDataModel");
                        throw null;
                    }
                    cursorPosition -= glyphAdvance;
                    textRenderer.setPosition(cursorPosition);
                    textRenderer.drawCharacter(codePoint, false);
                    // selectedIndex takes the code point and charIndex the loop index of the last
                    // glyph that advanced the cursor.
                    textRenderer.selectedIndex = codePoint;
                    textRenderer.charIndex = index;
                }
            }
            // One record per code point, skipped ones included, holding the cursor as it stands
            // after that code point.
            textRenderer.items.add(new ArabicCharPosition(textRenderer.margin, index, cursorPosition));
            index = nextIndex;
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is the spec's size whatever its mode, and height comes from the model, which must
        // be set before layout.
        int mainWidth = MeasureSpec.getSize(widthMeasureSpec);
        if (doaFontDrawModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("doaFontDrawModel");
            throw null;
        }
        setMeasuredDimension(mainWidth, doaFontDrawModel.lineHeight);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        super.performClick();
        if (gestureDetector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gestureDetector");
            throw null;
        }
        boolean detected = gestureDetector.onTouchEvent(event);

        boolean handled;
        // Returning true for ACTION_DOWN keeps the rest of the gesture coming to this view; later
        // events report only whether the detector consumed them.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            handled = true;
        } else {
            if (gestureDetector == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gestureDetector");
                throw null;
            }
            handled = detected;
        }
        return handled;
    }

    public final void setDoubleTapListener(DoubleTapListener doubleTapListener) {
        Intrinsics.checkNotNullParameter(doubleTapListener, "doubleTapListener");
        this.doubleTapListener = doubleTapListener;
    }

    public final void setLongPressListener(LongPressListener longPressListener) {
        Intrinsics.checkNotNullParameter(longPressListener, "longPressListener");
        this.longPressListener = longPressListener;
    }

    public final void setSingleTapListener(SingleTapListener singleTapListener) {
        Intrinsics.checkNotNullParameter(singleTapListener, "singleTap");
        this.singleTapListener = singleTapListener;
    }
}
