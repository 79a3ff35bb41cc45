/*
 * Callbacks for a tap on the current slider page and for raw touch events.
 */
package app.slider;

import android.view.MotionEvent;

public interface SliderListener {
    void onSliderClicked(final int currentPage);

    void onSliderTouched(final MotionEvent event);
}
