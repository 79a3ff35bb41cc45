/*
 * Serves two owners through one editor-action listener chosen by kind. Kind 0 treats owner as a
 * DoaToolbarHandler, and any other kind hands the event to SearchActivity.handleEditorAction. An
 * owner of the wrong type for its kind fails with ClassCastException.
 */
package app.doa2;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.prilavel.search.ui.activity.SearchActivity;

import keyboard.KeyboardManager;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final Object owner;

    public SearchEditorActionListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (kind) {
            case 0: {
                DoaToolbarHandler handler = (DoaToolbarHandler) owner;
                boolean handled;
                // Only the IME search action is consumed; any other action returns false, so the
                // TextView's default editor handling still applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((KeyboardManager) handler.viewModelLazy.getValue()).hideKeyboard(handler.view);
                    handler.callbacks.doSearch();
                    handled = true;
                } else {
                    handled = false;
                }
                return handled;
            }
            default:
                return SearchActivity.handleEditorAction(
                        (SearchActivity) owner,
                        v,
                        actionId,
                        event
                );
        }
    }
}
