package app.telralor

import app.network.ErrorResult
import app.network.ResultBase
import app.result.LoginSuspendLambda
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Base of the zekr/khatm use cases: [execute] does the work; invoking the use case runs it on its
 * dispatcher and answers SuccessResult with the result, or ErrorResult when it throws.
 */
abstract class UpdateTelralorCountUseCase<P, R>(private val dispatcher: CoroutineDispatcher) {

    abstract suspend fun execute(params: P): R

    suspend operator fun invoke(params: P): ResultBase = try {
        withContext(dispatcher, LoginSuspendLambda(this, params)) as ResultBase
    } catch (e: Exception) {
        ErrorResult(e.message ?: e.toString(), 0, false, false)
    }
}
