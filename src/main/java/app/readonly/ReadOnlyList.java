/*
 * Read-only List base. Subclasses supply getSize and get. Every method that would change the list
 * throws UnsupportedOperationException. Equality, hashing and searching are built on iteration
 * through ReadOnlyIterator and ReadOnlyListIterator. subList returns a ReadOnlySubList that reads
 * through to this list.
 */
package app.readonly;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.jvm.internal.Intrinsics;

public abstract class ReadOnlyList extends ReadOnlyCollection implements List {
    @Override // java.util.List
    public final void add(int i7, Object o) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List
    public final boolean addAll(int i7, Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (obj == this) {
            return true;
        }
        // Equal to any List, whatever its class, with the same size and pairwise-equal elements in
        // the same order.
        if (!(obj instanceof List)) {
            return false;
        }
        Collection collection = (Collection) obj;
        Intrinsics.checkNotNullParameter(collection, "other");
        if (size() != collection.size()) {
            z = false;
            return z;
        }
        Iterator<Object> it = collection.iterator();
        Iterator<Object> it2 = iterator();
        // Sizes already match, so when this iterator runs out the other has too, and every pair
        // compared equal.
        do {
            if (!it2.hasNext()) {
                z = true;
                return z;
            }
        } while (Intrinsics.areEqual(it2.next(), it.next()));
        return false;
    }

    @Override
    public final int hashCode() {
        Iterator<Object> it = iterator();
        int i7 = 1;
        while (it.hasNext()) {
            Object next = it.next();
            // Uses the List contract's formula, starting from 1. For example, elements 2 and 3
            // give 31*1 + 2 = 33, then 33*31 + 3 = 1026; the | 0 leaves the value unchanged.
            i7 = ((next != null ? next.hashCode() : 0) + (i7 * 31)) | 0;
        }
        return i7;
    }

    @Override // java.util.List
    public int indexOf(Object obj) {
        // Returns the first position whose element equals obj, or -1 if none; a null obj matches
        // null elements.
        Iterator<Object> it = iterator();
        int i7 = -1;
        int i10 = 0;
        while (true) {
            if (!it.hasNext()) {
                break;
            } else if (Intrinsics.areEqual(it.next(), obj)) {
                i7 = i10;
                break;
            } else {
                i10++;
            }
        }
        return i7;
    }

    @Override
    public final Iterator iterator() {
        return new ReadOnlyIterator(this);
    }

    @Override // java.util.List
    public int lastIndexOf(Object obj) {
        // Walks back from the end. After previous() returns a match, nextIndex() is that element's
        // position; for [a, b, a] searching a gives 2.
        ListIterator<Object> listIteratorIndex = listIterator(size());
        while (true) {
            if (listIteratorIndex.hasPrevious()) {
                if (Intrinsics.areEqual(listIteratorIndex.previous(), obj)) {
                    return listIteratorIndex.nextIndex();
                }
            } else {
                return -1;
            }
        }
    }

    @Override // java.util.List
    public final ListIterator listIterator() {
        return new ReadOnlyListIterator(this, 0);
    }

    @Override // java.util.List
    public final Object remove(int i7) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List
    public final Object set(int i7, Object o) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.List
    public final List subList(int i7, int i10) {
        // A view rather than a copy; the bounds are checked by the ReadOnlySubList constructor.
        return new ReadOnlySubList(this, i7, i10);
    }

    @Override // java.util.List
    public final ListIterator listIterator(int i7) {
        return new ReadOnlyListIterator(this, i7);
    }
}
