/*
 * Turns a Retrofit service call into a suspend result. adapt passes the call through d and takes
 * the continuation from the last argument. When e is true, it enqueues the call under a
 * cancellable continuation. When e is false, it uses Retrofit's Kotlin await.
 */
package yf

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted

class v_2(
    retrofit: retrofit2.RequestFactory,
    callFactory: okhttp3.Call.Factory,
    requestFactory: retrofit2.Converter<okhttp3.ResponseBody, Any?>,
    private val d: retrofit2.CallAdapter<Any?, Any?>,
    private val e: Boolean,
) : retrofit2.HttpServiceMethod<Any?, Any?>(retrofit, callFactory, requestFactory) {

    override fun adapt(call: retrofit2.Call<Any?>, args: Array<Any?>): Any? {
        val adapted = d.adapt(call) as retrofit2.Call<Any?>?
        // The continuation is passed as the last argument.
        val continuation = args[args.size - 1] as Continuation<*>
        return try {
            if (e) {
                val unitCall = adapted as retrofit2.Call<Any?>
                val cancellable = kotlinx.coroutines.CancellableContinuationImpl(continuation.intercepted(), 1)
                cancellable.initCancellability()
                // Cancelling the continuation cancels the call.
                cancellable.invokeOnCancellation(CallCancelHandler(unitCall, 1))
                unitCall.enqueue(z_2(cancellable, 1))
                // getResult returns a result that has already arrived, or the suspension marker,
                // which suspends the caller until the enqueued callback resumes it.
                cancellable.getResult()
            } else {
                retrofit2.KotlinExtensions.await(adapted, continuation)
            }
        } catch (error: VirtualMachineError) {
            throw error
        } catch (error: ThreadDeath) {
            throw error
        } catch (error: LinkageError) {
            throw error
        } catch (error: Throwable) {
            retrofit2.KotlinExtensions.suspendAndThrow(error, continuation)
        }
    }
}
