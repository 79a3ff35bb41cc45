package zekr.counter

import com.prilavel.zekrCounter.ui.zekrCounter.ZekrCounterViewModel

/**
 * The id is passed in here, while the update functions read viewModel.telralorID.
 */
suspend fun fetchZekrTelralorCoroutine(viewModel: ZekrCounterViewModel, telralorId: Long) {
    val flow = viewModel.fetchZekrTelralorUseCase.repository.observeTelralor(telralorId)

    flow.collect { viewModel.updateUiModel(it) }
}

/** [fetchZekrTelralorCoroutine] as a coroutine block for Java callers that launch it. */
class FetchZekrTelralorCoroutine(
    private val viewModel: ZekrCounterViewModel,
    private val telralorId: Long
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = fetchZekrTelralorCoroutine(viewModel, telralorId)
}
