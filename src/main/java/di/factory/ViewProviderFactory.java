/*
 * Hands out one of three view-level dependencies from a shared ViewComponentHolder, picked by the
 * id given at construction: id 0 the DisplaySettings, id 1 the ResourceHolder, and any other id a
 * LayoutInflater obtained from the Application.
 */
package di.factory;

import android.view.LayoutInflater;

import display.DisplaySettings;

import resource.ResourceHolder;

import dagger.internal.Preconditions;

public final class ViewProviderFactory implements javax.inject.Provider {
    public final int id;
    public final ViewComponentHolder holder;

    /**
     * The id is not range-checked; every value other than 0 and 1 yields the LayoutInflater.
     */
    public ViewProviderFactory(ViewComponentHolder viewComponentHolder, int i) {
        this.id = i;
        this.holder = viewComponentHolder;
    }

    @Override
    public final Object get() {
        int i = this.id;
        ViewComponentHolder viewComponentHolder = this.holder;
        switch (i) {
            case 0:
                DisplaySettings displaySettings = viewComponentHolder.repository;
                Preconditions.checkNotNull(displaySettings, "Cannot return null from a non-@Nullable @Provides method");
                return displaySettings;
            case 1:
                ResourceHolder resourceHolder = viewComponentHolder.pageSource;
                Preconditions.checkNotNull(resourceHolder, "Cannot return null from a non-@Nullable @Provides method");
                return resourceHolder;
            default:
                // Fetched from the system on each call rather than kept in the holder; a null
                // result becomes a NullPointerException below.
                Object systemService = viewComponentHolder.application.getSystemService("layout_inflater");
                Preconditions.checkNotNull(systemService, "Cannot return null from a non-@Nullable @Provides method");
                return (LayoutInflater) systemService;
        }
    }
}
