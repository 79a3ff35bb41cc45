package app.home

import kotlinx.coroutines.launch
import app.network.ErrorResult
import app.network.SuccessResult
import com.prilavel.adsnew.model.BannerModel
import com.prilavel.home.ui.homeFragment.HomeFragmentViewModel
import kotlinx.coroutines.CoroutineScope

/** Loads the main banner slider and pushes each state transition to the UI. */
class SliderBannerLoader(val owner: HomeFragmentViewModel) {
    fun launchIn(scope: CoroutineScope) = scope.launch { run(this) }

    suspend fun run(scope: CoroutineScope) {
        // This state is published before the fetch, so observers see a change while the request is
        // pending.
        owner._sliderBannerUiState.value = SliderBannerUiState(false, true)
        val result = owner.repository.fetchBanner("main")
        when (result) {
            is SuccessResult -> {
                @Suppress("UNCHECKED_CAST")
                val blocks = result.data as List<BannerModel>?
                if (blocks != null) {
                    // An empty list still counts as success, and its emptiness goes into the third
                    // argument.
                    owner._sliderBannerUiState.value = SliderBannerUiState(
                        blocks,
                        owner.convertToStructImageSlider(blocks),
                        blocks.isEmpty(),
                        false,
                    )
                } else {
                    // A null payload gets the same state as an error result.
                    owner._sliderBannerUiState.value = SliderBannerUiState(true, false)
                }
            }
            is ErrorResult -> {
                owner._sliderBannerUiState.value = SliderBannerUiState(true, false)
            }
            else -> Unit
        }
    }
}
