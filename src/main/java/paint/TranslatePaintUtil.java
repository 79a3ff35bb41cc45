package paint;

import android.content.Context;

/**
 * The reader's translation paint; measured like the Arabic one.
 */
public final class TranslatePaintUtil extends ArabicPaintUtil {
    public TranslatePaintUtil(Context context) {
        super(context);
    }
}
