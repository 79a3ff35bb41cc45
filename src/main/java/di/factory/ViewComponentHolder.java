/*
 * Bundles the settings, resource holder and Application that ViewProviderFactory hands out by id.
 */
package di.factory;

import android.app.Application;

import display.DisplaySettings;

import resource.ResourceHolder;

public final class ViewComponentHolder {
    public final Application application;
    public final DisplaySettings repository;
    public final ResourceHolder pageSource;

    /**
     * Parameter order differs from field order; all three arguments are stored without checks.
     */
    public ViewComponentHolder(ResourceHolder pageSource, DisplaySettings repository, Application application) {
        this.pageSource = pageSource;
        this.repository = repository;
        this.application = application;
    }

}
