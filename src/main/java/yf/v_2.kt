package yf

import kotlin.coroutines.Continuation

class v_2(
    retrofit: u0_2,
    callFactory: okhttp3.d_2,
    requestFactory: r_2,
    private val d: k,
    private val e: Boolean,
) : w_2(retrofit, callFactory, requestFactory) {

    override fun b(call: e0_2, args: Array<Any?>): Any? {
        val adapted = d.f(call) as i?
        // The continuation is passed as the last argument.
        val continuation = args[args.size - 1] as Continuation<*>
        return try {
            if (e) {
                // With e set, a null adapted call fails this cast, and that failure reaches the
                // last catch.
                val unitCall = adapted as i
                val cancellable = cf.h_2(com.bumptech.glide.d_2.n(continuation), 1)
                cancellable.s()
                // Cancelling the continuation cancels the call.
                cancellable.d(y_2(unitCall, 1))
                unitCall.a(z_2(cancellable, 1))
                cancellable.r()
            } else {
                com.bumptech.glide.d_2.h(adapted, continuation)
            }
        } catch (error: VirtualMachineError) {
            throw error
        } catch (error: ThreadDeath) {
            throw error
        } catch (error: LinkageError) {
            throw error
        } catch (error: Throwable) {
            com.bumptech.glide.d_2.u(error, continuation)
        }
    }
}
