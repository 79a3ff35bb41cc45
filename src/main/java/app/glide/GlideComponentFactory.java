/*
 * Holds an optional Context and offers a static helper that loads a module class by name through
 * reflection. instantiateModule never returns normally: a missing class becomes
 * IllegalArgumentException, reflective failures become RuntimeException through
 * throwInstantiationError, and a built instance still ends in a RuntimeException.
 */
package app.glide;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;

public final class GlideComponentFactory {

    public Context context;

    public GlideComponentFactory(Context context) {
        this.context = context;
    }

    public GlideComponentFactory() {
    }

    public GlideComponentFactory(Context context, int i) {
        super();
        this.context = context;
    }

    public static void instantiateModule(String className) {
        Class<?> clazz = null;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }
        Object module = null;
        try {
            // Needs a no-argument constructor that can be reached; an exception thrown inside that
            // constructor arrives wrapped as InvocationTargetException.
            module = clazz.getDeclaredConstructor().newInstance();
        } catch (InstantiationException e) {
            throwInstantiationError(clazz, e);
        } catch (IllegalAccessException e) {
            throwInstantiationError(clazz, e);
        } catch (NoSuchMethodException e) {
            throwInstantiationError(clazz, e);
        } catch (InvocationTargetException e) {
            throwInstantiationError(clazz, e);
        }
        // Every instantiated class is rejected.
        throw new RuntimeException("Expected instanceof GlideModule, but found: " + module);
    }

    /**
     * Always throws, keeping the reflective exception as the cause so its stack trace is kept.
     */
    public static void throwInstantiationError(Class<?> clazz, ReflectiveOperationException e) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, e);
    }
}
