/*
 * Recolors the background of a ConstraintLayout built from ripple and gradient drawables.
 * setRippleColor loads the rounded_ripple_background resource, mutates it, fills its background
 * layer with a color int and installs it on the view. setStrokeColor instead works on whatever
 * background the view already has. It resolves a color resource and draws a stroke about 2dp wide
 * on the ripple's background and mask layers, or on a plain GradientDrawable. Called after
 * setRippleColor, it strokes the ripple that call installed.
 */
package ui.drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import com.prilavel.babonnaeim.R;
public final class DrawableColors {
    /**
     * Takes a resolved color int, unlike setStrokeColor, which takes a color resource id.
     */
    public static void setRippleColor(final ConstraintLayout view, final int color) {
        Drawable drawable = ContextCompat.getDrawable(view.getContext(), R.drawable.rounded_ripple_background);
        RippleDrawable rippleDrawable =
                drawable instanceof RippleDrawable ? (RippleDrawable) drawable.mutate() : null;
        if (rippleDrawable != null) {
            // The ripple is installed even when this layer is missing or not a GradientDrawable;
            // only the fill step is skipped.
            Drawable backgroundLayer = rippleDrawable.findDrawableByLayerId(android.R.id.background);
            GradientDrawable gradientDrawable =
                    backgroundLayer instanceof GradientDrawable ? (GradientDrawable) backgroundLayer : null;
            if (gradientDrawable != null) {
                gradientDrawable.setColor(color);
            }
            view.setBackground(rippleDrawable);
        }
    }

    public static void setStrokeColor(final ConstraintLayout view, final int colorRes) {
        int color = ContextCompat.getColor(view.getContext(), colorRes);
        Drawable background = view.getBackground();
        RippleDrawable rippleDrawable =
                background instanceof RippleDrawable ? (RippleDrawable) background : null;
        if (rippleDrawable != null) {
            Drawable backgroundLayer = rippleDrawable.findDrawableByLayerId(android.R.id.background);
            GradientDrawable gradientDrawable =
                    backgroundLayer instanceof GradientDrawable ? (GradientDrawable) backgroundLayer : null;
            if (gradientDrawable != null) {
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "view.context");
                // Stroke width is 2dp converted to pixels and truncated: density 2.75 gives 5.5,
                // written as 5 px.
                gradientDrawable.setStroke((int) (2 * context.getResources().getDisplayMetrics().density), color);
            }
            Drawable maskLayer = rippleDrawable.findDrawableByLayerId(android.R.id.mask);
            GradientDrawable maskShape =
                    maskLayer instanceof GradientDrawable ? (GradientDrawable) maskLayer : null;
            if (maskShape != null) {
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "view.context");
                maskShape.setStroke((int) (2 * context.getResources().getDisplayMetrics().density), color);
            }
        } else {
            // Without a ripple, only a GradientDrawable background gets the stroke; any other
            // background is left untouched.
            Drawable plainBackground = view.getBackground();
            GradientDrawable plainShape =
                    plainBackground instanceof GradientDrawable ? (GradientDrawable) plainBackground : null;
            if (plainShape != null) {
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "view.context");
                plainShape.setStroke((int) (2 * context.getResources().getDisplayMetrics().density), color);
            }
        }
    }
}
