/*
 * Stand-in for MPAndroidChart (com.github.mikephil:MPAndroidChart, not served here): only the members
 * the poll chart screen calls. BarChart draws one plain bar per entry, scaled to the largest value,
 * with the value above it and the x label below.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class BarData {
    private final List<String> mXVals;
    private final BarDataSet mDataSet;

    public BarData(List<String> xVals, BarDataSet dataSet) {
        mXVals = xVals == null ? new ArrayList<>() : xVals;
        mDataSet = dataSet;
    }

    public List<String> getXVals() {
        return mXVals;
    }

    public BarDataSet getDataSet() {
        return mDataSet;
    }
}
