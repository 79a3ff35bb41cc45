package app.downloads;

import android.app.Application;

import contracts.ApplicationHolderContract;

import extras.ApplicationValidator;

import okio.s_2;

import params.Arguments;

public abstract class AppHolder implements ApplicationHolderContract {
    /**
     * Passes the result of s_2.h to ApplicationValidator before returning it.
     */
    public static Application getApplication(Arguments arguments) {
        Application application = s_2.h(arguments.context);
        ApplicationValidator.validate(application);
        return application;
    }
}
