/*
 * Moves a FloatingActionButton in step with an AppBarLayout in the same CoordinatorLayout. The
 * constructor reads the theme's action bar size once. layoutDependsOn marks any AppBarLayout as a
 * dependency, and each time one moves, onDependentViewChanged scales the button's offset by the
 * app bar's y position relative to that height.
 */
package com.prilavel.general.util.behavior;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FabScrollBehavior extends CoordinatorLayout.Behavior<FloatingActionButton> {

    /**
     * Pixel height read once at construction and used as the divisor for the app bar's position.
     */
    private int toolbarHeight;

    public FabScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.toolbarHeight = getToolbarHeight(context);
    }

    /**
     * Reads actionBarSize from the context's theme, defaulting to 0 when the attribute is absent,
     * and recycles the TypedArray before returning.
     */
    public static int getToolbarHeight(Context context) {
        final TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(
                new int[]{R.attr.actionBarSize});
        int toolbarHeight = (int) styledAttributes.getDimension(0, 0);
        styledAttributes.recycle();

        return toolbarHeight;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, FloatingActionButton child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, FloatingActionButton child, View dependency) {
        if (dependency instanceof AppBarLayout) {
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            int fabBottomMargin = lp.bottomMargin;
            int distanceToScroll = child.getHeight() + fabBottomMargin;
            // With getY at -28 and toolbarHeight 56, ratio is -0.5, so a 56 px button with a 16 px
            // margin gets translationY -72 * -0.5 = 36, which moves it down. A y of 0 puts it back
            // at 0.
            float ratio = dependency.getY() / (float) toolbarHeight;
            child.setTranslationY(-distanceToScroll * ratio);
        }

        // Returns true for any dependency, so CoordinatorLayout treats the child as changed on
        // every call.
        return true;
    }

}
