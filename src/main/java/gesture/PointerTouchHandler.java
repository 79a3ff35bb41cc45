/*
 * Tracks a single active pointer through multi-touch gestures, so coordinates keep coming from the
 * same finger. handleTouch updates pointerId and pointerIndex before GestureBase handles the
 * event, and getTouchX and getTouchY read coordinates at that index.
 */
package gesture;

import android.content.Context;
import android.view.MotionEvent;

public abstract class PointerTouchHandler extends GestureBase {
    /**
     * -1 means no pointer is being tracked.
     */
    public int pointerId = -1;
    public int pointerIndex = 0;

    public PointerTouchHandler(Context context) {
        super(context);
    }

    @Override // gesture.GestureBase
    public final float getTouchX(MotionEvent motionEvent) {
        // If pointerIndex is out of range, for example -1, the indexed call throws and the first
        // pointer's coordinate is used instead.
        try {
            return motionEvent.getX(this.pointerIndex);
        } catch (Exception e) {
            return motionEvent.getX();
        }
    }

    @Override // gesture.GestureBase
    public final float getTouchY(MotionEvent motionEvent) {
        try {
            return motionEvent.getY(this.pointerIndex);
        } catch (Exception e) {
            return motionEvent.getY();
        }
    }

    @Override // gesture.GestureBase
    public void handleTouch(MotionEvent motionEvent) {
        int action = motionEvent.getAction() & MotionEvent.ACTION_MASK;
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                this.pointerId = -1;
            } else if (action == MotionEvent.ACTION_POINTER_UP) {
                // For example, an action of 0x0106 gives pointer index 1.
                int upIndex = (motionEvent.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                // The tracked pointer went up: continue with the other pointer.
                if (motionEvent.getPointerId(upIndex) == this.pointerId) {
                    // Switches to index 0 or 1. lastX and lastY are reset to the new pointer so
                    // that the next movement is measured from where that pointer is.
                    int newIndex = upIndex == 0 ? 1 : 0;
                    this.pointerId = motionEvent.getPointerId(newIndex);
                    this.lastX = motionEvent.getX(newIndex);
                    this.lastY = motionEvent.getY(newIndex);
                }
            }
        } else {
            this.pointerId = motionEvent.getPointerId(0);
        }
        int activeId = this.pointerId;
        // With no tracked pointer, pointer id 0 is used.
        if (activeId == -1) {
            activeId = 0;
        }
        // findPointerIndex returns -1 when the id is absent; the coordinate getters then fall back
        // to the first pointer.
        this.pointerIndex = motionEvent.findPointerIndex(activeId);
        super.handleTouch(motionEvent);
    }
}
