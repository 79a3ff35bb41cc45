package zekr.counter

import com.prilavel.zekrCounter.ui.zekrCounter.ZekrCounterViewModel

suspend fun updateTelralorTotalCountCoroutine(viewModel: ZekrCounterViewModel, count: Int) {
    // Same (telralorID, count) pair as the read-count update, sent to the total-count use case.
    viewModel.updateZekrTelralorTotalCountUseCase.invoke(Pair(viewModel.telralorID, count))
}
