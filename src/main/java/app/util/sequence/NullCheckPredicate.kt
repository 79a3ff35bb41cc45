/*
 * A predicate object that returns true only for null arguments.
 */
package app.util.sequence

import kotlin.jvm.internal.Lambda

internal object NullCheckPredicate : Lambda<Boolean>(1), (Any?) -> Boolean {
    override fun invoke(it: Any?): Boolean = it == null
}
