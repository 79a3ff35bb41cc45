package zekr.counter

import com.prilavel.zekrCounter.ui.zekrCounter.ZekrCounterViewModel

suspend fun updateTelralorReadCountCoroutine(viewModel: ZekrCounterViewModel, count: Int) {
    // Sends (telralorID, count), with the id read from the view model at call time, so it has to be
    // set first.
    viewModel.updateZekrTelralorReadCountUseCase.invoke(Pair(viewModel.telralorID, count))
}

/** [updateTelralorReadCountCoroutine] as a coroutine block for Java callers that launch it. */
class UpdateTelralorReadCountCoroutine(
    private val viewModel: ZekrCounterViewModel,
    private val count: Int
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = updateTelralorReadCountCoroutine(viewModel, count)
}
