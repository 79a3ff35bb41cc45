/*
 * Runs a suspending Retrofit request and turns its outcome into a ResultBase. Successful responses
 * carry body, headers and status code; other responses are handed to HttpErrorParser, and thrown
 * exceptions become ErrorResult values with local codes.
 */
package app.network

import app.factory.StringHelper
import com.prilavel.babonnaeim.R
import com.MyApplication
import httperror.HttpErrorParser
import retrofit2.Response
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

object NetworkCallMapper {

    /**
     * Runs the request and lets no Exception but cancellation escape: a 2xx response becomes
     * SuccessResult, and everything else becomes a result value.
     */
    suspend fun <T> call(block: suspend () -> Response<T>): ResultBase {
        return try {
            val apiResponse = block()
            if (apiResponse.isSuccessful) { // Response Is Success
                val body = apiResponse.body()
                val headers = apiResponse.headers()
                val code = apiResponse.code()
                // The body can be null even on success, for example on a 204 response, and is
                // passed on as it is.
                SuccessResult(body, headers, code)
            } else { // Response Is Not Success
                // A non-2xx response is not thrown here; turning it into a result is left entirely
                // to HttpErrorParser.parse.
                HttpErrorParser.parse(apiResponse)
            }
        } catch (ex: Exception) {
            // Cancellation is rethrown so coroutine cancellation still propagates. A timeout maps
            // to 700 and an unknown host to 702. Any other exception maps to 701, with its message
            // appended to the generic HTTP error text. Of the two flags, the unknown host case
            // sets only the first and the timeout case sets only the second.
            when (ex) {
                is CancellationException -> throw ex

                is SocketTimeoutException -> ErrorResult(
                    MyApplication.getAppContext().getString(R.string.error_not_found_network),
                    700,
                    false,
                    true
                )

                is UnknownHostException -> ErrorResult(
                    MyApplication.getAppContext().getString(R.string.error_Unavilable_http),
                    702,
                    true,
                    false
                )

                else -> ErrorResult(
                    StringHelper.concatThree(
                        MyApplication.getAppContext().getString(R.string.http_error),
                        ": ", ex.message
                    ), 701, false, false
                )
            }
        }
    }
}
