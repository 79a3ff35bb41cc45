/*
 * Handles taps on links in a news text view by opening the tapped URL through AppLinkHandler in
 * place of the default link click.
 */
package app.listeners;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import app.core.AppLinkHandler;
import com.prilavel.news.ui.ContentNewsActivity;

public final class NewsLinkMovementMethod extends LinkMovementMethod
{
    public final ContentNewsActivity activity;

    public NewsLinkMovementMethod(final ContentNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouchEvent(final TextView textView, final Spannable spannable, final MotionEvent motionEvent) {
        try {
            // Every action other than ACTION_UP goes straight to the default handling.
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                // Maps the touch into layout coordinates by removing padding and adding scroll;
                // for example, a tap at x 120 with left padding 16 and scrollX 40 gives x 144.
                final int x = (int)motionEvent.getX() - textView.getTotalPaddingLeft() + textView.getScrollX();
                final int y = (int)motionEvent.getY() - textView.getTotalPaddingTop() + textView.getScrollY();
                final Layout layout = textView.getLayout();
                final int offsetForHorizontal = layout.getOffsetForHorizontal(layout.getLineForVertical(y), (float)x);
                final ClickableSpan[] array = spannable.getSpans(offsetForHorizontal, offsetForHorizontal, ClickableSpan.class);
                if (array.length != 0) {
                    // The first span is taken as a URLSpan; any other ClickableSpan throws
                    // ClassCastException, which the catch below turns into a consumed event.
                    final String url = ((URLSpan)array[0]).getURL();
                    new AppLinkHandler(ContentNewsActivity.getMyActivity(this.activity)).openLink(url, this.activity);
                    return true;
                }
                return super.onTouchEvent(textView, spannable, motionEvent);
            }
            return super.onTouchEvent(textView, spannable, motionEvent);
        }
        catch (Exception ex) {
            // Any failure, such as a missing layout, reports the touch as handled, so no default
            // link action runs.
            return true;
        }
    }
}
