package app.glide;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;

import o1.k;
import o1.n_2;
import o1.o_2;

import p1.h_2;

import s0.d0_2;
import s0.s_2;
import s0.ModelLoader;
import s0.ModelLoaderFactory;

public final class GlideComponentFactory implements ModelLoaderFactory {

    public Context context;

    @Override
    public ModelLoader n(d0_2 multiFactory) {
        return new s_2(this.context, 2);
    }

    // Wires the component's cached providers from the context.
    public k createComponents() {
        // Requires a context. The no-arg constructor leaves it null, and this method then throws.
        Context appContext = this.context;
        if (appContext == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }
        k glideComponent = new k();
        glideComponent.a = r1.a_2.a(n_2.a);
        r1.c_2 contextFactory = new r1.c_2(appContext);
        glideComponent.b = contextFactory;
        o_2 primarySource = x1.b_2.a;
        o_2 secondarySource = x1.b_2.b;
        p1.f_2 contextWrapper = new p1.f_2(contextFactory, primarySource, secondarySource, 0);
        glideComponent.c = r1.a_2.a(new h_2(contextFactory, contextWrapper));
        r1.c_2 boundContext = glideComponent.b;
        o_2 firstExtraSource = v1.e_2.a;
        o_2 secondExtraSource = v1.e_2.b;
        p1.f_2 boundContextWrapper = new p1.f_2(boundContext, firstExtraSource, secondExtraSource, 1);
        t1.d_2 contextStep = new t1.d_2(boundContext, 1);
        o_2 thirdExtraSource = v1.e_2.c;
        // sharedProvider is built once and passed to every later step, so all of them refer to the
        // same object.
        ie.a_2 sharedProvider = r1.a_2.a(new o1.w_2(primarySource, secondarySource, thirdExtraSource, boundContextWrapper, contextStep, 2));
        glideComponent.d = sharedProvider;
        t1.d_2 sourceStep = new t1.d_2(primarySource, 0);
        r1.c_2 currentContext = glideComponent.b;
        t1.e_2 combinedStep = new t1.e_2(currentContext, sharedProvider, sourceStep, secondarySource, 0);
        ie.a_2 directProvider = glideComponent.a;
        ie.a_2 contextProvider = glideComponent.c;
        o1.w_2 middleAssembly = new o1.w_2(directProvider, contextProvider, combinedStep, sharedProvider, sharedProvider, 1);
        u1.k fullAssembly = new u1.k(currentContext, contextProvider, sharedProvider, combinedStep, directProvider, sharedProvider, sharedProvider);
        t1.e_2 finalStep = new t1.e_2(directProvider, sharedProvider, combinedStep, sharedProvider, 1);
        glideComponent.e = r1.a_2.a(new o1.w_2(primarySource, secondarySource, middleAssembly, fullAssembly, finalStep, 0));
        return glideComponent;
    }

    public GlideComponentFactory(Context context) {
        this.context = context;
    }

    public GlideComponentFactory() {
    }

    /**
     * The int argument is ignored. The constructors differ only in whether context is set.
     */
    public GlideComponentFactory(Context context, int i) {
        super();
        this.context = context;
    }

    /**
     * Needs a loadable class with an accessible no-arg constructor, and each lookup or reflection
     * failure becomes an exception naming the class. This method never returns normally.
     */
    public static void instantiateModule(String className) {
        Class<?> clazz = null;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }
        Object module = null;
        try {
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
     * Always throws, so the catch blocks above never fall through with a null module.
     */
    public static void throwInstantiationError(Class<?> clazz, ReflectiveOperationException e) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, e);
    }
}
