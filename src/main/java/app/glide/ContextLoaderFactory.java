/*
 * Abstract Glide loader factory that keeps a context and a data class. On build, it asks the
 * multi-model factory for a File loader and a Uri loader that both yield that data class, and
 * passes them to g_2 together with the context and class.
 */
package app.glide;

import android.content.Context;
import android.net.Uri;

import java.io.File;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import app.glide.g_2;

public abstract class ContextLoaderFactory implements ModelLoaderFactory {
    public final Object dataClass;
    public final Object context;

    /**
     * Subclasses choose the data class; build reuses it for both delegate loaders and passes it on
     * as well.
     */
    public ContextLoaderFactory(Context context, Class dataClass) {
        this.context = context;
        this.dataClass = dataClass;
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory multiFactory) {
        return new g_2((Context) this.context,
                multiFactory.build(File.class, (Class) this.dataClass),
                multiFactory.build(Uri.class, (Class) this.dataClass),
                (Class) this.dataClass);
    }

    public ContextLoaderFactory(cd.d_2 config, cd.c_2 options) {
        super();
        this.context = config;
        this.dataClass = options;
    }
}
