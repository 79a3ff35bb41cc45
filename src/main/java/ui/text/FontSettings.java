/*
 * Sets the shared static Paint to the bold form of the font file stored in preferences, scaled by
 * density and the stored size value. It then empties the shared metrics cache so no measurement
 * taken with the previous font is reused.
 */
package ui.text;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.Hashtable;

import app.core.AppSettings;
import app.prefs.AppPreferences;

public abstract class FontSettings {

    public static final Paint sharedPaint = new Paint();

    public static final Hashtable metricsCache = new Hashtable();


    public static void applyFontSettings(Context context) {

        final Paint paint = sharedPaint;
        paint.getTypeface();

        // A bundled light font file is used when no Typeface preference is stored.
        String fontName = AppPreferences.getInstance(context).sharedPreferences.getString(
                "Typeface", "IRANSansMobile(FaNum)_Light.ttf");

        int fontSizePercent = AppPreferences.getInstance(context).getFontSizeArabi();

        Typeface baseTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);

        Typeface boldTypeface = Typeface.create(baseTypeface, Typeface.BOLD);
        paint.setTypeface(boldTypeface);
        float baseSizePx =  AppSettings.density;
        // Half of density times the stored value: density 2 and value 40 give 2 × 40 × 50 / 100 =
        // 40 px.
        float finalSize = baseSizePx * fontSizePercent * 50.0f / 100.0f;
        paint.setTextSize(finalSize);

        metricsCache.clear();
    }



}
