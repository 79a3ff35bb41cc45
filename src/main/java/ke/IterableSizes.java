/*
 * Capacity hint for a new collection: a Collection's real size, or 10 for any other Iterable whose
 * size is unknown without iterating.
 */
package ke;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

public abstract class IterableSizes extends com.bumptech.glide.ApiClientBase {
    public static int collectionSizeOrDefault(Iterable iterable) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        if (!(iterable instanceof Collection)) {
            return 10;
        }
        else {
            return ((Collection) iterable).size();
        }
    }
}
