package paint;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.HashMap;

import app.prefs.AppPreferences;
import ui.text.GlyphMetrics;

/**
 * The reader's Arabic paint: DoaActivity sets its typeface and size, then measures every glyph of
 * the page into charWidths. numberWidth, halfTextHeight and lineHeight are set from the font.
 */
public class ArabicPaintUtil {
    public final Context context;
    public final AppPreferences getPreference;
    public Paint paint = new Paint();
    public final HashMap<Integer, GlyphMetrics> charWidths = new HashMap<>();
    public int numberWidth;
    public int halfTextHeight;
    public int lineHeight;

    public ArabicPaintUtil(Context context) {
        this.context = context;
        this.getPreference = AppPreferences.getInstance(context);
    }

    /**
     * Bounds and rounded advance of a text drawn with the current paint.
     */
    public final GlyphMetrics measureText(String text) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        GlyphMetrics metrics = new GlyphMetrics();
        metrics.top = bounds.top;
        metrics.bottom = bounds.bottom;
        metrics.right = bounds.right;
        metrics.width = bounds.width();
        metrics.height = bounds.height();
        metrics.advance = Math.round(paint.measureText(text));
        return metrics;
    }

    public final GlyphMetrics measureChar(int charCode) {
        return measureText(String.valueOf((char) charCode));
    }
}
