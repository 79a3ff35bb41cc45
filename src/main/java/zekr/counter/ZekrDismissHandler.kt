package zekr.counter

import android.view.View
import model.TelralorType
import com.prilavel.zekrCounter.ui.zekrCounter.ZekrCounterFragment
import zekr.ZekrCounterEvent

/**
 * Dismiss callback. Type 0 leaves the screen and any other type resets the telralor; both paths call
 * dismiss last.
 */
class ZekrDismissHandler(
    private val fragment: ZekrCounterFragment,
    private val type: Int) : Function2<View, () -> Unit, Unit> {

    override fun invoke(v: View, dismiss: () -> Unit) {
        return onDismiss(v, dismiss)
    }

    fun onDismiss(v: View, dismiss: () -> Unit) {
        when (type) {
            0 -> {
                // Only a custom telralor sends Exit to the shared view model, and it is sent before
                // back().
                if (fragment.uiState.zekrType == TelralorType.CUSTOM) {
                    fragment.sharedViewModel.sendEvent(ZekrCounterEvent.EXIT)
                }
                fragment.back()
                dismiss.invoke()
            }
            else -> {
                fragment._viewModel.resetTelralor()
                dismiss.invoke()
            }
        }
    }
}
