/*
 * Abstract continuation that also acts as a function whose arity comes from the constructor. Its
 * `toString` renders a lambda when there is no completion.
 */
package oe

import kotlin.jvm.internal.Reflection
import kotlin.coroutines.Continuation

abstract class i(
    override val arity: Int,
    completion: Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion), kotlin.jvm.internal.FunctionBase<Any?> {

    override fun toString(): String =
        if (completion == null)
            Reflection.renderLambdaToString(this)
        else
            super
                .toString()

}
