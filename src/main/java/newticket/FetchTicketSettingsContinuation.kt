/*
 * Fetches ticket settings through the view model's repository, caches them in the repository's
 * shared preferences, then asks the view model for user info. `launch` wraps `run` in a coroutine
 * on the scope and context it is given. `run` casts the repository to `ApiCallHandler` and waits
 * for the settings request. It writes only when the result is a `SuccessResult` with non-null
 * data.
 */
package newticket

import com.google.gson.Gson
import com.prilavel.ticket.data.models.TicketSettingModel
import com.prilavel.ticket.ui.add_new_ticket_activity.NewTicketViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import network.ApiCallHandler
import app.network.SuccessResult

class FetchTicketSettingsContinuation(
    private val viewModel: NewTicketViewModel
) {
    /**
     * Runs [run] in scope on context (the view model's scope and dispatcher).
     */
    fun launch(scope: CoroutineScope, context: CoroutineContext): Job = scope.launch(context) { run() }

    /**
     * Any result other than `SuccessResult`, or a success with null data, ends the run without
     * writing preferences or calling `getUserInfo`.
     */
    suspend fun run() {
        val repo = viewModel.ticketRepository as ApiCallHandler
        val ticketSettingsResult = coroutineScope { repo.fetchTicketSettingsRequest() }
        if (ticketSettingsResult is SuccessResult) {
            val data = ticketSettingsResult.data as TicketSettingModel?
            if (data != null) {
                val subjects = data.subjects
                val types = data.types
                val fileSize = data.fileSizeLimitation

                // An empty subject or type list leaves any earlier cached JSON under that key in
                // place. The file size limit is written on every successful fetch.
                if (subjects.isNotEmpty()) {
                    repo.requestConfig.sharedPreferences.edit()
                        .putString("ticket_subject", Gson().toJson(subjects))
                        .apply()
                }
                if (types.isNotEmpty()) {
                    repo.requestConfig.sharedPreferences.edit()
                        .putString("ticket_type", Gson().toJson(types))
                        .apply()
                }
                repo.requestConfig.sharedPreferences.edit()
                    .putInt("file_size_limitation", fileSize)
                    .apply()

                // User info is requested only after the settings are cached, so it runs after a
                // successful fetch with data.
                viewModel.getUserInfo()
            }
        }
    }
}
