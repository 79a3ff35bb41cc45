/*
 * Forward-only iterator over either a ReadOnlyList or an Object array. The constructor used
 * decides which through mode. index is the position of the next element; ReadOnlyListIterator
 * extends this class and moves the same index in both directions. remove always throws
 * UnsupportedOperationException.
 */
package app.readonly;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.Intrinsics;

public class ReadOnlyIterator implements Iterator, KMappedMarker {
    /**
     * Next position to read; starts at 0 unless a subclass sets it.
     */
    public int index;
    /**
     * 0 for the list constructor, 1 for the array constructor.
     */
    private final int mode;
    private final Object source;

    public ReadOnlyIterator(Object[] objArr) {
        this.mode = 1;
        Intrinsics.checkNotNullParameter(objArr, "array");
        this.source = objArr;
    }

    @Override
    public boolean hasNext() {
        switch (this.mode) {
            case 0:
                if (this.index < ((ReadOnlyList) this.source).getSize()) {
                    return true;
                }
                return false;
            default:
                if (this.index < ((Object[]) this.source).length) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public Object next() {
        switch (this.mode) {
            case 0:
                // List mode checks the bound first, so past the end it throws
                // NoSuchElementException without moving index.
                if (hasNext()) {
                    Object obj = this.source;
                    int i7 = this.index;
                    this.index = i7 + 1;
                    return ((ReadOnlyList) obj).get(i7);
                }
                throw new NoSuchElementException();
            default:
                // Array mode reads first and undoes the step on failure. For example, with length
                // 2 and index 2, index goes to 3, the read fails, and index returns to 2 before
                // NoSuchElementException is thrown.
                try {
                    int i10 = this.index;
                    this.index = i10 + 1;
                    return ((Object[]) this.source)[i10];
                } catch (ArrayIndexOutOfBoundsException e) {
                    this.index--;
                    throw new NoSuchElementException(e.getMessage());
                }
        }
    }

    @Override
    public void remove() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public ReadOnlyIterator(ReadOnlyList readOnlyList) {
        this.mode = 0;
        this.source = readOnlyList;
    }
}
