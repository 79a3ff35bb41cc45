/*
 * Static table mapping id 0 to "_all", filled once at class load.
 */
package app.core;

import android.util.SparseArray;

public abstract class BindingLookup {
    public static final SparseArray<String> idNames = new SparseArray<>(1);

    static {
        idNames.put(0, "_all");
    }
}
