/*
 * One fetch of the initial config from the view model's home repository. Only a SuccessResult with
 * non-null data is serialised to JSON with Gson and applied to shared preferences; any other
 * result leaves the stored value as it was.
 */
package home

import app.network.SuccessResult
import com.google.gson.Gson
import com.prilavel.home.ui.activity.HomeActivityViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Fetches the initial app configuration and stores it under "initialAppConfig", where
 * AppPreferences.getInitialAppConfig reads it.
 */
class InitialAppConfigCoroutine(
    private val viewModel: HomeActivityViewModel,
    continuation: Continuation<*>?,
) {
    /**
     * Starts invoke in the given scope with the extra context, and returns the launched Job.
     */
    fun launchIn(scope: CoroutineScope, context: CoroutineContext) = scope.launch(context) { invoke() }

    suspend operator fun invoke() {
        val result = viewModel.homeRepository.getInitialAppConfig()
        if (result is SuccessResult && result.data != null) {
            viewModel.preferences.sharedPreferences.edit()
                .putString("initialAppConfig", Gson().toJson(result.data))
                .apply()
        }
    }
}
