/*
 * Adapts a plain function into a LiveData Observer. Equality and hashing follow the wrapped
 * function, so two wrappers built around the same function compare equal and map to the same
 * observer entry.
 */
package com.prilavel.doa.ui.doa

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val type: Int, private val function: (Any?) -> Unit) :
    Observer<Any?>,
    FunctionAdapter {

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?) =
        other is Observer<*> &&
                other is FunctionAdapter &&
                function == other.getFunctionDelegate()

    override fun hashCode() = function.hashCode()
}
