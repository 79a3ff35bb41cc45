/*
 * Mutable list base that routes size() to the abstract getSize and remove(int) to the abstract
 * removeAt. Subclasses implement those two along with AbstractList's get.
 */
package app.readonly;

import java.util.AbstractList;
import java.util.List;

import kotlin.jvm.internal.markers.KMutableList;

public abstract class RemovableList extends AbstractList implements List, KMutableList {
    public abstract Object removeAt(int index);

    public abstract int getSize();

    public final Object remove(int index) {
        return removeAt(index);
    }

    @Override
    public final int size() {
        return getSize();
    }
}
