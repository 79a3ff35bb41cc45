/*
 * Adapts a one-argument function into a LiveData Observer that passes each onChanged value to the
 * wrapped function. Equality and hash code come from the wrapped function, so two wrappers around
 * equal functions count as the same observer.
 */
package com.prilavel.doa.ui.quickSettingBottomSheet;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;

import kotlin.Function;

public final class ObserverWrapper implements Observer, FunctionAdapter {
    public final Function1 function;

    public ObserverWrapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            // Another object matches only when it is both an Observer and a FunctionAdapter that
            // delegates to an equal function.
            return kotlin.jvm.internal.Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
