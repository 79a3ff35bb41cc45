package app.network2;

import java.io.IOException;

import app.scope.ModuleScope;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the app's request headers: mode 1 the user's token ("token", empty when logged out),
 * mode 0 the platform and app version.
 */
public final class HeaderInterceptor implements Interceptor {
    public final int mode;
    public final ModuleScope scope;

    public HeaderInterceptor(int mode, ModuleScope scope) {
        this.mode = mode;
        this.scope = scope;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        if (mode == 1) {
            String token = scope.token();
            builder.header("token", token == null ? "" : token);
        } else {
            builder.header("platform", "android");
            builder.header("version", scope.versionCode());
        }
        return chain.proceed(builder.build());
    }
}
