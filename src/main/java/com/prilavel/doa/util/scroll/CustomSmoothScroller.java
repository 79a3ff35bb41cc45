package com.prilavel.doa.util.scroll;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

import nullcheck.RuntimeChecks;

public final class CustomSmoothScroller extends LinearSmoothScroller {

    private final float speed;

    public CustomSmoothScroller(Context context, float speed) {
        super(context);
        RuntimeChecks.checkParameterNotNull(context, "context");
        this.speed = speed;
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        RuntimeChecks.checkParameterNotNull(displayMetrics, "displayMetrics");
        return this.speed / displayMetrics.densityDpi;
    }
}
