package app.coroutines.sync

import app.coroutines.sync.c_2
import app.coroutines.sync.d_2
import kotlin.jvm.internal.Lambda

class CancellationHandler(val mutex: d_2,
                          val continuation: c_2,
                          val caseCode: Int) : Lambda<Unit>(1), (Throwable?) -> Unit {

    /**
     * The cause is ignored. Both cases release mutex with continuation.b, and the non-zero case
     * first stores it in d_2.h.
     */
    override fun invoke(p1: Throwable?) {
        when (caseCode) {
            0 -> mutex.c(continuation.b)
            else -> {
                // Record the continuation's owner before unlocking
                d_2.h.set(mutex, continuation.b)
                mutex.c(continuation.b)
            }
        }
    }
}
