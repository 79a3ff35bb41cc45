/*
 * Plain mutable holder grouping a context, a TextLayout, a paint, sizes and a bold flag.
 */
package ui.text;

import android.content.Context;
import android.graphics.Paint;

public final class TextState {
    public Context context;
    public TextLayout layout;
    public int width;
    public int height;
    public int textSize;
    public Paint paint;
    public boolean bold;
}
