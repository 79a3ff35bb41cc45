// Stand-in for the help-overlay (showcase view) library's drawer, which is not served: paints the
// dimmed background and the highlight circle.
package hint;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public final class HintDrawer {
    public final Paint backgroundPaint = new Paint();
    public final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float radius;

    public HintDrawer(Resources resources) {
        backgroundPaint.setColor(Color.argb(200, 0, 0, 0));
        circlePaint.setColor(Color.argb(120, 255, 255, 255));
        radius = 48 * resources.getDisplayMetrics().density;
    }

    public void draw(Canvas canvas, float x, float y) {
        canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), backgroundPaint);
        canvas.drawCircle(x, y, radius, circlePaint);
    }
}
