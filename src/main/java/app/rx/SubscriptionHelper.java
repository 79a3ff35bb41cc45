package app.rx;

import app.util.NetworkUtils;

import ge.e_2;

import he.d_2;

import md.m_2;

import qd.b_2;

public final class SubscriptionHelper {
    public static volatile SubscriptionHelper instance;
    public static final NetworkUtils defaultPriority = new NetworkUtils(9, 0);
    public final d_2 dispatcher = new d_2();

    /**
     * Each call subscribes a new ud.c_2 wrapping observer to the chain built from dispatcher. That
     * same subscriber is returned to the caller.
     */
    public final ud.c_2 subscribe(
        b_2 observer) {
        m_2 observable = dispatcher.g(e_2.b).c(nd.c_2.a());
        ud.c_2 subscriber = new ud.c_2(observer);
        observable.e(subscriber);
        return subscriber;
    }
}
