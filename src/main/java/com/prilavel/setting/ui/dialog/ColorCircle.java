/*
 * Draws a circular color picker: a ring painted with a sweep gradient around a filled center disc
 * in the picked color. onMeasure makes the view square and sets the disc radius, and onDraw
 * centers the ring and disc in the view. onTouchEvent turns the angle of a touch into a color by
 * interpolating the same array the gradient uses. The picked color lives in indicatorPaint, which
 * getColor and setColor read and write. A touch that starts inside the disc only toggles a
 * highlight ring and picks no color.
 */
package com.prilavel.setting.ui.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.colorpicker.ColorPickerDialog;

import app.prefs.ColorPickerCallback;

public class ColorCircle extends View {
    /**
     * Nine stops spread around the full circle. The first and last are equal, so the ring shows no
     * seam where it wraps. interpolateColor reads the same array, so a touch picks the color drawn
     * under its angle.
     */
    public final int[] gradientColors =
            new int[]{0xffff0000, 0xffff00ff, 0xff0000ff, 0xffffffff, 0xff000000, 0xff00ffff, 0xff00ff00, 0xffffff00, 0xffff0000};
    public final Paint ringPaint;
    public final Paint indicatorPaint;
    public ColorPickerCallback colorChangedListener;
    /**
     * Radius of the center disc, set in onMeasure and also used for touch hit testing.
     */
    public float radius;
    /**
     * While pressed, whether the finger is still within the disc; it sets the highlight ring's
     * alpha.
     */
    public boolean inside;
    /**
     * True only for a gesture that began inside the disc.
     */
    public boolean pressed;

    public ColorCircle(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Centered at (0, 0) because onDraw moves the canvas origin to the view center before
        // drawing.
        SweepGradient colorsGradient =
                new SweepGradient(0, 0, gradientColors, null);

        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setShader(colorsGradient);
        ringPaint.setStyle(Paint.Style.STROKE);

        indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Twice this width is the gap between disc and ring, and the width is also the highlight
        // ring's offset. The paint keeps its default fill style, so the disc is drawn filled.
        indicatorPaint.setStrokeWidth(5.0f);
    }

    private static int interpolateColor(int[] colors, float unit) {
        if (unit <= 0) {
            return colors[0];
        }

        if (unit >= 1) {
            return colors[colors.length - 1];
        }

        // Maps unit onto the stop segments. For unit 0.3 with 9 stops: reunit = 2.4, index 2,
        // fraction 0.4, blending colors[2] toward colors[3].
        float reunit = unit * (colors.length - 1);
        int index = (int) reunit;  //get integer part without math.floor()
        reunit -= index;   //the decimal part

        //interpolate between color[i] and color[i+1] using reunit

        int c0 = colors[index];
        // Safe from overflow because unit < 1 keeps index at most length - 2.
        int c1 = colors[index + 1];
        int a = ave(Color.alpha(c0), Color.alpha(c1), reunit);
        int r = ave(Color.red(c0), Color.red(c1), reunit);
        int g = ave(Color.green(c0), Color.green(c1), reunit);
        int b = ave(Color.blue(c0), Color.blue(c1), reunit);

        return Color.argb(a, r, g, b);
    }

    private static int ave(int s, int d, float p) {
        // Rounded linear blend of one channel, e.g. s = 255, d = 0, p = 0.4 gives 255 +
        // round(-102) = 153.
        return s + Math.round(p * (d - s));
    }

    public int getColor() {
        return indicatorPaint.getColor();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // getWidth() / 2 is integer division, so an odd width loses half a pixel before the float
        // conversion.
        float sizeX = this.getWidth() / 2;
        float sizeY = this.getHeight() / 2;
        float radius = Math.min(sizeX, sizeY);
        float y2 = this.radius;
        float innerRadius = y2 + indicatorPaint.getStrokeWidth() * 2;
        canvas.translate(sizeX, sizeY);
        // For a 500 px view: outer radius 250, disc radius 100, inner radius 110, stroke 140,
        // drawn at radius 180, so the band spans 110 to 250.
        ringPaint.setStrokeWidth(radius - innerRadius);
        canvas.drawCircle(0, 0, (innerRadius + radius) / 2, ringPaint);
        canvas.drawCircle(0, 0, y2, indicatorPaint);

        if (pressed) {
            int color = indicatorPaint.getColor();
            indicatorPaint.setStyle(Paint.Style.STROKE);
            if (inside) {
                // Full alpha while the finger stays on the disc and half alpha once it slides off.
                indicatorPaint.setAlpha(0xFF);
            } else {
                indicatorPaint.setAlpha(0x80);
            }
            canvas.drawCircle(0, 0, this.radius + indicatorPaint.getStrokeWidth(),
                    indicatorPaint);

            indicatorPaint.setStyle(Paint.Style.FILL);
            // setAlpha changed the paint's color, so restoring the saved color also restores its
            // full alpha for the next disc fill.
            indicatorPaint.setColor(color);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth =
                MeasureSpec.getSize(widthMeasureSpec);
        int measuredHeight =
                MeasureSpec.getSize(heightMeasureSpec);
        int viewSize = Math.min(measuredWidth, measuredHeight);
        // The disc gets 20% of the square side, e.g. 100 for a 500 px view. Only the spec sizes
        // are used, not their modes.
        this.radius = viewSize * 0.4f / 2.0f;
        setMeasuredDimension(viewSize, viewSize);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Coordinates are made relative to the center, matching the translated drawing origin.
        float x = event.getX() - this.getWidth() / 2;
        float y = event.getY() - this.getHeight() / 2;
        boolean insideRadius = PointF.length(x, y) <= radius;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressed = insideRadius;
                if (insideRadius) {
                    inside = true;
                    invalidate();
                    break;
                }
            // An ACTION_DOWN outside the disc has no break, so it falls through here with pressed
            // false and the first touch already picks a color.
            case MotionEvent.ACTION_MOVE:
                if (pressed) {
                    if (inside != insideRadius) {
                        inside = insideRadius;
                        invalidate();
                    }
                }

                // update the indicator color from the touch angle
                else {
                    float angle = (float) Math.atan2(y, x);
                    // In screen coordinates y grows downward, so atan2 increases clockwise like
                    // the gradient. A touch straight below the center gives pi/2, unit 0.25,
                    // reunit 2.0, exactly colors[2].
                    float unit = angle / (2 * (float) Math.PI);
                    if (unit < 0) {
                        unit += 1;
                    }

                    int color = interpolateColor(gradientColors, unit);
                    indicatorPaint.setColor(color);

                    if (colorChangedListener != null) {
                        ((ColorPickerDialog) colorChangedListener).selectedColor = color;
                    }

                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (pressed) {
                    if (insideRadius) {
                        if (colorChangedListener != null) {
                            indicatorPaint.getColor();
                        }
                    }
                    // Ends the press so later moves pick colors again.
                    pressed = false;
                    invalidate();
                }
                break;
            default:
                break;
        }
        // Returning true claims the whole gesture so MOVE and UP events keep arriving.
        return true;
    }

    public void setColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    public void setOnColorChangedListener(ColorPickerCallback l) {
        colorChangedListener = l;
    }
}
