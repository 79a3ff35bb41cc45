/*
 * LinearSmoothScroller that moves at a fixed time per pixel, given by a speed value divided by the
 * screen density.
 */
package com.prilavel.doa.util.scroll;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

import kotlin.jvm.internal.Intrinsics;

public final class CustomSmoothScroller extends LinearSmoothScroller {

    private final float speed;

    public CustomSmoothScroller(Context context, float speed) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.speed = speed;
    }

    /**
     * The result is milliseconds per pixel, so 440 at 440 dpi gives 1 ms, and a larger speed value
     * scrolls more slowly.
     */
    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        Intrinsics.checkNotNullParameter(displayMetrics, "displayMetrics");
        return this.speed / displayMetrics.densityDpi;
    }
}
