// Stand-in for the help-overlay (showcase view) library's target, which is not served: the point the
// overlay highlights.
package hinttarget;

import android.graphics.Point;

public interface HintTarget {
    /** No highlighted point. */
    HintTarget NONE = () -> new Point(1000000, 1000000);

    Point getPoint();
}
