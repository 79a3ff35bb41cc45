/*
 * Relays lifecycle events to the matching view model handlers: ON_START, ON_RESUME, ON_PAUSE,
 * ON_STOP and ON_DESTROY each call one method on the receiver, and ON_CREATE or ON_ANY dispatches
 * call nothing.
 */
package com.prilavel.base.mvvm;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class BaseViewModel_LifecycleAdapter implements GeneratedAdapter {
    final BaseViewModel mReceiver;

    public BaseViewModel_LifecycleAdapter(BaseViewModel receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The receiver has no any-event handler, so the onAny dispatch is ignored.
        if (onAny) {
            return;
        }

        switch (event) {
            case ON_START:
                // With a logger, a handler runs only if the logger approves its name; without one,
                // it always runs.
                if (!hasLogger || logger.approveCall("onStartView", 1)) {
                    mReceiver.onStartView();
                }
                break;
            case ON_RESUME:
                if (!hasLogger || logger.approveCall("onResumeView", 1)) {
                    mReceiver.onResumeView();
                }
                break;
            case ON_DESTROY:
                if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                    mReceiver.onDestroy();
                }
                break;
            case ON_PAUSE:
                if (!hasLogger || logger.approveCall("onPauseView", 1)) {
                    mReceiver.onPauseView();
                }
                break;
            case ON_STOP:
                if (!hasLogger || logger.approveCall("onStopView", 1)) {
                    mReceiver.onStopView();
                }
                break;
        }
    }
}
