/*
 * Handles taps in a filter popup by looking up the tapped row in the list and running that row's
 * metadata action; closing the popup does nothing.
 */
package popupmenu;

import com.prilavel.download.util.filter.FilterPopupListener;

import java.util.ArrayList;

import app.model2.NamedValue;

/**
 * Runs the action of the clicked popup row (the NamedValue's metadata).
 */
public final class PopupItemListener implements FilterPopupListener {
    public final ArrayList list;

    public PopupItemListener(ArrayList list) {
        this.list = list;
    }

    @Override
    public void onCloseFilterPopup() {
    }

    @Override
    public void onItemFilterPopupClick(int position) {
        NamedValue item = (NamedValue) list.get(position);
        // Rows without an action are ignored.
        if (item.metadata != null) {
            item.metadata.invoke();
        }
    }
}
