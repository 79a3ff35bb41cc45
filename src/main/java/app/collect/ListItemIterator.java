/*
 * Walks any zzag list by position, reading each element with get; the size is captured once, when
 * the iterator is built.
 */
package app.collect;

import com.google.android.gms.internal.common.zzag;

public final class ListItemIterator extends AbstractIndexedIterator {
    public final zzag source;

    public ListItemIterator(zzag source, int index) {
        super(source.size(), index);
        this.source = source;
    }

    @Override
    public final Object elementAt(int index) {
        return source.get(index);
    }
}
