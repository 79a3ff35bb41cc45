/*
 * Shares one instance through INSTANCE, which @JvmField exposes as a static field.
 */
package personalinfo

/** No-op callback. */
class EmptyUnitLambda : () -> Unit {

    override fun invoke() {}

    companion object {
        @JvmField
        val INSTANCE = EmptyUnitLambda()
    }
}
