/*
 * Runs one queued HTTP call on a worker thread and hands its outcome to a callback helper. It
 * builds the interceptor list for the call, runs it through a chain starting at index 0, and
 * passes the response to the helper's dispatch. An IOException is logged if dispatch had already
 * been reached, and otherwise reported to the helper's callback as a failure. The client's
 * dispatcher is told the call finished whatever the outcome.
 */
package app.http;

import java.io.IOException;
import java.util.ArrayList;

import bridge.BridgeInterceptor;
import callbacks.Callback;
import chain.CallServerInterceptor;
import chain.RealInterceptorChain;
import app.download.AppTaskHelper;
import internal.NamedRunnable;
import okhttp3.internal.platform.Platform;

public final class AsyncCall extends NamedRunnable {
    public final RealCall call;
    public final AppTaskHelper responseCallback;

    public AsyncCall(RealCall realCall, AppTaskHelper appTaskHelper) {
        // The thread name is formatted from "OkHttp %s" with the call's URL.
        super(0, "OkHttp %s", new Object[]{realCall.url()});
        this.call = realCall;
        this.responseCallback = appTaskHelper;
    }

    @Override
    public void execute() {
        AppTaskHelper appTaskHelper = this.responseCallback;
        RealCall realCall = this.call;
        boolean signalledCallback = false;
        try {
            // Order matters: client interceptors come first, then the call's retry interceptor,
            // three BridgeInterceptor variants, network interceptors, and the
            // CallServerInterceptor last.
            ArrayList arrayList = new ArrayList();
            HttpClient httpClient = realCall.client;
            arrayList.addAll(httpClient.interceptors);
            arrayList.add(realCall.retryInterceptor);
            HttpClient httpClient2 = realCall.client;
            arrayList.add(new BridgeInterceptor(2, httpClient2.cookieJar));
            httpClient2.getClass();
            arrayList.add(new BridgeInterceptor(0, null));
            arrayList.add(new BridgeInterceptor(1, httpClient2));
            boolean forWebSocket = realCall.forWebSocket;
            // Network interceptors are left out for web socket calls.
            if (!forWebSocket) {
                arrayList.addAll(httpClient2.networkInterceptors);
            }
            arrayList.add(new CallServerInterceptor(forWebSocket));
            Timeout timeout = realCall.timeout;
            Response response = new RealInterceptorChain(arrayList, null, null, null, 0, timeout).proceed(timeout);
            realCall.retryInterceptor.getClass();
            // The flag is set before dispatch, so an IOException raised from dispatch itself is
            // logged below rather than reported again as a failure.
            signalledCallback = true;
            appTaskHelper.dispatch(response);
        } catch (IOException e) {
            if (signalledCallback) {
                Platform platform = Platform.Companion.get();
                StringBuilder message = new StringBuilder("Callback failure for ");
                StringBuilder target = new StringBuilder();
                realCall.retryInterceptor.getClass();
                target.append("");
                target.append(realCall.forWebSocket ? "web socket" : "call");
                target.append(" to ");
                target.append(realCall.url());
                message.append(target.toString());
                platform.log(4, message.toString(), e);
            } else {
                appTaskHelper.getClass();
                // Errors thrown by the failure callback are printed and swallowed, so the finally
                // block still runs.
                try {
                    ((Callback) appTaskHelper.callback).onFailure(e);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        } finally {
            // Runs on success and on every failure path, so the dispatcher always learns this call
            // is done.
            realCall.client.dispatcher.finished(this);
        }
    }
}
