package app.coroutines.sync

import kotlinx.coroutines.sync.MutexImpl
import kotlin.jvm.internal.Lambda

class CancellationHandler(val mutex: MutexImpl,
                          val continuation: MutexImpl.CancellableContinuationWithOwner,
                          val caseCode: Int) : Lambda<Unit>(1), (Throwable?) -> Unit {

    /**
     * The cause is ignored. Both cases release mutex with continuation.owner, and the non-zero case
     * first stores it in the mutex's owner field.
     */
    override fun invoke(p1: Throwable?) {
        when (caseCode) {
            0 -> mutex.unlock(continuation.owner)
            else -> {
                // Record the continuation's owner before unlocking
                mutex.owner.value = continuation.owner
                mutex.unlock(continuation.owner)
            }
        }
    }
}
