/*
 * Copies elements into a target collection. addAllTo uses a single bulk addAll when the source is
 * a Collection, and otherwise adds each element in iteration order. addAllArray wraps the array as
 * a list and bulk-adds it.
 */
package ke;

import java.util.AbstractCollection;
import java.util.Collection;

import app.readonly.CollectionsKtBase;
import app.readonly.SetUtils;
import kotlin.jvm.internal.Intrinsics;

public abstract class o_2 extends CollectionsKtBase {
    public static void addAllTo(Iterable iterable, AbstractCollection abstractCollection) {
        Intrinsics.checkNotNullParameter(iterable, "elements");
        if (iterable instanceof Collection) {
            abstractCollection.addAll((Collection) iterable);
            return;
        }
        // A plain Iterable is walked once, and each element goes through the target's own add, so
        // a set target drops duplicates.
        for (Object next : iterable) {
            abstractCollection.add(next);
        }
    }

    public static void addAllArray(AbstractCollection abstractCollection, Object[] objArr) {
        Intrinsics.checkNotNullParameter(objArr, "elements");
        abstractCollection.addAll(SetUtils.asList(objArr));
    }
}
