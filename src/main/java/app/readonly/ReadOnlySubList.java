/*
 * Read-only view of the elements fromIndex up to i10 of another ReadOnlyList. Reads are shifted by
 * fromIndex, and the size is fixed when the view is built.
 */
package app.readonly;

import java.util.RandomAccess;

import app.factory.StringHelper;
import kotlin.jvm.internal.Intrinsics;
import util.NetworkUtils;

public final class ReadOnlySubList extends ReadOnlyList implements RandomAccess {
    private final int fromIndex;
    private final ReadOnlyList list;
    private final int size;

    public ReadOnlySubList(ReadOnlyList readOnlyList, int i7, int i10) {
        Intrinsics.checkNotNullParameter(readOnlyList, "list");
        this.list = readOnlyList;
        this.fromIndex = i7;
        NetworkUtils.checkRange(i7, i10, readOnlyList.getSize());
        // For example, (2, 5) gives size 3.
        this.size = i10 - i7;
    }

    @Override
    public int getSize() {
        return this.size;
    }

    @Override
    public Object get(int i7) {
        // Bounds use the view's own size, so get(1) on the (2, 5) view reads the parent at 3.
        if (i7 < 0 || i7 >= this.size) {
            throw new IndexOutOfBoundsException(StringHelper.concatIntStringInt("index: ", i7, ", size: ", this.size));
        }
        return this.list.get(this.fromIndex + i7);
    }
}
