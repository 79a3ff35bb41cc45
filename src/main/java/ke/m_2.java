package ke;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

public abstract class m_2 extends com.bumptech.glide.c_2 {
    public static int O(Iterable iterable) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        // Non-Collection iterables are not traversed. A fixed 10 is returned instead of a count.
        if (!(iterable instanceof Collection)) {
            return 10;
        }
        else {
            return ((Collection) iterable).size();
        }
    }
}
