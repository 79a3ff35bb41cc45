/*
 * Supplies one of two held values chosen by an integer id: id 0 unwraps the Application from an
 * ApplicationHolder, any other id unwraps the AppComponent from a ComponentHolder, each checked
 * non-null.
 */
package di.factory;

import android.app.Application;

import component.AppComponent;

import dagger.internal.Preconditions;

public final class ProviderFactory implements javax.inject.Provider {
    public final int id;
    /**
     * Must be an ApplicationHolder when id is 0 and a ComponentHolder otherwise, or get throws
     * ClassCastException.
     */
    public final Object holder;

    public ProviderFactory(int i, Object obj) {
        this.id = i;
        this.holder = obj;
    }

    @Override
    public final Object get() {
        int i = this.id;
        Object obj = this.holder;
        switch (i) {
            case 0:
                Application application = ((ApplicationHolder) obj).application;
                Preconditions.checkNotNull(application, "Cannot return null from a non-@Nullable @Provides method");
                return application;
            default:
                AppComponent appComponent = ((ComponentHolder) obj).component;
                Preconditions.checkNotNull(appComponent, "Cannot return null from a non-@Nullable @Provides method");
                return appComponent;
        }
    }
}
