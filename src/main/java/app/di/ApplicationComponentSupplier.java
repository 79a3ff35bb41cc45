/*
 * Hilt's application-level supplier: each get() builds a new SingletonComponent from the stored
 * context wrapped in ApplicationContextModule.
 */
package app.di;

import android.content.Context;

import app.downloads.MultiAction;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Builds the application's SingletonComponent on the first generatedComponent() call.
 */
public final class ApplicationComponentSupplier implements ComponentSupplier {
    public final Context context;

    public ApplicationComponentSupplier(Context context) {
        this.context = context;
    }

    @Override
    public Object get() {
        // The context reaches bindings only through ApplicationContextModule.
        return new SingletonComponent(new MultiAction(0), new ApplicationContextModule(this.context));
    }
}
