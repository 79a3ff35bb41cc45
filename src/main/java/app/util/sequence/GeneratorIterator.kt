/*
 * Iterates a GeneratorSequence: initial() gives the first element, each later one is
 * step(previous), and the first null ends the iteration. hasNext computes one element ahead and
 * caches it until next returns it.
 */
package app.util.sequence

import java.util.NoSuchElementException

internal class GeneratorIterator<T : Any>(private val sequence: GeneratorSequence<T>) : Iterator<T> {
    /**
     * -2 for the initial value,
     * -1 for unknown,
     *  0 for done,
     *  1 for continue
     */
    private var state: Int = -2
    private var value: T? = null

    private fun calcNext() {
        // value!! holds because step runs only after state 1. Example: initial 1, step returns x+1
        // until 3, then null, giving 1, 2, 3.
        value = if (state == -2) sequence.initial() else sequence.step(value!!)
        state = if (value == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        if (state < 0) {
            calcNext()
        }

        return state == 1
    }

    override fun next(): T {
        if (state < 0) {
            calcNext()
        }

        if (state == 0) {
            throw NoSuchElementException()
        }

        val next = value as T
        // Setting -1 makes the next call compute step(next).
        state = -1
        return next
    }
}
