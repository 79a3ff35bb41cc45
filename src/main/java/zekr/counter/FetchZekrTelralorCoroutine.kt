package zekr.counter

import com.prilavel.zekrCounter.ui.zekrCounter.ZekrCounterViewModel

/**
 * The id is passed in here, while the update functions read viewModel.telralorID.
 */
suspend fun fetchZekrTelralorCoroutine(viewModel: ZekrCounterViewModel, telralorId: Long) {
    val flow = viewModel.fetchZekrTelralorUseCase.repository.observeTelralor(telralorId)

    flow.collect { viewModel.updateUiModel(it) }
}
