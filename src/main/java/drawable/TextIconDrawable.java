/*
 * Draws a text by building a StaticLayout exactly as wide as the text's measured width and
 * centring that layout inside the drawable's bounds. Setters that change the text's shape (text,
 * size, typeface, alignment) rebuild the layout and invalidate. Colour and alpha setters only
 * recompute the paint colour through updateColor, which picks the colour for the current state and
 * scales its alpha channel by the drawable alpha. The intrinsic size is the layout's size, so a
 * host that sizes by intrinsic dimensions fits the text.
 */
package drawable;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

/**
 * A drawable that draws a short text, usually one glyph of an icon font, in a given size, colour
 * and typeface. The colour may be a state list; it follows the drawable's state.
 */
public class TextIconDrawable extends Drawable {
    private final Context context;
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private CharSequence text = "";
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    private ColorStateList colors = ColorStateList.valueOf(0xFF000000);
    private StaticLayout layout;
    private int alpha = 255;

    public TextIconDrawable(Context context) {
        this.context = context;
        // This call also runs rebuild, so a layout exists from construction on.
        setTextSize(15f);
    }

    public void setText(CharSequence text) {
        // A null text is kept as an empty sequence, so rebuild always has something to measure.
        this.text = text == null ? "" : text;
        rebuild();
    }

    /** Size in sp. */
    public void setTextSize(float size) {
        // Converts sp to pixels with the current display metrics; for example, 15 sp on a screen
        // whose scaled density is 2 becomes 30 px.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, context.getResources().getDisplayMetrics()));
        rebuild();
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        rebuild();
    }

    public void setAlignment(Layout.Alignment alignment) {
        this.alignment = alignment;
        rebuild();
    }

    /**
     * Same effect as setAlignment.
     */
    public void setTextAlign(Layout.Alignment alignment) {
        setAlignment(alignment);
    }

    public void setTextColor(int color) {
        setTextColor(ColorStateList.valueOf(color));
    }

    public void setTextColor(ColorStateList colors) {
        // A null list falls back to opaque black, the same default as the field.
        this.colors = colors == null ? ColorStateList.valueOf(0xFF000000) : colors;
        // Applies the new list to the current state at once, without waiting for a state change.
        updateColor(getState());
    }

    private void rebuild() {
        // Rounds the measured width up, for example 23.4 px to 24. An empty text measures 0, and
        // the width is raised to at least 1 for the layout.
        int width = (int) Math.ceil(Layout.getDesiredWidth(text, paint));
        // Line spacing is unscaled with no extra space and no font padding, so the layout height
        // follows the text's line metrics.
        layout = new StaticLayout(text, paint, Math.max(width, 1), alignment, 1f, 0f, false);
        invalidateSelf();
    }

    private boolean updateColor(int[] state) {
        int color = colors.getColorForState(state, colors.getDefaultColor());
        // Multiplies the chosen colour's own alpha by the drawable alpha out of 255, keeping RGB.
        // For example, a colour alpha of 0x80 (128) with setAlpha(128) gives 128*128/255 = 64, or
        // 0x40. The >>> shift keeps the top byte unsigned.
        color = (color & 0x00FFFFFF) | (((color >>> 24) * alpha / 255) << 24);
        // Reports a change only when the paint colour really differs, which is what onStateChange
        // returns to trigger a redraw.
        if (color != paint.getColor()) {
            paint.setColor(color);
            return true;
        }
        return false;
    }

    @Override
    public boolean isStateful() {
        return colors.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        return updateColor(state);
    }

    @Override
    public int getIntrinsicWidth() {
        // -1 tells callers the drawable has no intrinsic width.
        return layout == null ? -1 : layout.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return layout == null ? -1 : layout.getHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        if (layout == null) {
            return;
        }
        Rect bounds = getBounds();
        canvas.save();
        // Centres the layout in the bounds. For example, bounds 48 px wide at left 0 with a 30 px
        // layout shift the text right by 9 px.
        canvas.translate(bounds.left + (bounds.width() - layout.getWidth()) / 2f,
                bounds.top + (bounds.height() - layout.getHeight()) / 2f);
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        // updateColor does not invalidate, so the redraw is requested here.
        updateColor(getState());
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Only the glyph pixels are painted, so the rest of the bounds stays see-through.
        return PixelFormat.TRANSLUCENT;
    }
}
