/*
 * Wraps the Application that ProviderFactory returns for id 0, checked non-null there.
 */
package di.factory;

import android.app.Application;

public final class ApplicationHolder {
    public final Application application;

    public ApplicationHolder(Application application) {
        this.application = application;
    }

}
