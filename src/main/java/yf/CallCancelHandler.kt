package yf

/** Cancels [call] when invoked. */
class CallCancelHandler(
    private val call: retrofit2.Call<*>,
    private val kind: Int,
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        // The cause is ignored; every invocation cancels call, whatever kind holds.
        call.cancel()
    }
}
