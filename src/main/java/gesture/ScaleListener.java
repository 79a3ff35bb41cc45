/*
 * Forwards pinch-zoom scale steps from a ScaleGestureDetector to the view behind its
 * ZoomTouchHandler, passing the scale factor and the focus point.
 */
package gesture;

import android.view.ScaleGestureDetector;

import app.zoom.DoaTouchView;

public final class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
    public final ZoomTouchHandler owner;

    public ScaleListener(ZoomTouchHandler zoomTouchHandler) {
        this.owner = zoomTouchHandler;
    }

    @Override // android.view.ScaleGestureDetector.OnScaleGestureListener
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        float scaleFactor = scaleGestureDetector.getScaleFactor();
        // Returning false makes the detector treat the event as unhandled and keep accumulating,
        // so no NaN or infinite factor reaches the view.
        if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
            return false;
        }
        ((DoaTouchView) this.owner.listener).scaleBy(scaleFactor, scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY());
        return true;
    }

    @Override // android.view.ScaleGestureDetector.OnScaleGestureListener
    public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        // Accepting every start lets each pinch proceed.
        return true;
    }

    @Override // android.view.ScaleGestureDetector.OnScaleGestureListener
    public final void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
    }
}
