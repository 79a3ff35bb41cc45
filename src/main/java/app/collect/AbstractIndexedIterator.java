/*
 * Gives a bidirectional list iterator over a fixed count of positions, with subclasses supplying
 * each element through elementAt. The index is a cursor between elements, so next reads at the
 * cursor and then advances, while previous steps back and then reads.
 */
package app.collect;

import com.google.android.gms.internal.common.zzak;
import com.google.android.gms.internal.common.zzs;

import java.util.NoSuchElementException;

public abstract class AbstractIndexedIterator extends zzak {
    public final int size;
    public int index;

    public AbstractIndexedIterator(int size, int index) {
        // Index may equal size, which starts the cursor past the last element; for size 3 and
        // index 3, only previous can return anything.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(zzs.c(index, size, "index"));
        }
        this.size = size;
        this.index = index;
    }

    public abstract Object elementAt(int index);

    @Override
    public final boolean hasNext() {
        return index < size;
    }

    @Override
    public final boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int current = index;
        index = current + 1;
        return elementAt(current);
    }

    @Override
    public final int nextIndex() {
        return index;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Stepping back before reading makes next followed by previous return the same element.
        int current = index - 1;
        index = current;
        return elementAt(current);
    }

    @Override
    public final int previousIndex() {
        return index - 1;
    }
}
