/*
 * Gathers independent static helpers for coroutine machinery and text handling: nullable
 * comparison, case-insensitive char matching, array growth sizing, context merging,
 * uncaught-exception reporting, completion registration and coroutine start-up. The only internal
 * call chain is startCoroutine reporting failures through toFailure before rethrowing, and no
 * state is shared between calls.
 */
package app.coroutine2

import bf.h_2
import cd.Event
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.DispatchedCoroutine
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.UndispatchedCoroutine
import kotlinx.coroutines.UndispatchedMarker
import coroutines.q_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CompletionHandler
import kotlinx.coroutines.internal.resumeCancellableWith
import kotlinx.coroutines.internal.platformExceptionHandlers
import kotlinx.coroutines.internal.DiagnosticCoroutineContextException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.jvm.internal.Ref

abstract class CoroutineHelpers {

    abstract fun onEvent(event: Event)

    companion object {

        fun checkRadixRange() {
            // Throws IllegalArgumentException only when 10 lies outside 2..36, the radix range
            // accepted by Character digit conversion.
            if (!IntRange(2, 36).contains(10)) {
                throw IllegalArgumentException(
                    "radix 10 was not in valid range " + IntRange(2, 36)
                )
            }
        }

        fun compareNullable(a: Comparable<Any?>?, b: Comparable<Any?>?): Int {
            // Identity is checked first, so two nulls compare equal without compareTo; otherwise
            // null sorts first, e.g. (null, x) gives -1.
            if (a === b) return 0
            if (a == null) return -1
            if (b == null) return 1

            return a.compareTo(b)
        }

        fun toFailure(exception: Throwable): Result<Nothing> {
            return Result.failure(exception)
        }

        fun charsEqualIgnoreCase(c: Char, c1: Char, ignoreCase: Boolean): Boolean {

            if (c == c1) return true
            if (!ignoreCase) return false

            val upper = Character.toUpperCase(c)
            val upper1 = Character.toUpperCase(c1)

            // Comparing the lowercase of the uppercased chars also matches letters whose uppercase
            // forms differ but share a lowercase form.
            return if (upper == upper1 ||
                Character.toLowerCase(upper) == Character.toLowerCase(upper1)
            ) true
            else
                false
        }

        fun newCapacity(oldCapacity: Int, minCapacity: Int): Int {
            // A negative minCapacity means the requested size overflowed Int, so no capacity can
            // satisfy it.
            if (minCapacity < 0) throw AssertionError("cannot store more than MAX_VALUE elements")

            // Grows by half plus one; if still short, takes the next power of two at or above
            // minCapacity: old 4, min 20 gives 7, too small, so highestOneBit(19) shl 1 = 32.
            val newCapacity = (oldCapacity + (oldCapacity shr 1) + 1).let {
                if (it < minCapacity) Integer.highestOneBit(minCapacity - 1) shl 1 else it
            }

            return if (newCapacity < 0) Integer.MAX_VALUE else newCapacity
        }

        fun mergeContexts(
            leftContext: CoroutineContext,
            rightContext: CoroutineContext,
            foldInterceptor: Boolean
        ): CoroutineContext {

            // Each side is folded with q_2.c from false; these flags decide whether the slow path
            // runs.
            val leftHasElements =
                leftContext.fold<Any?>(false, q_2.c) as Boolean
            val rightHasElements =
                rightContext.fold<Any?>(false, q_2.c) as Boolean

            // Nothing to fold on either side: plain concatenation
            if (!leftHasElements && !rightHasElements) return leftContext + rightContext

            // slow path
            val rightRef = Ref.ObjectRef<CoroutineContext>()
            // The mutable Ref lets the operation built by h_2 read and replace the right context
            // while the left side is folded.
            rightRef.element = rightContext

            // This fold must precede the right fold below, which works on whatever rightRef holds
            // afterwards.
            val folded = leftContext.fold<Any?>(
                EmptyCoroutineContext, h_2(2, rightRef, foldInterceptor)
            ) as CoroutineContext

            if (rightHasElements) rightRef.element =
                rightRef.element.fold<Any?>(EmptyCoroutineContext, q_2.b) as CoroutineContext

            // CoroutineContext.plus keeps the right operand's element on key clashes, so the right
            // side wins.
            return folded + rightRef.element
        }

        fun handleUncaughtException(context: CoroutineContext, exception: Throwable) {
            // A handler that throws does not stop the loop; its failure goes to the current
            // thread's handler and the next handler still runs.
            for (handler in platformExceptionHandlers as List<CoroutineExceptionHandler>) {
                try {
                    handler.handleException(context, exception)
                } catch (t: Throwable) {
                    // A rethrown original is reported as is; any other throwable is wrapped with
                    // the original attached as suppressed.
                    val failure = if (exception === t)
                        exception
                    else
                        RuntimeException(
                            "Exception while trying to handle coroutine exception", t
                        ).apply {
                            addSuppressed(exception)
                        }
                    Thread.currentThread()
                        .uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), failure)
                }
            }
            try {
                // The context is attached as a suppressed diagnostic so the final report carries
                // it.
                exception.addSuppressed(DiagnosticCoroutineContextException(context))
            } catch (e: Throwable) {
                // failure to attach the context is ignored
            }
            Thread.currentThread()
                .uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), exception)
        }

        fun invokeOnCompletion(
            job: Job,
            onCancelling: Boolean = false,
            invokeImmediately: Boolean = true,
            handler: CompletionHandler
        ): DisposableHandle {
            // Throws ClassCastException when the job is not a JobSupport.
            return (job as JobSupport).invokeOnCompletion(onCancelling, invokeImmediately, handler)
        }

        fun isSpaceOrWhitespace(c: Char): Boolean {
            return Character.isWhitespace(c) || Character.isSpaceChar(c)
        }

        fun startCoroutine(
            block: suspend Any?.() -> Any?,
            receiver: Any?,
            completion: Continuation<Any?>
        ) {
            try {
                // Created without interception, then wrapped by the context's interceptor, so
                // resumeCancellableWith starts it through its dispatcher with Unit; null gives no
                // cancellation callback.
                block.createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(
                    Result.success(Unit),
                    null
                )
            } catch (e: Throwable) {
                // Completion receives the failure and the caller still gets the rethrown
                // exception.
                completion.resumeWith(toFailure(e))
                throw e
            }
        }

        fun throwOnFailure(value: Result<*>) {
            value.exceptionOrNull()?.let { throw it }
        }

        fun findUndispatchedCompletion(
            continuation: Continuation<*>,
            context: CoroutineContext,
            value: Any?
        ): UndispatchedCoroutine<*>? {

            // Returns null unless the continuation is a stack frame and the context has an
            // UndispatchedMarker element.
            if (continuation !is CoroutineStackFrame) return null
            // Find direct completion of the coroutine
            if (context[UndispatchedMarker] != null) {
                var completion: UndispatchedCoroutine<*>? = null
                // The walk advances before testing, so the continuation itself is never the
                // completion; if it is a DispatchedCoroutine, null results.
                var frame: CoroutineStackFrame = continuation
                // Walks caller frames until a DispatchedCoroutine frame or the end of the chain. The first
                // UndispatchedCoroutine found is the completion.
                while (frame !is DispatchedCoroutine<*>) {
                    frame = frame.callerFrame ?: break
                    if (frame is UndispatchedCoroutine<*>) {
                        completion = frame
                        break
                    }
                }
                completion?.saveThreadContext(context, value)
                return completion
            }
            return null
        }
    }
}
