/*
 * Routes a page part from a tapped block to the activity's view model. Kind 0 prepares block-mode
 * double-tap data through a double-tap listener; every other kind prepares long-press data through
 * a long-press listener.
 */
package app.doa.listeners

import app.render.model.StructPagePart
import com.prilavel.doa.ui.doa.DoaDoubleTapListener
import com.prilavel.doa.ui.doa.DoaLongPressListener

class DoaBlockItemHandler(
    private val kind: Int,
    private val receiver: Any,
) : (StructPagePart) -> Unit {

    override fun invoke(part: StructPagePart) {
        when (kind) {
            // If receiver does not match kind, the cast throws ClassCastException.
            0 -> (receiver as DoaDoubleTapListener).activity.viewModel
                .prepareSureAndAyeForDoubleTapInBlockMode(part)
            else -> (receiver as DoaLongPressListener).activity.viewModel
                .prepareDataForLongPress(part)
        }
    }
}
