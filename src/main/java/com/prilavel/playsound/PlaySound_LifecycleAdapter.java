/*
 * Lifecycle adapter that calls PlaySound.destroy when its owner reaches ON_DESTROY. If a
 * MethodCallsLogger is supplied, destroy runs only when the logger approves the call, which stops
 * it from running twice in one dispatch.
 */
package com.prilavel.playsound;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class PlaySound_LifecycleAdapter implements GeneratedAdapter {
    final PlaySound mReceiver;

    public PlaySound_LifecycleAdapter(PlaySound receiver) {
        this.mReceiver = receiver;
    }

    @Override  // androidx.lifecycle.GeneratedAdapter
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean allowed = true;
        boolean hasLogger = logger != null;
        // Callbacks for any event are ignored here. Only the specific ON_DESTROY event leads to
        // work.
        if(!onAny) {
            if(event == Lifecycle.Event.ON_DESTROY) {
                // Without a logger the call always runs. With a logger, a refusal means destroy
                // already ran during this dispatch.
                if(hasLogger && !logger.approveCall("destroy", 1)) {
                    allowed = false;
                }
                if(allowed) {
                    this.mReceiver.destroy();
                }
            }
        }
    }
}
