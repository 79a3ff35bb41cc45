/*
 * Dismisses an overlay on demand: when enabled is true, dismiss frees the optional resource and
 * then tells the optional hide listener; when false it does nothing at all.
 */
package overlay;

import app.media.ui.VisibilityListener;
import toolbar.Releasable;

public final class OverlayDismisser {

    public final boolean enabled;
    public final Releasable resource;
    public final VisibilityListener hideListener;

    public OverlayDismisser(boolean enabled, VisibilityListener hideListener, Releasable resource) {
        this.enabled = enabled;
        this.hideListener = hideListener;
        this.resource = resource;
    }

    public final void dismiss() {
        if (!enabled) return;
        // Release always comes before onHide, and a null member is simply skipped.
        if (resource != null) {
            resource.release();
        }
        if (hideListener != null) {
            hideListener.onHide();
        }
    }
}
