package helper;

import android.content.Context;

/** Holds a context for the helper of the given kind. */
public final class ContextHolder {
    public final Context context;
    public final int kind;

    public ContextHolder(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
