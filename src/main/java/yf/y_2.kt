package yf

/** Cancels [b] when invoked. */
class y_2(
    private val b: retrofit2.Call<*>,
    private val a: Int,
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        // The cause is ignored; every invocation cancels b, whatever a holds.
        b.cancel()
    }
}
