/*
 * Presents a window of length elements of another list, starting offset positions in, by shifting
 * each index onto the delegate rather than copying elements.
 */
package app.collect;

import com.google.android.gms.internal.common.zzag;
import com.google.android.gms.internal.common.zzs;

public final class ImmutableSubList extends zzag {
    public final zzag delegate;
    public final transient int offset;

    public ImmutableSubList(zzag delegate, int offset, int length) {
        this.delegate = delegate;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final int b() {
        return delegate.f() + offset + length;
    }

    @Override
    public final int f() {
        return delegate.f() + offset;
    }

    @Override
    public final Object get(int index) {
        zzs.a(index, length);
        return delegate.get(index + offset);
    }

    @Override
    public final boolean j() {
        return true;
    }

    @Override
    public final Object[] k() {
        return delegate.k();
    }

    @Override
    public final zzag subList(int fromIndex, int toIndex) {
        // The offset is added once and the delegate's subList is called directly, so views never
        // nest: offset 2 with subList(1, 3) becomes delegate.subList(3, 5).
        zzs.b(fromIndex, toIndex, length);
        int start = offset;
        return delegate.subList(fromIndex + start, toIndex + start);
    }

    @Override
    public final int size() {
        return length;
    }

    public final transient int length;
}
