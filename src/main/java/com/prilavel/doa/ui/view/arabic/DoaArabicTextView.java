/*
 * Custom view that draws one line of Arabic text right to left on its canvas and reports touches
 * through a gesture detector. The renderer, the font draw model and the adapter model must be set
 * before the view is measured or drawn, or Kotlin's uninitialized-property exception is thrown.
 * Each draw hands those models, the canvas and lineNumber to the ArabicTextRenderer. It then walks
 * the line's code points leftward from the model's start x, drawing glyphs and tatweel stretching
 * and adding one position record per code point to the renderer's segments. Height comes from the
 * model's lineHeight, and width is whatever the parent offers.
 */
package com.prilavel.doa.ui.view.arabic;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.doa.listeners.ArabicTextRenderer;
import app.doa.listeners.DoaGestureListener;
import app.downloads.MultiAction;
import app.render.model.ArabicCharPosition;
import app.render.model.DoaAdapterModel;
import app.render.model.DoaFontDrawModel;
import com.prilavel.doa.ui.adapter.DoubleTapListener;
import com.prilavel.doa.ui.adapter.LongPressListener;
import com.prilavel.doa.ui.adapter.SingleTapListener;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class DoaArabicTextView extends View {

    /**
     * Must be assigned before onDraw; each draw overwrites its models, canvas and width fields.
     */
    public ArabicTextRenderer arabicTextDraw;
    /**
     * These three listener fields are stored by the setters below; nothing in this class reads
     * them.
     */
    public DoubleTapListener doubleTapListener;
    public SingleTapListener singleTapListener;
    /**
     * Supplies the start x (mainX), the code points to draw, the stretch position and length, and
     * the line height used by onMeasure.
     */
    public DoaFontDrawModel quranItemModel;
    public LongPressListener longPressListener;
    public DoaAdapterModel doaAdapterModel;
    /**
     * Passed to the renderer as maxWidth and into every recorded ArabicCharPosition; it plays no
     * part in layout here.
     */
    public int lineNumber;

    /**
     * Built with the tag 0, while the translation view passes 1 to the same listener class.
     */
    public final GestureDetector gestureDetector =
            new GestureDetector(getContext(), new DoaGestureListener(0, DoaArabicTextView.this));

    public DoaArabicTextView(Context context, AttributeSet attributeSet) {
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
        ArabicTextRenderer renderer = arabicTextDraw;
        if (arabicTextDraw == null) {
            Intrinsics.throwUninitializedPropertyAccessException("arabicTextDraw");
            throw null;
        }
        if (quranItemModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("quranItemModel");
            throw null;
        }
        if (doaAdapterModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("doaAdapterModel");
            throw null;
        }
        // Rebinding on every draw lets one renderer serve whichever models are currently set, and
        // previousIndex starts again at -1 for each pass.
        renderer.fontModel = quranItemModel;
        renderer.adapterModel = doaAdapterModel;
        renderer.maxWidth = this.lineNumber;
        renderer.canvas = canvas;
        renderer.previousIndex = -1;
        if (renderer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("arabicTextDraw");
            throw null;
        }
        // The cursor only moves left, because each advance is subtracted: with mainX 500 and a
        // space 8 wide, the next origin is 492.
        int cursorX = quranItemModel.mainX;
        renderer.setOrigin(cursorX);
        DoaFontDrawModel doaFontDrawModel = renderer.fontModel;
        if (doaFontDrawModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("arabicFontDataModel");
            throw null;
        }
        int index = 0;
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
                int charWidth = renderer.getCharWidth(codePoint);
                cursorX -= charWidth;
                renderer.drawHighlights(index, charWidth);
                renderer.setOrigin(cursorX);
            } else if (codePoint != 64 && codePoint != 9 && codePoint != 10 && codePoint != 13) {
                if (renderer.textUtil == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("doaTextUtil");
                    throw null;
                }
                // Code points that MultiAction accepts are drawn with the flag true at the current
                // origin, which is where the previous glyph was drawn, and they take no width.
                if (MultiAction.isSupported(codePoint)) {
                    renderer.setOrigin(cursorX);
                    renderer.drawCharacter(codePoint, index, true);
                } else {
                    // Other glyphs highlight their width first, then move the cursor left by it
                    // and draw at the new origin; previousIndex then holds this code point, not
                    // the loop index.
                    int charWidth2 = renderer.getCharWidth(codePoint);
                    renderer.drawHighlights(index, charWidth2);
                    cursorX -= charWidth2;
                    renderer.setOrigin(cursorX);
                    renderer.drawCharacter(codePoint, index, false);
                    renderer.previousIndex = codePoint;
                }
                DoaFontDrawModel doaFontDrawModel2 = renderer.fontModel;
                if (doaFontDrawModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("arabicFontDataModel");
                    throw null;
                }
                // Stretch the word here with tatweel (U+0640) characters.
                if (index == doaFontDrawModel2.stretchPosition) {
                    int charWidth3 = renderer.getCharWidth(1600);
                    DoaFontDrawModel doaFontDrawModel3 = renderer.fontModel;
                    if (doaFontDrawModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("arabicFontDataModel");
                        throw null;
                    }
                    renderer.drawHighlights(index, doaFontDrawModel3.stretchLength * charWidth3);
                    renderer.getCharWidth(1600);
                    DoaFontDrawModel doaFontDrawModel4 = renderer.fontModel;
                    if (doaFontDrawModel4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("arabicFontDataModel");
                        throw null;
                    }
                    Iterator it = kotlin.ranges.RangesKt.until(0, doaFontDrawModel4.stretchLength).iterator();
                    while (it.hasNext()) {
                        ((kotlin.collections.IntIterator) it).nextInt();
                        cursorX -= renderer.getCharWidth(1600);
                        renderer.setOrigin(cursorX);
                        renderer.drawCharacter(1600, index, false);
                    }
                }
            }
            // Every code point, skipped ones included, records the cursor as it stands after it,
            // so each draw adds one entry per textLineData element.
            renderer.segments.add(new ArabicCharPosition(renderer.maxWidth, index, cursorX));
            index = nextIndex;
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is the spec's size whatever its mode, and height is fixed by the model, which must
        // be set before layout.
        int mainWidth = MeasureSpec.getSize(widthMeasureSpec);
        if (quranItemModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("quranItemModel");
            throw null;
        }
        setMeasuredDimension(mainWidth, quranItemModel.lineHeight);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // performClick runs for every event, not just for taps, before the detector sees the
        // event.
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
        Intrinsics.checkNotNullParameter(doubleTapListener, "doubleTap");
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
