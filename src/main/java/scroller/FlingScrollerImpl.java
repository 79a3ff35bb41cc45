/*
 * Concrete FlingScroller that adds nothing beyond its constructor.
 */
package scroller;

import android.content.Context;

public final class FlingScrollerImpl extends FlingScroller {

    public FlingScrollerImpl(Context context) {
        super(context);
    }
}
