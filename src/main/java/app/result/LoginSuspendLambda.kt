/*
 * Runs the use case with the stored parameter and wraps its result in a SuccessResult with empty
 * headers and status code 200.
 */
package app.result

import app.telralor.UpdateTelralorCountUseCase
import app.network.SuccessResult
import kotlinx.coroutines.CoroutineScope
import okhttp3.Headers

class LoginSuspendLambda<P, R>(
    private val useCase: UpdateTelralorCountUseCase<P, R>,
    private val param: P,
) : suspend (CoroutineScope) -> Any {
    override suspend fun invoke(p1: CoroutineScope): Any = SuccessResult(useCase.execute(param), Headers.headersOf(), 200)
}
