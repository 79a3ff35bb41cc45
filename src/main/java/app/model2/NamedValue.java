/*
 * Pairs a non-null name with a non-null value and an optional Function0 metadata. Only the
 * three-argument constructor sets metadata, from a DoaToolbarLambda; otherwise it stays null.
 */
package app.model2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.doa2.DoaToolbarLambda;

import kotlin.jvm.functions.Function0;

public final class NamedValue {

    @NonNull
    public final String name;

    @NonNull
    public final String value;

    @Nullable
    public Function0 metadata;

    public NamedValue(@NonNull String name, @NonNull String value) {
        this.name = name;
        this.value = value;
    }

    public NamedValue(@NonNull String name, @NonNull String value, @NonNull DoaToolbarLambda metadata) {
        this.name = name;
        this.value = value;
        this.metadata = metadata;
    }
}
