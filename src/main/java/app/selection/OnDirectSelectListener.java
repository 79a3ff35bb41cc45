/*
 * Callback receiving the selected position together with the list it belongs to.
 */
package app.selection;

import java.util.List;

public interface OnDirectSelectListener {
    void onDirectSelect(final int position, final List list);
}
