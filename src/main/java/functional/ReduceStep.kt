/*
 * Holds three shared folding functions for coroutine context elements. Each returns the next
 * accumulator, so a fold threads it through every element; the collector changes and returns the
 * accumulator it is given.
 */
package functional

import coroutines.CoroutineElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Folding step over context elements. [actual] selects the step:
 * 0 counts [CoroutineElement]s, 1 finds the first one,
 * any other value collects their values into a [ReduceAccumulator].
 */
class ReduceStep<P1, P2, out R>(val actual: Int) : Lambda<R>(2), Function2<P1, P2, R> {
    companion object {
        val counter: Function2<Any?, CoroutineContext.Element, Any?> =
            ReduceStep<Any?, CoroutineContext.Element, Any?>(0)
        val finder: Function2<CoroutineElement?, CoroutineContext.Element, CoroutineElement?> =
            ReduceStep<CoroutineElement?, CoroutineContext.Element, CoroutineElement?>(1)

        val collector: Function2<ReduceAccumulator, CoroutineContext.Element, ReduceAccumulator> =
            ReduceStep<ReduceAccumulator, CoroutineContext.Element, ReduceAccumulator>(2)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: P1, p2: P2): R {
        return when (actual) {
            0 -> {
                // An Int accumulator of 3 becomes 4 on a CoroutineElement. A null or non-Int
                // accumulator counts as 1 and becomes 2, and 0 is replaced by the element itself.
                // Other elements leave it unchanged.
                var aux: Any? = p1
                val p2 = p2 as? CoroutineElement
                if (p2 != null) {
                    val numLet = aux as? Int
                    val count = numLet ?: 1
                    aux = if (count == 0)
                        p2
                    else
                        count + 1
                }
                aux
            }

            1 -> {
                // The first element found is kept, and later elements are ignored once the
                // accumulator is non-null.
                p1 ?: p2 as? CoroutineElement
            }

            else -> {
                val p1 = p1 as ReduceAccumulator
                val p2 = p2 as CoroutineContext.Element
                if (p2 is CoroutineElement) {
                    // A CoroutineElement that is not a LocalValueElement throws here.
                    val element = p2 as LocalValueElement
                    val value = element.updateContext(p1.context)
                    val size = p1.size

                    // The value and element are written at the same index before size grows, so
                    // they stay paired. The arrays need room for each matching element.
                    p1.values[size] = value
                    p1.elements[size] = element
                    p1.size++
                }
                p1
            }
        } as R
    }
}
