package app.scope;

import android.content.Context;

import com.MyApplication;

import app.prefs.AppPreferences;

/**
 * Which request headers a client's interceptor adds: the primary scope carries the user's
 * token, the secondary one the app's version.
 */
public final class ModuleScope {
    public final boolean userScope;

    private ModuleScope(boolean userScope) {
        this.userScope = userScope;
    }

    public static ModuleScope primary() {
        return new ModuleScope(true);
    }

    public static ModuleScope secondary() {
        return new ModuleScope(false);
    }

    public Context context() {
        return MyApplication.getAppContext();
    }

    public String versionCode() {
        try {
            Context context = context();
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (Exception e) {
            return "0";
        }
    }

    public String token() {
        return AppPreferences.getInstance(context()).getToken();
    }
}
