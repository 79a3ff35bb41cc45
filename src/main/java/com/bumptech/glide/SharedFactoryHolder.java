/*
 * Cloneable holder of one SharedFactoryHelper; its equality and hash depend on that helper alone.
 */
package com.bumptech.glide;

import java.util.Objects;
import app.utils.SharedFactoryHelper;

public final class SharedFactoryHolder implements Cloneable {
    public SharedFactoryHelper helper;

    @Override
    public final SharedFactoryHolder clone() {
        try {
            // super.clone copies the helper reference, so a clone shares the same helper and is
            // equal to the original.
            return (SharedFactoryHolder)super.clone();
        } catch(CloneNotSupportedException e) {
            // Cannot be thrown, because the class implements Cloneable; wrapping it unchecked
            // means clone need not declare it.
            throw new RuntimeException(e);
        }
    }
    /**
     * Equality depends only on field helper.
     */
    public final boolean sameHelper(Object other) {
        if(!(other instanceof SharedFactoryHolder)) {
            return false;
        }
        return Objects.equals(helper, ((SharedFactoryHolder)other).helper);
    }
    public final int helperHash() {
        // A null helper hashes to 0, keeping hashCode consistent with equals.
        int v = 0;
        if(helper != null) {
            return helper.hashCode();
        }
        return v;
    }
    @Override
    public final boolean equals(Object other) {
        // sameHelper repeats the type check, so the instanceof here only short-circuits; a null
        // other gives false.
        return other instanceof SharedFactoryHolder && sameHelper(other);
    }
    @Override
    public final int hashCode() {
        return helperHash();
    }
}
