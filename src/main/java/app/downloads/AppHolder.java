/*
 * Abstract holder under ApplicationHolderContract whose only code is a stateless static lookup.
 * The Application comes back only after ApplicationValidator.validate has run on it, so no
 * instance is needed.
 */
package app.downloads;

import android.app.Application;

import contracts.ApplicationHolderContract;

import extras.ApplicationValidator;

import okio.UiHelpers;

import params.Arguments;

public abstract class AppHolder implements ApplicationHolderContract {
    /**
     * Passes the result of UiHelpers.h to ApplicationValidator before returning it.
     */
    public static Application getApplication(Arguments arguments) {
        Application application = UiHelpers.h(arguments.context);
        ApplicationValidator.validate(application);
        return application;
    }
}
