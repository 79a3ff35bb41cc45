/*
 * Holds an ordered list of items and picks the cursor type from its first element: a SingleCursor
 * when that element reports single, else a MultiCursor.
 */
package app.http;

import java.util.ArrayList;
import java.util.List;

import cursors.Cursor;
import cursors.MultiCursor;
import cursors.SingleCursor;
import items.Item;
import sources.ItemSource;

public final class ElementList implements ItemSource {
    public final List elements;

    public ElementList() {
        this.elements = new ArrayList();
    }

    @Override
    public Cursor newCursor() {
        List list = elements;
        // Needs at least one element, since get(0) throws on an empty list.
        if (((Item) list.get(0)).isSingle()) {
            return new SingleCursor(list, 1);
        }
        return new MultiCursor(list);
    }

    @Override
    public List getElements() {
        return elements;
    }

    @Override
    public boolean isSingleItem() {
        List list = elements;
        // The size check comes first, so an empty list returns false without calling get(0).
        return list.size() == 1 && ((Item) list.get(0)).isSingle();
    }

    /**
     * The given list is kept as is, not copied, so later changes to it show through.
     */
    public ElementList(ArrayList arrayList) {
        this.elements = arrayList;
    }
}
