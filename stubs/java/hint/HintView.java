// Stand-in for the help-overlay (showcase view) library's view, which is not served: a full-screen
// overlay that dims the screen around a target point and shows a title, a text and an end button.
package hint;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hinttarget.HintTarget;

/**
 * Lays out a full-screen overlay with a centred title and text, plus an OK button that hides it.
 * Once setHintDrawer has supplied a drawer, dispatchDraw paints the dim and circle at the target's
 * point beneath the child views. setupButton re-binds the hide action unless
 * hasCustomClickListener is set.
 */
public class HintView extends RelativeLayout {
    /** Whether this overlay was already shown; the reader keeps that in its own preference. */
    public static final class ShotState {
        public boolean hasShot() {
            return false;
        }
    }

    public final ShotState shotState = new ShotState();
    public Button endButton;
    public boolean hasCustomClickListener;
    public long fadeInMillis = 300;
    private HintTarget target = HintTarget.NONE;
    private HintDrawer drawer;
    private final TextView titleView;
    private final TextView textView;
    private int style;

    public HintView(Context context) {
        super(context);
        setWillNotDraw(false);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setGravity(Gravity.CENTER);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        texts.setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        textView = new TextView(context);
        // Light words on the drawer's dark dim.
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(20);
        textView.setTextColor(Color.WHITE);
        texts.addView(titleView);
        texts.addView(textView);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(texts, params);
        endButton = new Button(context);
        endButton.setText(android.R.string.ok);
        endButton.setOnClickListener(v -> hide());
        addView(endButton);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setTarget(HintTarget target) {
        this.target = target;
        invalidate();
    }

    public static void setHintDrawer(HintView view, HintDrawer drawer) {
        view.drawer = drawer;
    }

    public static void setTitlePaint(HintView view, TextPaint paint) {
        view.titleView.setTypeface(paint.getTypeface());
    }

    public static void setTextPaint(HintView view, TextPaint paint) {
        view.textView.setTypeface(paint.getTypeface());
    }

    public static void setupButton(HintView view) {
        if (!view.hasCustomClickListener) {
            view.endButton.setOnClickListener(v -> view.hide());
        }
    }

    public void setContentTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setContentText(CharSequence text) {
        textView.setText(text);
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setButtonPosition(LayoutParams params) {
        endButton.setLayoutParams(params);
    }

    public void updateBitmap() {
        invalidate();
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (drawer != null) {
            Point point = target.getPoint();
            drawer.draw(canvas, point.x, point.y);
        }
        super.dispatchDraw(canvas);
    }
}
