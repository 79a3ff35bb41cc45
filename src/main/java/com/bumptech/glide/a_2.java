package com.bumptech.glide;

import java.util.Objects;
import app.utils.SharedFactoryHelper;

public final class a_2 implements Cloneable {
    public SharedFactoryHelper a;

    @Override
    public final a_2 clone() {
        try {
            return (a_2)super.clone();
        } catch(CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Equality depends only on field a.
     */
    public final boolean d(Object other) {
        if(!(other instanceof a_2)) {
            return false;
        }
        return Objects.equals(a, ((a_2)other).a);
    }
    public final int e() {
        // A null a hashes to 0, keeping hashCode consistent with equals.
        int v = 0;
        if(a != null) {
            return a.hashCode();
        }
        return v;
    }
    @Override
    public final boolean equals(Object other) {
        return other instanceof a_2 && d(other);
    }
    @Override
    public final int hashCode() {
        return e();
    }
}
