package app.home

import com.prilavel.home.ui.homeFragment.HomeFragment

/** Forwards slider banner state and news message count to [HomeFragment]. */
class HomeUpdateCallback(private val fragment: HomeFragment) {
    fun updateSlider(newState: SliderBannerUiState) {
        // Plain pass-through with no thread switch; it runs on the caller's thread.
        fragment.updateSlider(newState)
    }
    fun setMessageCount(count: Int) {
        fragment.setMessageCount(count)
    }
}
