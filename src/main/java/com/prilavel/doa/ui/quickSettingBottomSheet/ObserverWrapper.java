package com.prilavel.doa.ui.quickSettingBottomSheet;

import androidx.lifecycle.Observer;

import ef.l_2;

import ff.g_2;

import ue.b_2;

/**
 * Adapts a one-argument function to a LiveData Observer. Equality and hash follow the wrapped
 * function, so wrappers of equal functions count as one observer.
 */
public final class ObserverWrapper implements Observer, g_2 {
    public final l_2 function;

    public ObserverWrapper(l_2 function) {
        this.function = function;
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof Observer) && (obj instanceof g_2)) {
            return ff.l_2.a(this.function, ((g_2) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final b_2<?> getFunctionDelegate() {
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
