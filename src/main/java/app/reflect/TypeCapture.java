/*
 * Captures a full generic type, canonicalized with Gson's $Gson$Types, along with its raw class
 * and a cached hash. The no-argument constructor reads the type argument of a direct anonymous
 * subclass such as new TypeCapture<List<String>>() {}, and the other constructor takes a Type
 * directly. equals compares canonical types and hashCode returns the stored hash, so captures of
 * one type work as equal keys.
 */
package app.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class TypeCapture<T> {
    public final Type type;
    public final Class rawType;
    public final int hash;

    public TypeCapture() {
        Type superClass = getClass().getGenericSuperclass();
        if (superClass instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) superClass;
            // Only a direct subclass passes; a subclass of a subclass falls through to the
            // exception at the end.
            if (parameterized.getRawType() == TypeCapture.class) {
                Type resolved = com.google.gson.internal.$Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
                this.type = resolved;
                this.rawType = com.google.gson.internal.$Gson$Types.getRawType(resolved);
                this.hash = resolved.hashCode();
                return;
            }
        } else if (superClass == TypeCapture.class) {
            throw new IllegalStateException("TypeToken must be created with a type argument: new TypeToken<...>() {}; When using code shrinkers (ProGuard, R8, ...) make sure that generic signatures are preserved.");
        }
        throw new IllegalStateException("Must only create direct subclasses of TypeToken");
    }

    public TypeCapture(Type type) {
        Objects.requireNonNull(type);
        this.type = com.google.gson.internal.$Gson$Types.canonicalize(type);
        this.rawType = com.google.gson.internal.$Gson$Types.getRawType(this.type);
        this.hash = this.type.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof TypeCapture) && com.google.gson.internal.$Gson$Types.equals(this.type, ((TypeCapture) obj).type);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        return com.google.gson.internal.$Gson$Types.typeToString(this.type);
    }
}
