/*
 * Passes every touch on the view to a GestureDetector and returns its answer to the view. The
 * detector turns taps into onClick and horizontal flings into the swipe callbacks.
 */
package gesture

import android.app.Activity
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Counting gestures of the counter screen: a tap, a swipe to the left and a swipe to the right.
 */
class ZekrCounterTouchListener(
    activity: Activity,
    private val onClick: () -> Unit,
    private val onSwipeLeft: () -> Unit,
    private val onSwipeRight: () -> Unit,
) : View.OnTouchListener {

    private val detector = GestureDetector(activity, object : GestureDetector.SimpleOnGestureListener() {
        // Claiming the down event is what lets the detector see the rest of the gesture and report
        // taps and flings.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            onClick()
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // Without a start event no swipe direction can be measured.
            val start = e1 ?: return false
            val dx = e2.x - start.x
            val dy = e2.y - start.y
            // Only a mostly horizontal fling of at least 100 px counts. For example, dx -150 with
            // dy 40 calls onSwipeLeft, while dx 80 is ignored.
            if (abs(dx) <= abs(dy) || abs(dx) < SWIPE_DISTANCE) return false
            if (dx < 0) onSwipeLeft() else onSwipeRight()
            return true
        }
    })

    override fun onTouch(view: View, event: MotionEvent): Boolean = detector.onTouchEvent(event)

    private companion object {
        // Raw pixels, not scaled to screen density.
        const val SWIPE_DISTANCE = 100
    }
}
