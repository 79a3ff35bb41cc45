/*
 * Stand-in for MPAndroidChart (com.github.mikephil:MPAndroidChart, not served here): only the members
 * the poll chart screen calls. BarChart draws one plain bar per entry, scaled to the largest value,
 * with the value above it and the x label below.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public class BarChart extends View {
    private BarData mData;
    private String mDescription = "";
    private Typeface mDescriptionTypeface;
    private boolean mDrawGridBackground = true;
    private float mExtraLeftOffset = 0f;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(BarData data) {
        mData = data;
        invalidate();
    }

    public BarData getData() {
        return mData;
    }

    /**
     * The description and its typeface are kept but never drawn here, whereas MPAndroidChart draws
     * the description text on the chart.
     */
    public void setDescription(String description) {
        mDescription = description;
    }

    public void setDescriptionTypeface(Typeface typeface) {
        mDescriptionTypeface = typeface;
    }

    /** No animation: the bars are drawn at once. */
    public void animateY(int durationMillis) {
        invalidate();
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setExtraLeftOffset(float offset) {
        mExtraLeftOffset = offset;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    private float sp(float size) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
    }

    /**
     * Unlike MPAndroidChart, this stub draws no y axes, grid lines or legend. It ignores the
     * x-axis position and label rotation, so labels always sit below the bars. It also fills the
     * whole view with the grid background instead of only the plot area.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDrawGridBackground) {
            canvas.drawColor(Color.rgb(240, 240, 240));
        }
        if (mData == null || mData.getDataSet() == null) {
            return;
        }
        BarDataSet set = mData.getDataSet();
        List<BarEntry> entries = set.getEntries();
        List<String> labels = mData.getXVals();
        int slots = Math.max(entries.size(), labels.size());
        if (slots == 0) {
            return;
        }
        float max = 0f;
        for (BarEntry entry : entries) {
            max = Math.max(max, entry.getVal());
        }
        float valueSize = sp(set.getValueTextSize());
        float labelSize = sp(mXAxis.getTextSize());
        float left = getPaddingLeft() + mExtraLeftOffset;
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop() + valueSize * 1.5f;
        float bottom = getHeight() - getPaddingBottom() - labelSize * 2f;
        float slot = (right - left) / slots;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(Color.BLACK);
        for (BarEntry entry : entries) {
            int x = entry.getXIndex();
            float height = max > 0 ? (bottom - top) * entry.getVal() / max : 0f;
            float barLeft = left + slot * x + slot * 0.15f;
            float barRight = left + slot * (x + 1) - slot * 0.15f;
            mBarPaint.setColor(set.getColor(x));
            canvas.drawRect(barLeft, bottom - height, barRight, bottom, mBarPaint);
            mTextPaint.setTypeface(set.getValueTypeface());
            mTextPaint.setTextSize(valueSize);
            canvas.drawText(formatValue(entry.getVal()), (barLeft + barRight) / 2f, bottom - height - valueSize * 0.3f, mTextPaint);
        }
        mTextPaint.setTypeface(mXAxis.getTypeface());
        mTextPaint.setTextSize(labelSize);
        int step = mXAxis.getLabelsToSkip() + 1;
        for (int i = 0; i < labels.size(); i += step) {
            canvas.drawText(labels.get(i), left + slot * i + slot / 2f, bottom + labelSize * 1.3f, mTextPaint);
        }
    }

    private static String formatValue(float value) {
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }
}
