/*
 * Shows a toast-like message in a non-focusable PopupWindow placed relative to the hosting window.
 * show inflates CustomToastBinding, fills in the text and an optional icon, and wires an icon
 * click action when one is given. It then converts the dp offsets to pixels, adding the
 * navigation-bar inset when the gravity includes bottom. Finally it shows the popup and posts a
 * runnable holding it on the toast view to run after durationMillis, and the last shown popup is
 * kept in popupWindow.
 */
package toast;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.prilavel.babonnaeim.databinding.CustomToastBinding;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ToastPopup {
    public final Context context;
    public final long durationMillis;
    public final Function0 onIconClick;
    public final float xOffset;
    public final float yOffset;

    /**
     * Null until show runs; each show replaces it with the new popup.
     */
    public PopupWindow popupWindow;
    public final CharSequence message;
    public final int gravity;
    public final Integer iconRes;

    public final void show() {
        int safeBottom;
        int yPosition;
        LayoutInflater layoutInflater = LayoutInflater.from(this.context);
        CustomToastBinding binding = CustomToastBinding.inflate(layoutInflater);
        CharSequence message = this.message;
        // A null message shows empty text.
        if (message != null) {
            binding.tvToastMessage.setText(message);
        } else {
            binding.tvToastMessage.setText("");
        }
        Unit iconResult = null;
        Integer iconRes = this.iconRes;
        if (iconRes != null) {
            binding.icToast.setImageResource(iconRes.intValue());
            binding.icToast.setVisibility(View.VISIBLE);
            iconResult = Unit.INSTANCE;
        }
        // iconResult stays null only when iconRes is null, and in that case the icon view is set
        // to GONE and takes no space.
        if (iconResult == null) {
            binding.icToast.setVisibility(View.GONE);
        }
        Drawable background = binding.getRoot().getBackground();
        GradientDrawable gradientDrawable = background instanceof GradientDrawable ? (GradientDrawable) background : null;
        Function0 clickAction = this.onIconClick;
        // Without an action, no listener is set on the icon.
        if (clickAction != null) {
            binding.icToast.setOnClickListener(new com.google.android.material.snackbar.ToastIconClickListener(1, clickAction, this));
        }
        // Passing focusable false keeps key focus with the underlying window, and the null
        // background removes the popup's default frame.
        PopupWindow popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(null);
        Context context = this.context;
        // When the context is not an Activity, or its window has no decor view, the toast's own
        // root serves as the anchor.
        Activity activity = context instanceof Activity ? (Activity) context : null;
        Window window = activity == null ? null : activity.getWindow();
        View decorView = window == null ? null : window.getDecorView();
        if (decorView == null) {
            decorView = binding.getRoot();
        }
        // All bits of BOTTOM must be set: BOTTOM is 0x50 and CENTER_VERTICAL is 0x10, so CENTER
        // (0x11) fails this test while BOTTOM|CENTER_HORIZONTAL passes.
        if ((Gravity.BOTTOM & this.gravity) == Gravity.BOTTOM) {
            WindowInsetsCompat rootWindowInsets = ViewCompat.getRootWindowInsets(decorView);
            // With no insets, for example when the decor view is not attached yet, the extra
            // offset is 0.
            Insets insets = rootWindowInsets == null ? null : rootWindowInsets.getInsets(WindowInsetsCompat.Type.navigationBars());
            if (insets == null) {
                safeBottom = 0;
            } else {
                safeBottom = insets.bottom;
            }
            // For example, a yOffset of 16 dp at density 2.0 is 32 px; with a 48 px navigation-bar
            // inset the popup sits 80 px above the bottom edge. The int cast truncates fractions.
            yPosition = ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.yOffset, this.context.getResources().getDisplayMetrics())) + safeBottom;
        } else {
            yPosition = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.yOffset, this.context.getResources().getDisplayMetrics());
        }
        int xPosition = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.xOffset, this.context.getResources().getDisplayMetrics());
        popupWindow.showAtLocation(decorView, this.gravity, xPosition, yPosition);
        // Scheduled through the toast's root view to run after durationMillis, counted from this
        // post.
        binding.getRoot().postDelayed(new androidx.constraintlayout.helper.widget.PopupDismissRunnable(14, popupWindow), this.durationMillis);
        this.popupWindow = popupWindow;
    }

    public ToastPopup(Context context, CharSequence message, long durationMillis, int gravity, float xOffset, float yOffset, Integer iconRes, Function0 onIconClick) {
        this.context = context;
        this.message = message;
        this.durationMillis = durationMillis;
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        this.iconRes = iconRes;
        this.onIconClick = onIconClick;
    }
}
