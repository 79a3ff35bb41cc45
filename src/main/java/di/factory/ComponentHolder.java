/*
 * Wraps the AppComponent that ProviderFactory returns for any id other than 0.
 */
package di.factory;

import component.AppComponent;

public final class ComponentHolder {
    public final AppComponent component;

    public ComponentHolder(AppComponent component) {
        this.component = component;
    }

}
