/*
 * Adapts a one-argument Kotlin function into a LiveData Observer, passing each changed value
 * straight to the function. Equality and hashing are based on the wrapped function, so two
 * adapters around the same function instance compare equal and hash alike.
 */
package com.prilavel.activity.babonnaeim.luncher;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public FunctionObserver(Function1 function) {
        this.function = function;
    }

    public final boolean equals(Object obj) {
        // The other object must be both an Observer and a FunctionAdapter, and its delegate is
        // compared to this delegate with null-aware equality.
        return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override // kotlin.jvm.internal.FunctionAdapter
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
