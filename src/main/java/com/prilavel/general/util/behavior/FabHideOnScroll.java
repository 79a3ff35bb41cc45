/*
 * Slides a FloatingActionButton down out of view when nested vertical scrolling consumes downward
 * distance, and slides it back when scrolling consumes upward distance. CoordinatorLayout calls
 * onStartNestedScroll first, and only a true return there leads to onNestedScroll calls for that
 * scroll, where the sign of the consumed vertical delta picks the animation.
 */
package com.prilavel.general.util.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FabHideOnScroll extends FloatingActionButton.Behavior {

    /**
     * The Context and AttributeSet signature lets a layout name this behavior, but both arguments
     * are ignored.
     */
    public FabHideOnScroll(Context context, AttributeSet attributeSet) {
        super();
    }

    /**
     * Equality rather than a bit test means a scroll that reports both axes at once is declined.
     */
    @Override
    public boolean onStartNestedScroll(@NonNull final CoordinatorLayout coordinatorLayout, @NonNull final FloatingActionButton child,
                                       @NonNull final View directTargetChild, @NonNull final View target, final int nestedScrollAxes) {
        // Ensure we react to vertical scrolling
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onNestedScroll(@NonNull final CoordinatorLayout coordinatorLayout, @NonNull final FloatingActionButton child,
                               @NonNull final View target, final int dxConsumed, final int dyConsumed,
                               final int dxUnconsumed, final int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);

        // Only consumed distance counts, so overscroll past the list ends (dyUnconsumed) never
        // moves the button, and a zero dyConsumed leaves it where it is.
        if (dyConsumed > 0) {
            // User scrolled down -> hide the FAB
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            int fabBottomMargin = params.bottomMargin;
            // The offset is the button height plus its bottom margin: a 56 px button with a 16 px
            // margin moves 72 px down. Each further downward event restarts the animation toward
            // the same target.
            child.animate().translationY(child.getHeight() + fabBottomMargin).setInterpolator(new LinearInterpolator()).start();
        } else if (dyConsumed < 0) {
            // User scrolled up -> show the FAB
            child.animate().translationY(0).setInterpolator(new LinearInterpolator()).start();
        }
    }
}
