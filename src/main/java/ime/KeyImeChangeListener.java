package ime;

import android.view.KeyEvent;

/**
 * Told of a key before the input method gets it (the edit texts keep it but do not call it).
 */
public interface KeyImeChangeListener {
    boolean onKeyIme(int keyCode, KeyEvent event);
}
