/*
 * Abstract restricted continuation that also acts as a function of arity 2. It renders as a lambda
 * string only when it has no completion.
 */
package oe

import kotlin.jvm.internal.Reflection
import kotlin.coroutines.Continuation

abstract class h_2(completion: Continuation<Any?>?) :
    kotlin.coroutines.jvm.internal.RestrictedContinuationImpl(completion),
    kotlin.jvm.internal.FunctionBase<Any?> {
    override val arity: Int = 2

    override fun toString(): String =
        if (completion == null)
            Reflection.renderLambdaToString(this)
        else
            super
                .toString()
}
