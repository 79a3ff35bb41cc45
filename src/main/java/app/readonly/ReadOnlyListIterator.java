/*
 * Bidirectional iterator built on ReadOnlyIterator's list mode and sharing its index, which holds
 * the position of the next element. The start position is checked against the list size before it
 * is used. add and set always throw.
 */
package app.readonly;

import java.util.ListIterator;
import java.util.NoSuchElementException;

import util.NetworkUtils;

public final class ReadOnlyListIterator extends ReadOnlyIterator implements ListIterator {
    private final ReadOnlyList list;

    public ReadOnlyListIterator(ReadOnlyList readOnlyList, int i7) {
        super(readOnlyList);
        this.list = readOnlyList;
        NetworkUtils.checkIndex(i7, readOnlyList.getSize());
        this.index = i7;
    }

    @Override // java.util.ListIterator
    public void add(Object o) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.ListIterator
    public boolean hasPrevious() {
        if (this.index > 0) {
            return true;
        }
        return false;
    }

    @Override // java.util.ListIterator
    public int nextIndex() {
        return this.index;
    }

    @Override // java.util.ListIterator
    public Object previous() {
        // Steps index back and reads there; for example, index 2 returns get(1) and leaves index
        // at 1, so next() would return the same element again.
        if (hasPrevious()) {
            int i7 = this.index - 1;
            this.index = i7;
            return this.list.get(i7);
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.ListIterator
    public int previousIndex() {
        // Is -1 at the start of the list, which matches hasPrevious being false.
        return this.index - 1;
    }

    @Override // java.util.ListIterator
    public void set(Object o) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
