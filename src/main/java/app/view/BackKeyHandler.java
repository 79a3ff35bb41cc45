/*
 * Turns a back-key release into a click on the given listener, passing the container as the
 * clicked view.
 */
package app.view;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

public final class BackKeyHandler
{
    public final ViewGroup container;
    public final View.OnClickListener backListener;

    public BackKeyHandler(ViewGroup container, View.OnClickListener backListener)
    {
        this.container = container;
        this.backListener = backListener;
    }

    /**
     * Returns true when the back release was handled, false when it was a back release with no
     * listener, and null for a null event or any other key or action.
     */
    public Boolean handleKeyEvent(KeyEvent key)
    {
        // Only ACTION_UP counts, so the down event of the same back press returns null.
        if (key != null && key.getKeyCode() == KeyEvent.KEYCODE_BACK && key.getAction() == KeyEvent.ACTION_UP)
        {
            if (backListener != null)
            {
                backListener.onClick(container);
                return true;
            }
            return false;
        }
        return null;
    }
}
