/*
 * Wraps an OverScroller so subclasses can start a fling inside x and y bounds and halt it. fling
 * allows no overscroll; stop freezes the current position instead of jumping to the end.
 */
package scroller;

import android.content.Context;
import android.widget.OverScroller;

import scrolling.BaseScroller;

public abstract class FlingScroller extends BaseScroller {

    public final OverScroller scroller;

    public FlingScroller(Context context) {
        scroller = new OverScroller(context);
    }

    public final void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY) {
        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, 0, 0);
    }

    public final void stop() {
        scroller.forceFinished(true);
    }
}
