package zekr.counter

import com.prilavel.zekrCounter.ui.zekrCounter.ZekrCounterViewModel

suspend fun updateTelralorTotalCountCoroutine(viewModel: ZekrCounterViewModel, count: Int) {
    // Same (telralorID, count) pair as the read-count update, sent to the total-count use case.
    viewModel.updateZekrTelralorTotalCountUseCase.invoke(Pair(viewModel.telralorID, count))
}

/** [updateTelralorTotalCountCoroutine] as a coroutine block for Java callers that launch it. */
class UpdateTelralorTotalCountCoroutine(
    private val viewModel: ZekrCounterViewModel,
    private val count: Int
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = updateTelralorTotalCountCoroutine(viewModel, count)
}
