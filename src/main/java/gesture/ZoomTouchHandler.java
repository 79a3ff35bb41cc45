/*
 * Adds pinch scaling on top of pointer tracking: each touch event reaches the scale detector first
 * and then the pointer-tracking handler.
 */
package gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public final class ZoomTouchHandler extends PointerTouchHandler {
    public final ScaleGestureDetector scaleDetector;

    public ZoomTouchHandler(Context context) {
        super(context);
        this.scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
    }

    @Override // gesture.PointerTouchHandler
    public final void handleTouch(MotionEvent motionEvent) {
        // The detector sees every event, including ones the pointer logic does not use.
        this.scaleDetector.onTouchEvent(motionEvent);
        super.handleTouch(motionEvent);
    }
}
