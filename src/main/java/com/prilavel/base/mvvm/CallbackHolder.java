/*
 * Pairs a fixed target object with a mutable flag that starts false.
 */
package com.prilavel.base.mvvm;

public final class CallbackHolder {
    public boolean flag = false;
    public final Object target;

    public CallbackHolder(Object target) {
        this.target = target;
    }
}
