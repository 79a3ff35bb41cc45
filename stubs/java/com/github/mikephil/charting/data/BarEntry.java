/*
 * Stand-in for MPAndroidChart (com.github.mikephil:MPAndroidChart, not served here): only the members
 * the poll chart screen calls. BarChart draws one plain bar per entry, scaled to the largest value,
 * with the value above it and the x label below.
 */
package com.github.mikephil.charting.data;

public class BarEntry {
    private final float mVal;
    private final int mXIndex;

    public BarEntry(float val, int xIndex) {
        mVal = val;
        mXIndex = xIndex;
    }

    public float getVal() {
        return mVal;
    }

    public int getXIndex() {
        return mXIndex;
    }
}
