/*
 * Dragging works on one touch point chosen by the subclass through getTouchX and getTouchY.
 * ACTION_DOWN starts a VelocityTracker and remembers the point. Moves beyond touchSlop begin a
 * drag that reports each step's delta. On ACTION_UP, a drag that is fast enough is reported as a
 * fling. UP and CANCEL both release the tracker. listener is called without a null check, so it
 * must be set before events arrive.
 */
package gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

/**
 * Single-finger drag and fling detection for the image zoom attacher; subclasses add pointer
 * tracking and pinch zoom.
 */
public abstract class GestureBase {

    public interface Listener {
        void onDrag(float dx, float dy);

        void onFling(float startX, float startY, float velocityX, float velocityY);
    }

    public Listener listener;
    public float lastX;
    public float lastY;
    public final float touchSlop;
    public final float minimumVelocity;
    public VelocityTracker velocityTracker;
    public boolean dragging;

    public GestureBase(Context context) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        // Both thresholds are scaled to the screen density; the velocity is in pixels per second.
        this.minimumVelocity = configuration.getScaledMinimumFlingVelocity();
        this.touchSlop = configuration.getScaledTouchSlop();
    }

    public abstract float getTouchX(MotionEvent motionEvent);

    public abstract float getTouchY(MotionEvent motionEvent);

    public void handleTouch(MotionEvent motionEvent) {
        // ACTION_MASK strips the pointer index, so secondary-pointer actions match no case here
        // and are ignored.
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                velocityTracker = VelocityTracker.obtain();
                velocityTracker.addMovement(motionEvent);
                lastX = getTouchX(motionEvent);
                lastY = getTouchY(motionEvent);
                // Each gesture starts undragged, so a tap never turns into a drag.
                dragging = false;
                break;
            case MotionEvent.ACTION_UP:
                if (dragging && velocityTracker != null) {
                    lastX = getTouchX(motionEvent);
                    lastY = getTouchY(motionEvent);
                    velocityTracker.addMovement(motionEvent);
                    // Units of 1000 ms give pixels per second, the same unit as minimumVelocity.
                    velocityTracker.computeCurrentVelocity(1000);
                    float vx = velocityTracker.getXVelocity();
                    float vy = velocityTracker.getYVelocity();
                    // For example, with minimumVelocity 50, vx -300 and vy 20, the larger
                    // magnitude 300 passes, and onFling receives 300 and -20. Velocities are
                    // negated, so a finger moving left reports a positive x velocity.
                    if (Math.max(Math.abs(vx), Math.abs(vy)) >= minimumVelocity) {
                        listener.onFling(lastX, lastY, -vx, -vy);
                    }
                }
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float x = getTouchX(motionEvent);
                float y = getTouchY(motionEvent);
                float dx = x - lastX;
                float dy = y - lastY;
                if (!dragging) {
                    // lastX and lastY stay at the down point until the drag starts, so the
                    // distance builds up from there. With touchSlop 8, a move of (3, 4) is 5 px
                    // and no drag, while (6, 8) is 10 px, starts the drag, and is reported in
                    // full.
                    dragging = Math.sqrt(dx * dx + dy * dy) >= touchSlop;
                }
                if (dragging) {
                    listener.onDrag(dx, dy);
                    lastX = x;
                    lastY = y;
                    // Only dragging moves feed the tracker, so the fling velocity ignores movement
                    // inside the slop.
                    if (velocityTracker != null) {
                        velocityTracker.addMovement(motionEvent);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture releases the tracker without reporting a fling.
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
        }
    }
}
